/*
 * Parses, checks, sizes and writes a message with one known field, repeated field 1 of Item
 * messages, and keeps any other fields as raw unknown bytes. The parsing constructor builds items_
 * and wraps any list it created in a read-only view. The builder constructor relies on
 * ValueBuilder.buildItemList to assign items_ afterwards. b() and c() each cache their result in a
 * memoized field that reads -1 until first computed.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList extends af.r_2 {
   public List items_;
   public final af.g_2 unknownFields;
   public byte memoizedIsInitialized = -1;
   public int memoizedSize = -1;
   public static final AbstractParser PARSER = new AbstractParser(13);
   public static final ItemList DEFAULT_INSTANCE;

   public ItemList() {
      this.unknownFields = af.g_2.a;
   }

   public ItemList(af.h_2 input, af.k_2 registry) {
      try {
         this.items_ = Collections.emptyList();
         af.f_2 unknownOutput = new af.f_2();
         af.i_2 unknownStream = af.i_2.j(unknownOutput, 1);
         boolean done = false;
         int mutableBits = 0;

         try {
            while(!done) {
               int tag = input.n();
               if (tag != 0) {
                  if (tag == 10) {
                     // A fresh ArrayList replaces the shared Collections.emptyList() only on the
                     // first element, because the empty list rejects add. Bit 1 of mutableBits
                     // tracks this for the finally block.
                     if ((mutableBits & 1) != 1) {
                        this.items_ = new ArrayList();
                        mutableBits |= 1;
                     }

                     this.items_.add(input.g(Item.PARSER, registry));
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
               this.items_ = Collections.unmodifiableList(this.items_);
            }

            // unknownFields is final, so it is assigned in an inner finally that runs whether or
            // not closing the buffer stream throws. That exception is dropped.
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

   public ItemList(af.m_2 builder) {
      this.unknownFields = builder.a;
   }

   /**
    * Example: with items [x, y] where y.b() is false, the first call stores 0 and returns false.
    * Later calls return false without visiting x or y.
    */
   public final boolean b() {
      byte state = this.memoizedIsInitialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else {
         for(int i = 0; i < this.items_.size(); ++i) {
            if (!((Item)this.items_.get(i)).b()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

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

         for(int i = 0; i < this.items_.size(); ++i) {
            size += af.i_2.d(1, (af.c_2)this.items_.get(i));
         }

         size += this.unknownFields.size();
         this.memoizedSize = size;
         return size;
      }
   }

   public final af.b d() {
      return new ValueBuilder(1);
   }

   public final af.b e() {
      ValueBuilder builder = new ValueBuilder(1);
      builder.mergeItemList(this);
      return builder;
   }

   /**
    * Calls c() first so memoizedSize is filled before any bytes are written. It then emits the
    * items under field 1 in list order, with the unknown bytes last.
    */
   public final void f(af.i_2 output) {
      this.c();

      for(int i = 0; i < this.items_.size(); ++i) {
         output.o(1, (af.c_2)this.items_.get(i));
      }

      output.r(this.unknownFields);
   }

   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      DEFAULT_INSTANCE = new ItemList();
      DEFAULT_INSTANCE.items_ = Collections.emptyList();
   }
}
