/*
 * Gives typed access to the views of layout_chat_item, whose root is a RelativeLayout. There are
 * two parallel groups of views, each with a message TextView, its RelativeLayout container and a
 * timestamp TextView: one group for My messages and one for User messages. inflate builds the
 * layout and delegates to bind. bind requires all six child ids and throws a NullPointerException
 * naming the first one it cannot find.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutChatItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView layoutChatItemMyMessage;

  /**
   * Each container field pairs with the message and timestamp fields of the same prefix. All are
   * public final and are set only by the private constructor.
   */
  public final RelativeLayout layoutChatItemMyMessageLayout;

  public final TextView layoutChatItemMyMessageTimeStamp;

  public final TextView layoutChatItemUserMessage;

  public final RelativeLayout layoutChatItemUserMessageLayout;

  public final TextView layoutChatItemUserMessageTimeStamp;

  private LayoutChatItemBinding(RelativeLayout rootView,
      TextView layoutChatItemMyMessage,
      RelativeLayout layoutChatItemMyMessageLayout,
      TextView layoutChatItemMyMessageTimeStamp,
      TextView layoutChatItemUserMessage,
      RelativeLayout layoutChatItemUserMessageLayout,
      TextView layoutChatItemUserMessageTimeStamp) {
    this.rootView = rootView;
    this.layoutChatItemMyMessage = layoutChatItemMyMessage;
    this.layoutChatItemMyMessageLayout = layoutChatItemMyMessageLayout;
    this.layoutChatItemMyMessageTimeStamp = layoutChatItemMyMessageTimeStamp;
    this.layoutChatItemUserMessage = layoutChatItemUserMessage;
    this.layoutChatItemUserMessageLayout = layoutChatItemUserMessageLayout;
    this.layoutChatItemUserMessageTimeStamp = layoutChatItemUserMessageTimeStamp;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static LayoutChatItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChatItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added manually when attachToParent is true. In that
    // case parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChatItemBinding bind(View rootView) {
    int id;
    // The labeled block acts as a shared failure exit. Each check assigns id first, so a break
    // leaves id holding the view that was missing. Checks stop at the first failure.
    missingId: {
      id = R.id.layoutChatItemMyMessage;
      TextView layoutChatItemMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatItemMyMessage == null) {
        break missingId;
      }

      id = R.id.layoutChatItemMyMessageLayout;
      RelativeLayout layoutChatItemMyMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatItemMyMessageLayout == null) {
        break missingId;
      }

      id = R.id.layoutChatItemMyMessageTimeStamp;
      TextView layoutChatItemMyMessageTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatItemMyMessageTimeStamp == null) {
        break missingId;
      }

      id = R.id.layoutChatItemUserMessage;
      TextView layoutChatItemUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatItemUserMessage == null) {
        break missingId;
      }

      id = R.id.layoutChatItemUserMessageLayout;
      RelativeLayout layoutChatItemUserMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatItemUserMessageLayout == null) {
        break missingId;
      }

      id = R.id.layoutChatItemUserMessageTimeStamp;
      TextView layoutChatItemUserMessageTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatItemUserMessageTimeStamp == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. The cast throws a ClassCastException if the root
      // is not a RelativeLayout.
      return new LayoutChatItemBinding((RelativeLayout) rootView, layoutChatItemMyMessage,
          layoutChatItemMyMessageLayout, layoutChatItemMyMessageTimeStamp, layoutChatItemUserMessage,
          layoutChatItemUserMessageLayout, layoutChatItemUserMessageTimeStamp);
    }
    // For example, a missing layoutChatItemUserMessage leaves id equal to
    // R.id.layoutChatItemUserMessage, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
