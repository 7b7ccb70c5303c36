/*
 * Binds the public message display layout, a LinearLayout root with two TextViews, to typed
 * fields. Both inflate overloads create the view and defer to bind. bind looks up the two
 * TextViews in order and constructs the binding only when both exist; otherwise it throws with the
 * missing view's resource name.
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

public final class ActivityPublicMsgDataShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView publicmsgshowTxt1;

  @NonNull
  public final TextView publicmsgshowTxt2;

  private ActivityPublicMsgDataShowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView publicmsgshowTxt1, @NonNull TextView publicmsgshowTxt2) {
    this.rootView = rootView;
    this.publicmsgshowTxt1 = publicmsgshowTxt1;
    this.publicmsgshowTxt2 = publicmsgshowTxt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicMsgDataShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicMsgDataShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attach, so the parent only supplies layout params; addView
    // attaches the view when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_public_msg_data_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicMsgDataShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is recorded before each search, so the exception after the block names the lookup that
      // failed; publicmsgshow_txt1 is checked first, so it is the one reported if both are absent.
      id = R.id.publicmsgshow_txt1;
      TextView publicmsgshowTxt1 = ViewBindings.findChildViewById(rootView, R.id.publicmsgshow_txt1);
      if (publicmsgshowTxt1 == null) {
        break missingId;
      }

      id = R.id.publicmsgshow_txt2;
      TextView publicmsgshowTxt2 = ViewBindings.findChildViewById(rootView, R.id.publicmsgshow_txt2);
      if (publicmsgshowTxt2 == null) {
        break missingId;
      }

      return new ActivityPublicMsgDataShowBinding((LinearLayout) rootView, publicmsgshowTxt1,
          publicmsgshowTxt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
