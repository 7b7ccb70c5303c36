/*
 * Turns the activity_searchhistory layout into an object that holds its LinearLayout root and one
 * required ListView with id search_list. inflate builds the tree and calls bind. With only a
 * single lookup, bind checks it directly and throws if it is absent, with no labeled block.
 */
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

@SuppressWarnings("all")
public final class ActivitySearchhistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Declared as a plain ListView, so any ListView subclass under this id satisfies bind.
   */
  @NonNull
  public final ListView searchList;

  private ActivitySearchhistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView searchList) {
    this.rootView = rootView;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_searchhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchhistoryBinding bind(@NonNull View rootView) {
    int id = R.id.search_list;
    // Returns null rather than throwing when no descendant has the id, which is why the check
    // below is needed.
    ListView searchList = ViewBindings.findChildViewById(rootView, id);
    if (searchList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a missing list is reported before a wrong root
    // type.
    return new ActivitySearchhistoryBinding((LinearLayout) rootView, searchList);
  }
}
