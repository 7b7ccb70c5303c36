/*
 * Binds the activity_msg_dlg layout, which holds two buttons, a text view and a WebView. inflate
 * hands the new root to bind, and bind checks each required id before calling the private
 * constructor, so every public field is non-null once an instance exists. getRoot returns the same
 * LinearLayout that bind was given.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityMsgDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button msgdlgBtn1;

  @NonNull
  public final Button msgdlgBtn2;

  @NonNull
  public final TextView msgdlgTxt1;

  @NonNull
  public final WebView msgdlgWbv;

  private ActivityMsgDlgBinding(@NonNull LinearLayout rootView, @NonNull Button msgdlgBtn1,
      @NonNull Button msgdlgBtn2, @NonNull TextView msgdlgTxt1, @NonNull WebView msgdlgWbv) {
    this.rootView = rootView;
    this.msgdlgBtn1 = msgdlgBtn1;
    this.msgdlgBtn2 = msgdlgBtn2;
    this.msgdlgTxt1 = msgdlgTxt1;
    this.msgdlgWbv = msgdlgWbv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root rather than the
    // parent; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_msg_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgDlgBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a break occurs, it still holds the id
      // that was not found. For example, with msgdlg_txt1 absent, id equals R.id.msgdlg_txt1 at
      // the break and msgdlg_wbv is never searched.
      id = R.id.msgdlg_btn1;
      Button msgdlgBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (msgdlgBtn1 == null) {
        break missingId;
      }

      id = R.id.msgdlg_btn2;
      Button msgdlgBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (msgdlgBtn2 == null) {
        break missingId;
      }

      id = R.id.msgdlg_txt1;
      TextView msgdlgTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (msgdlgTxt1 == null) {
        break missingId;
      }

      id = R.id.msgdlg_wbv;
      WebView msgdlgWbv = ViewBindings.findChildViewById(rootView, id);
      if (msgdlgWbv == null) {
        break missingId;
      }

      return new ActivityMsgDlgBinding((LinearLayout) rootView, msgdlgBtn1, msgdlgBtn2, msgdlgTxt1,
          msgdlgWbv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended, never
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
