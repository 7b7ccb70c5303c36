/*
 * Binds the activity_paylist layout: a LinearLayout root, a DropDownListView, and two matching
 * groups of LinearLayout, TextView and plain View under the paylist_btn1 and paylist_btn2 ids. The
 * inflate overloads create the tree and hand it to bind. bind finds all seven ids below the root
 * and throws a NullPointerException naming the first absent one. Otherwise it returns the holder.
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
import com.dalvelia.zlfassist.tools.DropDownListView;

public final class ActivityPaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownListView payList;

  @NonNull
  public final LinearLayout paylistBtn1;

  @NonNull
  public final TextView paylistBtn1Txt;

  /**
   * Typed only as View, so any view class may carry this id; callers get just the base View
   * methods without a cast, and the same holds for paylistBtn2V.
   */
  @NonNull
  public final View paylistBtn1V;

  @NonNull
  public final LinearLayout paylistBtn2;

  @NonNull
  public final TextView paylistBtn2Txt;

  @NonNull
  public final View paylistBtn2V;

  private ActivityPaylistBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownListView payList, @NonNull LinearLayout paylistBtn1,
      @NonNull TextView paylistBtn1Txt, @NonNull View paylistBtn1V,
      @NonNull LinearLayout paylistBtn2, @NonNull TextView paylistBtn2Txt,
      @NonNull View paylistBtn2V) {
    this.rootView = rootView;
    this.payList = payList;
    this.paylistBtn1 = paylistBtn1;
    this.paylistBtn1Txt = paylistBtn1Txt;
    this.paylistBtn1V = paylistBtn1V;
    this.paylistBtn2 = paylistBtn2;
    this.paylistBtn2Txt = paylistBtn2Txt;
    this.paylistBtn2V = paylistBtn2V;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_paylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaylistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.pay_list;
      // DropDownListView is a project class; the assignment throws ClassCastException if the view
      // with id pay_list is of another class.
      DropDownListView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.paylist_btn1;
      LinearLayout paylistBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (paylistBtn1 == null) {
        break missingId;
      }

      id = R.id.paylist_btn1_txt;
      TextView paylistBtn1Txt = ViewBindings.findChildViewById(rootView, id);
      if (paylistBtn1Txt == null) {
        break missingId;
      }

      id = R.id.paylist_btn1_v;
      View paylistBtn1V = ViewBindings.findChildViewById(rootView, id);
      if (paylistBtn1V == null) {
        break missingId;
      }

      // The second group repeats the first group's three lookups, so a missing paylist_btn2_txt is
      // reported only when all of group one was found.
      id = R.id.paylist_btn2;
      LinearLayout paylistBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (paylistBtn2 == null) {
        break missingId;
      }

      id = R.id.paylist_btn2_txt;
      TextView paylistBtn2Txt = ViewBindings.findChildViewById(rootView, id);
      if (paylistBtn2Txt == null) {
        break missingId;
      }

      id = R.id.paylist_btn2_v;
      View paylistBtn2V = ViewBindings.findChildViewById(rootView, id);
      if (paylistBtn2V == null) {
        break missingId;
      }

      // All seven lookups passed; the root cast still requires a LinearLayout.
      return new ActivityPaylistBinding((LinearLayout) rootView, payList, paylistBtn1,
          paylistBtn1Txt, paylistBtn1V, paylistBtn2, paylistBtn2Txt, paylistBtn2V);
    }
    // Only reached through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
