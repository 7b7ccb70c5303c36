/*
 * Binds the layout whose LinearLayout root contains a single TextView, rultxt. inflate creates the
 * view and defers to bind, which finds that TextView or throws NullPointerException naming its
 * resource id.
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

public final class ActivityRulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rultxt;

  private ActivityRulBinding(@NonNull LinearLayout rootView, @NonNull TextView rultxt) {
    this.rootView = rootView;
    this.rultxt = rultxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches the view when asked
    // and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_rul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView rultxt = ViewBindings.findChildViewById(rootView, R.id.rultxt);
      if (rultxt == null) {
        id = R.id.rultxt;
        break missingId;
      }
      return new ActivityRulBinding((LinearLayout) rootView, rultxt);
    }
    // getResourceName gives the package:type/name form of the missing id, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
