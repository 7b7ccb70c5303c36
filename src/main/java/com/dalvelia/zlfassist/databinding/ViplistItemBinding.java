/*
 * Wraps the three child views of the R.layout.viplist_item row (one image, two texts, under a
 * LinearLayout root) in final fields, so callers skip repeated id lookups. Both inflate overloads
 * end in bind, which either builds the holder or throws naming the first absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ViplistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viplistItemImg;

  @NonNull
  public final TextView viplistItemTxt1;

  @NonNull
  public final TextView viplistItemTxt2;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private ViplistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView viplistItemImg,
      @NonNull TextView viplistItemTxt1, @NonNull TextView viplistItemTxt2) {
    this.rootView = rootView;
    this.viplistItemImg = viplistItemImg;
    this.viplistItemTxt1 = viplistItemTxt1;
    this.viplistItemTxt2 = viplistItemTxt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViplistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViplistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params; the view is
    // added by hand below. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.viplist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViplistItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.viplist_item_img;
      ImageView viplistItemImg = ViewBindings.findChildViewById(rootView, id);
      if (viplistItemImg == null) {
        break missingId;
      }

      id = R.id.viplist_item_txt1;
      TextView viplistItemTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (viplistItemTxt1 == null) {
        break missingId;
      }

      id = R.id.viplist_item_txt2;
      TextView viplistItemTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (viplistItemTxt2 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViplistItemBinding((LinearLayout) rootView, viplistItemImg, viplistItemTxt1,
          viplistItemTxt2);
    }
    // id still holds the lookup that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
