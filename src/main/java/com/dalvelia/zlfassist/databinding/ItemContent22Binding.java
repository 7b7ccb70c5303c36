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

/**
 * A view binding for layout files associated with {@link com.dalvelia.zlfassist.R.layout#item_content22}.
 */
public final class ItemContent22Binding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout; any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code item_content22_txt1} child view.
   *
   * <p>Original ID of the view used in binding: R.id.item_content22_txt1
   */
  @NonNull
  public final TextView itemContent22Txt1;

  /**
   * The {@code item_content22_txt2} child view.
   *
   * <p>Original ID of the view used in binding: R.id.item_content22_txt2
   */
  @NonNull
  public final TextView itemContent22Txt2;

  /**
   * The {@code item_content22_txt3} child view.
   *
   * <p>Original ID of the view used in binding: R.id.item_content22_txt3
   */
  @NonNull
  public final TextView itemContent22Txt3;

  /**
   * Private; reached only from bind after all three text views were found.
   */
  private ItemContent22Binding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContent22Txt1, @NonNull TextView itemContent22Txt2,
      @NonNull TextView itemContent22Txt3) {
    this.rootView = rootView;
    this.itemContent22Txt1 = itemContent22Txt1;
    this.itemContent22Txt2 = itemContent22Txt2;
    this.itemContent22Txt3 = itemContent22Txt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContent22Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContent22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root, not parent.
    View root = inflater.inflate(R.layout.item_content22, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContent22Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run txt1, txt2, txt3; after the first missing one the rest are not checked.
      TextView itemContent22Txt1 = ViewBindings.findChildViewById(rootView, R.id.item_content22_txt1);
      if (itemContent22Txt1 == null) {
        id = R.id.item_content22_txt1;
        break missingId;
      }
      TextView itemContent22Txt2 = ViewBindings.findChildViewById(rootView, R.id.item_content22_txt2);
      if (itemContent22Txt2 == null) {
        id = R.id.item_content22_txt2;
        break missingId;
      }
      TextView itemContent22Txt3 = ViewBindings.findChildViewById(rootView, R.id.item_content22_txt3);
      if (itemContent22Txt3 == null) {
        id = R.id.item_content22_txt3;
        break missingId;
      }
      return new ItemContent22Binding((LinearLayout) rootView, itemContent22Txt1, itemContent22Txt2,
          itemContent22Txt3);
    }
    // id is set on every path that reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
