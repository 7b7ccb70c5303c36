/*
 * Binds the activity_bunding_help layout, a LinearLayout root with one required TextView,
 * bundinghelptxt. Both inflate overloads lead into bind, which resolves that view once. Later code
 * then reads the field instead of searching the view tree again.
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

public final class ActivityBundingHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor. bind ensures it is non-null in any binding it returns.
   */
  @NonNull
  public final TextView bundinghelptxt;

  private ActivityBundingHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bundinghelptxt) {
    this.rootView = rootView;
    this.bundinghelptxt = bundinghelptxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBundingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBundingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below, so root stays the layout's own root
    // rather than parent. parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bunding_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBundingHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bundinghelptxt;
      TextView bundinghelptxt = ViewBindings.findChildViewById(rootView, id);
      if (bundinghelptxt == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout.
      return new ActivityBundingHelpBinding((LinearLayout) rootView, bundinghelptxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
