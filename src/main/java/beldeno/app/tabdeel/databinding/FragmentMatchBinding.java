/*
 * Collects typed references to the eleven child views of the fragment_match layout, whose root is
 * a RelativeLayout: image cards and images, several text views, a linear and a relative layout,
 * and a progress bar. Both inflate overloads build the view tree and pass it to bind, which is
 * also the entry point for a tree inflated elsewhere. bind looks the children up one at a time in
 * declaration order and stops at the first missing one, turning its numeric id into a resource
 * name for the exception message. Every field is final and the constructor is private, so a
 * binding never changes after bind builds it.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMatchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout only at construction, after
   * all child lookups succeed, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RelativeLayout fragmentMatchDetailsLayout;

  @NonNull
  public final TextView fragmentMatchKeepSwiping;

  @NonNull
  public final ProgressBar fragmentMatchProgressBar;

  @NonNull
  public final TextView fragmentMatchSendMessage;

  @NonNull
  public final TextView fragmentMatchTextOfMatching;

  @NonNull
  public final CardView imageViewCard;

  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final TextView txtITsMatch;

  @NonNull
  public final CardView userCardView;

  @NonNull
  public final ImageView usersImageView;

  private FragmentMatchBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cardLayout,
      @NonNull RelativeLayout fragmentMatchDetailsLayout,
      @NonNull TextView fragmentMatchKeepSwiping,
      @NonNull ProgressBar fragmentMatchProgressBar, @NonNull TextView fragmentMatchSendMessage,
      @NonNull TextView fragmentMatchTextOfMatching, @NonNull CardView imageViewCard,
      @NonNull ImageView myImageView, @NonNull TextView txtITsMatch, @NonNull CardView userCardView,
      @NonNull ImageView usersImageView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.fragmentMatchDetailsLayout = fragmentMatchDetailsLayout;
    this.fragmentMatchKeepSwiping = fragmentMatchKeepSwiping;
    this.fragmentMatchProgressBar = fragmentMatchProgressBar;
    this.fragmentMatchSendMessage = fragmentMatchSendMessage;
    this.fragmentMatchTextOfMatching = fragmentMatchTextOfMatching;
    this.imageViewCard = imageViewCard;
    this.myImageView = myImageView;
    this.txtITsMatch = txtITsMatch;
    this.userCardView = userCardView;
    this.usersImageView = usersImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form is for callers that add getRoot() to a container themselves; without a
    // parent, no container-derived layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from the parent
    // without adding the view, so attachment happens once, below. When attachToParent is true,
    // parent must not be null, or the addView call throws.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup assigns id before searching, so a break leaves id naming the
    // view that was not found and jumps straight to the exception after the block.
    missingId: {
      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.fragmentMatchDetailsLayout;
      RelativeLayout fragmentMatchDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMatchDetailsLayout == null) {
        break missingId;
      }

      id = R.id.fragmentMatchKeepSwiping;
      TextView fragmentMatchKeepSwiping = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMatchKeepSwiping == null) {
        break missingId;
      }

      id = R.id.fragmentMatchProgressBar;
      ProgressBar fragmentMatchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMatchProgressBar == null) {
        break missingId;
      }

      id = R.id.fragmentMatchSendMessage;
      TextView fragmentMatchSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMatchSendMessage == null) {
        break missingId;
      }

      id = R.id.fragmentMatchTextOfMatching;
      TextView fragmentMatchTextOfMatching = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMatchTextOfMatching == null) {
        break missingId;
      }

      id = R.id.imageViewCard;
      CardView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.myImageView;
      ImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.txtITsMatch;
      TextView txtITsMatch = ViewBindings.findChildViewById(rootView, id);
      if (txtITsMatch == null) {
        break missingId;
      }

      id = R.id.userCardView;
      CardView userCardView = ViewBindings.findChildViewById(rootView, id);
      if (userCardView == null) {
        break missingId;
      }

      id = R.id.usersImageView;
      ImageView usersImageView = ViewBindings.findChildViewById(rootView, id);
      if (usersImageView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FragmentMatchBinding((RelativeLayout) rootView, cardLayout,
          fragmentMatchDetailsLayout, fragmentMatchKeepSwiping, fragmentMatchProgressBar,
          fragmentMatchSendMessage, fragmentMatchTextOfMatching, imageViewCard, myImageView,
          txtITsMatch, userCardView, usersImageView);
    }
    // Converts the numeric id to its package:type/entry resource name, for example one ending in
    // id/usersImageView when that view is absent, so the message names the layout element instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
