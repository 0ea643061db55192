/*
 * Abstract random-access list base that declares appenders for int and long values, which
 * subclasses implement.
 */
package com.google.protobuf;

import java.util.RandomAccess;

public abstract class PrimitiveArrayList extends c_2 implements RandomAccess, p1_2 {
   public abstract void addLong(long value);

   public abstract void addInt(int value);
}
