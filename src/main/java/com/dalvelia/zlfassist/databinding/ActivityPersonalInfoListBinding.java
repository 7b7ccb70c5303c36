/*
 * Wraps the personal info list layout, a LinearLayout with no bound children, so the binding
 * exposes only its root. Both inflate overloads end in bind, which does no child lookup.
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

public final class ActivityPersonalInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPersonalInfoListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoListBinding bind(@NonNull View rootView) {
    // This null check is the only test bind makes; a non-null root that is not a LinearLayout
    // fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPersonalInfoListBinding((LinearLayout) rootView);
  }
}
