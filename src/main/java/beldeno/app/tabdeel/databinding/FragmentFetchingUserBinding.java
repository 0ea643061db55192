/*
 * Binds the fragment_fetching_user layout. inflate builds the view tree, and bind looks up its
 * progress bar and text view by ID, failing with the missing view's resource name if either is
 * absent. The binding holds the RelativeLayout root plus these two children, so a caller can show
 * or update them without its own lookups.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentFetchingUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar fragmentFetchingUserProgressBar;

  @NonNull
  public final TextView txtFetchingUser;

  private FragmentFetchingUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar fragmentFetchingUserProgressBar, @NonNull TextView txtFetchingUser) {
    this.rootView = rootView;
    this.fragmentFetchingUserProgressBar = fragmentFetchingUserProgressBar;
    this.txtFetchingUser = txtFetchingUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFetchingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFetchingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // needs. The parent, when given, supplies layout params and is joined below only if
    // attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fetching_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFetchingUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported by ID.
    int id;
    missingId: {
      // With two lookups, a layout lacking both views reports fragmentFetchingUserProgressBar,
      // because the block exits at the first null before id moves on.
      id = R.id.fragmentFetchingUserProgressBar;
      ProgressBar fragmentFetchingUserProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFetchingUserProgressBar == null) {
        break missingId;
      }

      id = R.id.txtFetchingUser;
      TextView txtFetchingUser = ViewBindings.findChildViewById(rootView, id);
      if (txtFetchingUser == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root is a different
      // view type.
      return new FragmentFetchingUserBinding((RelativeLayout) rootView,
          fragmentFetchingUserProgressBar, txtFetchingUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
