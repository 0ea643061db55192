/*
 * Ties the chat screen's layout to typed view references. inflate turns the fragment_chat layout
 * into a view tree and hands it to bind. bind finds eight required children by ID and passes them,
 * with the root, to the private constructor. Callers then reach the message box, send button,
 * product images, list, toolbar and name text through final fields, and getRoot returns the top
 * view for a fragment to display. A binding exists only if every child was found, so no field is
 * ever null.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout exchangeProductsLayout;

  @NonNull
  public final EditText fragmentChatEditTextMessage;

  @NonNull
  public final ImageView fragmentChatMyProduct;

  @NonNull
  public final ImageView fragmentChatOtherProduct;

  @NonNull
  public final RecyclerView fragmentChatRecyclerView;

  @NonNull
  public final ImageView fragmentChatSendMessageButton;

  @NonNull
  public final LinearLayout fragmentChatToolbar;

  @NonNull
  public final TextView fragmentChatUserName;

  /**
   * Private, so bind is the only way to build an instance, which keeps the guarantee that all
   * children are present.
   */
  private FragmentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout exchangeProductsLayout,
      @NonNull EditText fragmentChatEditTextMessage, @NonNull ImageView fragmentChatMyProduct,
      @NonNull ImageView fragmentChatOtherProduct, @NonNull RecyclerView fragmentChatRecyclerView,
      @NonNull ImageView fragmentChatSendMessageButton, @NonNull LinearLayout fragmentChatToolbar,
      @NonNull TextView fragmentChatUserName) {
    this.rootView = rootView;
    this.exchangeProductsLayout = exchangeProductsLayout;
    this.fragmentChatEditTextMessage = fragmentChatEditTextMessage;
    this.fragmentChatMyProduct = fragmentChatMyProduct;
    this.fragmentChatOtherProduct = fragmentChatOtherProduct;
    this.fragmentChatRecyclerView = fragmentChatRecyclerView;
    this.fragmentChatSendMessageButton = fragmentChatSendMessageButton;
    this.fragmentChatToolbar = fragmentChatToolbar;
    this.fragmentChatUserName = fragmentChatUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Covers the case with no parent: the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // layout params. With true, inflate would return the parent, and bind would then receive the
    // parent instead of the layout's own root. Attaching is therefore done separately below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers must
      // pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported by ID.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are missing the first in this
      // sequence is the one reported. For example, if only fragmentChatMyProduct and
      // fragmentChatToolbar are absent, id still holds R.id.fragmentChatMyProduct when the block
      // exits.
      id = R.id.exchangeProductsLayout;
      LinearLayout exchangeProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeProductsLayout == null) {
        break missingId;
      }

      id = R.id.fragmentChatEditTextMessage;
      EditText fragmentChatEditTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatEditTextMessage == null) {
        break missingId;
      }

      id = R.id.fragmentChatMyProduct;
      ImageView fragmentChatMyProduct = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatMyProduct == null) {
        break missingId;
      }

      id = R.id.fragmentChatOtherProduct;
      ImageView fragmentChatOtherProduct = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatOtherProduct == null) {
        break missingId;
      }

      id = R.id.fragmentChatRecyclerView;
      RecyclerView fragmentChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentChatSendMessageButton;
      ImageView fragmentChatSendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatSendMessageButton == null) {
        break missingId;
      }

      id = R.id.fragmentChatToolbar;
      LinearLayout fragmentChatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentChatUserName;
      TextView fragmentChatUserName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new FragmentChatBinding((RelativeLayout) rootView, exchangeProductsLayout,
          fragmentChatEditTextMessage, fragmentChatMyProduct, fragmentChatOtherProduct,
          fragmentChatRecyclerView, fragmentChatSendMessageButton, fragmentChatToolbar,
          fragmentChatUserName);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. A view
    // removed from the layout thus surfaces here as a NullPointerException rather than as a null
    // field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
