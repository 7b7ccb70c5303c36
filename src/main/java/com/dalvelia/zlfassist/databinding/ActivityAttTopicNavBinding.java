/*
 * Binds the activity_att_topic_nav layout: a LinearLayout root with an ImageView and six
 * LinearLayouts, topicnavBtn1 through topicnavBtn6. inflate builds the view tree and passes it to
 * bind. bind fetches the seven views in a fixed order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class ActivityAttTopicNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * topicnavBtn1 to topicnavBtn6 are LinearLayout containers, not Button widgets, because the
   * binding's types follow the element types in the layout.
   */
  @NonNull
  public final LinearLayout topicnavBtn1;

  @NonNull
  public final LinearLayout topicnavBtn2;

  @NonNull
  public final LinearLayout topicnavBtn3;

  @NonNull
  public final LinearLayout topicnavBtn4;

  @NonNull
  public final LinearLayout topicnavBtn5;

  @NonNull
  public final LinearLayout topicnavBtn6;

  private ActivityAttTopicNavBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout topicnavBtn1, @NonNull LinearLayout topicnavBtn2,
      @NonNull LinearLayout topicnavBtn3, @NonNull LinearLayout topicnavBtn4,
      @NonNull LinearLayout topicnavBtn5, @NonNull LinearLayout topicnavBtn6) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.topicnavBtn1 = topicnavBtn1;
    this.topicnavBtn2 = topicnavBtn2;
    this.topicnavBtn3 = topicnavBtn3;
    this.topicnavBtn4 = topicnavBtn4;
    this.topicnavBtn5 = topicnavBtn5;
    this.topicnavBtn6 = topicnavBtn6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttTopicNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttTopicNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent takes effect after inflation through addView. The layout params still come
    // from parent, while the returned root stays the layout's own root. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_att_topic_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttTopicNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups run in field order, and the first null ends the block. For example, if
    // both topicnav_btn3 and topicnav_btn5 are absent, id still holds R.id.topicnav_btn3 and only
    // that name is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.topicnav_btn1;
      LinearLayout topicnavBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (topicnavBtn1 == null) {
        break missingId;
      }

      id = R.id.topicnav_btn2;
      LinearLayout topicnavBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (topicnavBtn2 == null) {
        break missingId;
      }

      id = R.id.topicnav_btn3;
      LinearLayout topicnavBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (topicnavBtn3 == null) {
        break missingId;
      }

      id = R.id.topicnav_btn4;
      LinearLayout topicnavBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (topicnavBtn4 == null) {
        break missingId;
      }

      id = R.id.topicnav_btn5;
      LinearLayout topicnavBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (topicnavBtn5 == null) {
        break missingId;
      }

      id = R.id.topicnav_btn6;
      LinearLayout topicnavBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (topicnavBtn6 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. rootView must itself be a LinearLayout or
      // the cast throws.
      return new ActivityAttTopicNavBinding((LinearLayout) rootView, imageView, topicnavBtn1,
          topicnavBtn2, topicnavBtn3, topicnavBtn4, topicnavBtn5, topicnavBtn6);
    }
    // The message carries the full resource name, such as com.dalvelia.zlfassist:id/topicnav_btn3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
