/*
 * Turns the activity_sendemail layout into an object that holds its LinearLayout root, a Button
 * with id sendemail_btn1 and an EditText with id sendemail_edt1. inflate builds the tree and calls
 * bind. bind checks the button first and then the text field, and builds the instance only if both
 * exist. Otherwise it throws a NullPointerException naming the first id not found.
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

@SuppressWarnings("all")
public final class ActivitySendemailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * The Button is looked up before the EditText, so if both are absent the error names
   * sendemail_btn1.
   */
  @NonNull
  public final Button sendemailBtn1;
  @NonNull
  public final EditText sendemailEdt1;

  private ActivitySendemailBinding(@NonNull LinearLayout rootView, @NonNull Button sendemailBtn1,
      @NonNull EditText sendemailEdt1) {
    this.rootView = rootView;
    this.sendemailBtn1 = sendemailBtn1;
    this.sendemailEdt1 = sendemailEdt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendemailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root. If attachToParent is set,
    // it then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sendemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendemailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sendemail_btn1;
      Button sendemailBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (sendemailBtn1 == null) {
        break missingId;
      }

      id = R.id.sendemail_edt1;
      EditText sendemailEdt1 = ViewBindings.findChildViewById(rootView, id);
      if (sendemailEdt1 == null) {
        break missingId;
      }

      // The two views differ in type, so swapping these arguments would not compile. The root cast
      // still throws if the layout root is not a LinearLayout.
      return new ActivitySendemailBinding((LinearLayout) rootView, sendemailBtn1, sendemailEdt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
