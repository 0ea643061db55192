/*
 * Parses, checks, sizes and writes a message with an optional field 1 (revision_, default 6),
 * repeated field 2 of Entry messages and repeated field 31 (steps_). It extends af.o_2, whose o,
 * m, i, j and n methods are called along each of those paths. Bit 1 of bitField0_ records whether
 * field 1 was read, and only then is that field sized and written. Lists the parser creates are
 * wrapped in read-only views.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncConfig extends af.o_2 {
   public int bitField0_;
   public int revision_;
   public List entry_;
   public List steps_;
   public final af.g_2 unknownFields;
   public byte memoizedIsInitialized = -1;
   public int memoizedSize = -1;
   public static final AbstractParser PARSER = new AbstractParser(4);
   public static final SyncConfig DEFAULT_INSTANCE;

   public SyncConfig() {
      this.unknownFields = af.g_2.a;
   }

   /**
    * Tag 8 is field 1 with wire type 0 and tag 18 is field 2 with wire type 2. Tags 248 and 250
    * are both field 31, as single values (31 << 3 = 248) and as a packed run (248 | 2). Tag 0 ends
    * the loop, and other tags go to this.o.
    */
   public SyncConfig(af.h_2 input, af.k_2 registry) {
      try {
         // The default 6 is set before reading, so an absent field 1 leaves revision_ at 6 with
         // bit 1 of bitField0_ clear.
         this.revision_ = 6;
         this.entry_ = Collections.emptyList();
         this.steps_ = Collections.emptyList();
         af.f_2 unknownOutput = new af.f_2();
         af.i_2 unknownStream = af.i_2.j(unknownOutput, 1);
         boolean done = false;
         int mutableBits = 0;

         try {
            while(!done) {
               int tag = input.n();
               if (tag == 0) {
                  done = true;
               } else if (tag == 8) {
                  this.bitField0_ |= 1;
                  this.revision_ = input.k();
               } else if (tag == 18) {
                  // mutableBits uses bit 2 for entry_ and bit 4 for steps_, separate from
                  // bitField0_. Each list is swapped for a fresh ArrayList once, before its first
                  // add.
                  if ((mutableBits & 2) != 2) {
                     this.entry_ = new ArrayList();
                     mutableBits |= 2;
                  }

                  this.entry_.add(input.g(Entry.PARSER, registry));
               } else if (tag == 248) {
                  if ((mutableBits & 4) != 4) {
                     this.steps_ = new ArrayList();
                     mutableBits |= 4;
                  }

                  this.steps_.add(input.k());
               } else if (tag == 250) {
                  // packed encoding of the steps field
                  int limit = input.d(input.k());
                  // A packed run with no values leaves steps_ as the shared empty list, because
                  // the list is only created when the loop below will add at least one value.
                  if ((mutableBits & 4) != 4 && input.b() > 0) {
                     this.steps_ = new ArrayList();
                     mutableBits |= 4;
                  }

                  while(input.b() > 0) {
                     this.steps_.add(input.k());
                  }

                  input.c(limit);
               } else if (!this.o(input, unknownStream, registry, tag)) {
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
            if ((mutableBits & 2) == 2) {
               this.entry_ = Collections.unmodifiableList(this.entry_);
            }

            if ((mutableBits & 4) == 4) {
               this.steps_ = Collections.unmodifiableList(this.steps_);
            }

            try {
               unknownStream.i();
            } catch (IOException e) {
            } finally {
               this.unknownFields = unknownOutput.g();
            }

            this.m();
         }

      } catch (Throwable e) {
         throw rethrowUnchecked(e);
      }
   }

   public SyncConfig(af.n_2 builder) {
      super(builder);
      this.unknownFields = builder.a;
   }

   public final af.c_2 a() {
      return DEFAULT_INSTANCE;
   }

   public final boolean b() {
      byte state = this.memoizedIsInitialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else {
         for(int i = 0; i < this.entry_.size(); ++i) {
            if (!((Entry)this.entry_.get(i)).b()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         // Entries are checked first, and this.i() must also pass. Either failure caches 0.
         if (!this.i()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }
   }

   public final int c() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         int bits = this.bitField0_;
         size = 0;
         if ((bits & 1) == 1) {
            // Example: if tag 8 was read, bit 1 is set and field 1 is counted even when its value
            // is 6. If it was not read, revision_ still reads 6 but adds nothing.
            size = 0 + af.i_2.b(1, this.revision_);
         }

         int i;
         for(i = 0; i < this.entry_.size(); ++i) {
            size += af.i_2.d(2, (af.c_2)this.entry_.get(i));
         }

         int stepsSize = 0;

         for(i = 0; i < this.steps_.size(); ++i) {
            stepsSize += af.i_2.c((Integer)this.steps_.get(i));
         }

         // field 31 needs a two-byte tag per element
         size += stepsSize + this.steps_.size() * 2;
         size += this.j();
         size += this.unknownFields.size();
         this.memoizedSize = size;
         return size;
      }
   }

   public final af.b d() {
      return SyncConfigBuilder.create();
   }

   public final af.b e() {
      SyncConfigBuilder builder = SyncConfigBuilder.create();
      builder.merge(this);
      return builder;
   }

   public final void f(af.i_2 output) {
      this.c();
      v5.d_2 extensionWriter = this.n();
      if ((this.bitField0_ & 1) == 1) {
         output.m(1, this.revision_);
      }

      int i;
      for(i = 0; i < this.entry_.size(); ++i) {
         output.o(2, (af.c_2)this.entry_.get(i));
      }

      // Steps are always written one tag per value as field 31, never packed, even though the
      // parser accepts both forms. c() sizes them the same way.
      for(i = 0; i < this.steps_.size(); ++i) {
         output.m(31, (Integer)this.steps_.get(i));
      }

      // This runs after the known fields and before the unknown bytes, so the output order is
      // fields 1, 2 and 31, then what extensionWriter.c writes, then the unknown fields.
      extensionWriter.c(19000, output);
      output.r(this.unknownFields);
   }

   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      DEFAULT_INSTANCE = new SyncConfig();
      DEFAULT_INSTANCE.revision_ = 6;
      DEFAULT_INSTANCE.entry_ = Collections.emptyList();
      DEFAULT_INSTANCE.steps_ = Collections.emptyList();
   }
}
