/*
 * Holds direct references to the views of the activity_chongzhi layout, so callers need not look
 * each one up by id. Every instance is built through bind. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up all thirteen child views
 * and hands them, with the root, to the private constructor. If any view is absent, bind throws
 * rather than returning a partial object, so each public field of a returned instance is non-null.
 * The fields are final and set once, and no other state is kept.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

/**
 * Views:
 * - chongzhiBtn1          (Button)
 * - chongzhiPay1 (TextView)
 * - chongzhiPay2 (TextView)
 * - chongzhiPay3 (TextView)
 * - chongzhiPay4 (TextView)
 * - chongzhiPay5 (TextView)
 * - chongzhiPay6 (TextView)
 * - chongzhiTxt1          (TextView)
 * - chongzhiTxt2          (TextView)
 * - rb1                   (RadioButton)
 * - rb2                   (RadioButton)
 * - rg                    (RadioGroup)
 * - zfbtn                 (Button)
 */
public final class ActivityChongzhiBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept typed as LinearLayout because bind casts the root to that
   * type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chongzhiBtn1;

  @NonNull
  public final TextView chongzhiPay1;

  @NonNull
  public final TextView chongzhiPay2;

  @NonNull
  public final TextView chongzhiPay3;

  @NonNull
  public final TextView chongzhiPay4;

  @NonNull
  public final TextView chongzhiPay5;

  @NonNull
  public final TextView chongzhiPay6;

  @NonNull
  public final TextView chongzhiTxt1;

  @NonNull
  public final TextView chongzhiTxt2;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final Button zfbtn;

  private ActivityChongzhiBinding(@NonNull LinearLayout rootView, @NonNull Button chongzhiBtn1,
      @NonNull TextView chongzhiPay1, @NonNull TextView chongzhiPay2,
      @NonNull TextView chongzhiPay3, @NonNull TextView chongzhiPay4,
      @NonNull TextView chongzhiPay5, @NonNull TextView chongzhiPay6,
      @NonNull TextView chongzhiTxt1, @NonNull TextView chongzhiTxt2, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioGroup rg, @NonNull Button zfbtn) {
    this.rootView = rootView;
    this.chongzhiBtn1 = chongzhiBtn1;
    this.chongzhiPay1 = chongzhiPay1;
    this.chongzhiPay2 = chongzhiPay2;
    this.chongzhiPay3 = chongzhiPay3;
    this.chongzhiPay4 = chongzhiPay4;
    this.chongzhiPay5 = chongzhiPay5;
    this.chongzhiPay6 = chongzhiPay6;
    this.chongzhiTxt1 = chongzhiTxt1;
    this.chongzhiTxt2 = chongzhiTxt2;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rg = rg;
    this.zfbtn = zfbtn;
  }

  /**
   * Returns the same root that was passed to bind or inflated, not a copy or a wrapper, so it can
   * be handed to setContentView or added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a standalone tree with no parent, as an activity does before calling
   * setContentView with getRoot().
   */
  @NonNull
  public static ActivityChongzhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChongzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_chongzhi, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChongzhiBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, which skips the
    // constructor; only a full set of views reaches the return.
    missingId: {
      // Views are checked in this fixed order, and the first one missing is the only one reported.
      // ViewBindings.findChildViewById searches the root's children, not the root itself.
      id = R.id.chongzhi_btn1;
      Button chongzhiBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiBtn1 == null) {
        break missingId;
      }

      id = R.id.chongzhi_pay1;
      TextView chongzhiPay1 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiPay1 == null) {
        break missingId;
      }

      id = R.id.chongzhi_pay2;
      TextView chongzhiPay2 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiPay2 == null) {
        break missingId;
      }

      id = R.id.chongzhi_pay3;
      TextView chongzhiPay3 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiPay3 == null) {
        break missingId;
      }

      id = R.id.chongzhi_pay4;
      TextView chongzhiPay4 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiPay4 == null) {
        break missingId;
      }

      id = R.id.chongzhi_pay5;
      TextView chongzhiPay5 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiPay5 == null) {
        break missingId;
      }

      id = R.id.chongzhi_pay6;
      TextView chongzhiPay6 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiPay6 == null) {
        break missingId;
      }

      id = R.id.chongzhi_txt1;
      TextView chongzhiTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiTxt1 == null) {
        break missingId;
      }

      id = R.id.chongzhi_txt2;
      TextView chongzhiTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiTxt2 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      // This is the last check. Reaching the return means all thirteen lookups returned non-null
      // views.
      id = R.id.zfbtn;
      Button zfbtn = ViewBindings.findChildViewById(rootView, id);
      if (zfbtn == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout, or this cast throws ClassCastException even though
      // every child view was found.
      return new ActivityChongzhiBinding((LinearLayout) rootView, chongzhiBtn1, chongzhiPay1,
          chongzhiPay2, chongzhiPay3, chongzhiPay4, chongzhiPay5, chongzhiPay6, chongzhiTxt1,
          chongzhiTxt2, rb1, rb2, rg, zfbtn);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view,
    // for example an entry for zfbtn, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
