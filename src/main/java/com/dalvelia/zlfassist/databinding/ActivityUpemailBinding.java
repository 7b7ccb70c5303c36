/*
 * Binds activity_upemail, a LinearLayout root containing a Button, an EditText, a TextView and a
 * nested LinearLayout. bind fetches these four by id in that order and builds the binding only
 * when none is missing; otherwise it throws, naming the absent id. The inflate overloads create
 * the tree and delegate to bind. Callers then use getRoot for the content view and the public
 * final fields for the children.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityUpemailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button upemailBtn1;

  @NonNull
  public final EditText upemailEd1;

  @NonNull
  public final TextView upemailTxt1;

  /**
   * Child container exposed as its concrete LinearLayout type rather than a plain View.
   */
  @NonNull
  public final LinearLayout upemailView1;

  private ActivityUpemailBinding(@NonNull LinearLayout rootView, @NonNull Button upemailBtn1,
      @NonNull EditText upemailEd1, @NonNull TextView upemailTxt1,
      @NonNull LinearLayout upemailView1) {
    this.rootView = rootView;
    this.upemailBtn1 = upemailBtn1;
    this.upemailEd1 = upemailEd1;
    this.upemailTxt1 = upemailTxt1;
    this.upemailView1 = upemailView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpemailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does so when asked, and it fails on a
    // null parent.
    View root = inflater.inflate(R.layout.activity_upemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpemailBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.upemail_btn1;
      Button upemailBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (upemailBtn1 == null) {
        break missingId;
      }

      id = R.id.upemail_ed1;
      EditText upemailEd1 = ViewBindings.findChildViewById(rootView, id);
      if (upemailEd1 == null) {
        break missingId;
      }

      id = R.id.upemail_txt1;
      TextView upemailTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (upemailTxt1 == null) {
        break missingId;
      }

      // Checked last, so a missing upemail_view1 is reported only if the three earlier views
      // exist.
      id = R.id.upemail_view1;
      LinearLayout upemailView1 = ViewBindings.findChildViewById(rootView, id);
      if (upemailView1 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root element of a different type throws
      // ClassCastException.
      return new ActivityUpemailBinding((LinearLayout) rootView, upemailBtn1, upemailEd1,
          upemailTxt1, upemailView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
