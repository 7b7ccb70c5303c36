/*
 * Binds the registration layout, a LinearLayout root with an image view, two buttons and four
 * Material text input fields. inflate builds the view and hands it to bind, which searches for the
 * seven children in declaration order. bind stops at the first missing child and throws with its
 * resource name; otherwise it passes all seven to the private constructor. Because of that check,
 * every public field of a constructed binding refers to a view that was present at bind time.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView registerBk;

  @NonNull
  public final Button registerBtn1;

  @NonNull
  public final TextInputEditText registerEd1;

  @NonNull
  public final TextInputEditText registerEd2;

  @NonNull
  public final TextInputEditText registerEd3;

  @NonNull
  public final TextInputEditText registerEd4;

  @NonNull
  public final Button registerOk;

  /**
   * The constructor is private so that bind is its only caller; the argument order mirrors both
   * the field order and the lookup order in bind.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView registerBk,
      @NonNull Button registerBtn1, @NonNull TextInputEditText registerEd1,
      @NonNull TextInputEditText registerEd2, @NonNull TextInputEditText registerEd3,
      @NonNull TextInputEditText registerEd4, @NonNull Button registerOk) {
    this.rootView = rootView;
    this.registerBk = registerBk;
    this.registerBtn1 = registerBtn1;
    this.registerEd1 = registerEd1;
    this.registerEd2 = registerEd2;
    this.registerEd3 = registerEd3;
    this.registerEd4 = registerEd4;
    this.registerOk = registerOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attach and attachToParent is handled by addView below; that path
    // needs a non-null parent, and bind still runs after the view has been added.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its search, so a break leaves id pointing at the view that
      // failed; with register_ed2 and register_ok both absent, the message names register_ed2.
      id = R.id.register_bk;
      ImageView registerBk = ViewBindings.findChildViewById(rootView, R.id.register_bk);
      if (registerBk == null) {
        break missingId;
      }

      id = R.id.register_btn1;
      Button registerBtn1 = ViewBindings.findChildViewById(rootView, R.id.register_btn1);
      if (registerBtn1 == null) {
        break missingId;
      }

      id = R.id.register_ed1;
      TextInputEditText registerEd1 = ViewBindings.findChildViewById(rootView, R.id.register_ed1);
      if (registerEd1 == null) {
        break missingId;
      }

      id = R.id.register_ed2;
      TextInputEditText registerEd2 = ViewBindings.findChildViewById(rootView, R.id.register_ed2);
      if (registerEd2 == null) {
        break missingId;
      }

      id = R.id.register_ed3;
      TextInputEditText registerEd3 = ViewBindings.findChildViewById(rootView, R.id.register_ed3);
      if (registerEd3 == null) {
        break missingId;
      }

      id = R.id.register_ed4;
      TextInputEditText registerEd4 = ViewBindings.findChildViewById(rootView, R.id.register_ed4);
      if (registerEd4 == null) {
        break missingId;
      }

      id = R.id.register_ok;
      Button registerOk = ViewBindings.findChildViewById(rootView, R.id.register_ok);
      if (registerOk == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, registerBk, registerBtn1,
          registerEd1, registerEd2, registerEd3, registerEd4, registerOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
