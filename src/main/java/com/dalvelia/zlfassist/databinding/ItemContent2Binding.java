package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

/**
 * A view binding for layout files associated with {@link com.dalvelia.zlfassist.R.layout#item_content2}.
 */
public final class ItemContent2Binding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only after all eight children are found; another root type
   * throws ClassCastException then.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code item_del} child view.
   *
   * <p>Original ID of the view used in binding: R.id.item_del
   */
  @NonNull
  public final ImageView itemDel;

  /**
   * The {@code tv_topic_04} child view.
   *
   * <p>Original ID of the view used in binding: R.id.tv_topic_04
   */
  @NonNull
  public final TextView tvTopic04;

  /**
   * The {@code tv_topic_abst} child view.
   *
   * <p>Original ID of the view used in binding: R.id.tv_topic_abst
   */
  @NonNull
  public final TextView tvTopicAbst;

  /**
   * The {@code tv_topic_imburse} child view.
   *
   * <p>Original ID of the view used in binding: R.id.tv_topic_imburse
   */
  @NonNull
  public final TextView tvTopicImburse;

  /**
   * The {@code tv_topic_keyword} child view.
   *
   * <p>Original ID of the view used in binding: R.id.tv_topic_keyword
   */
  @NonNull
  public final TextView tvTopicKeyword;

  /**
   * The {@code tv_topic_perodical} child view.
   *
   * <p>Original ID of the view used in binding: R.id.tv_topic_perodical
   */
  @NonNull
  public final TextView tvTopicPerodical;

  /**
   * The {@code tv_topic_title} child view.
   *
   * <p>Original ID of the view used in binding: R.id.tv_topic_title
   */
  @NonNull
  public final TextView tvTopicTitle;

  /**
   * The {@code tv_topic_writer} child view.
   *
   * <p>Original ID of the view used in binding: R.id.tv_topic_writer
   */
  @NonNull
  public final TextView tvTopicWriter;

  /**
   * Private; bind is the only caller, so all eight fields are non-null.
   */
  private ItemContent2Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemDel,
      @NonNull TextView tvTopic04, @NonNull TextView tvTopicAbst, @NonNull TextView tvTopicImburse,
      @NonNull TextView tvTopicKeyword, @NonNull TextView tvTopicPerodical,
      @NonNull TextView tvTopicTitle, @NonNull TextView tvTopicWriter) {
    this.rootView = rootView;
    this.itemDel = itemDel;
    this.tvTopic04 = tvTopic04;
    this.tvTopicAbst = tvTopicAbst;
    this.tvTopicImburse = tvTopicImburse;
    this.tvTopicKeyword = tvTopicKeyword;
    this.tvTopicPerodical = tvTopicPerodical;
    this.tvTopicTitle = tvTopicTitle;
    this.tvTopicWriter = tvTopicWriter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContent2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with true, inflate would return parent and bind would receive it
    // instead of the layout root.
    View root = inflater.inflate(R.layout.item_content2, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContent2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Eight lookups in field order; reordering them changes which ID is named when several are
      // missing, and later ones are never checked.
      ImageView itemDel = ViewBindings.findChildViewById(rootView, R.id.item_del);
      if (itemDel == null) {
        id = R.id.item_del;
        break missingId;
      }
      // Every ID must resolve to its declared type; a view of another type throws
      // ClassCastException rather than the missing-ID error.
      TextView tvTopic04 = ViewBindings.findChildViewById(rootView, R.id.tv_topic_04);
      if (tvTopic04 == null) {
        id = R.id.tv_topic_04;
        break missingId;
      }
      TextView tvTopicAbst = ViewBindings.findChildViewById(rootView, R.id.tv_topic_abst);
      if (tvTopicAbst == null) {
        id = R.id.tv_topic_abst;
        break missingId;
      }
      TextView tvTopicImburse = ViewBindings.findChildViewById(rootView, R.id.tv_topic_imburse);
      if (tvTopicImburse == null) {
        id = R.id.tv_topic_imburse;
        break missingId;
      }
      TextView tvTopicKeyword = ViewBindings.findChildViewById(rootView, R.id.tv_topic_keyword);
      if (tvTopicKeyword == null) {
        id = R.id.tv_topic_keyword;
        break missingId;
      }
      TextView tvTopicPerodical = ViewBindings.findChildViewById(rootView, R.id.tv_topic_perodical);
      if (tvTopicPerodical == null) {
        id = R.id.tv_topic_perodical;
        break missingId;
      }
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, R.id.tv_topic_title);
      if (tvTopicTitle == null) {
        id = R.id.tv_topic_title;
        break missingId;
      }
      TextView tvTopicWriter = ViewBindings.findChildViewById(rootView, R.id.tv_topic_writer);
      if (tvTopicWriter == null) {
        id = R.id.tv_topic_writer;
        break missingId;
      }
      // Reached only when none of the eight lookups returned null.
      return new ItemContent2Binding((LinearLayout) rootView, itemDel, tvTopic04, tvTopicAbst,
          tvTopicImburse, tvTopicKeyword, tvTopicPerodical, tvTopicTitle, tvTopicWriter);
    }
    // Only a break reaches here, so id holds the first missing ID; the message uses its resource
    // name, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
