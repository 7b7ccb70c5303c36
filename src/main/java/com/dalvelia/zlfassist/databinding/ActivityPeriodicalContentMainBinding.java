/*
 * Binds the periodical content layout, whose LinearLayout root holds one ListView, to typed
 * fields. Callers can inflate the layout through either inflate overload or wrap an existing view
 * with bind. Both paths end in bind, which looks up the list and throws if it is absent.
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

public final class ActivityPeriodicalContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView1;

  private ActivityPeriodicalContentMainBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView1) {
    this.rootView = rootView;
    this.listView1 = listView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodicalContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodicalContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attach, so the parent only supplies layout params and the view
    // is added below; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_periodical_content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodicalContentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ListView listView1 = ViewBindings.findChildViewById(rootView, R.id.listView1);
      // id is assigned only on this failure path, before the break, so it is definitely assigned
      // where the message is built; the return leaves the block on every other path.
      if (listView1 == null) {
        id = R.id.listView1;
        break missingId;
      }
      return new ActivityPeriodicalContentMainBinding((LinearLayout) rootView, listView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
