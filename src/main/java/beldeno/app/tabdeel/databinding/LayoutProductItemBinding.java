/*
 * Gives typed access to the views of layout_product_item, whose root is a CardView. It binds two
 * images and five TextViews covering the product image, price, description and name, and the user
 * image, location and name. inflate builds the layout and delegates to bind. bind requires all
 * seven child ids and throws a NullPointerException naming the first one it cannot find. The
 * instance is created only through bind, via the private constructor.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutProductItemBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * The seven view fields are public final. They are assigned once in the constructor and hold
   * views found under the root.
   */
  public final ImageView layoutProductItemImageView;

  public final TextView layoutProductItemPrice;

  public final TextView layoutProductItemProductDescription;

  public final TextView layoutProductItemProductName;

  public final ImageView layoutProductItemUserImage;

  public final TextView layoutProductItemUserLocation;

  public final TextView layoutProductItemUserName;

  private LayoutProductItemBinding(CardView rootView,
      ImageView layoutProductItemImageView, TextView layoutProductItemPrice,
      TextView layoutProductItemProductDescription,
      TextView layoutProductItemProductName, ImageView layoutProductItemUserImage,
      TextView layoutProductItemUserLocation, TextView layoutProductItemUserName) {
    this.rootView = rootView;
    this.layoutProductItemImageView = layoutProductItemImageView;
    this.layoutProductItemPrice = layoutProductItemPrice;
    this.layoutProductItemProductDescription = layoutProductItemProductDescription;
    this.layoutProductItemProductName = layoutProductItemProductName;
    this.layoutProductItemUserImage = layoutProductItemUserImage;
    this.layoutProductItemUserLocation = layoutProductItemUserLocation;
    this.layoutProductItemUserName = layoutProductItemUserName;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  public static LayoutProductItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when attachToParent is true. In
    // that case parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutProductItemBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves the missing
    // view's id behind. Checks run top to bottom and stop at the first failure, so later missing
    // views go unreported.
    missingId: {
      id = R.id.layoutProductItemImageView;
      ImageView layoutProductItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItemImageView == null) {
        break missingId;
      }

      id = R.id.layoutProductItemPrice;
      TextView layoutProductItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItemPrice == null) {
        break missingId;
      }

      id = R.id.layoutProductItemProductDescription;
      TextView layoutProductItemProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItemProductDescription == null) {
        break missingId;
      }

      id = R.id.layoutProductItemProductName;
      TextView layoutProductItemProductName = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItemProductName == null) {
        break missingId;
      }

      id = R.id.layoutProductItemUserImage;
      ImageView layoutProductItemUserImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItemUserImage == null) {
        break missingId;
      }

      id = R.id.layoutProductItemUserLocation;
      TextView layoutProductItemUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItemUserLocation == null) {
        break missingId;
      }

      id = R.id.layoutProductItemUserName;
      TextView layoutProductItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItemUserName == null) {
        break missingId;
      }

      // This point is reached only after all seven lookups succeed. The cast throws a
      // ClassCastException if the root is not a CardView.
      return new LayoutProductItemBinding((CardView) rootView, layoutProductItemImageView,
          layoutProductItemPrice, layoutProductItemProductDescription, layoutProductItemProductName,
          layoutProductItemUserImage, layoutProductItemUserLocation, layoutProductItemUserName);
    }
    // For example, if layoutProductItemUserLocation is absent, the first five checks pass, the
    // sixth breaks with id equal to R.id.layoutProductItemUserLocation, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
