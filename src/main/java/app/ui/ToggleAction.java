/*
 * A zero-argument action whose kind decides its effect. Kind 0 sets the enabled flag of a
 * BackPressCallback and returns NoValue. Any other kind returns a new EnabledUpdate for the target
 * and flag without applying it.
 */
package app.ui;

import core.NoValue;

import functions.Func0;

import lang.LambdaBase;

import targets.UpdateTarget;

import updates.EnabledUpdate;

public final class ToggleAction extends LambdaBase implements Func0 {
   public final int kind;
   public final Object argument;
   public final boolean flag;

   public ToggleAction(int kind, Object argument, boolean flag) {
      super(0);
      this.kind = kind;
      this.argument = argument;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      boolean flag = this.flag;
      Object argument = this.argument;
      switch(kind) {
         case 0:
            ((BackPressCallback)argument).setEnabled(flag);
            return NoValue.INSTANCE;
         default:
            return new EnabledUpdate((UpdateTarget)argument, flag);
      }
   }
}
