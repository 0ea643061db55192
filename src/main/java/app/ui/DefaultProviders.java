/*
 * Defines one shared LocalValue, built with EqualityPolicy.INSTANCE, whose default factory always
 * returns null.
 */
package app.ui;

import runtime.EqualityPolicy;
import runtime.LocalValue;

public abstract class DefaultProviders {
   public static final LocalValue DEFAULT_PROVIDER;

   static {
      NullResultLambda defaultFactory = NullResultLambda.INSTANCE;
      EqualityPolicy policy = EqualityPolicy.INSTANCE;
      DEFAULT_PROVIDER = new LocalValue(policy, defaultFactory);
   }
}
