/*
 * Binds the activity_topiclist layout to typed references for its root LinearLayout and five
 * children, one of which is the app's own DropDownListView. The inflate overloads create the view
 * tree and hand it to bind. bind resolves every child by id before the constructor stores them, so
 * a binding exists only once all five are found. Callers take getRoot for the content view and
 * then work through the public final fields.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.tools.DropDownListView;

public final class ActivityTopiclistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuList;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchBtn;

  @NonNull
  public final DropDownListView searchList;

  @NonNull
  public final ImageView topicMcBtn;

  /**
   * Private, so bind is the only way to build an instance; each argument is stored as given.
   */
  private ActivityTopiclistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuList,
      @NonNull LinearLayout searchBar, @NonNull EditText searchBtn,
      @NonNull DropDownListView searchList, @NonNull ImageView topicMcBtn) {
    this.rootView = rootView;
    this.menuList = menuList;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.searchList = searchList;
    this.topicMcBtn = topicMcBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopiclistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false, whatever the caller asked. The parent only supplies layout
    // params, and any attaching happens on the next lines; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_topiclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopiclistBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.menu_list;
      LinearLayout menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_btn;
      EditText searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_list;
      DropDownListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.topic_mc_btn;
      ImageView topicMcBtn = ViewBindings.findChildViewById(rootView, id);
      if (topicMcBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityTopiclistBinding((LinearLayout) rootView, menuList, searchBar, searchBtn,
          searchList, topicMcBtn);
    }
    // Reached only through a break. id then holds the first of the five ids, in lookup order, that
    // had no matching view: for example search_bar when menu_list is present but search_bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
