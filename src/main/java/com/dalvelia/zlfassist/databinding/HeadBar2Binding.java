package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

/**
 * A view binding for layout files associated with {@link com.dalvelia.zlfassist.R.layout#head_bar2}.
 */
public final class HeadBar2Binding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout after all four lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The {@code head2_left_img} child view.
   *
   * <p>Original ID of the view used in binding: R.id.head2_left_img
   */
  @NonNull
  public final ImageView head2LeftImg;

  /**
   * The {@code head2_right_img} child view.
   *
   * <p>Original ID of the view used in binding: R.id.head2_right_img
   */
  @NonNull
  public final ImageView head2RightImg;

  /**
   * The {@code head2_txt} child view.
   *
   * <p>Original ID of the view used in binding: R.id.head2_txt
   */
  @NonNull
  public final TextView head2Txt;

  /**
   * The {@code head2_txt2} child view.
   *
   * <p>Original ID of the view used in binding: R.id.head2_txt2
   */
  @NonNull
  public final TextView head2Txt2;

  /**
   * Private; all four children are non-null because bind checks each before calling this.
   */
  private HeadBar2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView head2LeftImg,
      @NonNull ImageView head2RightImg, @NonNull TextView head2Txt, @NonNull TextView head2Txt2) {
    this.rootView = rootView;
    this.head2LeftImg = head2LeftImg;
    this.head2RightImg = head2RightImg;
    this.head2Txt = head2Txt;
    this.head2Txt2 = head2Txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadBar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; with attachToRoot true, inflate would
    // return parent.
    View root = inflater.inflate(R.layout.head_bar2, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadBar2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Reordering these four lookups changes which ID the error names when several are missing.
      ImageView head2LeftImg = ViewBindings.findChildViewById(rootView, R.id.head2_left_img);
      if (head2LeftImg == null) {
        id = R.id.head2_left_img;
        break missingId;
      }
      ImageView head2RightImg = ViewBindings.findChildViewById(rootView, R.id.head2_right_img);
      if (head2RightImg == null) {
        id = R.id.head2_right_img;
        break missingId;
      }
      // This ID must resolve to a TextView; a view of another type throws ClassCastException.
      TextView head2Txt = ViewBindings.findChildViewById(rootView, R.id.head2_txt);
      if (head2Txt == null) {
        id = R.id.head2_txt;
        break missingId;
      }
      TextView head2Txt2 = ViewBindings.findChildViewById(rootView, R.id.head2_txt2);
      if (head2Txt2 == null) {
        id = R.id.head2_txt2;
        break missingId;
      }
      return new HeadBar2Binding((RelativeLayout) rootView, head2LeftImg, head2RightImg, head2Txt,
          head2Txt2);
    }
    // id is always set here, since only the breaks leave the block without returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
