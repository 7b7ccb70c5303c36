package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

/**
 * A view binding for layout files associated with {@link com.dalvelia.zlfassist.R.layout#hd_fragment}.
 */
public final class HdFragmentBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout; another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code hdlist} child view.
   *
   * <p>Original ID of the view used in binding: R.id.hdlist
   */
  @NonNull
  public final ListView hdlist;

  private HdFragmentBinding(@NonNull LinearLayout rootView, @NonNull ListView hdlist) {
    this.rootView = rootView;
    this.hdlist = hdlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view; addView below attaches it.
    View root = inflater.inflate(R.layout.hd_fragment, parent, false);
    // A null parent with a true flag throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdFragmentBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      // The ID must resolve to a ListView, or the assignment throws ClassCastException.
      ListView hdlist = ViewBindings.findChildViewById(rootView, R.id.hdlist);
      if (hdlist == null) {
        id = R.id.hdlist;
        break missingId;
      }
      return new HdFragmentBinding((LinearLayout) rootView, hdlist);
    }
    // Only reached when hdlist was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
