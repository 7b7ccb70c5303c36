/*
 * Binds the read history layout, a LinearLayout root with one ListView exposed as readList. Both
 * inflate overloads end in bind, which finds the list or throws NullPointerException carrying the
 * resource name of read_list.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityReadHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView readList;

  private ActivityReadHistoryBinding(@NonNull LinearLayout rootView, @NonNull ListView readList) {
    this.rootView = rootView;
    this.readList = readList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent supplies layout params only; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required child, id is assigned only inside the failure branch. That assignment
      // comes before the break, so id is definitely assigned where the message is built.
      ListView readList = ViewBindings.findChildViewById(rootView, R.id.read_list);
      if (readList == null) {
        id = R.id.read_list;
        break missingId;
      }
      return new ActivityReadHistoryBinding((LinearLayout) rootView, readList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
