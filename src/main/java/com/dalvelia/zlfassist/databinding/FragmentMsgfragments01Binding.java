/*
 * Binds the fragment_msgfragments01 layout: a FrameLayout root holding a DropDownListView,
 * msg01list, and an image view, msg01listImg. inflate builds the tree, optionally attaches it, and
 * hands it to bind. bind requires both children and throws a NullPointerException naming the first
 * absent one, so a returned binding always holds both.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.tools.DropDownListView;

public final class FragmentMsgfragments01Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DropDownListView msg01list;

  @NonNull
  public final ImageView msg01listImg;

  private FragmentMsgfragments01Binding(@NonNull FrameLayout rootView,
      @NonNull DropDownListView msg01list, @NonNull ImageView msg01listImg) {
    this.rootView = rootView;
    this.msg01list = msg01list;
    this.msg01listImg = msg01listImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgfragments01Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgfragments01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_msgfragments01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgfragments01Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The list is looked up before the image, so if both are absent the message names msg01list.
    missingId: {
      id = R.id.msg01list;
      DropDownListView msg01list = ViewBindings.findChildViewById(rootView, id);
      if (msg01list == null) {
        break missingId;
      }

      id = R.id.msg01list_img;
      ImageView msg01listImg = ViewBindings.findChildViewById(rootView, id);
      if (msg01listImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentMsgfragments01Binding((FrameLayout) rootView, msg01list, msg01listImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
