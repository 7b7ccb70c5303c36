/*
 * Binds the activity_open_vip layout: a ConstraintLayout root plus eleven looked-up descendants,
 * among them a BlurView, a Toolbar, a RecyclerView, a ShadowLayout and a CircleImageView. The two
 * inflate overloads inflate the layout without attaching it, add it to the parent if asked, and
 * pass it to bind. bind checks the ids in the order the fields are declared and throws on the
 * first one that is absent. If all are present it returns a holder whose public final fields never
 * change afterwards.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final CircleImageView ivUserHeader;

  @NonNull
  public final RecyclerView rvJoinVip;

  @NonNull
  public final ShadowLayout slOpenVipNow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvJoinVipHelp;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with id tv_price_tips must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvPriceTips;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvUserName;

  private ActivityOpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivBackground,
      @NonNull ImageView ivToolbarBack, @NonNull CircleImageView ivUserHeader,
      @NonNull RecyclerView rvJoinVip, @NonNull ShadowLayout slOpenVipNow,
      @NonNull Toolbar toolbar, @NonNull TextView tvJoinVipHelp,
      @NonNull AppCompatTextView tvPriceTips, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.clContainer = clContainer;
    this.ivBackground = ivBackground;
    this.ivToolbarBack = ivToolbarBack;
    this.ivUserHeader = ivUserHeader;
    this.rvJoinVip = rvJoinVip;
    this.slOpenVipNow = slOpenVipNow;
    this.toolbar = toolbar;
    this.tvJoinVipHelp = tvJoinVipHelp;
    this.tvPriceTips = tvPriceTips;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // blur_view is looked up first, so a layout missing both blur_view and toolbar reports
      // blur_view.
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root. This cast runs right after the
      // blur_view check, so a root that is not a ConstraintLayout throws ClassCastException here
      // even if later ids are missing.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      CircleImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.rv_join_vip;
      RecyclerView rvJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (rvJoinVip == null) {
        break missingId;
      }

      id = R.id.sl_open_vip_now;
      ShadowLayout slOpenVipNow = ViewBindings.findChildViewById(rootView, id);
      if (slOpenVipNow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_join_vip_help;
      TextView tvJoinVipHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinVipHelp == null) {
        break missingId;
      }

      id = R.id.tv_price_tips;
      AppCompatTextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clContainer.
      return new ActivityOpenVipBinding((ConstraintLayout) rootView, blurView, clContainer,
          ivBackground, ivToolbarBack, ivUserHeader, rvJoinVip, slOpenVipNow, toolbar, tvJoinVipHelp,
          tvPriceTips, tvToolbarTitle, tvUserName);
    }
    // id still holds the last id tried, the one whose lookup returned null; getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
