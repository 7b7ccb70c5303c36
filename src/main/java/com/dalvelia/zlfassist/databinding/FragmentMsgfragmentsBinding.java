package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

/**
 * A view binding for layout files associated with {@link com.dalvelia.zlfassist.R.layout#fragment_msgfragments}.
 */
public final class FragmentMsgfragmentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The {@code msgf_txt} child view.
   *
   * <p>Original ID of the view used in binding: R.id.msgf_txt
   */
  @NonNull
  public final TextView msgfTxt;

  /**
   * Private; only bind builds instances, always with a non-null text view.
   */
  private FragmentMsgfragmentsBinding(@NonNull FrameLayout rootView, @NonNull TextView msgfTxt) {
    this.rootView = rootView;
    this.msgfTxt = msgfTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgfragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgfragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_msgfragments, parent, false);
    // Needs a non-null parent when true, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgfragmentsBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      // A view with this ID that is not a TextView throws ClassCastException here.
      TextView msgfTxt = ViewBindings.findChildViewById(rootView, R.id.msgf_txt);
      if (msgfTxt == null) {
        id = R.id.msgf_txt;
        break missingId;
      }
      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMsgfragmentsBinding((FrameLayout) rootView, msgfTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
