/*
 * Binds the activity_pay1 layout: a LinearLayout root, one Button, six TextViews, a RadioGroup and
 * three RadioButtons, each held in a public final field. inflate creates the view tree and bind
 * fills the fields. bind looks up every id and throws a NullPointerException with the resource
 * name of the first one that is missing. The holder keeps no state and sets no listeners of its
 * own; reading checked state or text goes through these view references.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityPay1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pay1Btn1;

  @NonNull
  public final TextView pay1Txt1;

  @NonNull
  public final TextView pay1Txt2;

  @NonNull
  public final TextView pay1Txt3;

  @NonNull
  public final TextView pay1Txt4;

  @NonNull
  public final TextView pay1Txt5;

  @NonNull
  public final TextView pay1Txt6;

  /**
   * Looked up from the root like any other view, not from rg; bind does not check that the three
   * radio buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rg;

  private ActivityPay1Binding(@NonNull LinearLayout rootView, @NonNull Button pay1Btn1,
      @NonNull TextView pay1Txt1, @NonNull TextView pay1Txt2, @NonNull TextView pay1Txt3,
      @NonNull TextView pay1Txt4, @NonNull TextView pay1Txt5, @NonNull TextView pay1Txt6,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioGroup rg) {
    this.rootView = rootView;
    this.pay1Btn1 = pay1Btn1;
    this.pay1Txt1 = pay1Txt1;
    this.pay1Txt2 = pay1Txt2;
    this.pay1Txt3 = pay1Txt3;
    this.pay1Txt4 = pay1Txt4;
    this.pay1Txt5 = pay1Txt5;
    this.pay1Txt6 = pay1Txt6;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rg = rg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPay1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflated root gets layout params suited to that parent. If
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_pay1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPay1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order starting with pay1_btn1, and when several ids are absent the
      // exception names only the earliest.
      id = R.id.pay1_btn1;
      Button pay1Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (pay1Btn1 == null) {
        break missingId;
      }

      id = R.id.pay1_txt1;
      TextView pay1Txt1 = ViewBindings.findChildViewById(rootView, id);
      if (pay1Txt1 == null) {
        break missingId;
      }

      id = R.id.pay1_txt2;
      TextView pay1Txt2 = ViewBindings.findChildViewById(rootView, id);
      if (pay1Txt2 == null) {
        break missingId;
      }

      id = R.id.pay1_txt3;
      TextView pay1Txt3 = ViewBindings.findChildViewById(rootView, id);
      if (pay1Txt3 == null) {
        break missingId;
      }

      id = R.id.pay1_txt4;
      TextView pay1Txt4 = ViewBindings.findChildViewById(rootView, id);
      if (pay1Txt4 == null) {
        break missingId;
      }

      id = R.id.pay1_txt5;
      TextView pay1Txt5 = ViewBindings.findChildViewById(rootView, id);
      if (pay1Txt5 == null) {
        break missingId;
      }

      id = R.id.pay1_txt6;
      TextView pay1Txt6 = ViewBindings.findChildViewById(rootView, id);
      if (pay1Txt6 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      // rg is checked last, after its three radio buttons, so a layout lacking both rb1 and rg
      // reports rb1.
      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      return new ActivityPay1Binding((LinearLayout) rootView, pay1Btn1, pay1Txt1, pay1Txt2,
          pay1Txt3, pay1Txt4, pay1Txt5, pay1Txt6, rb1, rb2, rb3, rg);
    }
    // Reached only through a break, with id left at the lookup that returned null; for example, if
    // pay1_txt3 is absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
