/*
 * Binds the activity_pay_vip1 layout: a LinearLayout root with a Toolbar, an ImageView and a
 * TextView named for that toolbar, two LinearLayouts held under btn names, and three TextViews.
 * Either inflate overload inflates the layout unattached and adds it to a parent if asked. It then
 * calls bind, which resolves all eight ids. bind either returns the filled holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityPayVip1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  /**
   * Declared as LinearLayout, not Button, so the layout's payvip1_btn1 must be a LinearLayout or
   * subclass, or bind fails with ClassCastException; the same holds for payvip1Btn2.
   */
  @NonNull
  public final LinearLayout payvip1Btn1;

  @NonNull
  public final LinearLayout payvip1Btn2;

  @NonNull
  public final TextView payvip1Txt1;

  @NonNull
  public final TextView payvip1Txt2;

  @NonNull
  public final TextView payvip1Txt3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityPayVip1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivToolbarBack,
      @NonNull LinearLayout payvip1Btn1, @NonNull LinearLayout payvip1Btn2,
      @NonNull TextView payvip1Txt1, @NonNull TextView payvip1Txt2, @NonNull TextView payvip1Txt3,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.payvip1Btn1 = payvip1Btn1;
    this.payvip1Btn2 = payvip1Btn2;
    this.payvip1Txt1 = payvip1Txt1;
    this.payvip1Txt2 = payvip1Txt2;
    this.payvip1Txt3 = payvip1Txt3;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayVip1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayVip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_vip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayVip1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups follow field order, not how the views nest in the layout. All of them search below
      // the root, so iv_toolbar_back is checked before the toolbar itself.
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.payvip1_btn1;
      LinearLayout payvip1Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (payvip1Btn1 == null) {
        break missingId;
      }

      id = R.id.payvip1_btn2;
      LinearLayout payvip1Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (payvip1Btn2 == null) {
        break missingId;
      }

      id = R.id.payvip1_txt1;
      TextView payvip1Txt1 = ViewBindings.findChildViewById(rootView, id);
      if (payvip1Txt1 == null) {
        break missingId;
      }

      id = R.id.payvip1_txt2;
      TextView payvip1Txt2 = ViewBindings.findChildViewById(rootView, id);
      if (payvip1Txt2 == null) {
        break missingId;
      }

      id = R.id.payvip1_txt3;
      TextView payvip1Txt3 = ViewBindings.findChildViewById(rootView, id);
      if (payvip1Txt3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // All eight children were found; this cast is the last check and requires a LinearLayout
      // root.
      return new ActivityPayVip1Binding((LinearLayout) rootView, ivToolbarBack, payvip1Btn1,
          payvip1Btn2, payvip1Txt1, payvip1Txt2, payvip1Txt3, toolbar, tvToolbarTitle);
    }
    // id here is always one of the eight R.id values above, set just before the lookup that
    // failed, so getResourceName has a valid id to name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
