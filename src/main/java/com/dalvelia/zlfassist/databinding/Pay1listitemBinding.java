/*
 * Binds the pay1listitem layout, exposing five text views and four linear layouts of one list row
 * as typed fields. inflate builds the row and bind resolves the nine children one by one against
 * the root. The lookup stops at the first one that is absent, and only a fully resolved set
 * reaches the constructor. Callers can rely on every field of a returned binding being non-null.
 * They can also rely on getRoot returning the same LinearLayout that bind was given.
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

public final class Pay1listitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pay1listitemTxt1;

  @NonNull
  public final TextView pay1listitemTxt2;

  @NonNull
  public final TextView pay1listitemTxt3;

  @NonNull
  public final TextView pay1listitemTxt4;

  @NonNull
  public final TextView pay1listitemTxt5;

  @NonNull
  public final LinearLayout pay1listitemV1;

  @NonNull
  public final LinearLayout pay1listitemV2;

  @NonNull
  public final LinearLayout pay1listitemV3;

  @NonNull
  public final LinearLayout pay1listitemV4;

  /**
   * Arguments are positional: the five text views come first in order 1 to 5, then the four
   * layouts in order 1 to 4. Because neighbours share a type, swapping two of them would still
   * compile but would bind the wrong views.
   */
  private Pay1listitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pay1listitemTxt1, @NonNull TextView pay1listitemTxt2,
      @NonNull TextView pay1listitemTxt3, @NonNull TextView pay1listitemTxt4,
      @NonNull TextView pay1listitemTxt5, @NonNull LinearLayout pay1listitemV1,
      @NonNull LinearLayout pay1listitemV2, @NonNull LinearLayout pay1listitemV3,
      @NonNull LinearLayout pay1listitemV4) {
    this.rootView = rootView;
    this.pay1listitemTxt1 = pay1listitemTxt1;
    this.pay1listitemTxt2 = pay1listitemTxt2;
    this.pay1listitemTxt3 = pay1listitemTxt3;
    this.pay1listitemTxt4 = pay1listitemTxt4;
    this.pay1listitemTxt5 = pay1listitemTxt5;
    this.pay1listitemV1 = pay1listitemV1;
    this.pay1listitemV2 = pay1listitemV2;
    this.pay1listitemV3 = pay1listitemV3;
    this.pay1listitemV4 = pay1listitemV4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pay1listitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pay1listitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching it; when attachToParent is true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pay1listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pay1listitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id variable is updated before each lookup so that, after a break, it names the lookup
      // that failed. Text views are checked first, so a row missing both pay1listitem_txt3 and
      // pay1listitem_v2 reports only pay1listitem_txt3.
      id = R.id.pay1listitem_txt1;
      TextView pay1listitemTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (pay1listitemTxt1 == null) {
        break missingId;
      }

      id = R.id.pay1listitem_txt2;
      TextView pay1listitemTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (pay1listitemTxt2 == null) {
        break missingId;
      }

      id = R.id.pay1listitem_txt3;
      TextView pay1listitemTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (pay1listitemTxt3 == null) {
        break missingId;
      }

      id = R.id.pay1listitem_txt4;
      TextView pay1listitemTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (pay1listitemTxt4 == null) {
        break missingId;
      }

      id = R.id.pay1listitem_txt5;
      TextView pay1listitemTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (pay1listitemTxt5 == null) {
        break missingId;
      }

      // From here the four container layouts are resolved. Each must be a LinearLayout, or the
      // assignment fails with ClassCastException instead of taking the break.
      id = R.id.pay1listitem_v1;
      LinearLayout pay1listitemV1 = ViewBindings.findChildViewById(rootView, id);
      if (pay1listitemV1 == null) {
        break missingId;
      }

      id = R.id.pay1listitem_v2;
      LinearLayout pay1listitemV2 = ViewBindings.findChildViewById(rootView, id);
      if (pay1listitemV2 == null) {
        break missingId;
      }

      id = R.id.pay1listitem_v3;
      LinearLayout pay1listitemV3 = ViewBindings.findChildViewById(rootView, id);
      if (pay1listitemV3 == null) {
        break missingId;
      }

      id = R.id.pay1listitem_v4;
      LinearLayout pay1listitemV4 = ViewBindings.findChildViewById(rootView, id);
      if (pay1listitemV4 == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step, so a wrong root type is reported only
      // after all nine children were found.
      return new Pay1listitemBinding((LinearLayout) rootView, pay1listitemTxt1, pay1listitemTxt2,
          pay1listitemTxt3, pay1listitemTxt4, pay1listitemTxt5, pay1listitemV1, pay1listitemV2,
          pay1listitemV3, pay1listitemV4);
    }
    // Only the break reaches this point, and getResourceName turns the failing id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
