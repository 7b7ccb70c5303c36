/*
 * Binds the citylist_item layout: a LinearLayout root holding three text views and two image
 * views. inflate creates the tree, optionally adds it to a parent, and delegates to bind. bind
 * looks up the five children in a fixed order and throws on the first one that is absent, so the
 * private constructor only ever receives non-null views. Apart from these references the binding
 * keeps no state; callers use the public fields directly.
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

public final class CitylistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView citylistItemTxt1;

  @NonNull
  public final TextView citylistItemTxt2;

  @NonNull
  public final TextView citylistItemTxt3;

  @NonNull
  public final ImageView tvFollowIv;

  @NonNull
  public final ImageView tvFollowNewimg;

  private CitylistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView citylistItemTxt1,
      @NonNull TextView citylistItemTxt2, @NonNull TextView citylistItemTxt3,
      @NonNull ImageView tvFollowIv, @NonNull ImageView tvFollowNewimg) {
    this.rootView = rootView;
    this.citylistItemTxt1 = citylistItemTxt1;
    this.citylistItemTxt2 = citylistItemTxt2;
    this.citylistItemTxt3 = citylistItemTxt3;
    this.tvFollowIv = tvFollowIv;
    this.tvFollowNewimg = tvFollowNewimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root keeps no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply layout params. When attachToParent
    // is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.citylist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitylistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run txt1, txt2, txt3, tv_follow_iv, then tv_follow_newimg. If both image views were
    // missing, only R.id.tv_follow_iv would be named, because the block breaks at the first
    // failure.
    missingId: {
      id = R.id.citylist_item_txt1;
      TextView citylistItemTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (citylistItemTxt1 == null) {
        break missingId;
      }

      id = R.id.citylist_item_txt2;
      TextView citylistItemTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (citylistItemTxt2 == null) {
        break missingId;
      }

      id = R.id.citylist_item_txt3;
      TextView citylistItemTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (citylistItemTxt3 == null) {
        break missingId;
      }

      id = R.id.tv_follow_iv;
      ImageView tvFollowIv = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowIv == null) {
        break missingId;
      }

      id = R.id.tv_follow_newimg;
      ImageView tvFollowNewimg = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNewimg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CitylistItemBinding((LinearLayout) rootView, citylistItemTxt1, citylistItemTxt2,
          citylistItemTxt3, tvFollowIv, tvFollowNewimg);
    }
    // getResourceName turns the int id into its full "package:type/entry" name for the message. An
    // id that Resources does not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
