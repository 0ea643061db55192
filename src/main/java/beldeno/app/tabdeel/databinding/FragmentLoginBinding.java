/*
 * Binds the fragment_login layout. inflate builds the tree, bind finds six required children by
 * ID, and the private constructor keeps them in final fields beside the RelativeLayout root. The
 * two AppCompatEditText inputs, the two text views, the image view and the progress bar are then
 * reached directly, while getRoot gives the view a fragment shows. A binding is created only when
 * all six were found; otherwise bind throws with the first missing view's resource name.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both text inputs must be AppCompatEditText instances in the layout, since bind assigns the
   * lookup result to this type through an implicit cast that throws otherwise.
   */
  @NonNull
  public final AppCompatEditText fragmentLoginEditTextEmail;

  @NonNull
  public final AppCompatEditText fragmentLoginEditTextPassword;

  @NonNull
  public final TextView fragmentLoginForgotPasswordButton;

  @NonNull
  public final ImageView fragmentLoginProceedButton;

  @NonNull
  public final ProgressBar fragmentLoginProgressBar;

  @NonNull
  public final TextView fragmentLoginTextViewSignup;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText fragmentLoginEditTextEmail,
      @NonNull AppCompatEditText fragmentLoginEditTextPassword,
      @NonNull TextView fragmentLoginForgotPasswordButton,
      @NonNull ImageView fragmentLoginProceedButton,
      @NonNull ProgressBar fragmentLoginProgressBar, @NonNull TextView fragmentLoginTextViewSignup) {
    this.rootView = rootView;
    this.fragmentLoginEditTextEmail = fragmentLoginEditTextEmail;
    this.fragmentLoginEditTextPassword = fragmentLoginEditTextPassword;
    this.fragmentLoginForgotPasswordButton = fragmentLoginForgotPasswordButton;
    this.fragmentLoginProceedButton = fragmentLoginProceedButton;
    this.fragmentLoginProgressBar = fragmentLoginProgressBar;
    this.fragmentLoginTextViewSignup = fragmentLoginTextViewSignup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the inflated root gets no parent
    // layout params and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent; that root is
    // what bind must search and cast.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported by ID.
    int id;
    missingId: {
      // The order of these six lookups sets which ID is reported. If both the password input and
      // the signup text view are absent, the block exits at R.id.fragmentLoginEditTextPassword and
      // the later lookups never run.
      id = R.id.fragmentLoginEditTextEmail;
      AppCompatEditText fragmentLoginEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginEditTextEmail == null) {
        break missingId;
      }

      id = R.id.fragmentLoginEditTextPassword;
      AppCompatEditText fragmentLoginEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginEditTextPassword == null) {
        break missingId;
      }

      id = R.id.fragmentLoginForgotPasswordButton;
      TextView fragmentLoginForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.fragmentLoginProceedButton;
      ImageView fragmentLoginProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginProceedButton == null) {
        break missingId;
      }

      id = R.id.fragmentLoginProgressBar;
      ProgressBar fragmentLoginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginProgressBar == null) {
        break missingId;
      }

      id = R.id.fragmentLoginTextViewSignup;
      TextView fragmentLoginTextViewSignup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginTextViewSignup == null) {
        break missingId;
      }

      return new FragmentLoginBinding((RelativeLayout) rootView, fragmentLoginEditTextEmail,
          fragmentLoginEditTextPassword, fragmentLoginForgotPasswordButton,
          fragmentLoginProceedButton, fragmentLoginProgressBar, fragmentLoginTextViewSignup);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource. Otherwise
    // the message carries the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
