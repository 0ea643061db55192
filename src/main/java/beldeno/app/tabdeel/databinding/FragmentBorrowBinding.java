/*
 * Binds the fragment_borrow layout: a root RelativeLayout holding an add-button image, a progress
 * bar, a RecyclerView and a nested top-bar RelativeLayout. inflate builds the tree unattached and
 * adds it to the parent only if asked. bind finds the four views under the root and either returns
 * a binding holding all of them or throws a NullPointerException naming an id it could not find.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentBorrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentBorrowAddButton;

  @NonNull
  public final ProgressBar fragmentBorrowProgressBar;

  @NonNull
  public final RecyclerView fragmentBorrowRecyclerview;

  /**
   * The top bar has the same class as the root but is a separate view, found by its own id.
   */
  @NonNull
  public final RelativeLayout fragmentBorrowTopBar;

  private FragmentBorrowBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView fragmentBorrowAddButton,
      @NonNull final ProgressBar fragmentBorrowProgressBar,
      @NonNull final RecyclerView fragmentBorrowRecyclerview,
      @NonNull final RelativeLayout fragmentBorrowTopBar) {
    this.rootView = rootView;
    this.fragmentBorrowAddButton = fragmentBorrowAddButton;
    this.fragmentBorrowProgressBar = fragmentBorrowProgressBar;
    this.fragmentBorrowRecyclerview = fragmentBorrowRecyclerview;
    this.fragmentBorrowTopBar = fragmentBorrowTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBorrowBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBorrowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is always inflated unattached; when attachToParent is true it is added afterwards,
    // so parent must be non-null in that case.
    final View root = inflater.inflate(R.layout.fragment_borrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBorrowBinding bind(@NonNull final View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run as add button, progress bar, list, top bar; a layout missing both the list and
    // the top bar reports only the list.
    missingId: {
      id = R.id.fragmentBorrowAddButton;
      final ImageView fragmentBorrowAddButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBorrowAddButton == null) {
        break missingId;
      }
      id = R.id.fragmentBorrowProgressBar;
      final ProgressBar fragmentBorrowProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBorrowProgressBar == null) {
        break missingId;
      }
      id = R.id.fragmentBorrowRecyclerview;
      // A view under this id that is not a RecyclerView fails the cast on assignment.
      final RecyclerView fragmentBorrowRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBorrowRecyclerview == null) {
        break missingId;
      }
      id = R.id.fragmentBorrowTopBar;
      final RelativeLayout fragmentBorrowTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBorrowTopBar == null) {
        break missingId;
      }
      // The root cast runs only after all four lookups succeed.
      return new FragmentBorrowBinding((RelativeLayout) rootView, fragmentBorrowAddButton,
          fragmentBorrowProgressBar, fragmentBorrowRecyclerview, fragmentBorrowTopBar);
    }
    // For example, if fragmentBorrowRecyclerview is absent, id holds its R.id value and the
    // message ends with that resource's name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
