package app.lazygrid;

import focusing.FocusNode;

import functions.Func1;

import lang.LambdaBase;

public final class FocusSearchLambda extends LambdaBase implements Func1 {
   public final int direction;
   public final int focusIndex;

   /**
    * The constructor takes focusIndex before direction.
    */
   public FocusSearchLambda(int focusIndex, int direction) {
      super(1);
      this.direction = direction;
      this.focusIndex = focusIndex;
   }

   public final Boolean tryMoveFocus(FocusNode focusDirection) {
      int direction = this.direction;
      int focusIndex = this.focusIndex;
      Boolean moved;
      switch(direction) {
         case 1:
            moved = androidx.compose.ui.focus.a_2.C(focusDirection, focusIndex);
            break;
         default:
            moved = androidx.compose.ui.focus.a_2.C(focusDirection, focusIndex);
      }

      // A null result counts as not moved.
      return moved != null ? moved.booleanValue() : false;
   }

   @Override
   public final Object invoke(Object p1) {
      Object result;
      switch(this.direction) {
         default:
            result = tryMoveFocus((FocusNode)p1);
            break;
         case 1:
            result = tryMoveFocus((FocusNode)p1);
            break;
         case 0:
            // Kind 0 returns the line index's offset from focusIndex, e.g. value 7 with focusIndex
            // 3 gives 4.
            result = ((LineIndex)p1).value - this.focusIndex;
      }
      return result;
   }
}
