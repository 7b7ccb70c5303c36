/*
 * Binds the activity_msglist_page layout, pairing a Material TabLayout with a ViewPager under a
 * LinearLayout root. inflate creates the view tree and hands it to bind, which requires both
 * children to be present before building the binding.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalvelia.zlfassist.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMsglistPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout listTabbar;

  @NonNull
  public final ViewPager listVps;

  private ActivityMsglistPageBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout listTabbar, @NonNull ViewPager listVps) {
    this.rootView = rootView;
    this.listTabbar = listTabbar;
    this.listVps = listVps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsglistPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsglistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added with addView after inflation, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.activity_msglist_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsglistPageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The tab bar is looked up first. If both views are absent, the exception names list_tabbar,
      // and list_vps is searched only once the tab bar is found.
      id = R.id.list_tabbar;
      TabLayout listTabbar = ViewBindings.findChildViewById(rootView, id);
      if (listTabbar == null) {
        break missingId;
      }

      id = R.id.list_vps;
      ViewPager listVps = ViewBindings.findChildViewById(rootView, id);
      if (listVps == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The LinearLayout cast fails if bind is handed a
      // root of another type.
      return new ActivityMsglistPageBinding((LinearLayout) rootView, listTabbar, listVps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
