/*
 * Binds the activity_msg layout and exposes its four LinearLayout entries as final fields. Both
 * inflate overloads end in bind. bind resolves the four ids in a fixed order and builds the object
 * only once every one is found, so a constructed binding never holds a null view.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout msgBtn1;

  @NonNull
  public final LinearLayout msgBtn2;

  @NonNull
  public final LinearLayout msgBtn3;

  @NonNull
  public final LinearLayout msgBtn4;

  private ActivityMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout msgBtn1,
      @NonNull LinearLayout msgBtn2, @NonNull LinearLayout msgBtn3,
      @NonNull LinearLayout msgBtn4) {
    this.rootView = rootView;
    this.msgBtn1 = msgBtn1;
    this.msgBtn2 = msgBtn2;
    this.msgBtn3 = msgBtn3;
    this.msgBtn4 = msgBtn4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attaching later lets the inflater derive layout params from it. With
    // the one-argument overload the parent is null and the root comes back unattached.
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // Lookups run from msg_btn1 to msg_btn4 and stop at the first miss. If msg_btn2 and msg_btn4
    // are both absent, the exception names only msg_btn2.
    missingId: {
      id = R.id.msg_btn1;
      LinearLayout msgBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (msgBtn1 == null) {
        break missingId;
      }

      id = R.id.msg_btn2;
      LinearLayout msgBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (msgBtn2 == null) {
        break missingId;
      }

      id = R.id.msg_btn3;
      LinearLayout msgBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (msgBtn3 == null) {
        break missingId;
      }

      id = R.id.msg_btn4;
      LinearLayout msgBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (msgBtn4 == null) {
        break missingId;
      }

      return new ActivityMsgBinding((LinearLayout) rootView, msgBtn1, msgBtn2, msgBtn3, msgBtn4);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
