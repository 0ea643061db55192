/*
 * Wraps the fragment_my_products layout, whose root must be a FrameLayout, and exposes only that
 * root because no child views are bound. The inflate overloads build the tree and hand it to bind,
 * which checks for null and casts.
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

public final class FragmentMyProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMyProductsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProductsBinding bind(@NonNull View rootView) {
    // This explicit check runs despite the annotation, because Java callers can still pass null.
    // It fails with the message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMyProductsBinding((FrameLayout) rootView);
  }
}
