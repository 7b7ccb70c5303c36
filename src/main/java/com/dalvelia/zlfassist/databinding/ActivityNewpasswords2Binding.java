/*
 * Binds the activity_newpasswords2 layout, which holds two buttons, three TextInputEditText fields
 * and a TextView under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * resolves six ids in a fixed order and constructs the binding only after every lookup succeeds.
 * Because the constructor is private, inflate and bind are the only ways to obtain an instance,
 * and each field is then non-null.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityNewpasswords2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button newpasswords2Btn1;

  @NonNull
  public final Button newpasswords2Btn2;

  /**
   * The three input fields come from separate ids, newpasswords2_ed1 through newpasswords2_ed3,
   * each bound to its own field in that order.
   */
  @NonNull
  public final TextInputEditText newpasswords2Ed1;

  @NonNull
  public final TextInputEditText newpasswords2Ed2;

  @NonNull
  public final TextInputEditText newpasswords2Ed3;

  @NonNull
  public final TextView newpasswords2Txt;

  private ActivityNewpasswords2Binding(@NonNull LinearLayout rootView,
      @NonNull Button newpasswords2Btn1, @NonNull Button newpasswords2Btn2,
      @NonNull TextInputEditText newpasswords2Ed1, @NonNull TextInputEditText newpasswords2Ed2,
      @NonNull TextInputEditText newpasswords2Ed3, @NonNull TextView newpasswords2Txt) {
    this.rootView = rootView;
    this.newpasswords2Btn1 = newpasswords2Btn1;
    this.newpasswords2Btn2 = newpasswords2Btn2;
    this.newpasswords2Ed1 = newpasswords2Ed1;
    this.newpasswords2Ed2 = newpasswords2Ed2;
    this.newpasswords2Ed3 = newpasswords2Ed3;
    this.newpasswords2Txt = newpasswords2Txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewpasswords2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewpasswords2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root, which is what bind
    // expects. The explicit addView then attaches it when requested.
    View root = inflater.inflate(R.layout.activity_newpasswords2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewpasswords2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // Lookups run through the two buttons, then the fields ed1 to ed3, then the text view. A
    // layout missing both newpasswords2_ed2 and newpasswords2_txt throws naming newpasswords2_ed2.
    missingId: {
      id = R.id.newpasswords2_btn1;
      Button newpasswords2Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (newpasswords2Btn1 == null) {
        break missingId;
      }

      id = R.id.newpasswords2_btn2;
      Button newpasswords2Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (newpasswords2Btn2 == null) {
        break missingId;
      }

      id = R.id.newpasswords2_ed1;
      // A view with this id that is not a TextInputEditText throws ClassCastException here,
      // because the generic lookup casts at assignment.
      TextInputEditText newpasswords2Ed1 = ViewBindings.findChildViewById(rootView, id);
      if (newpasswords2Ed1 == null) {
        break missingId;
      }

      id = R.id.newpasswords2_ed2;
      TextInputEditText newpasswords2Ed2 = ViewBindings.findChildViewById(rootView, id);
      if (newpasswords2Ed2 == null) {
        break missingId;
      }

      id = R.id.newpasswords2_ed3;
      TextInputEditText newpasswords2Ed3 = ViewBindings.findChildViewById(rootView, id);
      if (newpasswords2Ed3 == null) {
        break missingId;
      }

      id = R.id.newpasswords2_txt;
      TextView newpasswords2Txt = ViewBindings.findChildViewById(rootView, id);
      if (newpasswords2Txt == null) {
        break missingId;
      }

      return new ActivityNewpasswords2Binding((LinearLayout) rootView, newpasswords2Btn1,
          newpasswords2Btn2, newpasswords2Ed1, newpasswords2Ed2, newpasswords2Ed3, newpasswords2Txt);
    }
    // id keeps the last value assigned before the break, so the name reported is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
