/*
 * Binds the fragment_add_product layout, whose root is a LinearLayout holding six required views:
 * an image view, three text inputs for description, price and title, a progress bar and a text
 * view. Both inflate overloads end in bind. bind looks the views up under the root in a fixed
 * order and either builds a binding holding all six or throws a NullPointerException with the
 * resource name of the failed id. Callers then use the public final fields directly and reach the
 * root through getRoot.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAddProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentAddProductAddImage;

  @NonNull
  public final EditText fragmentAddProductDescription;

  @NonNull
  public final EditText fragmentAddProductEditTextPrice;

  @NonNull
  public final EditText fragmentAddProductEditTextTitle;

  @NonNull
  public final ProgressBar fragmentAddProductProgressBar;

  @NonNull
  public final TextView fragmentAddProductTextViewAddProduct;

  /**
   * The constructor is private, so a binding can only come from bind, where every argument has
   * already been checked non-null.
   */
  private FragmentAddProductBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView fragmentAddProductAddImage,
      @NonNull final EditText fragmentAddProductDescription,
      @NonNull final EditText fragmentAddProductEditTextPrice,
      @NonNull final EditText fragmentAddProductEditTextTitle,
      @NonNull final ProgressBar fragmentAddProductProgressBar,
      @NonNull final TextView fragmentAddProductTextViewAddProduct) {
    this.rootView = rootView;
    this.fragmentAddProductAddImage = fragmentAddProductAddImage;
    this.fragmentAddProductDescription = fragmentAddProductDescription;
    this.fragmentAddProductEditTextPrice = fragmentAddProductEditTextPrice;
    this.fragmentAddProductEditTextTitle = fragmentAddProductEditTextTitle;
    this.fragmentAddProductProgressBar = fragmentAddProductProgressBar;
    this.fragmentAddProductTextViewAddProduct = fragmentAddProductTextViewAddProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProductBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProductBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is always inflated unattached; attachToParent only decides the manual addView
    // below, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProductBinding bind(@NonNull final View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run in field order and stop at the first failure; reaching the return below means
    // all six views exist.
    missingId: {
      id = R.id.fragmentAddProductAddImage;
      final ImageView fragmentAddProductAddImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddProductAddImage == null) {
        break missingId;
      }
      id = R.id.fragmentAddProductDescription;
      final EditText fragmentAddProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddProductDescription == null) {
        break missingId;
      }
      id = R.id.fragmentAddProductEditTextPrice;
      final EditText fragmentAddProductEditTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddProductEditTextPrice == null) {
        break missingId;
      }
      id = R.id.fragmentAddProductEditTextTitle;
      final EditText fragmentAddProductEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddProductEditTextTitle == null) {
        break missingId;
      }
      id = R.id.fragmentAddProductProgressBar;
      // The progress bar is required like the other views, so a layout without it fails binding.
      final ProgressBar fragmentAddProductProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddProductProgressBar == null) {
        break missingId;
      }
      id = R.id.fragmentAddProductTextViewAddProduct;
      final TextView fragmentAddProductTextViewAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddProductTextViewAddProduct == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only here, so a wrong root type throws ClassCastException
      // only after all six children have been found.
      return new FragmentAddProductBinding((LinearLayout) rootView, fragmentAddProductAddImage,
          fragmentAddProductDescription, fragmentAddProductEditTextPrice,
          fragmentAddProductEditTextTitle, fragmentAddProductProgressBar,
          fragmentAddProductTextViewAddProduct);
    }
    // getResourceName turns the numeric id into its resource name; for example, a missing progress
    // bar gives a message ending in the fragmentAddProductProgressBar entry.
    final String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so every binding it returns is fully populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
