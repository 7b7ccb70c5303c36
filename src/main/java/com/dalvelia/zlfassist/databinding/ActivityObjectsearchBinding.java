/*
 * Holds typed references to the root LinearLayout of the activity_objectsearch layout and three of
 * its descendants, so callers read fields instead of looking views up by id. Both inflate
 * overloads end in bind. bind looks up each child id and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it builds a holder whose public final fields stay fixed. bind
 * can also be called directly on a view tree that was inflated some other way.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.tools.DropDownListView;

public final class ActivityObjectsearchBinding implements ViewBinding {
  /**
   * The view bind received, kept as a LinearLayout and handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchBarLl;

  @NonNull
  public final DropDownListView searchList;

  @NonNull
  public final RelativeLayout searchRl;

  private ActivityObjectsearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchBarLl, @NonNull DropDownListView searchList,
      @NonNull RelativeLayout searchRl) {
    this.rootView = rootView;
    this.searchBarLl = searchBarLl;
    this.searchList = searchList;
    this.searchRl = searchRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // done by hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_objectsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectsearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.search_bar_ll;
      LinearLayout searchBarLl = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLl == null) {
        break missingId;
      }

      id = R.id.search_list;
      DropDownListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_rl;
      RelativeLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      // The cast means the layout's top view must be a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new ActivityObjectsearchBinding((LinearLayout) rootView, searchBarLl, searchList,
          searchRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
