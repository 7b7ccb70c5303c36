/*
 * Gives typed access to the four required children of the qk_fragment layout, among them a
 * RecyclerView, under a LinearLayout root. Both inflate overloads inflate the layout and delegate
 * to bind. bind looks the children up in field order and either builds the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

/**
 * Binding for QkFragment layout (layout/qk_fragment.xml).
 */
public final class QkFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qkMenuList;

  @NonNull
  public final RecyclerView qkSearchList;

  @NonNull
  public final TextView qkSreach;

  @NonNull
  public final ImageView qkTopicMcBtn;

  /**
   * Only bind calls this, after checking that every argument is non-null.
   */
  private QkFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout qkMenuList,
      @NonNull RecyclerView qkSearchList, @NonNull TextView qkSreach,
      @NonNull ImageView qkTopicMcBtn) {
    this.rootView = rootView;
    this.qkMenuList = qkMenuList;
    this.qkSearchList = qkSearchList;
    this.qkSreach = qkSreach;
    this.qkTopicMcBtn = qkTopicMcBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attachment, if requested, happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.qk_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QkFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // On a break, id still names the failed lookup. For example, if qk_menu_list and
    // qk_search_list were found but qk_sreach was not, the message carries qk_sreach's full
    // resource name.
    missingId: {
      id = R.id.qk_menu_list;
      LinearLayout qkMenuList = ViewBindings.findChildViewById(rootView, id);
      if (qkMenuList == null) {
        break missingId;
      }

      id = R.id.qk_search_list;
      RecyclerView qkSearchList = ViewBindings.findChildViewById(rootView, id);
      if (qkSearchList == null) {
        break missingId;
      }

      id = R.id.qk_sreach;
      TextView qkSreach = ViewBindings.findChildViewById(rootView, id);
      if (qkSreach == null) {
        break missingId;
      }

      id = R.id.qk_topic_mc_btn;
      ImageView qkTopicMcBtn = ViewBindings.findChildViewById(rootView, id);
      if (qkTopicMcBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all four
      // lookups succeed.
      return new QkFragmentBinding((LinearLayout) rootView, qkMenuList, qkSearchList, qkSreach,
          qkTopicMcBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
