/*
 * Binds the activity_pay_vipfr layout, which exposes no child views, only its LinearLayout root.
 * inflate creates the tree and bind wraps it after a null check.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvelia.zlfassist.R;

public final class ActivityPayVipfrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPayVipfrBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayVipfrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayVipfrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_vipfr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayVipfrBinding bind(@NonNull View rootView) {
    // With no ids to look up, this is the only check bind makes. Without it a null root would pass
    // the cast and getRoot would later return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPayVipfrBinding((LinearLayout) rootView);
  }
}
