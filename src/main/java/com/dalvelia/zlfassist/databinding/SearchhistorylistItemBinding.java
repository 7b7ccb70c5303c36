/*
 * Binds one row of the searchhistorylist_item layout: an ImageView, two TextViews and a
 * LinearLayout beneath a LinearLayout root. Both inflate overloads delegate to bind after
 * inflation. bind resolves the four children in field order and fails with a NullPointerException
 * naming the first ID not found.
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

/**
 * Binding for SearchhistorylistItem layout (layout/searchhistorylist_item.xml).
 */
public final class SearchhistorylistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names mirror the IDs in camel case, so istItemBtn comes from ist_item_btn.
   */
  @NonNull
  public final ImageView istItemBtn;

  @NonNull
  public final TextView listItemTxt1;

  @NonNull
  public final TextView listItemTxt2;

  @NonNull
  public final LinearLayout shhItem;

  private SearchhistorylistItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView istItemBtn, @NonNull TextView listItemTxt1,
      @NonNull TextView listItemTxt2, @NonNull LinearLayout shhItem) {
    this.rootView = rootView;
    this.istItemBtn = istItemBtn;
    this.listItemTxt1 = listItemTxt1;
    this.listItemTxt2 = listItemTxt2;
    this.shhItem = shhItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchhistorylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchhistorylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attachment happens only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.searchhistorylist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchhistorylistItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still set to that ID. For example, a missing
    // list_item_txt2 with the first two present reports list_item_txt2 and never checks shh_item.
    missingId: {
      id = R.id.ist_item_btn;
      ImageView istItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (istItemBtn == null) {
        break missingId;
      }

      id = R.id.list_item_txt1;
      TextView listItemTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (listItemTxt1 == null) {
        break missingId;
      }

      id = R.id.list_item_txt2;
      TextView listItemTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (listItemTxt2 == null) {
        break missingId;
      }

      id = R.id.shh_item;
      LinearLayout shhItem = ViewBindings.findChildViewById(rootView, id);
      if (shhItem == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new SearchhistorylistItemBinding((LinearLayout) rootView, istItemBtn, listItemTxt1,
          listItemTxt2, shhItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
