/*
 * Wraps layout_on_boarding_item, whose LinearLayout root has no child views bound. inflate builds
 * the layout and passes it to bind. bind only checks the root for null and casts it.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutOnBoardingItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  private LayoutOnBoardingItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutOnBoardingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOnBoardingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_on_boarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOnBoardingItemBinding bind(View rootView) {
    // There are no child ids to verify, so the null check is the only validation. A root that is
    // not a LinearLayout fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOnBoardingItemBinding((LinearLayout) rootView);
  }
}
