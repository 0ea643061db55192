package com.google.protobuf;

import java.util.RandomAccess;

/**
 * Marked RandomAccess, so callers may index elements directly instead of iterating.
 */
public abstract class y0_2 extends c_2 implements RandomAccess, p1_2 {
   public abstract void j(long value);

   public abstract void o(int value);
}
