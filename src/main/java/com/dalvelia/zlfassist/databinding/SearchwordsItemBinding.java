/*
 * Binds the single TextView of the searchwords_item layout under a LinearLayout root. The inflate
 * overloads inflate and then call bind, which either returns the binding or throws a
 * NullPointerException naming the missing ID.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

/**
 * Binding for SearchwordsItem layout (layout/searchwords_item.xml).
 */
public final class SearchwordsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchwordsItemTv;

  private SearchwordsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchwordsItemTv) {
    this.rootView = rootView;
    this.searchwordsItemTv = searchwordsItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchwordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchwordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.searchwords_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchwordsItemBinding bind(@NonNull View rootView) {
    // With one required view, bind checks it directly and throws with the same message format,
    // with no labelled block.
    int id = R.id.searchwords_item_tv;
    TextView searchwordsItemTv = ViewBindings.findChildViewById(rootView, id);
    if (searchwordsItemTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root passed in is not a LinearLayout.
    return new SearchwordsItemBinding((LinearLayout) rootView, searchwordsItemTv);
  }
}
