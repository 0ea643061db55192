/*
 * A back callback that reads the current function from its state holder on each press and runs it.
 * Replacing the stored function changes what a press does without registering again.
 */
package app.ui;

import app.tasks.BackCallback;

import functions.Func0;

import runtime.MutableValue;
import runtime.ValueHolder;

public final class BackPressCallback extends BackCallback {
   public final ValueHolder stateValue;

   public BackPressCallback(boolean enabled, MutableValue state) {
      super(enabled);
      this.stateValue = state;
   }

   @Override
   public final void handleOnBackPressed() {
      ((Func0)this.stateValue.getValue()).invoke();
   }
}
