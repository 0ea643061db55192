/*
 * Parses, sizes and writes a message whose one known field is repeated field 1 with wire type 2,
 * and keeps all other fields as raw unknown bytes. The parsing constructor fills values_ itself.
 * The builder constructor leaves values_ for ValueBuilder.buildBytesList to set afterwards. Size
 * and initialization results are cached, and -1 means not yet computed.
 */
package app.proto;

import java.io.IOException;

public final class BytesList extends af.r_2 {
   public af.x_2 values_;
   public final af.g_2 unknownFields;
   public byte memoizedIsInitialized = -1;
   public int memoizedSize = -1;
   public static final AbstractParser PARSER = new AbstractParser(15);
   public static final BytesList DEFAULT_INSTANCE;

   public BytesList() {
      this.unknownFields = af.g_2.a;
   }

   /**
    * Reads tags until it gets tag 0 or a false result from input.q. Tag 10 is field 1 (10 >> 3)
    * with wire type 2 (10 & 7). An af.v_2, or an IOException wrapped as one, leaves with this
    * partial object in field a, and ValueBuilder.d merges that object back.
    */
   public BytesList(af.h_2 input) {
      try {
         this.values_ = af.w_2.b;
         af.f_2 unknownOutput = new af.f_2();
         af.i_2 unknownStream = af.i_2.j(unknownOutput, 1);
         boolean done = false;
         int mutableBits = 0;

         try {
            while(!done) {
               int tag = input.n();
               if (tag != 0) {
                  if (tag == 10) {
                     af.y_2 bytes = input.e();
                     // Before the first append, the static af.w_2.b start value is swapped for a
                     // fresh list, so the shared instance is never changed.
                     if ((mutableBits & 1) != 1) {
                        this.values_ = new af.w_2();
                        mutableBits |= 1;
                     }

                     this.values_.m(bytes);
                  } else if (!input.q(tag, unknownStream)) {
                     done = true;
                  }
               } else {
                  done = true;
               }
            }
         } catch (af.v_2 e) {
            e.a = this;
            throw e;
         } catch (IOException e) {
            af.v_2 wrapped = new af.v_2(e.getMessage());
            wrapped.a = this;
            throw wrapped;
         } finally {
            if ((mutableBits & 1) == 1) {
               this.values_ = this.values_.b();
            }

            // The final unknownFields must be assigned on every path, so it is set in an inner
            // finally even when closing the buffer stream throws.
            try {
               unknownStream.i();
            } catch (IOException e) {
            } finally {
               this.unknownFields = unknownOutput.g();
            }

         }
      } catch (Throwable e) {
         throw rethrowUnchecked(e);
      }

   }

   public BytesList(af.m_2 builder) {
      this.unknownFields = builder.a;
   }

   public final boolean b() {
      byte state = this.memoizedIsInitialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public final int c() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         // Example: elements of 3 and 5 bytes add (f(3) + 3) + (f(5) + 5), then 2 tag bytes, then
         // the unknown bytes.
         for(int i = 0; i < this.values_.size(); ++i) {
            af.g_2 value = this.values_.l(i);
            size += af.i_2.f(value.size()) + value.size();
         }

         // one tag byte per element
         size += this.values_.size();
         size += this.unknownFields.size();
         this.memoizedSize = size;
         return size;
      }
   }

   public final af.b d() {
      return new ValueBuilder(3);
   }

   public final af.b e() {
      ValueBuilder builder = new ValueBuilder(3);
      builder.mergeBytesList(this);
      return builder;
   }

   public final void f(af.i_2 output) {
      this.c();

      for(int i = 0; i < this.values_.size(); ++i) {
         af.g_2 value = this.values_.l(i);
         output.x(1, 2);
         output.v(value.size());
         output.r(value);
      }

      output.r(this.unknownFields);
   }

   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      DEFAULT_INSTANCE = new BytesList();
      DEFAULT_INSTANCE.values_ = af.w_2.b;
   }
}
