/*
 * Binds the activity_newpasswords1 layout: one Button and one Material TextInputEditText under a
 * LinearLayout root. Both inflate overloads pass the new root to bind, which checks the two ids
 * and only then calls the private constructor. There is no path to an instance with a null field.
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityNewpasswords1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button newpasswords1Btn;

  @NonNull
  public final TextInputEditText newpasswordsEd;

  private ActivityNewpasswords1Binding(@NonNull LinearLayout rootView,
      @NonNull Button newpasswords1Btn, @NonNull TextInputEditText newpasswordsEd) {
    this.rootView = rootView;
    this.newpasswords1Btn = newpasswords1Btn;
    this.newpasswordsEd = newpasswordsEd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewpasswords1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewpasswords1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets layout params at inflation. addView below attaches the
    // root, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_newpasswords1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewpasswords1Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The button is checked before the text field, so a layout lacking both reports
      // newpasswords1_btn.
      id = R.id.newpasswords1_btn;
      Button newpasswords1Btn = ViewBindings.findChildViewById(rootView, id);
      if (newpasswords1Btn == null) {
        break missingId;
      }

      id = R.id.newpasswords_ed;
      TextInputEditText newpasswordsEd = ViewBindings.findChildViewById(rootView, id);
      if (newpasswordsEd == null) {
        break missingId;
      }

      return new ActivityNewpasswords1Binding((LinearLayout) rootView, newpasswords1Btn,
          newpasswordsEd);
    }
    // The id from the failed lookup is turned into its full resource name, so the exception
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
