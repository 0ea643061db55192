/*
 * Binds the fragment_forgot_password layout, whose root is a LinearLayout. inflate builds the
 * tree, bind finds four required children by ID, and the private constructor stores them in final
 * fields. Callers use the email input, the login text, the proceed image and the progress bar
 * through these fields, and attach getRoot to the screen. Either an instance has every view or
 * bind throws, so there is no partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under this ID must be an AppCompatEditText or a subclass. Otherwise the
   * implicit cast of the generic lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText fragmentForgotPasswordEditTextEmail;

  @NonNull
  public final TextView fragmentForgotPasswordLoginButton;

  @NonNull
  public final ImageView fragmentForgotPasswordProceedButton;

  @NonNull
  public final ProgressBar fragmentForgotPasswordProgressBar;

  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText fragmentForgotPasswordEditTextEmail,
      @NonNull TextView fragmentForgotPasswordLoginButton,
      @NonNull ImageView fragmentForgotPasswordProceedButton,
      @NonNull ProgressBar fragmentForgotPasswordProgressBar) {
    this.rootView = rootView;
    this.fragmentForgotPasswordEditTextEmail = fragmentForgotPasswordEditTextEmail;
    this.fragmentForgotPasswordLoginButton = fragmentForgotPasswordLoginButton;
    this.fragmentForgotPasswordProceedButton = fragmentForgotPasswordProceedButton;
    this.fragmentForgotPasswordProgressBar = fragmentForgotPasswordProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root for bind. Attaching is done
    // by hand below, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported by ID.
    int id;
    missingId: {
      // The generic lookup infers its return type from the variable. A view of the wrong class
      // under this ID therefore throws ClassCastException here rather than being reported as
      // missing.
      id = R.id.fragmentForgotPasswordEditTextEmail;
      AppCompatEditText fragmentForgotPasswordEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordEditTextEmail == null) {
        break missingId;
      }

      id = R.id.fragmentForgotPasswordLoginButton;
      TextView fragmentForgotPasswordLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordLoginButton == null) {
        break missingId;
      }

      id = R.id.fragmentForgotPasswordProceedButton;
      ImageView fragmentForgotPasswordProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordProceedButton == null) {
        break missingId;
      }

      id = R.id.fragmentForgotPasswordProgressBar;
      ProgressBar fragmentForgotPasswordProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordProgressBar == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((LinearLayout) rootView,
          fragmentForgotPasswordEditTextEmail, fragmentForgotPasswordLoginButton,
          fragmentForgotPasswordProceedButton, fragmentForgotPasswordProgressBar);
    }
    // Reached only after a break, when id holds the ID whose lookup returned null. For example, id
    // is R.id.fragmentForgotPasswordProceedButton when the email input and login text were found
    // but the proceed view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
