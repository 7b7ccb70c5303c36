/*
 * Binds activity_updata_pws, a LinearLayout root with one Button and two EditText children. bind
 * resolves the three children by id in the order button, first field, second field, and builds the
 * binding only when all three are present. The inflate overloads just create the tree and delegate
 * to bind.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityUpdataPwsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button newpwsBtn;

  @NonNull
  public final EditText newpwsEd1;

  @NonNull
  public final EditText newpwsEd2;

  private ActivityUpdataPwsBinding(@NonNull LinearLayout rootView, @NonNull Button newpwsBtn,
      @NonNull EditText newpwsEd1, @NonNull EditText newpwsEd2) {
    this.rootView = rootView;
    this.newpwsBtn = newpwsBtn;
    this.newpwsEd1 = newpwsEd1;
    this.newpwsEd2 = newpwsEd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataPwsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataPwsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added to parent right
    // after, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_updata_pws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataPwsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.newpws_btn;
      Button newpwsBtn = ViewBindings.findChildViewById(rootView, id);
      if (newpwsBtn == null) {
        break missingId;
      }

      id = R.id.newpws_ed1;
      EditText newpwsEd1 = ViewBindings.findChildViewById(rootView, id);
      if (newpwsEd1 == null) {
        break missingId;
      }

      id = R.id.newpws_ed2;
      EditText newpwsEd2 = ViewBindings.findChildViewById(rootView, id);
      if (newpwsEd2 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a tree whose root is another type fails with
      // ClassCastException.
      return new ActivityUpdataPwsBinding((LinearLayout) rootView, newpwsBtn, newpwsEd1, newpwsEd2);
    }
    // id still holds the value from the failing lookup: for example newpws_ed2 if only the second
    // field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
