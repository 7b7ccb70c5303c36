/*
 * Holds typed references to the views of the pc_fragment layout, so callers do not repeat
 * findViewById lookups. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already-inflated root to bind directly. bind resolves
 * thirty-one child views by resource ID in a fixed sequence. Only when every one is found does it
 * hand them, with the root, to the private constructor; the first absent ID aborts with a
 * NullPointerException naming it. The resulting object keeps no other state and its references
 * never change after construction.
 */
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
 * Binding for PcFragment layout (layout/pc_fragment.xml).
 */
public final class PcFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, taken from bind's argument after a cast to LinearLayout; it is
   * private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, and bind constructs an
   * instance only after each lookup returned non-null, so these references are non-null for the
   * binding's lifetime.
   */
  @NonNull
  public final TextView attentionTxt;

  @NonNull
  public final TextView collectTxt;

  @NonNull
  public final TextView orderTxt;

  /**
   * The pcBtn fields mix LinearLayout, ImageView and TextView types despite the shared prefix, so
   * the declared type, not the name, tells which widget methods are available.
   */
  @NonNull
  public final LinearLayout pcBtn1;

  @NonNull
  public final LinearLayout pcBtn11;

  @NonNull
  public final ImageView pcBtn12;

  @NonNull
  public final TextView pcBtn13;

  @NonNull
  public final TextView pcBtn14;

  @NonNull
  public final ImageView pcBtn15;

  @NonNull
  public final ImageView pcBtn16;

  @NonNull
  public final ImageView pcBtn17;

  @NonNull
  public final LinearLayout pcBtn18;

  @NonNull
  public final ImageView pcBtn19;

  @NonNull
  public final LinearLayout pcBtn2;

  @NonNull
  public final LinearLayout pcBtn20;

  @NonNull
  public final LinearLayout pcBtn3;

  @NonNull
  public final LinearLayout pcBtn4;

  @NonNull
  public final LinearLayout pcBtn5;

  @NonNull
  public final LinearLayout pcBtn6;

  @NonNull
  public final LinearLayout pcBtn7;

  @NonNull
  public final LinearLayout pcBtn8;

  @NonNull
  public final LinearLayout pcBtn9;

  @NonNull
  public final ImageView pcCrimg;

  @NonNull
  public final ImageView pcFlw1;

  @NonNull
  public final ImageView pcFlw2;

  @NonNull
  public final ImageView pcFlw3;

  @NonNull
  public final LinearLayout pcLayout1;

  @NonNull
  public final LinearLayout pcLayout2;

  @NonNull
  public final TextView pcTxt14;

  @NonNull
  public final TextView pcTxt15;

  @NonNull
  public final TextView pcTxt16;

  /**
   * Private so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match bind's argument list exactly, because many neighbours share a type
   * and a swap would still compile.
   */
  private PcFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView attentionTxt,
      @NonNull TextView collectTxt, @NonNull TextView orderTxt, @NonNull LinearLayout pcBtn1,
      @NonNull LinearLayout pcBtn11, @NonNull ImageView pcBtn12, @NonNull TextView pcBtn13,
      @NonNull TextView pcBtn14, @NonNull ImageView pcBtn15, @NonNull ImageView pcBtn16,
      @NonNull ImageView pcBtn17, @NonNull LinearLayout pcBtn18, @NonNull ImageView pcBtn19,
      @NonNull LinearLayout pcBtn2, @NonNull LinearLayout pcBtn20, @NonNull LinearLayout pcBtn3,
      @NonNull LinearLayout pcBtn4, @NonNull LinearLayout pcBtn5, @NonNull LinearLayout pcBtn6,
      @NonNull LinearLayout pcBtn7, @NonNull LinearLayout pcBtn8, @NonNull LinearLayout pcBtn9,
      @NonNull ImageView pcCrimg, @NonNull ImageView pcFlw1, @NonNull ImageView pcFlw2,
      @NonNull ImageView pcFlw3, @NonNull LinearLayout pcLayout1, @NonNull LinearLayout pcLayout2,
      @NonNull TextView pcTxt14, @NonNull TextView pcTxt15, @NonNull TextView pcTxt16) {
    this.rootView = rootView;
    this.attentionTxt = attentionTxt;
    this.collectTxt = collectTxt;
    this.orderTxt = orderTxt;
    this.pcBtn1 = pcBtn1;
    this.pcBtn11 = pcBtn11;
    this.pcBtn12 = pcBtn12;
    this.pcBtn13 = pcBtn13;
    this.pcBtn14 = pcBtn14;
    this.pcBtn15 = pcBtn15;
    this.pcBtn16 = pcBtn16;
    this.pcBtn17 = pcBtn17;
    this.pcBtn18 = pcBtn18;
    this.pcBtn19 = pcBtn19;
    this.pcBtn2 = pcBtn2;
    this.pcBtn20 = pcBtn20;
    this.pcBtn3 = pcBtn3;
    this.pcBtn4 = pcBtn4;
    this.pcBtn5 = pcBtn5;
    this.pcBtn6 = pcBtn6;
    this.pcBtn7 = pcBtn7;
    this.pcBtn8 = pcBtn8;
    this.pcBtn9 = pcBtn9;
    this.pcCrimg = pcCrimg;
    this.pcFlw1 = pcFlw1;
    this.pcFlw2 = pcFlw2;
    this.pcFlw3 = pcFlw3;
    this.pcLayout1 = pcLayout1;
    this.pcLayout2 = pcLayout2;
    this.pcTxt14 = pcTxt14;
    this.pcTxt15 = pcTxt15;
    this.pcTxt16 = pcTxt16;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's layout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is left unattached for the
   * caller to place.
   */
  @NonNull
  public static PcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added with
   * parent.addView; with false, parent may be null.
   */
  @NonNull
  public static PcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params of the
    // parent's type while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.pc_fragment, parent, false);
    // Attaching separately keeps root as the layout's own root view; inflating with attachToRoot
    // true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, as long as the root is a LinearLayout and
   * every required ID is found; the final cast can still throw ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  public static PcFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labelled block sends every failed lookup to one shared error path below; id is assigned
    // before each lookup, so on a break it still holds the ID that failed.
    missingId: {
      id = R.id.attention_txt;
      TextView attentionTxt = ViewBindings.findChildViewById(rootView, id);
      if (attentionTxt == null) {
        break missingId;
      }

      id = R.id.collect_txt;
      TextView collectTxt = ViewBindings.findChildViewById(rootView, id);
      if (collectTxt == null) {
        break missingId;
      }

      id = R.id.order_txt;
      TextView orderTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderTxt == null) {
        break missingId;
      }

      id = R.id.pc_btn1;
      LinearLayout pcBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn1 == null) {
        break missingId;
      }

      id = R.id.pc_btn11;
      LinearLayout pcBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn11 == null) {
        break missingId;
      }

      id = R.id.pc_btn12;
      ImageView pcBtn12 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn12 == null) {
        break missingId;
      }

      id = R.id.pc_btn13;
      TextView pcBtn13 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn13 == null) {
        break missingId;
      }

      id = R.id.pc_btn14;
      TextView pcBtn14 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn14 == null) {
        break missingId;
      }

      id = R.id.pc_btn15;
      ImageView pcBtn15 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn15 == null) {
        break missingId;
      }

      id = R.id.pc_btn16;
      ImageView pcBtn16 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn16 == null) {
        break missingId;
      }

      id = R.id.pc_btn17;
      ImageView pcBtn17 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn17 == null) {
        break missingId;
      }

      id = R.id.pc_btn18;
      LinearLayout pcBtn18 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn18 == null) {
        break missingId;
      }

      id = R.id.pc_btn19;
      ImageView pcBtn19 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn19 == null) {
        break missingId;
      }

      // Lookups follow the field names sorted as text, so pc_btn2 comes after pc_btn19. For
      // example, if both are absent the error names pc_btn19.
      id = R.id.pc_btn2;
      LinearLayout pcBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn2 == null) {
        break missingId;
      }

      id = R.id.pc_btn20;
      LinearLayout pcBtn20 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn20 == null) {
        break missingId;
      }

      id = R.id.pc_btn3;
      LinearLayout pcBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn3 == null) {
        break missingId;
      }

      id = R.id.pc_btn4;
      LinearLayout pcBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn4 == null) {
        break missingId;
      }

      id = R.id.pc_btn5;
      LinearLayout pcBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn5 == null) {
        break missingId;
      }

      id = R.id.pc_btn6;
      LinearLayout pcBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn6 == null) {
        break missingId;
      }

      id = R.id.pc_btn7;
      LinearLayout pcBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn7 == null) {
        break missingId;
      }

      id = R.id.pc_btn8;
      LinearLayout pcBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn8 == null) {
        break missingId;
      }

      id = R.id.pc_btn9;
      LinearLayout pcBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (pcBtn9 == null) {
        break missingId;
      }

      id = R.id.pc_crimg;
      ImageView pcCrimg = ViewBindings.findChildViewById(rootView, id);
      if (pcCrimg == null) {
        break missingId;
      }

      id = R.id.pc_flw1;
      ImageView pcFlw1 = ViewBindings.findChildViewById(rootView, id);
      if (pcFlw1 == null) {
        break missingId;
      }

      id = R.id.pc_flw2;
      ImageView pcFlw2 = ViewBindings.findChildViewById(rootView, id);
      if (pcFlw2 == null) {
        break missingId;
      }

      id = R.id.pc_flw3;
      ImageView pcFlw3 = ViewBindings.findChildViewById(rootView, id);
      if (pcFlw3 == null) {
        break missingId;
      }

      // IDs with an underscore before a digit, such as pc_layout_1, map to fields without it, here
      // pcLayout1.
      id = R.id.pc_layout_1;
      LinearLayout pcLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (pcLayout1 == null) {
        break missingId;
      }

      id = R.id.pc_layout_2;
      LinearLayout pcLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (pcLayout2 == null) {
        break missingId;
      }

      id = R.id.pc_txt14;
      TextView pcTxt14 = ViewBindings.findChildViewById(rootView, id);
      if (pcTxt14 == null) {
        break missingId;
      }

      id = R.id.pc_txt15;
      TextView pcTxt15 = ViewBindings.findChildViewById(rootView, id);
      if (pcTxt15 == null) {
        break missingId;
      }

      id = R.id.pc_txt16;
      TextView pcTxt16 = ViewBindings.findChildViewById(rootView, id);
      if (pcTxt16 == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null.
      return new PcFragmentBinding((LinearLayout) rootView, attentionTxt, collectTxt, orderTxt,
          pcBtn1, pcBtn11, pcBtn12, pcBtn13, pcBtn14, pcBtn15, pcBtn16, pcBtn17, pcBtn18, pcBtn19,
          pcBtn2, pcBtn20, pcBtn3, pcBtn4, pcBtn5, pcBtn6, pcBtn7, pcBtn8, pcBtn9, pcCrimg, pcFlw1,
          pcFlw2, pcFlw3, pcLayout1, pcLayout2, pcTxt14, pcTxt15, pcTxt16);
    }
    // getResourceName yields the full package:type/entry name, for example
    // com.dalvelia.zlfassist:id/order_txt when order_txt was the first one missing. The local name
    // missingId does not clash with the block label, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
