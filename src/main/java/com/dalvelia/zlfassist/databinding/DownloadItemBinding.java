/*
 * Binds the download_item layout: a LinearLayout root holding a CheckBox (filecc), two image views
 * (filedel, fileicon) and two text views (filename, todaycount). inflate builds the row and passes
 * it to bind. bind checks the five children in declaration order and stops with a
 * NullPointerException at the first one that is absent, so a constructed binding never holds a
 * null field. Callers read and write the views through the public fields and use getRoot as the
 * row view.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

public final class DownloadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox filecc;

  @NonNull
  public final ImageView filedel;

  @NonNull
  public final ImageView fileicon;

  @NonNull
  public final TextView filename;

  @NonNull
  public final TextView todaycount;

  private DownloadItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox filecc,
      @NonNull ImageView filedel, @NonNull ImageView fileicon, @NonNull TextView filename,
      @NonNull TextView todaycount) {
    this.rootView = rootView;
    this.filecc = filecc;
    this.filedel = filedel;
    this.fileicon = fileicon;
    this.filename = filename;
    this.todaycount = todaycount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent without attaching; the root then has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The block is left by break at the first failed lookup, with id naming that view. For
    // example, if filecc and filedel are found but fileicon is not, the exception names
    // R.id.fileicon.
    missingId: {
      id = R.id.filecc;
      CheckBox filecc = ViewBindings.findChildViewById(rootView, id);
      if (filecc == null) {
        break missingId;
      }

      id = R.id.filedel;
      ImageView filedel = ViewBindings.findChildViewById(rootView, id);
      if (filedel == null) {
        break missingId;
      }

      id = R.id.fileicon;
      ImageView fileicon = ViewBindings.findChildViewById(rootView, id);
      if (fileicon == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.todaycount;
      TextView todaycount = ViewBindings.findChildViewById(rootView, id);
      if (todaycount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DownloadItemBinding((LinearLayout) rootView, filecc, filedel, fileicon, filename,
          todaycount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
