/*
 * Binds the activity_del_user4 layout to a Button, two EditTexts and a TextView through final
 * public fields. Both inflate overloads inflate the layout resource and pass the root to bind.
 * bind looks up the four children in turn and returns a binding only when all are found; otherwise
 * it throws with the name of the first missing id.
 */
package com.dalvelia.zlfassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvelia.zlfassist.R;

/**
 * Views:
 * - deluser4Btn1          (Button)
 * - deluser4Edt1          (EditText)
 * - deluser4Edt2          (EditText)
 * - deluser4Txt           (TextView)
 */
public final class ActivityDelUser4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deluser4Btn1;

  /**
   * The first of the two EditText fields; deluser4Edt1 and deluser4Edt2 are separate views that
   * bind finds under different ids.
   */
  @NonNull
  public final EditText deluser4Edt1;

  @NonNull
  public final EditText deluser4Edt2;

  @NonNull
  public final TextView deluser4Txt;

  private ActivityDelUser4Binding(@NonNull LinearLayout rootView, @NonNull Button deluser4Btn1,
      @NonNull EditText deluser4Edt1, @NonNull EditText deluser4Edt2,
      @NonNull TextView deluser4Txt) {
    this.rootView = rootView;
    this.deluser4Btn1 = deluser4Btn1;
    this.deluser4Edt1 = deluser4Edt1;
    this.deluser4Edt2 = deluser4Edt2;
    this.deluser4Txt = deluser4Txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelUser4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelUser4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; if attachToParent
    // is true and parent is null, the following addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_del_user4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelUser4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result from any lookup breaks out of the labelled block, so the constructor below
      // never sees a null argument.
      id = R.id.deluser4_btn1;
      Button deluser4Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (deluser4Btn1 == null) {
        break missingId;
      }

      id = R.id.deluser4_edt1;
      EditText deluser4Edt1 = ViewBindings.findChildViewById(rootView, id);
      if (deluser4Edt1 == null) {
        break missingId;
      }

      id = R.id.deluser4_edt2;
      EditText deluser4Edt2 = ViewBindings.findChildViewById(rootView, id);
      if (deluser4Edt2 == null) {
        break missingId;
      }

      // Last required view. If, for example, only this one is absent, the three earlier lookups
      // pass and the exception reports deluser4_txt.
      id = R.id.deluser4_txt;
      TextView deluser4Txt = ViewBindings.findChildViewById(rootView, id);
      if (deluser4Txt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDelUser4Binding((LinearLayout) rootView, deluser4Btn1, deluser4Edt1,
          deluser4Edt2, deluser4Txt);
    }
    // Reached only through a break; id then holds the failed id, and its resource name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
