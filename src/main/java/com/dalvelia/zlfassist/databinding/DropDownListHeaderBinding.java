/*
 * Binds the drop_down_list_header layout: a RelativeLayout root holding two text views, a nested
 * RelativeLayout that groups the default text, an image view and a ProgressBar. inflate builds the
 * tree, optionally adds it to a parent, and passes it to bind. bind resolves the five views in a
 * fixed order and throws at the first one that is absent, so any binding it returns has all five
 * fields set. The nested layout is found by the same descendant search as its children, so it is
 * bound alongside the views it contains, not as a separate root.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class DropDownListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dropDownListHeaderDefaultText;

  /**
   * A container view held apart from the text view it may contain, so callers can show or hide the
   * whole group at once.
   */
  @NonNull
  public final RelativeLayout dropDownListHeaderDefaultTextLayout;

  @NonNull
  public final ImageView dropDownListHeaderImage;

  @NonNull
  public final ProgressBar dropDownListHeaderProgressBar;

  @NonNull
  public final TextView dropDownListHeaderSecondText;

  private DropDownListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dropDownListHeaderDefaultText,
      @NonNull RelativeLayout dropDownListHeaderDefaultTextLayout,
      @NonNull ImageView dropDownListHeaderImage,
      @NonNull ProgressBar dropDownListHeaderProgressBar,
      @NonNull TextView dropDownListHeaderSecondText) {
    this.rootView = rootView;
    this.dropDownListHeaderDefaultText = dropDownListHeaderDefaultText;
    this.dropDownListHeaderDefaultTextLayout = dropDownListHeaderDefaultTextLayout;
    this.dropDownListHeaderImage = dropDownListHeaderImage;
    this.dropDownListHeaderProgressBar = dropDownListHeaderProgressBar;
    this.dropDownListHeaderSecondText = dropDownListHeaderSecondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. It must be non-null when
    // attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.drop_down_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run default text, its layout, image, progress bar, then second text. If the image
    // and the progress bar were both absent, the exception would name only
    // drop_down_list_header_image.
    missingId: {
      id = R.id.drop_down_list_header_default_text;
      TextView dropDownListHeaderDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (dropDownListHeaderDefaultText == null) {
        break missingId;
      }

      // The inner layout is searched from rootView like every other child, so finding the default
      // text first does not depend on this layout being present.
      id = R.id.drop_down_list_header_default_text_layout;
      RelativeLayout dropDownListHeaderDefaultTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropDownListHeaderDefaultTextLayout == null) {
        break missingId;
      }

      id = R.id.drop_down_list_header_image;
      ImageView dropDownListHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (dropDownListHeaderImage == null) {
        break missingId;
      }

      id = R.id.drop_down_list_header_progress_bar;
      ProgressBar dropDownListHeaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dropDownListHeaderProgressBar == null) {
        break missingId;
      }

      id = R.id.drop_down_list_header_second_text;
      TextView dropDownListHeaderSecondText = ViewBindings.findChildViewById(rootView, id);
      if (dropDownListHeaderSecondText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new DropDownListHeaderBinding((RelativeLayout) rootView,
          dropDownListHeaderDefaultText, dropDownListHeaderDefaultTextLayout,
          dropDownListHeaderImage, dropDownListHeaderProgressBar, dropDownListHeaderSecondText);
    }
    // getResourceName gives the "package:type/entry" form of id for the message. An id that
    // Resources does not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
