/*
 * Wraps the activity_chongzhi_list layout, whose only required child is a DropDownListView. Both
 * inflate overloads turn the layout resource into views and pass the root to bind. bind finds the
 * list, checks that it is there and returns a binding whose fields are final and never null; if
 * the list is missing it throws instead.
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

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.tools.DropDownListView;

/**
 * Views:
 * - chongzhiList          (DropDownListView)
 */
public final class ActivityChongzhiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's DropDownListView, so the view found under chongzhi_list must be of that
   * class for the assignment in bind to hold.
   */
  @NonNull
  public final DropDownListView chongzhiList;

  private ActivityChongzhiListBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownListView chongzhiList) {
    this.rootView = rootView;
    this.chongzhiList = chongzhiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChongzhiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChongzhiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout's own LinearLayout;
    // attaching, when asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chongzhi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChongzhiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup. If it returns null, control jumps past the return to the exception
      // below.
      id = R.id.chongzhi_list;
      DropDownListView chongzhiList = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChongzhiListBinding((LinearLayout) rootView, chongzhiList);
    }
    // id still holds R.id.chongzhi_list here, the only id tried, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
