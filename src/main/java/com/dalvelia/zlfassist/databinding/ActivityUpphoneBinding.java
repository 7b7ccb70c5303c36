/*
 * Binds activity_upphone: a LinearLayout root with two Buttons, two EditTexts, a TextView and an
 * inner LinearLayout. The inflate overloads build the view tree and hand it to bind, which finds
 * the six children by id in declaration order. The first absent child stops the lookup, and its
 * resource name is reported in a NullPointerException. The private constructor stores the views
 * only after all six are found, so a returned binding never holds a null field.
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

public final class ActivityUpphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button upphoneBtn1;

  @NonNull
  public final Button upphoneBtn2;

  @NonNull
  public final EditText upphoneEd1;

  @NonNull
  public final EditText upphoneEd2;

  @NonNull
  public final TextView upphoneTxt1;

  @NonNull
  public final LinearLayout upphoneView1;

  /**
   * Private; bind is the only caller, so the arguments have already been null-checked.
   */
  private ActivityUpphoneBinding(@NonNull LinearLayout rootView, @NonNull Button upphoneBtn1,
      @NonNull Button upphoneBtn2, @NonNull EditText upphoneEd1, @NonNull EditText upphoneEd2,
      @NonNull TextView upphoneTxt1, @NonNull LinearLayout upphoneView1) {
    this.rootView = rootView;
    this.upphoneBtn1 = upphoneBtn1;
    this.upphoneBtn2 = upphoneBtn2;
    this.upphoneEd1 = upphoneEd1;
    this.upphoneEd2 = upphoneEd2;
    this.upphoneTxt1 = upphoneTxt1;
    this.upphoneView1 = upphoneView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only provides layout params here. Attaching is left to the branch below,
    // which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpphoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.upphone_btn1;
      Button upphoneBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (upphoneBtn1 == null) {
        break missingId;
      }

      // The two buttons are checked in turn; if both are absent the message names upphone_btn1,
      // since the break comes at the first.
      id = R.id.upphone_btn2;
      Button upphoneBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (upphoneBtn2 == null) {
        break missingId;
      }

      id = R.id.upphone_ed1;
      EditText upphoneEd1 = ViewBindings.findChildViewById(rootView, id);
      if (upphoneEd1 == null) {
        break missingId;
      }

      id = R.id.upphone_ed2;
      EditText upphoneEd2 = ViewBindings.findChildViewById(rootView, id);
      if (upphoneEd2 == null) {
        break missingId;
      }

      id = R.id.upphone_txt1;
      TextView upphoneTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (upphoneTxt1 == null) {
        break missingId;
      }

      id = R.id.upphone_view1;
      LinearLayout upphoneView1 = ViewBindings.findChildViewById(rootView, id);
      if (upphoneView1 == null) {
        break missingId;
      }

      return new ActivityUpphoneBinding((LinearLayout) rootView, upphoneBtn1, upphoneBtn2,
          upphoneEd1, upphoneEd2, upphoneTxt1, upphoneView1);
    }
    // For example, with every view present except upphone_txt1, id holds upphone_txt1's value here
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
