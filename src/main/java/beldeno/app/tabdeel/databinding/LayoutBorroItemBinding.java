/*
 * Gives typed access to the views of layout_borro_item, whose root is a CardView. Both inflate
 * methods inflate that layout and pass the root to bind. bind looks up four required child views
 * by id and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class LayoutBorroItemBinding implements ViewBinding {
  private final CardView rootView;

  public final View borrowLine;

  public final ImageView dummyImage;

  public final TextView layoutBorrowItemConnect;

  public final TextView layoutBorrowItemTextViewTitle;

  private LayoutBorroItemBinding(CardView rootView, View borrowLine,
      ImageView dummyImage, TextView layoutBorrowItemConnect,
      TextView layoutBorrowItemTextViewTitle) {
    this.rootView = rootView;
    this.borrowLine = borrowLine;
    this.dummyImage = dummyImage;
    this.layoutBorrowItemConnect = layoutBorrowItemConnect;
    this.layoutBorrowItemTextViewTitle = layoutBorrowItemTextViewTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutBorroItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBorroItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, and the view is added here instead.
    // The parent is still passed so that its layout params apply. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_borro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBorroItemBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    // Lookups run in this order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.borrowLine;
      View borrowLine = ViewBindings.findChildViewById(rootView, id);
      if (borrowLine == null) {
        break missingId;
      }

      id = R.id.dummyImage;
      ImageView dummyImage = ViewBindings.findChildViewById(rootView, id);
      if (dummyImage == null) {
        break missingId;
      }

      id = R.id.layoutBorrowItemConnect;
      TextView layoutBorrowItemConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorrowItemConnect == null) {
        break missingId;
      }

      id = R.id.layoutBorrowItemTextViewTitle;
      TextView layoutBorrowItemTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorrowItemTextViewTitle == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a CardView.
      return new LayoutBorroItemBinding((CardView) rootView, borrowLine, dummyImage,
          layoutBorrowItemConnect, layoutBorrowItemTextViewTitle);
    }
    // For example, if dummyImage is absent, id still equals R.id.dummyImage and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
