package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.tools.Mylist;

/**
 * A view binding for layout files associated with {@link com.dalvelia.zlfassist.R.layout#home_fragment}.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout once all four children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code guess_list} child view.
   *
   * <p>Original ID of the view used in binding: R.id.guess_list
   */
  @NonNull
  public final Mylist guessList;

  /**
   * The {@code home_sreach} child view.
   *
   * <p>Original ID of the view used in binding: R.id.home_sreach
   */
  @NonNull
  public final TextView homeSreach;

  /**
   * The {@code qk_tj_list} child view.
   *
   * <p>Original ID of the view used in binding: R.id.qk_tj_list
   */
  @NonNull
  public final RecyclerView qkTjList;

  /**
   * The {@code view_pager} child view.
   *
   * <p>Original ID of the view used in binding: R.id.view_pager
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, so every field is non-null.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull Mylist guessList,
      @NonNull TextView homeSreach, @NonNull RecyclerView qkTjList, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.guessList = guessList;
    this.homeSreach = homeSreach;
    this.qkTjList = qkTjList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // A null parent here throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each lookup must match its declared type, such as Mylist, RecyclerView or ViewPager; a
      // mismatch throws ClassCastException instead of the missing-ID error.
      Mylist guessList = ViewBindings.findChildViewById(rootView, R.id.guess_list);
      // Later lookups are skipped once one ID is missing.
      if (guessList == null) {
        id = R.id.guess_list;
        break missingId;
      }
      TextView homeSreach = ViewBindings.findChildViewById(rootView, R.id.home_sreach);
      if (homeSreach == null) {
        id = R.id.home_sreach;
        break missingId;
      }
      RecyclerView qkTjList = ViewBindings.findChildViewById(rootView, R.id.qk_tj_list);
      if (qkTjList == null) {
        id = R.id.qk_tj_list;
        break missingId;
      }
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }
      return new HomeFragmentBinding((LinearLayout) rootView, guessList, homeSreach, qkTjList,
          viewPager);
    }
    // Reached only via a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
