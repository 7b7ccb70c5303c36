/*
 * Turns the activity_searchup layout into an object that holds its LinearLayout root and eighteen
 * required views: three EditTexts, a Button, twelve TextViews and two LinearLayouts. inflate
 * builds the tree and bind resolves each view by id, stopping at the first one that is absent. The
 * views are exposed as public final fields for calling code to use. Nothing here sets listeners,
 * text or state on them.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

@SuppressWarnings("all")
public final class ActivitySearchupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * searchupEdit1 to searchupEdit3 come from three distinct ids, and each must be an EditText or
   * subclass in the layout.
   */
  @NonNull
  public final EditText searchupEdit1;
  @NonNull
  public final EditText searchupEdit2;
  @NonNull
  public final EditText searchupEdit3;
  @NonNull
  public final Button searchupSearchBtn;
  @NonNull
  public final TextView searchupTxtBtn1;
  /**
   * Fields follow the string order of their ids, so searchupTxtBtn10 to searchupTxtBtn12 sit
   * between searchupTxtBtn1 and searchupTxtBtn2.
   */
  @NonNull
  public final TextView searchupTxtBtn10;
  @NonNull
  public final TextView searchupTxtBtn11;
  @NonNull
  public final TextView searchupTxtBtn12;
  @NonNull
  public final TextView searchupTxtBtn2;
  @NonNull
  public final TextView searchupTxtBtn3;
  @NonNull
  public final TextView searchupTxtBtn4;
  @NonNull
  public final TextView searchupTxtBtn5;
  @NonNull
  public final TextView searchupTxtBtn6;
  @NonNull
  public final TextView searchupTxtBtn7;
  @NonNull
  public final TextView searchupTxtBtn8;
  /**
   * Despite its name this is a LinearLayout, found under id searchup_txt_btn8_1. If that element
   * were changed to a TextView, bind would throw ClassCastException. searchupTxtBtn91 follows the
   * same rule.
   */
  @NonNull
  public final LinearLayout searchupTxtBtn81;
  @NonNull
  public final TextView searchupTxtBtn9;
  @NonNull
  public final LinearLayout searchupTxtBtn91;

  /**
   * Nineteen parameters, twelve of them TextViews. bind must pass them in exactly this order,
   * because swapping two TextViews still compiles and silently stores them in the wrong fields.
   */
  private ActivitySearchupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchupEdit1, @NonNull EditText searchupEdit2,
      @NonNull EditText searchupEdit3, @NonNull Button searchupSearchBtn,
      @NonNull TextView searchupTxtBtn1, @NonNull TextView searchupTxtBtn10,
      @NonNull TextView searchupTxtBtn11, @NonNull TextView searchupTxtBtn12,
      @NonNull TextView searchupTxtBtn2, @NonNull TextView searchupTxtBtn3,
      @NonNull TextView searchupTxtBtn4, @NonNull TextView searchupTxtBtn5,
      @NonNull TextView searchupTxtBtn6, @NonNull TextView searchupTxtBtn7,
      @NonNull TextView searchupTxtBtn8, @NonNull LinearLayout searchupTxtBtn81,
      @NonNull TextView searchupTxtBtn9, @NonNull LinearLayout searchupTxtBtn91) {
    this.rootView = rootView;
    this.searchupEdit1 = searchupEdit1;
    this.searchupEdit2 = searchupEdit2;
    this.searchupEdit3 = searchupEdit3;
    this.searchupSearchBtn = searchupSearchBtn;
    this.searchupTxtBtn1 = searchupTxtBtn1;
    this.searchupTxtBtn10 = searchupTxtBtn10;
    this.searchupTxtBtn11 = searchupTxtBtn11;
    this.searchupTxtBtn12 = searchupTxtBtn12;
    this.searchupTxtBtn2 = searchupTxtBtn2;
    this.searchupTxtBtn3 = searchupTxtBtn3;
    this.searchupTxtBtn4 = searchupTxtBtn4;
    this.searchupTxtBtn5 = searchupTxtBtn5;
    this.searchupTxtBtn6 = searchupTxtBtn6;
    this.searchupTxtBtn7 = searchupTxtBtn7;
    this.searchupTxtBtn8 = searchupTxtBtn8;
    this.searchupTxtBtn81 = searchupTxtBtn81;
    this.searchupTxtBtn9 = searchupTxtBtn9;
    this.searchupTxtBtn91 = searchupTxtBtn91;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root itself, not the parent. The parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_searchup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The checks run in the listed string order of ids. For example, if searchup_txt_btn2 and
    // searchup_txt_btn10 were both missing, the message would name searchup_txt_btn10, because it
    // is checked first.
    missingId: {
      id = R.id.searchup_edit1;
      EditText searchupEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (searchupEdit1 == null) {
        break missingId;
      }

      id = R.id.searchup_edit2;
      EditText searchupEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (searchupEdit2 == null) {
        break missingId;
      }

      id = R.id.searchup_edit3;
      EditText searchupEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (searchupEdit3 == null) {
        break missingId;
      }

      id = R.id.searchup_search_btn;
      Button searchupSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchupSearchBtn == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn1;
      TextView searchupTxtBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn1 == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn10;
      TextView searchupTxtBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn10 == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn11;
      TextView searchupTxtBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn11 == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn12;
      TextView searchupTxtBtn12 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn12 == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn2;
      TextView searchupTxtBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn2 == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn3;
      TextView searchupTxtBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn3 == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn4;
      TextView searchupTxtBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn4 == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn5;
      TextView searchupTxtBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn5 == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn6;
      TextView searchupTxtBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn6 == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn7;
      TextView searchupTxtBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn7 == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn8;
      TextView searchupTxtBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn8 == null) {
        break missingId;
      }

      // Unlike its neighbours, this lookup expects a LinearLayout. A TextView under this id fails
      // at the typed assignment before the null check is reached.
      id = R.id.searchup_txt_btn8_1;
      LinearLayout searchupTxtBtn81 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn81 == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn9;
      TextView searchupTxtBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn9 == null) {
        break missingId;
      }

      id = R.id.searchup_txt_btn9_1;
      LinearLayout searchupTxtBtn91 = ViewBindings.findChildViewById(rootView, id);
      if (searchupTxtBtn91 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The arguments must stay in constructor
      // order, and the root must be a LinearLayout, or the cast throws.
      return new ActivitySearchupBinding((LinearLayout) rootView, searchupEdit1, searchupEdit2,
          searchupEdit3, searchupSearchBtn, searchupTxtBtn1, searchupTxtBtn10, searchupTxtBtn11,
          searchupTxtBtn12, searchupTxtBtn2, searchupTxtBtn3, searchupTxtBtn4, searchupTxtBtn5,
          searchupTxtBtn6, searchupTxtBtn7, searchupTxtBtn8, searchupTxtBtn81, searchupTxtBtn9,
          searchupTxtBtn91);
    }
    // Reached only through a break, so id holds the first missing view's id, expanded to its full
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
