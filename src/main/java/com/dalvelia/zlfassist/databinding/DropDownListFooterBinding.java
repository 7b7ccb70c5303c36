/*
 * Binds the drop_down_list_footer layout: a RelativeLayout root containing a Button and a
 * ProgressBar. inflate creates the tree, optionally attaches it, and delegates to bind. bind
 * resolves the button first and then the progress bar, and throws a NullPointerException naming
 * the first one that is absent. The binding adds no behaviour; callers toggle or label the two
 * views through its fields.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class DropDownListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dropDownListFooterButton;

  @NonNull
  public final ProgressBar dropDownListFooterProgressBar;

  private DropDownListFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dropDownListFooterButton,
      @NonNull ProgressBar dropDownListFooterProgressBar) {
    this.rootView = rootView;
    this.dropDownListFooterButton = dropDownListFooterButton;
    this.dropDownListFooterProgressBar = dropDownListFooterProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching is governed by attachToParent alone. parent must be
    // non-null whenever that flag is true.
    View root = inflater.inflate(R.layout.drop_down_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownListFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // findChildViewById searches below rootView, not rootView itself. If rootView is not a
    // ViewGroup, every lookup yields null, so bind throws naming drop_down_list_footer_button.
    missingId: {
      id = R.id.drop_down_list_footer_button;
      Button dropDownListFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (dropDownListFooterButton == null) {
        break missingId;
      }

      id = R.id.drop_down_list_footer_progress_bar;
      ProgressBar dropDownListFooterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dropDownListFooterProgressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DropDownListFooterBinding((RelativeLayout) rootView, dropDownListFooterButton,
          dropDownListFooterProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
