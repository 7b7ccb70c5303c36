/*
 * Binds the activity_my_vip_list layout, whose LinearLayout root holds a single ListView. Either
 * inflate overload creates the tree and passes it to bind, which resolves my_vip_list or throws.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityMyVipListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView myVipList;

  private ActivityMyVipListBinding(@NonNull LinearLayout rootView, @NonNull ListView myVipList) {
    this.rootView = rootView;
    this.myVipList = myVipList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; the root is attached by the explicit
    // addView below when requested.
    View root = inflater.inflate(R.layout.activity_my_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVipListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // With a single required view, the labeled block either returns a binding or breaks with id
    // set to R.id.my_vip_list, so the exception names that view.
    missingId: {
      id = R.id.my_vip_list;
      ListView myVipList = ViewBindings.findChildViewById(rootView, id);
      if (myVipList == null) {
        break missingId;
      }

      return new ActivityMyVipListBinding((LinearLayout) rootView, myVipList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, which ends in
    // id/my_vip_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
