/*
 * Binds activity_update_pws_dlg, whose root is a RelativeLayout holding two Buttons,
 * uppwsdlg_cancel and uppwsdlg_ok. Only bind constructs the binding, and only after both buttons
 * are found; the inflate overloads create the tree and pass it to bind.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityUpdatePwsDlgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button uppwsdlgCancel;

  @NonNull
  public final Button uppwsdlgOk;

  private ActivityUpdatePwsDlgBinding(@NonNull RelativeLayout rootView,
      @NonNull Button uppwsdlgCancel, @NonNull Button uppwsdlgOk) {
    this.rootView = rootView;
    this.uppwsdlgCancel = uppwsdlgCancel;
    this.uppwsdlgOk = uppwsdlgOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, a narrower type than ViewBinding's View, so callers get
    // layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwsDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwsDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops inflate from attaching. The following branch adds the root to parent
    // itself, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_pws_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwsDlgBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.uppwsdlg_cancel;
      Button uppwsdlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (uppwsdlgCancel == null) {
        break missingId;
      }

      id = R.id.uppwsdlg_ok;
      Button uppwsdlgOk = ViewBindings.findChildViewById(rootView, id);
      if (uppwsdlgOk == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; a LinearLayout or any other root throws
      // ClassCastException.
      return new ActivityUpdatePwsDlgBinding((RelativeLayout) rootView, uppwsdlgCancel, uppwsdlgOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
