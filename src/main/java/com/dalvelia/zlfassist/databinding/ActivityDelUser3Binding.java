/*
 * Binds the activity_del_user3 layout to two Buttons, an EditText and two TextViews, giving
 * callers typed fields in place of repeated findViewById calls. Both inflate overloads build the
 * view tree from the layout resource and hand its root to bind. bind checks each required child in
 * a fixed order and either builds the binding with all five set or throws a NullPointerException
 * naming the first one it could not find.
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

/**
 * Views:
 * - deluser3Btn1          (Button)
 * - deluser3Btn2          (Button)
 * - deluser3Edt           (EditText)
 * - deluser3Txt           (TextView)
 * - deluser3Txt2          (TextView)
 */
public final class ActivityDelUser3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deluser3Btn1;

  @NonNull
  public final Button deluser3Btn2;

  /**
   * The only input field in this layout. Its text is read from the widget itself, since the
   * binding holds just the reference.
   */
  @NonNull
  public final EditText deluser3Edt;

  @NonNull
  public final TextView deluser3Txt;

  @NonNull
  public final TextView deluser3Txt2;

  private ActivityDelUser3Binding(@NonNull LinearLayout rootView, @NonNull Button deluser3Btn1,
      @NonNull Button deluser3Btn2, @NonNull EditText deluser3Edt, @NonNull TextView deluser3Txt,
      @NonNull TextView deluser3Txt2) {
    this.rootView = rootView;
    this.deluser3Btn1 = deluser3Btn1;
    this.deluser3Btn2 = deluser3Btn2;
    this.deluser3Edt = deluser3Edt;
    this.deluser3Txt = deluser3Txt;
    this.deluser3Txt2 = deluser3Txt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelUser3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelUser3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it; it is added separately only when attachToParent is true, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_del_user3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelUser3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btn1, btn2, edt, txt, txt2. Whichever is absent first in that
      // order is the one the exception names.
      id = R.id.deluser3_btn1;
      Button deluser3Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (deluser3Btn1 == null) {
        break missingId;
      }

      id = R.id.deluser3_btn2;
      Button deluser3Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (deluser3Btn2 == null) {
        break missingId;
      }

      id = R.id.deluser3_edt;
      EditText deluser3Edt = ViewBindings.findChildViewById(rootView, id);
      if (deluser3Edt == null) {
        break missingId;
      }

      id = R.id.deluser3_txt;
      TextView deluser3Txt = ViewBindings.findChildViewById(rootView, id);
      if (deluser3Txt == null) {
        break missingId;
      }

      // The fifth and final check. After it passes, every local below holds a view found under the
      // root.
      id = R.id.deluser3_txt2;
      TextView deluser3Txt2 = ViewBindings.findChildViewById(rootView, id);
      if (deluser3Txt2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails with ClassCastException even though
      // every child was found.
      return new ActivityDelUser3Binding((LinearLayout) rootView, deluser3Btn1, deluser3Btn2,
          deluser3Edt, deluser3Txt, deluser3Txt2);
    }
    // Builds the message from the resource name of id, which at this point is the id of the view
    // that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
