/*
 * Binds the fragment_msgfragments04 layout. Inflating goes through the three-argument inflate,
 * which hands the new root to bind; bind finds the DropDownListView first and the ImageView
 * second. Only when both exist is a binding returned, so its public fields are never null; a
 * missing one causes an exception.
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
 * A view binding for layout files associated with {@link com.dalvelia.zlfassist.R.layout#fragment_msgfragments04}.
 */
public final class FragmentMsgfragments04Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The {@code msg04list} child view.
   *
   * <p>Original ID of the view used in binding: R.id.msg04list
   */
  @NonNull
  public final DropDownListView msg04list;

  @NonNull
  public final ImageView msg04listImg;

  private FragmentMsgfragments04Binding(@NonNull FrameLayout rootView,
      @NonNull DropDownListView msg04list, @NonNull ImageView msg04listImg) {
    this.rootView = rootView;
    this.msg04list = msg04list;
    this.msg04listImg = msg04listImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgfragments04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgfragments04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets its layout params shape the root, while
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_msgfragments04, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgfragments04Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // On a failed lookup the break leaves this block, skipping the return, and the code below
    // throws using the recorded id.
    missingId: {
      DropDownListView msg04list = ViewBindings.findChildViewById(rootView, R.id.msg04list);
      if (msg04list == null) {
        id = R.id.msg04list;
        break missingId;
      }
      ImageView msg04listImg = ViewBindings.findChildViewById(rootView, R.id.msg04list_img);
      if (msg04listImg == null) {
        id = R.id.msg04list_img;
        break missingId;
      }
      // The root view has to be a FrameLayout; otherwise this cast throws ClassCastException.
      return new FragmentMsgfragments04Binding((FrameLayout) rootView, msg04list, msg04listImg);
    }
    // The resource name makes the missing ID readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
