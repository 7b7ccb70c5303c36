/*
 * Binds the padapter_main_banner layout, whose single child is a Volley NetworkImageView. That is
 * a view that can show an image fetched over the network. inflate builds the tree and bind
 * resolves the image view by id, then pairs it with the root. A missing child ends in a
 * NullPointerException that names the absent id, rather than a binding with an empty field.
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

import com.android.volley.toolbox.NetworkImageView;
import com.dalvelia.zlfassist.R;

public final class PadapterMainBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView imgMainBannerContent;

  private PadapterMainBannerBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView imgMainBannerContent) {
    this.rootView = rootView;
    this.imgMainBannerContent = imgMainBannerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadapterMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadapterMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view only when asked keeps both paths
    // identical up to this point.
    View root = inflater.inflate(R.layout.padapter_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadapterMainBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_main_banner_content;
      // The lookup result is assigned as a NetworkImageView, so a child with this id but a
      // different view type fails with ClassCastException instead of taking the null path.
      NetworkImageView imgMainBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (imgMainBannerContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout here.
      return new PadapterMainBannerBinding((LinearLayout) rootView, imgMainBannerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
