/*
 * Collects typed references to the twelve child views of the fragment_profile layout, a
 * RelativeLayout root holding an image view, name and email text views, card views, a location
 * layout, two AppCompatButtons and a progress bar. Inflation goes through the two inflate
 * overloads, which share one path into bind, and bind can also take a tree inflated by other code.
 * Lookups run in field declaration order, and the first absent view stops construction with a
 * NullPointerException naming it. All fields are final and set once in the private constructor, so
 * a binding keeps referring to the tree it was built from.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * This is the view passed to bind, not a looked-up child, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentProfileEditLocationLayout;

  @NonNull
  public final AppCompatButton fragmentProfileEditPicture;

  @NonNull
  public final CardView fragmentProfileEmailCardView;

  @NonNull
  public final TextView fragmentProfileEmailTextView;

  @NonNull
  public final ImageView fragmentProfileImageView;

  @NonNull
  public final CardView fragmentProfileLocationCardView;

  @NonNull
  public final TextView fragmentProfileLocationTextView;

  @NonNull
  public final AppCompatButton fragmentProfileLogoutButton;

  @NonNull
  public final TextView fragmentProfileName;

  @NonNull
  public final ProgressBar fragmentProfileProgressBar;

  @NonNull
  public final CardView profileCardView;

  @NonNull
  public final TextView txtEmail;

  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentProfileEditLocationLayout,
      @NonNull AppCompatButton fragmentProfileEditPicture,
      @NonNull CardView fragmentProfileEmailCardView,
      @NonNull TextView fragmentProfileEmailTextView, @NonNull ImageView fragmentProfileImageView,
      @NonNull CardView fragmentProfileLocationCardView,
      @NonNull TextView fragmentProfileLocationTextView,
      @NonNull AppCompatButton fragmentProfileLogoutButton,
      @NonNull TextView fragmentProfileName, @NonNull ProgressBar fragmentProfileProgressBar,
      @NonNull CardView profileCardView, @NonNull TextView txtEmail) {
    this.rootView = rootView;
    this.fragmentProfileEditLocationLayout = fragmentProfileEditLocationLayout;
    this.fragmentProfileEditPicture = fragmentProfileEditPicture;
    this.fragmentProfileEmailCardView = fragmentProfileEmailCardView;
    this.fragmentProfileEmailTextView = fragmentProfileEmailTextView;
    this.fragmentProfileImageView = fragmentProfileImageView;
    this.fragmentProfileLocationCardView = fragmentProfileLocationCardView;
    this.fragmentProfileLocationTextView = fragmentProfileLocationTextView;
    this.fragmentProfileLogoutButton = fragmentProfileLogoutButton;
    this.fragmentProfileName = fragmentProfileName;
    this.fragmentProfileProgressBar = fragmentProfileProgressBar;
    this.profileCardView = profileCardView;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given container layout parameters; the caller must attach
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attach false, so it uses the parent only to create layout
    // parameters, and addView then attaches once. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, so on failure id names the first
    // missing view. For example, if only txtEmail is absent, the eleven earlier lookups succeed
    // and id ends as R.id.txtEmail.
    missingId: {
      id = R.id.fragmentProfileEditLocationLayout;
      // findChildViewById returns null instead of throwing when no child of rootView has the id,
      // which is what lets these null checks steer the flow to the exception.
      RelativeLayout fragmentProfileEditLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileEditLocationLayout == null) {
        break missingId;
      }

      id = R.id.fragmentProfileEditPicture;
      AppCompatButton fragmentProfileEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileEditPicture == null) {
        break missingId;
      }

      id = R.id.fragmentProfileEmailCardView;
      CardView fragmentProfileEmailCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileEmailCardView == null) {
        break missingId;
      }

      id = R.id.fragmentProfileEmailTextView;
      TextView fragmentProfileEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileEmailTextView == null) {
        break missingId;
      }

      id = R.id.fragmentProfileImageView;
      ImageView fragmentProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileImageView == null) {
        break missingId;
      }

      id = R.id.fragmentProfileLocationCardView;
      CardView fragmentProfileLocationCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileLocationCardView == null) {
        break missingId;
      }

      id = R.id.fragmentProfileLocationTextView;
      TextView fragmentProfileLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileLocationTextView == null) {
        break missingId;
      }

      id = R.id.fragmentProfileLogoutButton;
      AppCompatButton fragmentProfileLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileLogoutButton == null) {
        break missingId;
      }

      id = R.id.fragmentProfileName;
      TextView fragmentProfileName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileName == null) {
        break missingId;
      }

      id = R.id.fragmentProfileProgressBar;
      ProgressBar fragmentProfileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileProgressBar == null) {
        break missingId;
      }

      id = R.id.profileCardView;
      CardView profileCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all twelve children are found, so a
      // wrong root type shows up as a ClassCastException rather than a missing-view error.
      return new FragmentProfileBinding((RelativeLayout) rootView, fragmentProfileEditLocationLayout,
          fragmentProfileEditPicture, fragmentProfileEmailCardView, fragmentProfileEmailTextView,
          fragmentProfileImageView, fragmentProfileLocationCardView, fragmentProfileLocationTextView,
          fragmentProfileLogoutButton, fragmentProfileName, fragmentProfileProgressBar,
          profileCardView, txtEmail);
    }
    // Reached only through a break. getResourceName turns the integer id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
