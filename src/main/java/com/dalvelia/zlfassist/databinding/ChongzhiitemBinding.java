/*
 * Holds typed references to the chongzhiitem layout's LinearLayout root and its four children: one
 * image view and three text views. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each child by id and stops at the first one that is absent, so any binding it returns
 * has every field set. Callers read the public fields after inflate or bind, and use getRoot to
 * place the row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ChongzhiitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chongzhiitemImg;

  @NonNull
  public final TextView chongzhiitemTxt1;

  @NonNull
  public final TextView chongzhiitemTxt2;

  @NonNull
  public final TextView chongzhiitemTxt3;

  private ChongzhiitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chongzhiitemImg,
      @NonNull TextView chongzhiitemTxt1, @NonNull TextView chongzhiitemTxt2,
      @NonNull TextView chongzhiitemTxt3) {
    this.rootView = rootView;
    this.chongzhiitemImg = chongzhiitemImg;
    this.chongzhiitemTxt1 = chongzhiitemTxt1;
    this.chongzhiitemTxt2 = chongzhiitemTxt2;
    this.chongzhiitemTxt3 = chongzhiitemTxt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChongzhiitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout params from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChongzhiitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but a non-null parent still supplies the root's layout
    // params. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.chongzhiitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChongzhiitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block exits at the first lookup that fails. For example, if the image is found
    // but chongzhiitem_txt1 is not, id still holds R.id.chongzhiitem_txt1 when control reaches the
    // throw.
    missingId: {
      id = R.id.chongzhiitem_img;
      ImageView chongzhiitemImg = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiitemImg == null) {
        break missingId;
      }

      id = R.id.chongzhiitem_txt1;
      TextView chongzhiitemTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiitemTxt1 == null) {
        break missingId;
      }

      id = R.id.chongzhiitem_txt2;
      TextView chongzhiitemTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiitemTxt2 == null) {
        break missingId;
      }

      id = R.id.chongzhiitem_txt3;
      TextView chongzhiitemTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiitemTxt3 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ChongzhiitemBinding((LinearLayout) rootView, chongzhiitemImg, chongzhiitemTxt1,
          chongzhiitemTxt2, chongzhiitemTxt3);
    }
    // Reached only through a break, so id is the id of the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
