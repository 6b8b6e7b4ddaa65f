/*
 * Wraps the activity_childtree layout's root without binding any child views. inflate builds the
 * tree and bind only checks and casts the root, so getRoot() is all callers get.
 */
package com.example.treeviewexample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.treeviewexample.R;

public final class ActivityChildtreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityChildtreeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildtreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildtreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_childtree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildtreeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check gives a null root a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no id lookups, so nothing can be reported missing; a root of another class fails
    // this cast with ClassCastException.
    return new ActivityChildtreeBinding((RelativeLayout) rootView);
  }
}
