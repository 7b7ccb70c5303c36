/*
 * Binds the activity_detail_content2 layout to fifteen views: containers, buttons, an image and a
 * set of TextViews. Callers get typed, final, non-null fields instead of looking each one up by
 * id. Both inflate overloads build the view tree from the layout resource and pass the root to
 * bind. bind searches for each child in a fixed order and throws on the first one it cannot find,
 * so a binding exists only when every view is present. The private constructor just stores what
 * bind found, and getRoot returns the top-level LinearLayout.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityDetailContent2Binding implements ViewBinding {
  /**
   * The layout's root, kept as a LinearLayout because bind casts the incoming root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout rather than a Button, so any click handling is set on the container
   * view.
   */
  @NonNull
  public final LinearLayout addfavorBtn;

  @NonNull
  public final TextView addfavorBtnTxt;

  @NonNull
  public final ImageView addfavorBtnTxtImg;

  @NonNull
  public final Button detailBtn1;

  @NonNull
  public final Button detailBtn2;

  @NonNull
  public final Button detailBtn3;

  /**
   * A LinearLayout found under its own id, separate from the three Button fields, which bind looks
   * up by their own ids.
   */
  @NonNull
  public final LinearLayout detailBtnLy;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final TextView tvDetailAbstract;

  @NonNull
  public final TextView tvDetailAuthor;

  @NonNull
  public final TextView tvDetailClassno;

  @NonNull
  public final TextView tvDetailComefrom;

  @NonNull
  public final TextView tvDetailKeyword;

  @NonNull
  public final TextView tvDetailOrgniziton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only by bind after all fifteen lookups succeed; the argument order must
   * match the order of the fields it assigns.
   */
  private ActivityDetailContent2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addfavorBtn, @NonNull TextView addfavorBtnTxt,
      @NonNull ImageView addfavorBtnTxtImg, @NonNull Button detailBtn1, @NonNull Button detailBtn2,
      @NonNull Button detailBtn3, @NonNull LinearLayout detailBtnLy,
      @NonNull LinearLayout llActionBar, @NonNull TextView tvDetailAbstract,
      @NonNull TextView tvDetailAuthor, @NonNull TextView tvDetailClassno,
      @NonNull TextView tvDetailComefrom, @NonNull TextView tvDetailKeyword,
      @NonNull TextView tvDetailOrgniziton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addfavorBtn = addfavorBtn;
    this.addfavorBtnTxt = addfavorBtnTxt;
    this.addfavorBtnTxtImg = addfavorBtnTxtImg;
    this.detailBtn1 = detailBtn1;
    this.detailBtn2 = detailBtn2;
    this.detailBtn3 = detailBtn3;
    this.detailBtnLy = detailBtnLy;
    this.llActionBar = llActionBar;
    this.tvDetailAbstract = tvDetailAbstract;
    this.tvDetailAuthor = tvDetailAuthor;
    this.tvDetailClassno = tvDetailClassno;
    this.tvDetailComefrom = tvDetailComefrom;
    this.tvDetailKeyword = tvDetailKeyword;
    this.tvDetailOrgniziton = tvDetailOrgniziton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the return value is its own root; attaching is done by
    // hand below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_detail_content2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required view is missing, and ClassCastException if the
   * root is not a LinearLayout.
   */
  @NonNull
  public static ActivityDetailContent2Binding bind(@NonNull View rootView) {
    // Tracks the id being searched so that, after a failed lookup, the exception can name it.
    int id;
    missingId: {
      // Lookups start here and follow the order of the fields. ViewBindings.findChildViewById
      // searches beneath rootView, not rootView itself.
      id = R.id.addfavor_btn;
      LinearLayout addfavorBtn = ViewBindings.findChildViewById(rootView, id);
      if (addfavorBtn == null) {
        break missingId;
      }

      id = R.id.addfavor_btn_txt;
      TextView addfavorBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (addfavorBtnTxt == null) {
        break missingId;
      }

      id = R.id.addfavor_btn_txt_img;
      ImageView addfavorBtnTxtImg = ViewBindings.findChildViewById(rootView, id);
      if (addfavorBtnTxtImg == null) {
        break missingId;
      }

      id = R.id.detail_btn1;
      Button detailBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn1 == null) {
        break missingId;
      }

      id = R.id.detail_btn2;
      Button detailBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn2 == null) {
        break missingId;
      }

      id = R.id.detail_btn3;
      Button detailBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn3 == null) {
        break missingId;
      }

      id = R.id.detail_btn_ly;
      LinearLayout detailBtnLy = ViewBindings.findChildViewById(rootView, id);
      if (detailBtnLy == null) {
        break missingId;
      }

      // This lookup and the one before it both expect LinearLayout children under different ids.
      id = R.id.ll_action_bar;
      LinearLayout llActionBar = ViewBindings.findChildViewById(rootView, id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.tv_detail_abstract;
      TextView tvDetailAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAbstract == null) {
        break missingId;
      }

      id = R.id.tv_detail_author;
      TextView tvDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAuthor == null) {
        break missingId;
      }

      id = R.id.tv_detail_classno;
      TextView tvDetailClassno = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailClassno == null) {
        break missingId;
      }

      id = R.id.tv_detail_comefrom;
      TextView tvDetailComefrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailComefrom == null) {
        break missingId;
      }

      id = R.id.tv_detail_keyword;
      TextView tvDetailKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailKeyword == null) {
        break missingId;
      }

      id = R.id.tv_detail_orgniziton;
      TextView tvDetailOrgniziton = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOrgniziton == null) {
        break missingId;
      }

      // The fifteenth and last lookup. Passing it means none of the locals is null when the
      // constructor runs.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. The fifteen views are passed positionally, so
      // reordering the parameters would put views into the wrong fields.
      return new ActivityDetailContent2Binding((LinearLayout) rootView, addfavorBtn,
          addfavorBtnTxt, addfavorBtnTxtImg, detailBtn1, detailBtn2, detailBtn3, detailBtnLy,
          llActionBar, tvDetailAbstract, tvDetailAuthor, tvDetailClassno, tvDetailComefrom,
          tvDetailKeyword, tvDetailOrgniziton, tvTitle);
    }
    // Only a break reaches this line. id then holds the first absent view's id, for example
    // R.id.tv_title if only that view is missing, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
