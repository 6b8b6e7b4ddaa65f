/*
 * Ties the activity_banshabali layout to typed references. inflate builds the view tree and hands
 * its root to bind, which finds the button, flipper and image inside it and wraps them with the
 * root. Callers use getRoot() as the content view and the public fields to reach the widgets. A
 * layout lacking any of the three ids fails in bind with a NullPointerException that names the id.
 */
package com.example.treeviewexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treeviewexample.R;

public final class ActivityBanshabaliBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectBansh;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView imageView2;

  private ActivityBanshabaliBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelectBansh, @NonNull ViewFlipper flipper, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.btnSelectBansh = btnSelectBansh;
    this.flipper = flipper;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBanshabaliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBanshabaliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while the
    // parent still supplies layout params. Attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_banshabali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBanshabaliBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id still holding the lookup that failed, which skips the
    // return and reaches the error below.
    missingId: {
      id = R.id.btnSelectBansh;
      Button btnSelectBansh = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBansh == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityBanshabaliBinding((RelativeLayout) rootView, btnSelectBansh, flipper,
          imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
