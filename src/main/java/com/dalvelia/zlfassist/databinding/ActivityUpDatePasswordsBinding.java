/*
 * Binds the activity_up_date_passwords layout: a LinearLayout root holding one Button and four
 * Material TextInputEditText fields. inflate builds the view tree and passes it to bind. bind
 * looks up the five children by id in a fixed order and only then calls the private constructor,
 * so every public field is non-null once a binding is returned. A caller sets the root as content
 * and reads the fields directly; nothing is cached or shared between instances.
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

public final class ActivityUpDatePasswordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button uppasswords2Btn1;

  @NonNull
  public final TextInputEditText uppasswordsEd1;

  @NonNull
  public final TextInputEditText uppasswordsEd2;

  @NonNull
  public final TextInputEditText uppasswordsEd3;

  @NonNull
  public final TextInputEditText uppasswordsEd4;

  /**
   * Stores the views exactly as bind found them; being private, it cannot be reached with
   * unchecked arguments from outside the class.
   */
  private ActivityUpDatePasswordsBinding(@NonNull LinearLayout rootView,
      @NonNull Button uppasswords2Btn1, @NonNull TextInputEditText uppasswordsEd1,
      @NonNull TextInputEditText uppasswordsEd2, @NonNull TextInputEditText uppasswordsEd3,
      @NonNull TextInputEditText uppasswordsEd4) {
    this.rootView = rootView;
    this.uppasswords2Btn1 = uppasswords2Btn1;
    this.uppasswordsEd1 = uppasswordsEd1;
    this.uppasswordsEd2 = uppasswordsEd2;
    this.uppasswordsEd3 = uppasswordsEd3;
    this.uppasswordsEd4 = uppasswordsEd4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpDatePasswordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone root: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpDatePasswordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call, so the parent only supplies layout params; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_up_date_passwords, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpDatePasswordsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The button is checked first, so when several views are absent the exception names
      // uppasswords2_btn1 before any edit field.
      id = R.id.uppasswords2_btn1;
      Button uppasswords2Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (uppasswords2Btn1 == null) {
        break missingId;
      }

      id = R.id.uppasswords_ed1;
      TextInputEditText uppasswordsEd1 = ViewBindings.findChildViewById(rootView, id);
      if (uppasswordsEd1 == null) {
        break missingId;
      }

      id = R.id.uppasswords_ed2;
      TextInputEditText uppasswordsEd2 = ViewBindings.findChildViewById(rootView, id);
      if (uppasswordsEd2 == null) {
        break missingId;
      }

      id = R.id.uppasswords_ed3;
      TextInputEditText uppasswordsEd3 = ViewBindings.findChildViewById(rootView, id);
      if (uppasswordsEd3 == null) {
        break missingId;
      }

      id = R.id.uppasswords_ed4;
      TextInputEditText uppasswordsEd4 = ViewBindings.findChildViewById(rootView, id);
      if (uppasswordsEd4 == null) {
        break missingId;
      }

      return new ActivityUpDatePasswordsBinding((LinearLayout) rootView, uppasswords2Btn1,
          uppasswordsEd1, uppasswordsEd2, uppasswordsEd3, uppasswordsEd4);
    }
    // Turns the numeric id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
