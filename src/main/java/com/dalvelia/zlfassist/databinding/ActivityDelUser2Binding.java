/*
 * Binds the activity_del_user2 layout to three views: two LinearLayout containers and a TextView.
 * Both inflate overloads create the views from the layout resource and pass the root to bind. bind
 * finds each child in order, stops at the first absent one by throwing, and otherwise builds the
 * binding. Its fields are final and non-null for the binding's whole life.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

/**
 * Views:
 * - deluser2Btn1          (LinearLayout)
 * - deluser2Btn2          (LinearLayout)
 * - deluser2Txt1          (TextView)
 */
public final class ActivityDelUser2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout despite the Btn in its name, so only View and LinearLayout methods are
   * available on it without a cast.
   */
  @NonNull
  public final LinearLayout deluser2Btn1;

  @NonNull
  public final LinearLayout deluser2Btn2;

  @NonNull
  public final TextView deluser2Txt1;

  private ActivityDelUser2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deluser2Btn1, @NonNull LinearLayout deluser2Btn2,
      @NonNull TextView deluser2Txt1) {
    this.rootView = rootView;
    this.deluser2Btn1 = deluser2Btn1;
    this.deluser2Btn2 = deluser2Btn2;
    this.deluser2Txt1 = deluser2Txt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelUser2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this layout's own root; the attach step that follows is
    // only safe when parent is non-null.
    View root = inflater.inflate(R.layout.activity_del_user2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelUser2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first of three lookups. Each null result jumps to the throw, so later views are not
      // searched once one is missing.
      id = R.id.deluser2_btn1;
      LinearLayout deluser2Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (deluser2Btn1 == null) {
        break missingId;
      }

      id = R.id.deluser2_btn2;
      LinearLayout deluser2Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (deluser2Btn2 == null) {
        break missingId;
      }

      id = R.id.deluser2_txt1;
      TextView deluser2Txt1 = ViewBindings.findChildViewById(rootView, id);
      if (deluser2Txt1 == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded; the root must also be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityDelUser2Binding((LinearLayout) rootView, deluser2Btn1, deluser2Btn2,
          deluser2Txt1);
    }
    // id was last set at the lookup that failed. For example, if only deluser2_btn2 is missing,
    // the search passes deluser2_btn1, stops at deluser2_btn2, and this message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
