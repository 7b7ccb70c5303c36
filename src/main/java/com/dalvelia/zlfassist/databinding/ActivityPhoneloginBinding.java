/*
 * Binds the phone login layout, a LinearLayout root with four text input fields, two buttons,
 * seven TextViews, a check box, three image views, two line views and three containers, to public
 * final fields. Both inflate overloads end in bind, which looks up all twenty-two children by id
 * in a fixed sequence and builds the binding only if every one is present. On the first missing id
 * it stops and throws with that id's resource name, so a layout change that drops or renames a
 * view fails at bind time instead of leaving a null field.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityPhoneloginBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, typed as LinearLayout because bind
   * casts it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is non-null once construction succeeds, because bind only calls the
   * constructor after each lookup has returned a view.
   */
  @NonNull
  public final TextView fgpwsBtn;

  @NonNull
  public final ImageView loginFlw1;

  @NonNull
  public final ImageView loginFlw2;

  @NonNull
  public final ImageView loginFlw3;

  @NonNull
  public final RelativeLayout loginHeadBar;

  @NonNull
  public final TextView logtxt1;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup; the same holds
   * for logtxt2Line.
   */
  @NonNull
  public final View logtxt1Line;

  @NonNull
  public final TextView logtxt2;

  @NonNull
  public final View logtxt2Line;

  @NonNull
  public final LinearLayout logview1;

  @NonNull
  public final LinearLayout logview2;

  @NonNull
  public final Button phoneloginBtn1;

  @NonNull
  public final Button phoneloginBtn2;

  @NonNull
  public final TextView phoneloginBtn3;

  @NonNull
  public final TextView phoneloginBtn4;

  @NonNull
  public final CheckBox phoneloginCheck;

  @NonNull
  public final TextInputEditText phoneloginEd1;

  @NonNull
  public final TextInputEditText phoneloginEd2;

  @NonNull
  public final TextInputEditText phoneloginEd3;

  @NonNull
  public final TextInputEditText phoneloginEd4;

  @NonNull
  public final TextView phoneloginTxt1;

  @NonNull
  public final TextView registerBtn;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that every
   * argument was found; the parameter order must match the call at the end of bind.
   */
  private ActivityPhoneloginBinding(@NonNull LinearLayout rootView, @NonNull TextView fgpwsBtn,
      @NonNull ImageView loginFlw1, @NonNull ImageView loginFlw2, @NonNull ImageView loginFlw3,
      @NonNull RelativeLayout loginHeadBar, @NonNull TextView logtxt1, @NonNull View logtxt1Line,
      @NonNull TextView logtxt2, @NonNull View logtxt2Line, @NonNull LinearLayout logview1,
      @NonNull LinearLayout logview2, @NonNull Button phoneloginBtn1,
      @NonNull Button phoneloginBtn2, @NonNull TextView phoneloginBtn3,
      @NonNull TextView phoneloginBtn4, @NonNull CheckBox phoneloginCheck,
      @NonNull TextInputEditText phoneloginEd1, @NonNull TextInputEditText phoneloginEd2,
      @NonNull TextInputEditText phoneloginEd3, @NonNull TextInputEditText phoneloginEd4,
      @NonNull TextView phoneloginTxt1, @NonNull TextView registerBtn) {
    this.rootView = rootView;
    this.fgpwsBtn = fgpwsBtn;
    this.loginFlw1 = loginFlw1;
    this.loginFlw2 = loginFlw2;
    this.loginFlw3 = loginFlw3;
    this.loginHeadBar = loginHeadBar;
    this.logtxt1 = logtxt1;
    this.logtxt1Line = logtxt1Line;
    this.logtxt2 = logtxt2;
    this.logtxt2Line = logtxt2Line;
    this.logview1 = logview1;
    this.logview2 = logview2;
    this.phoneloginBtn1 = phoneloginBtn1;
    this.phoneloginBtn2 = phoneloginBtn2;
    this.phoneloginBtn3 = phoneloginBtn3;
    this.phoneloginBtn4 = phoneloginBtn4;
    this.phoneloginCheck = phoneloginCheck;
    this.phoneloginEd1 = phoneloginEd1;
    this.phoneloginEd2 = phoneloginEd2;
    this.phoneloginEd3 = phoneloginEd3;
    this.phoneloginEd4 = phoneloginEd4;
    this.phoneloginTxt1 = phoneloginTxt1;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneloginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attach even when attachToParent is true, so the parent supplies
    // layout params and the view is added explicitly next; a true attachToParent with a null
    // parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_phonelogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the exception is thrown with the view
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneloginBinding bind(@NonNull View rootView) {
    // id holds the resource id being looked up; each step assigns it before searching, so when a
    // break leaves the block it names exactly the view that was not found.
    int id;
    // The labelled block gives one exit for every failed lookup. The String local below reuses the
    // label's name, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.fgpws_btn;
      // findChildViewById searches rootView's descendants and returns a view typed by the
      // assignment target, so a view with this id but an incompatible class fails with
      // ClassCastException, not null.
      TextView fgpwsBtn = ViewBindings.findChildViewById(rootView, R.id.fgpws_btn);
      // The lookups run in a fixed order and stop at the first null; if both fgpws_btn and
      // register_btn were absent, the exception would name only fgpws_btn.
      if (fgpwsBtn == null) {
        break missingId;
      }

      id = R.id.login_flw1;
      ImageView loginFlw1 = ViewBindings.findChildViewById(rootView, R.id.login_flw1);
      if (loginFlw1 == null) {
        break missingId;
      }

      id = R.id.login_flw2;
      ImageView loginFlw2 = ViewBindings.findChildViewById(rootView, R.id.login_flw2);
      if (loginFlw2 == null) {
        break missingId;
      }

      id = R.id.login_flw3;
      ImageView loginFlw3 = ViewBindings.findChildViewById(rootView, R.id.login_flw3);
      if (loginFlw3 == null) {
        break missingId;
      }

      id = R.id.login_head_bar;
      RelativeLayout loginHeadBar = ViewBindings.findChildViewById(rootView, R.id.login_head_bar);
      if (loginHeadBar == null) {
        break missingId;
      }

      id = R.id.logtxt1;
      TextView logtxt1 = ViewBindings.findChildViewById(rootView, R.id.logtxt1);
      if (logtxt1 == null) {
        break missingId;
      }

      id = R.id.logtxt1_line;
      View logtxt1Line = ViewBindings.findChildViewById(rootView, R.id.logtxt1_line);
      if (logtxt1Line == null) {
        break missingId;
      }

      id = R.id.logtxt2;
      TextView logtxt2 = ViewBindings.findChildViewById(rootView, R.id.logtxt2);
      if (logtxt2 == null) {
        break missingId;
      }

      id = R.id.logtxt2_line;
      View logtxt2Line = ViewBindings.findChildViewById(rootView, R.id.logtxt2_line);
      if (logtxt2Line == null) {
        break missingId;
      }

      id = R.id.logview1;
      LinearLayout logview1 = ViewBindings.findChildViewById(rootView, R.id.logview1);
      if (logview1 == null) {
        break missingId;
      }

      id = R.id.logview2;
      LinearLayout logview2 = ViewBindings.findChildViewById(rootView, R.id.logview2);
      if (logview2 == null) {
        break missingId;
      }

      id = R.id.phonelogin_btn1;
      Button phoneloginBtn1 = ViewBindings.findChildViewById(rootView, R.id.phonelogin_btn1);
      if (phoneloginBtn1 == null) {
        break missingId;
      }

      id = R.id.phonelogin_btn2;
      Button phoneloginBtn2 = ViewBindings.findChildViewById(rootView, R.id.phonelogin_btn2);
      if (phoneloginBtn2 == null) {
        break missingId;
      }

      id = R.id.phonelogin_btn3;
      TextView phoneloginBtn3 = ViewBindings.findChildViewById(rootView, R.id.phonelogin_btn3);
      if (phoneloginBtn3 == null) {
        break missingId;
      }

      id = R.id.phonelogin_btn4;
      TextView phoneloginBtn4 = ViewBindings.findChildViewById(rootView, R.id.phonelogin_btn4);
      if (phoneloginBtn4 == null) {
        break missingId;
      }

      id = R.id.phonelogin_check;
      CheckBox phoneloginCheck = ViewBindings.findChildViewById(rootView, R.id.phonelogin_check);
      if (phoneloginCheck == null) {
        break missingId;
      }

      id = R.id.phonelogin_ed1;
      TextInputEditText phoneloginEd1 = ViewBindings.findChildViewById(rootView, R.id.phonelogin_ed1);
      if (phoneloginEd1 == null) {
        break missingId;
      }

      id = R.id.phonelogin_ed2;
      TextInputEditText phoneloginEd2 = ViewBindings.findChildViewById(rootView, R.id.phonelogin_ed2);
      if (phoneloginEd2 == null) {
        break missingId;
      }

      id = R.id.phonelogin_ed3;
      TextInputEditText phoneloginEd3 = ViewBindings.findChildViewById(rootView, R.id.phonelogin_ed3);
      if (phoneloginEd3 == null) {
        break missingId;
      }

      id = R.id.phonelogin_ed4;
      TextInputEditText phoneloginEd4 = ViewBindings.findChildViewById(rootView, R.id.phonelogin_ed4);
      if (phoneloginEd4 == null) {
        break missingId;
      }

      id = R.id.phonelogin_txt1;
      TextView phoneloginTxt1 = ViewBindings.findChildViewById(rootView, R.id.phonelogin_txt1);
      if (phoneloginTxt1 == null) {
        break missingId;
      }

      id = R.id.register_btn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, R.id.register_btn);
      if (registerBtn == null) {
        break missingId;
      }

      // This point is reached only when all twenty-two lookups succeeded; the cast assumes the
      // inflated root is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityPhoneloginBinding((LinearLayout) rootView, fgpwsBtn, loginFlw1, loginFlw2,
          loginFlw3, loginHeadBar, logtxt1, logtxt1Line, logtxt2, logtxt2Line, logview1, logview2,
          phoneloginBtn1, phoneloginBtn2, phoneloginBtn3, phoneloginBtn4, phoneloginCheck,
          phoneloginEd1, phoneloginEd2, phoneloginEd3, phoneloginEd4, phoneloginTxt1, registerBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, and NullPointerException is
    // the signal for a missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
