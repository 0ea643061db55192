/*
 * Binds the fragment_chat_list layout, whose root is a RelativeLayout, without looking up any
 * child views. inflate produces the tree and bind wraps its root, so callers reach only getRoot.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentChatListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null. Casting null succeeds, so without this check bind
    // would build a binding whose getRoot returns null. The check fails early and names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentChatListBinding((RelativeLayout) rootView);
  }
}
