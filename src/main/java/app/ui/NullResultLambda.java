/*
 * A zero-argument function that always returns null. Its shared INSTANCE serves as the default
 * factory in DefaultProviders.
 */
package app.ui;

import functions.Func0;

import lang.LambdaBase;

public final class NullResultLambda extends LambdaBase implements Func0 {
   public static final NullResultLambda INSTANCE = new NullResultLambda(0);

   public NullResultLambda(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return null;
   }
}
