/*
 * Gives typed access to the views of layout_own_items_adapter, whose root is a CardView. Both
 * inflate methods inflate that layout and pass the root to bind. bind looks up two images, a title
 * TextView and a plain View by id. It builds the binding only when all four exist and otherwise
 * throws a NullPointerException naming the missing id.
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

public final class LayoutOwnItemsAdapterBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView imageViewSelected;

  public final ImageView layoutOwnItemsProductImage;

  public final TextView layoutOwnItemsTextViewTitle;

  public final View ownView;

  private LayoutOwnItemsAdapterBinding(CardView rootView,
      ImageView imageViewSelected, ImageView layoutOwnItemsProductImage,
      TextView layoutOwnItemsTextViewTitle, View ownView) {
    this.rootView = rootView;
    this.imageViewSelected = imageViewSelected;
    this.layoutOwnItemsProductImage = layoutOwnItemsProductImage;
    this.layoutOwnItemsTextViewTitle = layoutOwnItemsTextViewTitle;
    this.ownView = ownView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutOwnItemsAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOwnItemsAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind runs on the detached root. It is then
    // added only when attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_own_items_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOwnItemsAdapterBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup so the code after the block knows which view was
    // missing. The four checks run in order and stop at the first null.
    missingId: {
      id = R.id.imageViewSelected;
      ImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      id = R.id.layoutOwnItemsProductImage;
      ImageView layoutOwnItemsProductImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutOwnItemsProductImage == null) {
        break missingId;
      }

      id = R.id.layoutOwnItemsTextViewTitle;
      TextView layoutOwnItemsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOwnItemsTextViewTitle == null) {
        break missingId;
      }

      // ownView is bound as a plain View, so only its id is required, not a particular widget
      // type.
      id = R.id.ownView;
      View ownView = ViewBindings.findChildViewById(rootView, id);
      if (ownView == null) {
        break missingId;
      }

      return new LayoutOwnItemsAdapterBinding((CardView) rootView, imageViewSelected,
          layoutOwnItemsProductImage, layoutOwnItemsTextViewTitle, ownView);
    }
    // For example, if the title view is absent, id equals R.id.layoutOwnItemsTextViewTitle, and
    // getResourceName turns it into the readable name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
