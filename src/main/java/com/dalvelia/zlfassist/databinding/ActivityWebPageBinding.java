/*
 * Binds activity_web_page: a RelativeLayout root containing an included header, a LinearLayout and
 * a WebView. The header is found as a plain View and wrapped by HeadBar2Binding.bind, so callers
 * reach it through the nested binding held in heaebar. bind checks heaebar, webfb and webpage in
 * that order and throws, naming the first id with no view. inflate only creates the tree and
 * delegates.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityWebPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the header rather than a View.
   */
  @NonNull
  public final HeadBar2Binding heaebar;

  @NonNull
  public final LinearLayout webfb;

  @NonNull
  public final WebView webpage;

  private ActivityWebPageBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadBar2Binding heaebar, @NonNull LinearLayout webfb, @NonNull WebView webpage) {
    this.rootView = rootView;
    this.heaebar = heaebar;
    this.webfb = webfb;
    this.webpage = webpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the branch below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.heaebar;
      // Typed as View; the concrete handling is left to HeadBar2Binding.bind.
      View heaebar = ViewBindings.findChildViewById(rootView, id);
      if (heaebar == null) {
        break missingId;
      }
      // Runs before webfb and webpage are checked, so whatever this nested bind does with the
      // header happens ahead of those lookups.
      HeadBar2Binding binding_heaebar = HeadBar2Binding.bind(heaebar);

      id = R.id.webfb;
      LinearLayout webfb = ViewBindings.findChildViewById(rootView, id);
      if (webfb == null) {
        break missingId;
      }

      id = R.id.webpage;
      WebView webpage = ViewBindings.findChildViewById(rootView, id);
      if (webpage == null) {
        break missingId;
      }

      return new ActivityWebPageBinding((RelativeLayout) rootView, binding_heaebar, webfb, webpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
