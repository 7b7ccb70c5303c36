/*
 * Binds the search_bar_layout views: a keyword EditText, an ImageView, a LinearLayout and an
 * ImageButton, all under a RelativeLayout root. The inflate overloads create the tree and pass it
 * to bind. bind checks each required child in turn and builds the binding only when all four
 * exist; otherwise it throws a NullPointerException with the first missing ID's resource name.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

/**
 * Binding for SearchBarLayout layout (layout/search_bar_layout.xml).
 */
public final class SearchBarLayoutBinding implements ViewBinding {
  /**
   * Typed RelativeLayout rather than LinearLayout, so bind requires the root it receives to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchKeyword;

  @NonNull
  public final ImageView iconBtnClear;

  @NonNull
  public final LinearLayout lyLeft;

  @NonNull
  public final ImageButton searchBtn;

  private SearchBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchKeyword, @NonNull ImageView iconBtnClear,
      @NonNull LinearLayout lyLeft, @NonNull ImageButton searchBtn) {
    this.rootView = rootView;
    this.etSearchKeyword = etSearchKeyword;
    this.iconBtnClear = iconBtnClear;
    this.lyLeft = lyLeft;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.search_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the first child that
    // was not found, for example search_btn when the other three were present.
    missingId: {
      id = R.id.et_search_keyword;
      EditText etSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.icon_btn_clear;
      ImageView iconBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (iconBtnClear == null) {
        break missingId;
      }

      id = R.id.ly_left;
      LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, id);
      if (lyLeft == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new SearchBarLayoutBinding((RelativeLayout) rootView, etSearchKeyword, iconBtnClear,
          lyLeft, searchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
