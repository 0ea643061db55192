/*
 * Wraps the fragment_super_like_limit_reached_dialog layout in a binding whose only reference is
 * the FrameLayout root returned by getRoot. Inflation with or without a parent ends in bind, which
 * null-checks and casts the root; there are no child views to resolve, so no lookup can fail.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class FragmentSuperLikeLimitReachedDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSuperLikeLimitReachedDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperLikeLimitReachedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root inflated without a parent and left unattached, so the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperLikeLimitReachedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs layout parameters; addView attaches the root only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_super_like_limit_reached_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperLikeLimitReachedDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSuperLikeLimitReachedDialogBinding((FrameLayout) rootView);
  }
}
