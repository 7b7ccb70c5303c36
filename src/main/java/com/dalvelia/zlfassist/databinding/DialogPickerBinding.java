/*
 * Binds the dialog_picker layout: a LinearLayout root holding a confirm Button and two WheelView
 * children, city and country. inflate creates the tree and delegates to bind. bind resolves the
 * three children in order and throws on the first absent one, so all three fields are set on any
 * returned binding. Callers configure the wheels and the button through the public fields, and
 * show the dialog content through getRoot.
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
import com.dalvelia.zlfassist.tools.picker.WheelView;

public final class DialogPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDateConfirm;

  @NonNull
  public final WheelView city;

  @NonNull
  public final WheelView country;

  private DialogPickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnDateConfirm,
      @NonNull WheelView city, @NonNull WheelView country) {
    this.rootView = rootView;
    this.btnDateConfirm = btnDateConfirm;
    this.city = city;
    this.country = country;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    // Passing parent here only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The lookup order is button, city, country. For example, with the button present but both
    // wheels missing, id ends as R.id.city and that name is the one reported.
    missingId: {
      id = R.id.btn_date_confirm;
      Button btnDateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDateConfirm == null) {
        break missingId;
      }

      id = R.id.city;
      // findChildViewById returns the found view typed as WheelView; a view with this id of some
      // other class would fail with ClassCastException rather than null.
      WheelView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      WheelView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DialogPickerBinding((LinearLayout) rootView, btnDateConfirm, city, country);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
