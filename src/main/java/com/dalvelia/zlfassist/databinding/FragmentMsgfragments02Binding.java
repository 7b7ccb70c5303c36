/*
 * Binds the fragment_msgfragments02 layout. Either inflate overload builds the view tree and hands
 * its root to bind, which finds the DropDownListView and the ImageView by ID. bind returns a
 * binding only when both are found, so the public fields are never null afterward; otherwise it
 * throws.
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

/**
 * A view binding for layout files associated with {@link com.dalvelia.zlfassist.R.layout#fragment_msgfragments02}.
 */
public final class FragmentMsgfragments02Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The {@code msg02list} child view.
   *
   * <p>Original ID of the view used in binding: R.id.msg02list
   */
  @NonNull
  public final DropDownListView msg02list;

  @NonNull
  public final ImageView msg02listImg;

  private FragmentMsgfragments02Binding(@NonNull FrameLayout rootView,
      @NonNull DropDownListView msg02list, @NonNull ImageView msg02listImg) {
    this.rootView = rootView;
    this.msg02list = msg02list;
    this.msg02listImg = msg02listImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgfragments02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgfragments02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params,
    // while attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_msgfragments02, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgfragments02Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break skips the return and reaches the throw, with id set to the first lookup that came
    // back null.
    missingId: {
      DropDownListView msg02list = ViewBindings.findChildViewById(rootView, R.id.msg02list);
      if (msg02list == null) {
        id = R.id.msg02list;
        break missingId;
      }
      ImageView msg02listImg = ViewBindings.findChildViewById(rootView, R.id.msg02list_img);
      if (msg02listImg == null) {
        id = R.id.msg02list_img;
        break missingId;
      }
      // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentMsgfragments02Binding((FrameLayout) rootView, msg02list, msg02listImg);
    }
    // Turns the integer ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
