/*
 * Binds the activity_del_user1 layout to a TextView and a Button held as final fields. Both
 * inflate overloads build the tree from the layout resource and delegate to bind. bind looks up
 * the two children in order and passes them, with the root cast to LinearLayout, to the private
 * constructor. If either child is missing, bind throws and returns no binding.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

/**
 * Views:
 * - deluser1Txt           (TextView)
 * - dlguser1Btn1          (Button)
 */
public final class ActivityDelUser1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deluser1Txt;

  @NonNull
  public final Button dlguser1Btn1;

  private ActivityDelUser1Binding(@NonNull LinearLayout rootView, @NonNull TextView deluser1Txt,
      @NonNull Button dlguser1Btn1) {
    this.rootView = rootView;
    this.deluser1Txt = deluser1Txt;
    this.dlguser1Btn1 = dlguser1Btn1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelUser1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelUser1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the layout root rather than the parent;
    // with attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_del_user1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelUser1Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the return, so only a binding with both
    // views set can be built.
    missingId: {
      id = R.id.deluser1_txt;
      TextView deluser1Txt = ViewBindings.findChildViewById(rootView, id);
      if (deluser1Txt == null) {
        break missingId;
      }

      // Checked only after deluser1Txt has been found. If both are absent, the exception reports
      // deluser1_txt, since the first failure stops the search.
      id = R.id.dlguser1_btn1;
      Button dlguser1Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (dlguser1Btn1 == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new ActivityDelUser1Binding((LinearLayout) rootView, deluser1Txt, dlguser1Btn1);
    }
    // Converts the id of the first missing view into its resource name so the message shows a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
