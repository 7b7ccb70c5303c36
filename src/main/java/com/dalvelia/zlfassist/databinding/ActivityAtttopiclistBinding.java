/*
 * Binds the activity_atttopiclist layout: a LinearLayout root holding searchList, a
 * DropDownListView, and searchListImg, an ImageView. inflate creates the view tree and bind
 * resolves both views. It returns the binding or throws if either view is absent.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.tools.DropDownListView;

public final class ActivityAtttopiclistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as DropDownListView, so the layout must declare this view with that class or a subclass.
   * Otherwise the generic lookup's result fails its cast on assignment.
   */
  @NonNull
  public final DropDownListView searchList;

  @NonNull
  public final ImageView searchListImg;

  private ActivityAtttopiclistBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownListView searchList, @NonNull ImageView searchListImg) {
    this.rootView = rootView;
    this.searchList = searchList;
    this.searchListImg = searchListImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtttopiclistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtttopiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root. A given parent still
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_atttopiclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtttopiclistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // search_list is checked before search_list_img, so if both are missing only search_list is
    // named in the exception.
    missingId: {
      id = R.id.search_list;
      DropDownListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_list_img;
      ImageView searchListImg = ViewBindings.findChildViewById(rootView, id);
      if (searchListImg == null) {
        break missingId;
      }

      return new ActivityAtttopiclistBinding((LinearLayout) rootView, searchList, searchListImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
