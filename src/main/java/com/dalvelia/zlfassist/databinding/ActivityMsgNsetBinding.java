/*
 * Binds the activity_msg_nset layout: two switches and two text views under a LinearLayout root.
 * The constructor is private, so callers obtain an instance only through inflate or bind. bind
 * refuses to construct one unless all four ids resolve.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityMsgNsetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from msg_nset_txt, which is a separate id from msgnset_txt behind msgnsetTxt; the layout
   * must define both.
   */
  @NonNull
  public final TextView msgNsetTxt;

  @NonNull
  public final Switch msgnsetSwh1;

  @NonNull
  public final Switch msgnsetSwh2;

  @NonNull
  public final TextView msgnsetTxt;

  private ActivityMsgNsetBinding(@NonNull LinearLayout rootView, @NonNull TextView msgNsetTxt,
      @NonNull Switch msgnsetSwh1, @NonNull Switch msgnsetSwh2, @NonNull TextView msgnsetTxt) {
    this.rootView = rootView;
    this.msgNsetTxt = msgNsetTxt;
    this.msgnsetSwh1 = msgnsetSwh1;
    this.msgnsetSwh2 = msgnsetSwh2;
    this.msgnsetTxt = msgnsetTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgNsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgNsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both overloads route here. The short one passes a null parent and false, which leaves
    // attachment to the caller.
    View root = inflater.inflate(R.layout.activity_msg_nset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNsetBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Ids are checked in declaration order, msg_nset_txt first and msgnset_txt last, and the
      // first one not found ends the search.
      id = R.id.msg_nset_txt;
      TextView msgNsetTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgNsetTxt == null) {
        break missingId;
      }

      id = R.id.msgnset_swh1;
      // The lookup returns a generic type, so a view with this id that is not a Switch fails here
      // with ClassCastException rather than the missing-view exception.
      Switch msgnsetSwh1 = ViewBindings.findChildViewById(rootView, id);
      if (msgnsetSwh1 == null) {
        break missingId;
      }

      id = R.id.msgnset_swh2;
      Switch msgnsetSwh2 = ViewBindings.findChildViewById(rootView, id);
      if (msgnsetSwh2 == null) {
        break missingId;
      }

      id = R.id.msgnset_txt;
      TextView msgnsetTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgnsetTxt == null) {
        break missingId;
      }

      return new ActivityMsgNsetBinding((LinearLayout) rootView, msgNsetTxt, msgnsetSwh1,
          msgnsetSwh2, msgnsetTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
