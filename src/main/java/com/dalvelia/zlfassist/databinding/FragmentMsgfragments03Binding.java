/*
 * Binds the fragment_msgfragments03 layout. Each inflate overload inflates the layout and passes
 * the root to bind, which looks up a DropDownListView and then an ImageView by ID. A binding is
 * built only when both lookups succeed, leaving every public field non-null; a missing view ends
 * in an exception instead.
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
 * A view binding for layout files associated with {@link com.dalvelia.zlfassist.R.layout#fragment_msgfragments03}.
 */
public final class FragmentMsgfragments03Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The {@code msg03list} child view.
   *
   * <p>Original ID of the view used in binding: R.id.msg03list
   */
  @NonNull
  public final DropDownListView msg03list;

  @NonNull
  public final ImageView msg03listImg;

  private FragmentMsgfragments03Binding(@NonNull FrameLayout rootView,
      @NonNull DropDownListView msg03list, @NonNull ImageView msg03listImg) {
    this.rootView = rootView;
    this.msg03list = msg03list;
    this.msg03listImg = msg03listImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgfragments03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgfragments03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false so adding the view is
    // left to the flag check below.
    View root = inflater.inflate(R.layout.fragment_msgfragments03, parent, false);
    // When the flag is true, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgfragments03Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Breaking out of this labeled block bypasses the return; id then holds the ID of whichever
    // lookup failed first.
    missingId: {
      DropDownListView msg03list = ViewBindings.findChildViewById(rootView, R.id.msg03list);
      if (msg03list == null) {
        id = R.id.msg03list;
        break missingId;
      }
      ImageView msg03listImg = ViewBindings.findChildViewById(rootView, R.id.msg03list_img);
      if (msg03listImg == null) {
        id = R.id.msg03list_img;
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentMsgfragments03Binding((FrameLayout) rootView, msg03list, msg03listImg);
    }
    // The resource name replaces the raw integer ID in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
