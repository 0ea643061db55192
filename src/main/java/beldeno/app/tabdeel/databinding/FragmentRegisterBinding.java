/*
 * Binds the fragment_register layout, a LinearLayout root, to fields for its four
 * AppCompatEditText inputs, an image view, a progress bar and two text views. Both inflate
 * overloads produce the tree and pass it to bind, the one place where children are resolved and
 * the binding is built. bind walks the eight ids in field order, leaves id on the first that finds
 * nothing, and throws a NullPointerException carrying that id's resource name.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Returned from getRoot typed as LinearLayout. Because of bind's cast, a layout with a different
   * root type fails at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText fragmentRegisterEditTextEmail;

  @NonNull
  public final AppCompatEditText fragmentRegisterEditTextPassword;

  @NonNull
  public final AppCompatEditText fragmentRegisterEditTextUserName;

  @NonNull
  public final ImageView fragmentRegisterProceedImageView;

  @NonNull
  public final ProgressBar fragmentRegisterProgressBar;

  @NonNull
  public final AppCompatEditText fragmentRegisterReferralCodeEditText;

  @NonNull
  public final TextView fragmentRegisterReferralCodeTextView;

  @NonNull
  public final TextView fragmentRegisterSignInButton;

  private FragmentRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText fragmentRegisterEditTextEmail,
      @NonNull AppCompatEditText fragmentRegisterEditTextPassword,
      @NonNull AppCompatEditText fragmentRegisterEditTextUserName,
      @NonNull ImageView fragmentRegisterProceedImageView,
      @NonNull ProgressBar fragmentRegisterProgressBar,
      @NonNull AppCompatEditText fragmentRegisterReferralCodeEditText,
      @NonNull TextView fragmentRegisterReferralCodeTextView,
      @NonNull TextView fragmentRegisterSignInButton) {
    this.rootView = rootView;
    this.fragmentRegisterEditTextEmail = fragmentRegisterEditTextEmail;
    this.fragmentRegisterEditTextPassword = fragmentRegisterEditTextPassword;
    this.fragmentRegisterEditTextUserName = fragmentRegisterEditTextUserName;
    this.fragmentRegisterProceedImageView = fragmentRegisterProceedImageView;
    this.fragmentRegisterProgressBar = fragmentRegisterProgressBar;
    this.fragmentRegisterReferralCodeEditText = fragmentRegisterReferralCodeEditText;
    this.fragmentRegisterReferralCodeTextView = fragmentRegisterReferralCodeTextView;
    this.fragmentRegisterSignInButton = fragmentRegisterSignInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached, for callers that attach getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the addView below is the only attachment. When
    // attachToParent is true, a null parent would make that call throw.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block is an early exit: a null lookup breaks to the throw with id still set.
    // For example, a missing referral code text view leaves id at
    // R.id.fragmentRegisterReferralCodeTextView, and the sign-in lookup never runs.
    missingId: {
      id = R.id.fragmentRegisterEditTextEmail;
      AppCompatEditText fragmentRegisterEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterEditTextEmail == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterEditTextPassword;
      AppCompatEditText fragmentRegisterEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterEditTextPassword == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterEditTextUserName;
      AppCompatEditText fragmentRegisterEditTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterEditTextUserName == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterProceedImageView;
      ImageView fragmentRegisterProceedImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterProceedImageView == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterProgressBar;
      ProgressBar fragmentRegisterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterProgressBar == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterReferralCodeEditText;
      AppCompatEditText fragmentRegisterReferralCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterReferralCodeEditText == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterReferralCodeTextView;
      TextView fragmentRegisterReferralCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterReferralCodeTextView == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterSignInButton;
      TextView fragmentRegisterSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterSignInButton == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast of the root to LinearLayout happens
      // last.
      return new FragmentRegisterBinding((LinearLayout) rootView, fragmentRegisterEditTextEmail,
          fragmentRegisterEditTextPassword, fragmentRegisterEditTextUserName,
          fragmentRegisterProceedImageView, fragmentRegisterProgressBar,
          fragmentRegisterReferralCodeEditText, fragmentRegisterReferralCodeTextView,
          fragmentRegisterSignInButton);
    }
    // The resource name, not the integer id, goes into the exception message so the missing layout
    // element can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
