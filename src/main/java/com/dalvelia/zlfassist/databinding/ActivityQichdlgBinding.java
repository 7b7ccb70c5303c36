/*
 * Binds the layout whose RelativeLayout root holds an OK button and two WheelListView pickers, and
 * exposes them as fields. Either inflate overload inflates the layout and passes it to bind. bind
 * finds the button and then both wheels, throws with the resource name of the first absent id, and
 * only then constructs the binding. The root type is RelativeLayout, so getRoot and the cast in
 * bind use that type.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.addapp.pickers.widget.WheelListView;

import com.dalvelia.zlfassist.R;

public final class ActivityQichdlgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button chdlgOk;

  /**
   * WheelListView comes from the cn.addapp.pickers widget package; this class keeps the two wheels
   * as separate fields and sets up no link between them.
   */
  @NonNull
  public final WheelListView wheelviewSingle1;

  @NonNull
  public final WheelListView wheelviewSingle2;

  private ActivityQichdlgBinding(@NonNull RelativeLayout rootView, @NonNull Button chdlgOk,
      @NonNull WheelListView wheelviewSingle1, @NonNull WheelListView wheelviewSingle2) {
    this.rootView = rootView;
    this.chdlgOk = chdlgOk;
    this.wheelviewSingle1 = wheelviewSingle1;
    this.wheelviewSingle2 = wheelviewSingle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQichdlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQichdlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attach, so the parent only supplies layout params; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_qichdlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQichdlgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chdlg_ok;
      Button chdlgOk = ViewBindings.findChildViewById(rootView, R.id.chdlg_ok);
      if (chdlgOk == null) {
        break missingId;
      }

      id = R.id.wheelview_single1;
      WheelListView wheelviewSingle1 = ViewBindings.findChildViewById(rootView, R.id.wheelview_single1);
      if (wheelviewSingle1 == null) {
        break missingId;
      }

      id = R.id.wheelview_single2;
      WheelListView wheelviewSingle2 = ViewBindings.findChildViewById(rootView, R.id.wheelview_single2);
      if (wheelviewSingle2 == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a root of another type fails here with ClassCastException even
      // after all three lookups have passed.
      return new ActivityQichdlgBinding((RelativeLayout) rootView, chdlgOk, wheelviewSingle1,
          wheelviewSingle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
