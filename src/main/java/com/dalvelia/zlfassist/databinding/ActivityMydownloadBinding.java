/*
 * Binds the activity_mydownload layout, exposing two list views, two LinearLayout entries with
 * their label TextViews, two plain views and one more TextView. Callers get an instance from
 * inflate, which hands the root to bind, or from bind on an existing root. bind checks nine ids
 * one after another and constructs the object only if all of them resolve, so each public field
 * holds a live view for the lifetime of the binding. getRoot returns that same LinearLayout root.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.tools.DropDownListView;

public final class ActivityMydownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with id btn_img1 satisfies the lookup.
   */
  @NonNull
  public final View btnImg1;

  @NonNull
  public final View btnImg2;

  @NonNull
  public final TextView finshBtn;

  @NonNull
  public final LinearLayout mydownloadBtn1;

  @NonNull
  public final TextView mydownloadBtn1Txt;

  @NonNull
  public final LinearLayout mydownloadBtn2;

  @NonNull
  public final TextView mydownloadBtn2Txt;

  /**
   * Bound from mydownloadlistview, while the ListView below comes from mydownloadlistview2; both
   * ids must exist in the layout.
   */
  @NonNull
  public final DropDownListView mydownloadlistview;

  @NonNull
  public final ListView mydownloadlistview2;

  private ActivityMydownloadBinding(@NonNull LinearLayout rootView, @NonNull View btnImg1,
      @NonNull View btnImg2, @NonNull TextView finshBtn, @NonNull LinearLayout mydownloadBtn1,
      @NonNull TextView mydownloadBtn1Txt, @NonNull LinearLayout mydownloadBtn2,
      @NonNull TextView mydownloadBtn2Txt, @NonNull DropDownListView mydownloadlistview,
      @NonNull ListView mydownloadlistview2) {
    this.rootView = rootView;
    this.btnImg1 = btnImg1;
    this.btnImg2 = btnImg2;
    this.finshBtn = finshBtn;
    this.mydownloadBtn1 = mydownloadBtn1;
    this.mydownloadBtn1Txt = mydownloadBtn1Txt;
    this.mydownloadBtn2 = mydownloadBtn2;
    this.mydownloadBtn2Txt = mydownloadBtn2Txt;
    this.mydownloadlistview = mydownloadlistview;
    this.mydownloadlistview2 = mydownloadlistview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMydownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets its layout params apply while bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_mydownload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMydownloadBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // The nine lookups run in field order, and the first absent id stops the rest. With finsh_btn
    // and mydownloadlistview2 both missing, only finsh_btn is reported.
    missingId: {
      id = R.id.btn_img1;
      View btnImg1 = ViewBindings.findChildViewById(rootView, id);
      if (btnImg1 == null) {
        break missingId;
      }

      id = R.id.btn_img2;
      View btnImg2 = ViewBindings.findChildViewById(rootView, id);
      if (btnImg2 == null) {
        break missingId;
      }

      id = R.id.finsh_btn;
      TextView finshBtn = ViewBindings.findChildViewById(rootView, id);
      if (finshBtn == null) {
        break missingId;
      }

      id = R.id.mydownload_btn1;
      LinearLayout mydownloadBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (mydownloadBtn1 == null) {
        break missingId;
      }

      id = R.id.mydownload_btn1_txt;
      TextView mydownloadBtn1Txt = ViewBindings.findChildViewById(rootView, id);
      if (mydownloadBtn1Txt == null) {
        break missingId;
      }

      id = R.id.mydownload_btn2;
      LinearLayout mydownloadBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (mydownloadBtn2 == null) {
        break missingId;
      }

      id = R.id.mydownload_btn2_txt;
      TextView mydownloadBtn2Txt = ViewBindings.findChildViewById(rootView, id);
      if (mydownloadBtn2Txt == null) {
        break missingId;
      }

      id = R.id.mydownloadlistview;
      // findChildViewById is generic, so a view with this id of another class throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      DropDownListView mydownloadlistview = ViewBindings.findChildViewById(rootView, id);
      if (mydownloadlistview == null) {
        break missingId;
      }

      id = R.id.mydownloadlistview2;
      ListView mydownloadlistview2 = ViewBindings.findChildViewById(rootView, id);
      if (mydownloadlistview2 == null) {
        break missingId;
      }

      // All nine views have been found by this point; the root cast still requires a LinearLayout.
      return new ActivityMydownloadBinding((LinearLayout) rootView, btnImg1, btnImg2, finshBtn,
          mydownloadBtn1, mydownloadBtn1Txt, mydownloadBtn2, mydownloadBtn2Txt, mydownloadlistview,
          mydownloadlistview2);
    }
    // id still holds the value set before the failed lookup, and getResourceName converts it to
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
