/*
 * Holds typed references to twenty child views of the R.layout.zkperiodical_content_up2 layout,
 * whose root is a RelativeLayout: text views, relative and linear layouts, a progress bar and a
 * Volley NetworkImageView. Callers get an instance from either inflate overload or from bind on an
 * already inflated view, and every route ends in bind. bind resolves each child in a fixed
 * sequence and builds the holder only if all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.dalvelia.zlfassist.R;

public final class ZkperiodicalContentUp2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailCommentLy;

  @NonNull
  public final ImageView detailMiddletabDivider;

  @NonNull
  public final RelativeLayout detailUpRl;

  @NonNull
  public final ProgressBar footerProgress;

  @NonNull
  public final LinearLayout lyRightLayout;

  @NonNull
  public final TextView periodicalClasstypeTxt;

  @NonNull
  public final TextView periodicalContentAbst;

  @NonNull
  public final TextView periodicalCountTxt;

  @NonNull
  public final TextView periodicalFundTxt;

  /**
   * Volley's NetworkImageView draws an image loaded from a URL, so this field carries that library
   * type rather than a plain ImageView.
   */
  @NonNull
  public final NetworkImageView periodicalIconImg;

  @NonNull
  public final TextView periodicalOrganTxt;

  @NonNull
  public final TextView periodicalPublishTxt;

  @NonNull
  public final TextView periodicalSubjectTxt;

  @NonNull
  public final TextView periodicalTitleTxt;

  @NonNull
  public final TextView periodicalWriterTxt;

  @NonNull
  public final ImageView retweetBottomArrow;

  @NonNull
  public final RelativeLayout rlFromAndDate;

  @NonNull
  public final RelativeLayout rlImgAndTxt;

  @NonNull
  public final TextView txtNullTips;

  @NonNull
  public final TextView txtYearMonth;

  /**
   * Only bind calls this, after all twenty lookups succeed, so no field is ever null. Several
   * parameters share a type, so the argument order in bind must match this list exactly. A swapped
   * pair would still compile and bind the wrong views.
   */
  private ZkperiodicalContentUp2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailCommentLy, @NonNull ImageView detailMiddletabDivider,
      @NonNull RelativeLayout detailUpRl, @NonNull ProgressBar footerProgress,
      @NonNull LinearLayout lyRightLayout, @NonNull TextView periodicalClasstypeTxt,
      @NonNull TextView periodicalContentAbst, @NonNull TextView periodicalCountTxt,
      @NonNull TextView periodicalFundTxt, @NonNull NetworkImageView periodicalIconImg,
      @NonNull TextView periodicalOrganTxt, @NonNull TextView periodicalPublishTxt,
      @NonNull TextView periodicalSubjectTxt, @NonNull TextView periodicalTitleTxt,
      @NonNull TextView periodicalWriterTxt, @NonNull ImageView retweetBottomArrow,
      @NonNull RelativeLayout rlFromAndDate, @NonNull RelativeLayout rlImgAndTxt,
      @NonNull TextView txtNullTips, @NonNull TextView txtYearMonth) {
    this.rootView = rootView;
    this.detailCommentLy = detailCommentLy;
    this.detailMiddletabDivider = detailMiddletabDivider;
    this.detailUpRl = detailUpRl;
    this.footerProgress = footerProgress;
    this.lyRightLayout = lyRightLayout;
    this.periodicalClasstypeTxt = periodicalClasstypeTxt;
    this.periodicalContentAbst = periodicalContentAbst;
    this.periodicalCountTxt = periodicalCountTxt;
    this.periodicalFundTxt = periodicalFundTxt;
    this.periodicalIconImg = periodicalIconImg;
    this.periodicalOrganTxt = periodicalOrganTxt;
    this.periodicalPublishTxt = periodicalPublishTxt;
    this.periodicalSubjectTxt = periodicalSubjectTxt;
    this.periodicalTitleTxt = periodicalTitleTxt;
    this.periodicalWriterTxt = periodicalWriterTxt;
    this.retweetBottomArrow = retweetBottomArrow;
    this.rlFromAndDate = rlFromAndDate;
    this.rlImgAndTxt = rlImgAndTxt;
    this.txtNullTips = txtNullTips;
    this.txtYearMonth = txtYearMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZkperiodicalContentUp2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZkperiodicalContentUp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; false lets the inflater use parent only to build
    // layout params, and the explicit addView below does the attaching. A null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.zkperiodical_content_up2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZkperiodicalContentUp2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names. When several views are absent,
      // the earliest one is reported: if footer_progress and txt_null_tips are both missing, the
      // message names footer_progress.
      id = R.id.detail_comment_ly;
      RelativeLayout detailCommentLy = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentLy == null) {
        break missingId;
      }

      id = R.id.detail_middletab_divider;
      ImageView detailMiddletabDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailMiddletabDivider == null) {
        break missingId;
      }

      id = R.id.detail_up_rl;
      RelativeLayout detailUpRl = ViewBindings.findChildViewById(rootView, id);
      if (detailUpRl == null) {
        break missingId;
      }

      // A miss at any step jumps straight to the error path, so the later lookups never run.
      id = R.id.footer_progress;
      ProgressBar footerProgress = ViewBindings.findChildViewById(rootView, id);
      if (footerProgress == null) {
        break missingId;
      }

      id = R.id.lyRightLayout;
      LinearLayout lyRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyRightLayout == null) {
        break missingId;
      }

      id = R.id.periodical_classtype_txt;
      TextView periodicalClasstypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (periodicalClasstypeTxt == null) {
        break missingId;
      }

      id = R.id.periodical_content_abst;
      TextView periodicalContentAbst = ViewBindings.findChildViewById(rootView, id);
      if (periodicalContentAbst == null) {
        break missingId;
      }

      id = R.id.periodical_count_txt;
      TextView periodicalCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (periodicalCountTxt == null) {
        break missingId;
      }

      id = R.id.periodical_fund_txt;
      TextView periodicalFundTxt = ViewBindings.findChildViewById(rootView, id);
      if (periodicalFundTxt == null) {
        break missingId;
      }

      id = R.id.periodical_icon_img;
      // findChildViewById casts to the declared local type, so a plain ImageView carrying this id
      // would fail with ClassCastException rather than with the missing-view message.
      NetworkImageView periodicalIconImg = ViewBindings.findChildViewById(rootView, id);
      if (periodicalIconImg == null) {
        break missingId;
      }

      id = R.id.periodical_organ_txt;
      TextView periodicalOrganTxt = ViewBindings.findChildViewById(rootView, id);
      if (periodicalOrganTxt == null) {
        break missingId;
      }

      id = R.id.periodical_publish_txt;
      TextView periodicalPublishTxt = ViewBindings.findChildViewById(rootView, id);
      if (periodicalPublishTxt == null) {
        break missingId;
      }

      id = R.id.periodical_subject_txt;
      TextView periodicalSubjectTxt = ViewBindings.findChildViewById(rootView, id);
      if (periodicalSubjectTxt == null) {
        break missingId;
      }

      id = R.id.periodical_title_txt;
      TextView periodicalTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (periodicalTitleTxt == null) {
        break missingId;
      }

      id = R.id.periodical_writer_txt;
      TextView periodicalWriterTxt = ViewBindings.findChildViewById(rootView, id);
      if (periodicalWriterTxt == null) {
        break missingId;
      }

      id = R.id.retweet_bottom_arrow;
      ImageView retweetBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (retweetBottomArrow == null) {
        break missingId;
      }

      id = R.id.rlFromAndDate;
      RelativeLayout rlFromAndDate = ViewBindings.findChildViewById(rootView, id);
      if (rlFromAndDate == null) {
        break missingId;
      }

      id = R.id.rl_img_and_txt;
      RelativeLayout rlImgAndTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlImgAndTxt == null) {
        break missingId;
      }

      id = R.id.txt_null_tips;
      TextView txtNullTips = ViewBindings.findChildViewById(rootView, id);
      if (txtNullTips == null) {
        break missingId;
      }

      id = R.id.txt_year_month;
      // This is the last lookup; reaching the return below means every one of the twenty ids
      // resolved.
      TextView txtYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtYearMonth == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; if the layout's root changes type, this
      // throws ClassCastException instead of the missing-view error.
      return new ZkperiodicalContentUp2Binding((RelativeLayout) rootView, detailCommentLy,
          detailMiddletabDivider, detailUpRl, footerProgress, lyRightLayout, periodicalClasstypeTxt,
          periodicalContentAbst, periodicalCountTxt, periodicalFundTxt, periodicalIconImg,
          periodicalOrganTxt, periodicalPublishTxt, periodicalSubjectTxt, periodicalTitleTxt,
          periodicalWriterTxt, retweetBottomArrow, rlFromAndDate, rlImgAndTxt, txtNullTips,
          txtYearMonth);
    }
    // id is left at the failed lookup's value, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
