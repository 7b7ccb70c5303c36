/*
 * Binds the mgobject_item row layout, exposing its container, checkbox, delete image and text view
 * as final fields. inflate creates the tree and bind resolves all four children against the root
 * before building the holder. Because every lookup has to succeed first, a returned binding holds
 * a non-null reference for each field.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class MgobjectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemBack;

  @NonNull
  public final CheckBox itemCb;

  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final TextView itemTxt;

  private MgobjectItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout itemBack,
      @NonNull CheckBox itemCb, @NonNull ImageView itemDel, @NonNull TextView itemTxt) {
    this.rootView = rootView;
    this.itemBack = itemBack;
    this.itemCb = itemCb;
    this.itemDel = itemDel;
    this.itemTxt = itemTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgobjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgobjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a caller passing attachToParent as true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.mgobject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgobjectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in a fixed order, item_back, item_cb, item_del, then item_txt, and the
      // first one that fails ends the search. For example, if both item_cb and item_txt are
      // absent, the exception names only item_cb, and fixing it may then expose the missing
      // item_txt on the next run.
      id = R.id.item_back;
      LinearLayout itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_cb;
      CheckBox itemCb = ViewBindings.findChildViewById(rootView, id);
      if (itemCb == null) {
        break missingId;
      }

      id = R.id.item_del;
      ImageView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      id = R.id.item_txt;
      TextView itemTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element is a different type
      // fails here with ClassCastException even if all four children were found.
      return new MgobjectItemBinding((RelativeLayout) rootView, itemBack, itemCb, itemDel, itemTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
