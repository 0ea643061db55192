/*
 * A one-argument function whose behavior depends on kind. Kind 0 turns a LineIndex into its
 * distance from focusIndex. Any other kind tries a focus move on a FocusNode and returns a
 * Boolean.
 */
package app.lazygrid;

import focusing.FocusNode;

import functions.Func1;

import lang.LambdaBase;

public final class FocusSearchLambda extends LambdaBase implements Func1 {
   public final int kind;
   public final int focusIndex;

   /**
    * The constructor takes focusIndex before kind.
    */
   public FocusSearchLambda(int focusIndex, int kind) {
      super(1);
      this.kind = kind;
      this.focusIndex = focusIndex;
   }

   public final Boolean tryMoveFocus(FocusNode focusNode) {
      int kind = this.kind;
      int focusIndex = this.focusIndex;
      Boolean moved;
      switch(kind) {
         case 1:
            moved = androidx.compose.ui.focus.a_2.C(focusNode, focusIndex);
            break;
         default:
            moved = androidx.compose.ui.focus.a_2.C(focusNode, focusIndex);
      }

      // A null result from the focus call counts as false, so this never returns null.
      return moved != null ? moved.booleanValue() : false;
   }

   @Override
   public final Object invoke(Object p1) {
      Object result;
      switch(this.kind) {
         default:
            result = tryMoveFocus((FocusNode)p1);
            break;
         case 1:
            result = tryMoveFocus((FocusNode)p1);
            break;
         case 0:
            // E.g. a line value of 7 with focusIndex 3 gives 4, returned boxed as an Integer.
            result = ((LineIndex)p1).value - this.focusIndex;
      }
      return result;
   }
}
