/*
 * Turns the activity_search2 layout into one object that holds its LinearLayout root and thirteen
 * required child views as final fields. inflate builds the view tree and passes the root to bind.
 * bind looks each child up by id in a fixed order and passes them all to the private constructor.
 * Callers can only get an instance through these static methods, and bind throws a
 * NullPointerException naming the first missing id before any instance exists. So every field of a
 * returned binding is non-null.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.tools.DropDownListView;

@SuppressWarnings("all")
public final class ActivitySearch2Binding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to LinearLayout, so the top element of the layout must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText etSearchKeyword;
  @NonNull
  public final TextView searchBarTxt;
  @NonNull
  public final GridView searchGv1;
  @NonNull
  public final TextView searchGv1Txt;
  @NonNull
  public final ImageView searchGv1TxtBtn;
  @NonNull
  public final GridView searchGv2;
  /**
   * Typed as the project's DropDownListView, so the view with id search_list in this layout must
   * be that class or a subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DropDownListView searchList;
  @NonNull
  public final LinearLayout searchListview;
  @NonNull
  public final RelativeLayout searchRl;
  @NonNull
  public final LinearLayout searchWordsview;
  @NonNull
  public final Button searchupBtn;
  @NonNull
  public final TextView searchupBtn2;
  @NonNull
  public final TextView srchkey;

  /**
   * Takes the views in the order bind passes them. Several share a type, so swapping two TextView
   * or LinearLayout arguments would compile yet store views in the wrong fields.
   */
  private ActivitySearch2Binding(@NonNull LinearLayout rootView, @NonNull EditText etSearchKeyword,
      @NonNull TextView searchBarTxt, @NonNull GridView searchGv1, @NonNull TextView searchGv1Txt,
      @NonNull ImageView searchGv1TxtBtn, @NonNull GridView searchGv2,
      @NonNull DropDownListView searchList, @NonNull LinearLayout searchListview,
      @NonNull RelativeLayout searchRl, @NonNull LinearLayout searchWordsview,
      @NonNull Button searchupBtn, @NonNull TextView searchupBtn2, @NonNull TextView srchkey) {
    this.rootView = rootView;
    this.etSearchKeyword = etSearchKeyword;
    this.searchBarTxt = searchBarTxt;
    this.searchGv1 = searchGv1;
    this.searchGv1Txt = searchGv1Txt;
    this.searchGv1TxtBtn = searchGv1TxtBtn;
    this.searchGv2 = searchGv2;
    this.searchList = searchList;
    this.searchListview = searchListview;
    this.searchRl = searchRl;
    this.searchWordsview = searchWordsview;
    this.searchupBtn = searchupBtn;
    this.searchupBtn2 = searchupBtn2;
    this.srchkey = srchkey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout root itself rather than the
    // parent, which is the view bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_search2, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws. The one-argument inflate
    // always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearch2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // On failure, each lookup breaks out of this labeled block to the shared error path below it.
    // A successful run never falls out, because the block ends in a return.
    missingId: {
      id = R.id.et_search_keyword;
      // findChildViewById searches below the root and returns null when no view has the id. Its
      // generic result is cast at this assignment, so a view of the wrong type throws
      // ClassCastException here rather than reaching the null check.
      EditText etSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.search_bar_txt;
      TextView searchBarTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchBarTxt == null) {
        break missingId;
      }

      // Lookups run in id order and the first one missing decides the message. For example, if
      // search_gv1 and search_list were both absent, the exception would name search_gv1.
      id = R.id.search_gv1;
      GridView searchGv1 = ViewBindings.findChildViewById(rootView, id);
      if (searchGv1 == null) {
        break missingId;
      }

      id = R.id.search_gv1_txt;
      TextView searchGv1Txt = ViewBindings.findChildViewById(rootView, id);
      if (searchGv1Txt == null) {
        break missingId;
      }

      id = R.id.search_gv1_txt_btn;
      ImageView searchGv1TxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchGv1TxtBtn == null) {
        break missingId;
      }

      id = R.id.search_gv2;
      GridView searchGv2 = ViewBindings.findChildViewById(rootView, id);
      if (searchGv2 == null) {
        break missingId;
      }

      id = R.id.search_list;
      DropDownListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_listview;
      LinearLayout searchListview = ViewBindings.findChildViewById(rootView, id);
      if (searchListview == null) {
        break missingId;
      }

      id = R.id.search_rl;
      RelativeLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      id = R.id.search_wordsview;
      LinearLayout searchWordsview = ViewBindings.findChildViewById(rootView, id);
      if (searchWordsview == null) {
        break missingId;
      }

      id = R.id.searchup_btn;
      Button searchupBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchupBtn == null) {
        break missingId;
      }

      id = R.id.searchup_btn2;
      TextView searchupBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (searchupBtn2 == null) {
        break missingId;
      }

      id = R.id.srchkey;
      TextView srchkey = ViewBindings.findChildViewById(rootView, id);
      if (srchkey == null) {
        break missingId;
      }

      return new ActivitySearch2Binding((LinearLayout) rootView, etSearchKeyword, searchBarTxt,
          searchGv1, searchGv1Txt, searchGv1TxtBtn, searchGv2, searchList, searchListview, searchRl,
          searchWordsview, searchupBtn, searchupBtn2, srchkey);
    }
    // At this point id still holds the id whose lookup failed. getResourceName expands it to the
    // full package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
