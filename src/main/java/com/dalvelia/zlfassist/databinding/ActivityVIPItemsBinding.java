/*
 * Binds activity_v_i_p_items, a LinearLayout root holding a Material TabLayout and a WebView.
 * inflate builds the tree, and bind looks up the two children, the tab bar first and then the web
 * view. It builds the binding only when both exist; otherwise it throws, naming the missing id.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityVIPItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout schTabbar;

  @NonNull
  public final WebView vipitemWeb;

  private ActivityVIPItemsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout schTabbar,
      @NonNull WebView vipitemWeb) {
    this.rootView = rootView;
    this.schTabbar = schTabbar;
    this.vipitemWeb = vipitemWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVIPItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVIPItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the check below adds the root to parent when requested,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_v_i_p_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVIPItemsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.sch_tabbar;
      TabLayout schTabbar = ViewBindings.findChildViewById(rootView, id);
      if (schTabbar == null) {
        break missingId;
      }

      id = R.id.vipitem_web;
      // If the tab bar exists but this lookup returns null, the exception names vipitem_web.
      WebView vipitemWeb = ViewBindings.findChildViewById(rootView, id);
      if (vipitemWeb == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityVIPItemsBinding((LinearLayout) rootView, schTabbar, vipitemWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
