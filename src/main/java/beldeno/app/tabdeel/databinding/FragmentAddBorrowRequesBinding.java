/*
 * Binds the fragment_add_borrow_reques layout: it inflates or wraps a root RelativeLayout and
 * looks up four required child views, a request text field, a submit button and two text views,
 * exposing them as public final fields. Both inflate overloads pass through bind, which either
 * returns a binding with every view found or throws, so no field of a returned binding is null.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAddBorrowRequesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText fragmentAddBorrowRequestEditTextRequest;

  @NonNull
  public final AppCompatButton fragmentAddBorrowRequestSubmit;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtdesc;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded.
   */
  private FragmentAddBorrowRequesBinding(@NonNull final RelativeLayout rootView,
      @NonNull final EditText fragmentAddBorrowRequestEditTextRequest,
      @NonNull final AppCompatButton fragmentAddBorrowRequestSubmit,
      @NonNull final TextView txtTitle, @NonNull final TextView txtdesc) {
    this.rootView = rootView;
    this.fragmentAddBorrowRequestEditTextRequest = fragmentAddBorrowRequestEditTextRequest;
    this.fragmentAddBorrowRequestSubmit = fragmentAddBorrowRequestSubmit;
    this.txtTitle = txtTitle;
    this.txtdesc = txtdesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBorrowRequesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBorrowRequesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated with attachToParent false so the parent only supplies layout params;
    // the flag below then adds it by hand, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_add_borrow_reques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBorrowRequesBinding bind(@NonNull final View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below; reaching
    // the return means all four views exist.
    missingId: {
      id = R.id.fragmentAddBorrowRequestEditTextRequest;
      // findChildViewById searches the views under rootView for the id. A view of another class
      // under that id fails the cast on assignment.
      final EditText fragmentAddBorrowRequestEditTextRequest = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBorrowRequestEditTextRequest == null) {
        break missingId;
      }
      id = R.id.fragmentAddBorrowRequestSubmit;
      final AppCompatButton fragmentAddBorrowRequestSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBorrowRequestSubmit == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      final TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = R.id.txtdesc;
      final TextView txtdesc = ViewBindings.findChildViewById(rootView, id);
      if (txtdesc == null) {
        break missingId;
      }
      return new FragmentAddBorrowRequesBinding((RelativeLayout) rootView,
          fragmentAddBorrowRequestEditTextRequest, fragmentAddBorrowRequestSubmit, txtTitle,
          txtdesc);
    }
    // For example, if txtTitle is absent, id still holds R.id.txtTitle, so the message names that
    // resource, and every view checked before it is known to exist.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
