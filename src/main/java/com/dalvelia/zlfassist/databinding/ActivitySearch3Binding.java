/*
 * Turns the activity_search3 layout into an object that holds its LinearLayout root and five
 * required children: an EditText, a TextView, a DropDownListView, a RelativeLayout and a Button.
 * inflate builds the tree, and bind finds each child by id in a fixed order before passing them to
 * the private constructor. A missing child makes bind throw a NullPointerException naming that id,
 * so a returned instance never holds null.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.tools.DropDownListView;

@SuppressWarnings("all")
public final class ActivitySearch3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText etSearchKeyword;
  @NonNull
  public final TextView searchBarTxt;
  /**
   * Must be a DropDownListView or subclass in this layout. A plain ListView under search_list
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final DropDownListView searchList;
  @NonNull
  public final RelativeLayout searchRl;
  @NonNull
  public final Button searchupBtn;

  private ActivitySearch3Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchKeyword, @NonNull TextView searchBarTxt,
      @NonNull DropDownListView searchList, @NonNull RelativeLayout searchRl,
      @NonNull Button searchupBtn) {
    this.rootView = rootView;
    this.etSearchKeyword = etSearchKeyword;
    this.searchBarTxt = searchBarTxt;
    this.searchList = searchList;
    this.searchRl = searchRl;
    this.searchupBtn = searchupBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearch3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearch3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent. Attachment
    // happens afterwards if requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearch3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The checks run as et_search_keyword, search_bar_txt, search_list, search_rl, searchup_btn.
    // For example, a layout lacking both search_rl and searchup_btn reports search_rl.
    missingId: {
      id = R.id.et_search_keyword;
      EditText etSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.search_bar_txt;
      TextView searchBarTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchBarTxt == null) {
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

      id = R.id.searchup_btn;
      Button searchupBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchupBtn == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySearch3Binding((LinearLayout) rootView, etSearchKeyword, searchBarTxt,
          searchList, searchRl, searchupBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
