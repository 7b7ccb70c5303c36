/*
 * Binds the views of one price-row layout. inflate builds the view tree and hands it to bind. bind
 * looks up the three text views by ID under the root and keeps them, with the root, in final
 * fields. A missing view fails straight away with a NullPointerException naming its resource, so
 * callers can read the fields without null checks.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

/**
 * Binding for R.layout.item_join_vip_price. llContainer is the root LinearLayout itself; the three
 * TextViews are looked up under it.
 */
public final class ItemJoinVipPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCycleName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePrePaper;

  private ItemJoinVipPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull TextView tvCycleName, @NonNull TextView tvPrice,
      @NonNull TextView tvPricePrePaper) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvCycleName = tvCycleName;
    this.tvPrice = tvPrice;
    this.tvPricePrePaper = tvPricePrePaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it still gets layout params from the parent, then added
    // by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_join_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinVipPriceBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path, and only a run through every
    // lookup returns a binding.
    missingId: {
      // The root is ll_container; the cast fails with ClassCastException for another root type.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_cycle_name;
      // findChildViewById searches below the root, so each TextView may sit at any depth under it.
      TextView tvCycleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_pre_paper;
      TextView tvPricePrePaper = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePrePaper == null) {
        break missingId;
      }

      // The same root view is passed twice because ll_container is the root itself.
      return new ItemJoinVipPriceBinding((LinearLayout) rootView, llContainer, tvCycleName, tvPrice,
          tvPricePrePaper);
    }
    // getResourceName gives the full package:id/name form for the message, ending for example in
    // id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
