/*
 * Binds activity_userbundleactivity2, whose LinearLayout root holds four children with ids
 * userbundle_btn1 to userbundle_btn4. Three of them are LinearLayouts and only the third is a
 * Button, so the field types follow the layout's view classes, not the names. inflate creates the
 * tree, and bind checks the four ids in numeric order before building the binding. Any missing
 * view ends in a NullPointerException that names its id.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityUserbundleactivity2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a LinearLayout despite the btn in its id, so any click listener is set on this layout
   * view.
   */
  @NonNull
  public final LinearLayout userbundleBtn1;

  @NonNull
  public final LinearLayout userbundleBtn2;

  @NonNull
  public final Button userbundleBtn3;

  @NonNull
  public final LinearLayout userbundleBtn4;

  private ActivityUserbundleactivity2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userbundleBtn1, @NonNull LinearLayout userbundleBtn2,
      @NonNull Button userbundleBtn3, @NonNull LinearLayout userbundleBtn4) {
    this.rootView = rootView;
    this.userbundleBtn1 = userbundleBtn1;
    this.userbundleBtn2 = userbundleBtn2;
    this.userbundleBtn3 = userbundleBtn3;
    this.userbundleBtn4 = userbundleBtn4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserbundleactivity2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserbundleactivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here; attaching happens only in the branch below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_userbundleactivity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserbundleactivity2Binding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.userbundle_btn1;
      LinearLayout userbundleBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (userbundleBtn1 == null) {
        break missingId;
      }

      id = R.id.userbundle_btn2;
      LinearLayout userbundleBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (userbundleBtn2 == null) {
        break missingId;
      }

      // The generic lookup casts to the variable's type, so a view with this id that is not a
      // Button throws ClassCastException rather than returning null.
      id = R.id.userbundle_btn3;
      Button userbundleBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (userbundleBtn3 == null) {
        break missingId;
      }

      id = R.id.userbundle_btn4;
      LinearLayout userbundleBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (userbundleBtn4 == null) {
        break missingId;
      }

      return new ActivityUserbundleactivity2Binding((LinearLayout) rootView, userbundleBtn1,
          userbundleBtn2, userbundleBtn3, userbundleBtn4);
    }
    // Reached only by a break, with id set to the first absent view of the four: for example
    // userbundle_btn2 if btn1 exists but btn2 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
