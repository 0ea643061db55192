/*
 * Binds the fragment_home layout to typed fields. inflate builds the tree, bind finds twelve
 * required children by ID, and the private constructor stores them beside the RelativeLayout root.
 * The children include a SwipeDeck, a RecyclerView, a CardView, several image and text views, a
 * progress bar, and the layouts that hold them. bind either returns a binding with all twelve
 * present or throws naming the first missing ID, so callers can use every field without null
 * checks.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;
import beldeno.app.tabdeel.utils.swiper.SwipeDeck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView fragmentHomeAddProduct;

  @NonNull
  public final RelativeLayout fragmentHomeBottomContainer;

  @NonNull
  public final ImageView fragmentHomeLeftSwipe;

  @NonNull
  public final RecyclerView fragmentHomeOwnProductsAdapterRecyclerView;

  @NonNull
  public final ProgressBar fragmentHomeProgressBar;

  @NonNull
  public final ImageView fragmentHomeRightSwipe;

  @NonNull
  public final ImageView fragmentHomeSuperLike;

  @NonNull
  public final TextView fragmentHomeSuperLikeCount;

  /**
   * SwipeDeck is the app's own view class from the utils.swiper package. The view under this ID
   * must be that class or a subclass for bind's implicit cast to pass.
   */
  @NonNull
  public final SwipeDeck fragmentHomeSwipeView;

  @NonNull
  public final RelativeLayout fragmentHomeUpperContainer;

  @NonNull
  public final TextView fragmentHomeUserName;

  @NonNull
  public final LinearLayout userNameLayout;

  /**
   * Private, so instances come only from bind, after each of the twelve lookups has returned
   * non-null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView fragmentHomeAddProduct,
      @NonNull RelativeLayout fragmentHomeBottomContainer,
      @NonNull ImageView fragmentHomeLeftSwipe,
      @NonNull RecyclerView fragmentHomeOwnProductsAdapterRecyclerView,
      @NonNull ProgressBar fragmentHomeProgressBar, @NonNull ImageView fragmentHomeRightSwipe,
      @NonNull ImageView fragmentHomeSuperLike, @NonNull TextView fragmentHomeSuperLikeCount,
      @NonNull SwipeDeck fragmentHomeSwipeView, @NonNull RelativeLayout fragmentHomeUpperContainer,
      @NonNull TextView fragmentHomeUserName, @NonNull LinearLayout userNameLayout) {
    this.rootView = rootView;
    this.fragmentHomeAddProduct = fragmentHomeAddProduct;
    this.fragmentHomeBottomContainer = fragmentHomeBottomContainer;
    this.fragmentHomeLeftSwipe = fragmentHomeLeftSwipe;
    this.fragmentHomeOwnProductsAdapterRecyclerView = fragmentHomeOwnProductsAdapterRecyclerView;
    this.fragmentHomeProgressBar = fragmentHomeProgressBar;
    this.fragmentHomeRightSwipe = fragmentHomeRightSwipe;
    this.fragmentHomeSuperLike = fragmentHomeSuperLike;
    this.fragmentHomeSuperLikeCount = fragmentHomeSuperLikeCount;
    this.fragmentHomeSwipeView = fragmentHomeSwipeView;
    this.fragmentHomeUpperContainer = fragmentHomeUpperContainer;
    this.fragmentHomeUserName = fragmentHomeUserName;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind was given, narrowed from View so callers can use
    // it without casting.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params while still returning the root itself. With true, bind would receive the parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported by ID.
    int id;
    missingId: {
      // Lookups follow field order from fragmentHomeAddProduct to userNameLayout, so with several
      // views absent, the earliest in this list is the one named in the exception.
      id = R.id.fragmentHomeAddProduct;
      CardView fragmentHomeAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeAddProduct == null) {
        break missingId;
      }

      id = R.id.fragmentHomeBottomContainer;
      RelativeLayout fragmentHomeBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeBottomContainer == null) {
        break missingId;
      }

      id = R.id.fragmentHomeLeftSwipe;
      ImageView fragmentHomeLeftSwipe = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeLeftSwipe == null) {
        break missingId;
      }

      id = R.id.fragmentHomeOwnProductsAdapterRecyclerView;
      RecyclerView fragmentHomeOwnProductsAdapterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeOwnProductsAdapterRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeProgressBar;
      ProgressBar fragmentHomeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeProgressBar == null) {
        break missingId;
      }

      id = R.id.fragmentHomeRightSwipe;
      ImageView fragmentHomeRightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeRightSwipe == null) {
        break missingId;
      }

      id = R.id.fragmentHomeSuperLike;
      ImageView fragmentHomeSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeSuperLike == null) {
        break missingId;
      }

      id = R.id.fragmentHomeSuperLikeCount;
      TextView fragmentHomeSuperLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeSuperLikeCount == null) {
        break missingId;
      }

      id = R.id.fragmentHomeSwipeView;
      // If another view class carries this ID, the implicit cast to SwipeDeck throws
      // ClassCastException instead of taking the missing-view path.
      SwipeDeck fragmentHomeSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeSwipeView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeUpperContainer;
      RelativeLayout fragmentHomeUpperContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeUpperContainer == null) {
        break missingId;
      }

      id = R.id.fragmentHomeUserName;
      TextView fragmentHomeUserName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeUserName == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // Every local here is non-null. rootView is cast to RelativeLayout, which throws if the
      // layout's root is another type.
      return new FragmentHomeBinding((RelativeLayout) rootView, fragmentHomeAddProduct,
          fragmentHomeBottomContainer, fragmentHomeLeftSwipe,
          fragmentHomeOwnProductsAdapterRecyclerView, fragmentHomeProgressBar,
          fragmentHomeRightSwipe, fragmentHomeSuperLike, fragmentHomeSuperLikeCount,
          fragmentHomeSwipeView, fragmentHomeUpperContainer, fragmentHomeUserName, userNameLayout);
    }
    // For example, a layout missing fragmentHomeSuperLikeCount but holding all earlier views
    // leaves id at R.id.fragmentHomeSuperLikeCount. getResourceName then yields its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
