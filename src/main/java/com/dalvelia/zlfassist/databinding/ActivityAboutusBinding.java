/*
 * Binds the activity_aboutus layout, a LinearLayout root with one required Button, aboutusBtn.
 * inflate creates the view tree and hands it to bind, which returns the binding or throws when the
 * button is absent.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aboutusBtn;

  private ActivityAboutusBinding(@NonNull LinearLayout rootView, @NonNull Button aboutusBtn) {
    this.rootView = rootView;
    this.aboutusBtn = aboutusBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the root is added
    // to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.aboutus_btn;
      // findChildViewById searches below rootView but never matches rootView itself. It finds
      // nothing if rootView is not a ViewGroup.
      Button aboutusBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutusBtn == null) {
        break missingId;
      }

      return new ActivityAboutusBinding((LinearLayout) rootView, aboutusBtn);
    }
    // Here id still holds R.id.aboutus_btn, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
