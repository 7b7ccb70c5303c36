/*
 * Binds the activity_bc_webpage layout, a LinearLayout root with a single required WebView, bcweb.
 * inflate creates the views and hands them to bind, which returns the binding or throws when bcweb
 * is absent.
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

public final class ActivityBcWebpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view exposed as a field. Any other views in the layout can be reached only
   * through getRoot().
   */
  @NonNull
  public final WebView bcweb;

  private ActivityBcWebpageBinding(@NonNull LinearLayout rootView, @NonNull WebView bcweb) {
    this.rootView = rootView;
    this.bcweb = bcweb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBcWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBcWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and addView runs afterwards only when asked. A
    // null parent with attachToParent set to true is not allowed.
    View root = inflater.inflate(R.layout.activity_bc_webpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBcWebpageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bcweb;
      WebView bcweb = ViewBindings.findChildViewById(rootView, id);
      if (bcweb == null) {
        break missingId;
      }

      return new ActivityBcWebpageBinding((LinearLayout) rootView, bcweb);
    }
    // Reached only after the bcweb lookup returned null, so the message names that id, as in
    // com.dalvelia.zlfassist:id/bcweb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
