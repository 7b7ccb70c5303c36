/*
 * Binds the activity_order_read layout, whose LinearLayout root holds a ListView and an ImageView
 * that bind finds by id. Both inflate overloads go through bind. bind either returns a complete
 * holder or throws a NullPointerException naming the first missing id, so callers never get a
 * half-filled binding.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityOrderReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView orderreadList;

  @NonNull
  public final ImageView orderreadListImg;

  private ActivityOrderReadBinding(@NonNull LinearLayout rootView, @NonNull ListView orderreadList,
      @NonNull ImageView orderreadListImg) {
    this.rootView = rootView;
    this.orderreadList = orderreadList;
    this.orderreadListImg = orderreadListImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent; adding it to the parent is left to the check below.
    View root = inflater.inflate(R.layout.activity_order_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.orderread_list;
      ListView orderreadList = ViewBindings.findChildViewById(rootView, id);
      if (orderreadList == null) {
        break missingId;
      }

      id = R.id.orderread_list_img;
      ImageView orderreadListImg = ViewBindings.findChildViewById(rootView, id);
      if (orderreadListImg == null) {
        break missingId;
      }

      // Both children were found; the root cast still requires the layout's top view to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityOrderReadBinding((LinearLayout) rootView, orderreadList, orderreadListImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
