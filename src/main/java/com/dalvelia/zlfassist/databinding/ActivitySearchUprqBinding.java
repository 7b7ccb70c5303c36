/*
 * Turns the activity_search_uprq layout into an object that holds its LinearLayout root, a
 * TextView and a DropDownListView. inflate creates the tree and delegates to bind. bind looks up
 * both children by id and builds the instance only when both are found, and otherwise throws a
 * NullPointerException naming the missing id.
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
import com.dalvelia.zlfassist.tools.DropDownListView;

@SuppressWarnings("all")
public final class ActivitySearchUprqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView searchUprqTxt;
  @NonNull
  public final DropDownListView searchupList;

  private ActivitySearchUprqBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchUprqTxt, @NonNull DropDownListView searchupList) {
    this.rootView = rootView;
    this.searchUprqTxt = searchUprqTxt;
    this.searchupList = searchupList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUprqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUprqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent. If
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_search_uprq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUprqBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.search_uprq_txt;
      TextView searchUprqTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchUprqTxt == null) {
        break missingId;
      }

      // Checked second, so if both views are missing the error names search_uprq_txt.
      id = R.id.searchup_list;
      DropDownListView searchupList = ViewBindings.findChildViewById(rootView, id);
      if (searchupList == null) {
        break missingId;
      }

      return new ActivitySearchUprqBinding((LinearLayout) rootView, searchUprqTxt, searchupList);
    }
    // id holds the id of whichever lookup failed, which yields a name such as
    // package:id/searchup_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
