/*
 * Binds the follow_content_main2 layout: a LinearLayout root holding an image view, three text
 * views, a RelativeLayout named noresultRl and a DropDownListView named searchList. inflate
 * creates the tree and delegates to bind. bind finds the six children in declaration order and
 * throws a NullPointerException naming the first absent id. A returned binding therefore has all
 * six fields non-null, and callers work with the list and the surrounding views through them.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.tools.DropDownListView;

public final class FollowContentMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView followContentImg;

  @NonNull
  public final TextView followContentTxt1;

  @NonNull
  public final TextView followContentTxt2;

  @NonNull
  public final TextView followContentTxt3;

  @NonNull
  public final RelativeLayout noresultRl;

  /**
   * Typed as the project's DropDownListView class, so a view with this id of another class would
   * fail with ClassCastException during bind rather than being treated as missing.
   */
  @NonNull
  public final DropDownListView searchList;

  private FollowContentMain2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView followContentImg, @NonNull TextView followContentTxt1,
      @NonNull TextView followContentTxt2, @NonNull TextView followContentTxt3,
      @NonNull RelativeLayout noresultRl, @NonNull DropDownListView searchList) {
    this.rootView = rootView;
    this.followContentImg = followContentImg;
    this.followContentTxt1 = followContentTxt1;
    this.followContentTxt2 = followContentTxt2;
    this.followContentTxt3 = followContentTxt3;
    this.noresultRl = noresultRl;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowContentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowContentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent still supplies layout params. When attachToParent is
    // true, parent must be non-null, or addView cannot be called.
    View root = inflater.inflate(R.layout.follow_content_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowContentMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Because the block breaks at the first failure, id always names exactly one view. For
    // example, with the image and all three texts found but noresult_rl absent, the message names
    // noresult_rl even if search_list is also absent.
    missingId: {
      id = R.id.follow_content_img;
      ImageView followContentImg = ViewBindings.findChildViewById(rootView, id);
      if (followContentImg == null) {
        break missingId;
      }

      id = R.id.follow_content_txt1;
      TextView followContentTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (followContentTxt1 == null) {
        break missingId;
      }

      id = R.id.follow_content_txt2;
      TextView followContentTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (followContentTxt2 == null) {
        break missingId;
      }

      id = R.id.follow_content_txt3;
      TextView followContentTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (followContentTxt3 == null) {
        break missingId;
      }

      id = R.id.noresult_rl;
      RelativeLayout noresultRl = ViewBindings.findChildViewById(rootView, id);
      if (noresultRl == null) {
        break missingId;
      }

      id = R.id.search_list;
      DropDownListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FollowContentMain2Binding((LinearLayout) rootView, followContentImg,
          followContentTxt1, followContentTxt2, followContentTxt3, noresultRl, searchList);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
