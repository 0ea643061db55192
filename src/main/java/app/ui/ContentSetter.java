/*
 * Puts composable content on an activity's screen. If the content frame's first child is already a
 * ComposeRootView, it just gets the new content. Otherwise a new root view is created, and the
 * decor view gets the activity as its lifecycle, view-model and saved-state owner wherever none is
 * set. The new root view then becomes the activity's content view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import app.preferences.SavedStateOwners;
import app.tasks.HostActivity;

import composable.ComposableContent;

import platform.ComposeRootView;

import viewmodels.ViewModelOwners;

import viewtree.LifecycleOwners;

public abstract class ContentSetter {
   /**
    * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
    */
   public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

   // Reuses an existing root view, or installs a new one and sets the decor view's owners
   public static void setContent(HostActivity activity, ComposableContent content) {
      // getChildAt(0) returns null when the content frame is empty. null fails the instanceof
      // test, so a new root view is created.
      View rootView = ((ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      ComposeRootView composeView;
      if (rootView instanceof ComposeRootView) {
         composeView = (ComposeRootView)rootView;
      } else {
         composeView = null;
      }

      if (composeView != null) {
         composeView.setParentCompositionContext(null);
         composeView.setContent(content);
      } else {
         ComposeRootView rootNode = new ComposeRootView(activity);
         rootNode.setParentCompositionContext(null);
         rootNode.setContent(content);
         View decorView = activity.getWindow().getDecorView();
         // Each owner is set only when missing, so an owner already installed on the decor view is
         // kept.
         if (LifecycleOwners.get(decorView) == null) {
            LifecycleOwners.set(decorView, activity);
         }

         if (ViewModelOwners.get(decorView) == null) {
            ViewModelOwners.set(decorView, activity);
         }

         if (SavedStateOwners.get(decorView) == null) {
            SavedStateOwners.set(decorView, activity);
         }

         activity.setContentView(rootNode, WRAP_CONTENT_PARAMS);
      }
   }
}
