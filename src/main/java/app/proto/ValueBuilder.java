/*
 * One builder serves four list messages, EntryList, ItemList, SlotList and BytesList, chosen by
 * valueCase 0, 1, 2 and 3; any other value takes the BytesList branch in c, clone, d and e. values
 * holds the element list, and bit 1 of bitField0_ marks it as a mutable copy owned by this
 * builder. Merges append to that list, and the build methods hand it to a new message. Unknown
 * fields collect in the inherited field a, which each message constructor takes as its
 * unknownFields. d parses input and merges the result; c builds the message and checks it.
 */
package app.proto;

import androidx.datastore.preferences.protobuf.r1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValueBuilder extends af.m_2 {
    public int bitField0_;
    public final int valueCase;
    public List values;

    /**
     * Builds the message for valueCase and returns it only if its b() is true; otherwise it throws
     * r1_2. Building also changes values and bit 1 as the build methods describe.
     */
    public final af.c_2 c() {
        switch (this.valueCase) {
            case 0:
                EntryList entryList = this.buildEntryList();
                if (entryList.b()) {
                    return entryList;
                }

                throw new r1_2();
            case 1:
                ItemList itemList = this.buildItemList();
                if (itemList.b()) {
                    return itemList;
                }

                throw new r1_2();
            case 2:
                SlotList slotList = this.buildSlotList();
                if (slotList.b()) {
                    return slotList;
                }

                throw new r1_2();
            default:
                BytesList bytesList = this.buildBytesList();
                if (bytesList.b()) {
                    return bytesList;
                }

                throw new r1_2();
        }
    }

    /**
     * Builds a message from the current contents and merges it into a new builder of the same
     * case. As a side effect, this builder's bit 1 is cleared, so its next append copies first.
     */
    public final Object clone() {
        ValueBuilder copy;
        switch (this.valueCase) {
            case 0:
                copy = new ValueBuilder(0);
                copy.mergeEntryList(this.buildEntryList());
                return copy;
            case 1:
                copy = new ValueBuilder(1);
                copy.mergeItemList(this.buildItemList());
                return copy;
            case 2:
                copy = new ValueBuilder(2);
                copy.mergeSlotList(this.buildSlotList());
                return copy;
            default:
                copy = new ValueBuilder(3);
                copy.mergeBytesList(this.buildBytesList());
                return copy;
        }
    }

    /**
     * Case 3 starts from af.w_2.b because the bytes-list paths cast values to af.x_2, which
     * Collections.emptyList() is not. The other cases start from the shared JDK empty list, which
     * rejects add, so merges must copy before appending.
     */
    public ValueBuilder(int valueCase) {
        this.bitField0_ = 0;
        this.values = Collections.emptyList();
        this.valueCase = valueCase;
        switch (this.valueCase) {
            case 0:
                this.values = Collections.emptyList();
                break;
            case 1:
                this.values = Collections.emptyList();
                break;
            case 2:
                this.values = Collections.emptyList();
                break;
            case 3:
                this.values = af.w_2.b;
                break;
            default:
                this.values = Collections.emptyList();
        }

    }

    /**
     * Parses one whole message with the case's PARSER and merges it. If parsing throws af.v_2, the
     * partial message that the parsing constructor stored in field a is merged in the finally
     * block before the exception propagates. Fields read before the error therefore stay in this
     * builder.
     */
    public final af.b d(af.h_2 input, af.k_2 registry) throws af.v_2 {
        AbstractParser parser;
        switch (this.valueCase) {
            case 0:
                EntryList partialEntries = null;

                EntryList entries;
                try {
                    parser = EntryList.PARSER;
                    entries = (EntryList)parser.b(input, registry);
                } catch (af.v_2 e) {
                    partialEntries = (EntryList)e.a;
                    throw e;
                } finally {
                    if (partialEntries != null) {
                        this.mergeEntryList(partialEntries);
                    }

                }

                this.mergeEntryList(entries);
                break;
            case 1:
                ItemList partialItems = null;

                ItemList items;
                try {
                    parser = ItemList.PARSER;
                    items = (ItemList)parser.b(input, registry);
                } catch (af.v_2 e) {
                    partialItems = (ItemList)e.a;
                    throw e;
                } finally {
                    if (partialItems != null) {
                        this.mergeItemList(partialItems);
                    }

                }

                this.mergeItemList(items);
                break;
            case 2:
                SlotList partialSlots = null;

                SlotList slots;
                try {
                    parser = SlotList.PARSER;
                    slots = (SlotList)parser.b(input, registry);
                } catch (af.v_2 e) {
                    partialSlots = (SlotList)e.a;
                    throw e;
                } finally {
                    if (partialSlots != null) {
                        this.mergeSlotList(partialSlots);
                    }

                }

                this.mergeSlotList(slots);
                break;
            default:
                BytesList partialBytes = null;

                BytesList bytes;
                try {
                    parser = BytesList.PARSER;
                    bytes = (BytesList)parser.b(input, registry);
                } catch (af.v_2 e) {
                    partialBytes = (BytesList)e.a;
                    throw e;
                } finally {
                    if (partialBytes != null) {
                        this.mergeBytesList(partialBytes);
                    }

                }

                this.mergeBytesList(bytes);
        }

        return this;
    }

    /**
     * message must be of the type that matches valueCase, or the cast throws ClassCastException.
     */
    public final af.m_2 e(af.r_2 message) {
        switch (this.valueCase) {
            case 0:
                this.mergeEntryList((EntryList)message);
                break;
            case 1:
                this.mergeItemList((ItemList)message);
                break;
            case 2:
                this.mergeSlotList((SlotList)message);
                break;
            default:
                this.mergeBytesList((BytesList)message);
        }

        return this;
    }

    /**
     * If bit 1 is set, values is this builder's own copy; it is passed through b() and the bit is
     * cleared. A later merge then copies before appending, instead of changing the list the built
     * message now holds.
     */
    public final BytesList buildBytesList() {
        BytesList result = new BytesList(this);
        if ((this.bitField0_ & 1) == 1) {
            this.values = ((af.x_2)this.values).b();
            this.bitField0_ &= -2;
        }

        result.values_ = (af.x_2)this.values;
        return result;
    }

    /**
     * Follows the same steps for SlotList, wrapping an owned copy in Collections.unmodifiableList
     * before storing it in result.slots.
     */
    public final SlotList buildSlotList() {
        SlotList result = new SlotList(this);
        if ((this.bitField0_ & 1) == 1) {
            this.values = Collections.unmodifiableList(this.values);
            this.bitField0_ &= -2;
        }

        result.slots = this.values;
        return result;
    }

    public final ItemList buildItemList() {
        ItemList result = new ItemList(this);
        if ((this.bitField0_ & 1) == 1) {
            this.values = Collections.unmodifiableList(this.values);
            this.bitField0_ &= -2;
        }

        result.items_ = this.values;
        return result;
    }

    public final EntryList buildEntryList() {
        EntryList result = new EntryList(this);
        if ((this.bitField0_ & 1) == 1) {
            this.values = Collections.unmodifiableList(this.values);
            this.bitField0_ &= -2;
        }

        result.items_ = this.values;
        return result;
    }

    /**
     * Example: starting empty, merging [x] adopts that message's list by reference with bit 1
     * clear. Merging [y] then copies it to a new ArrayList [x], sets bit 1 and appends, giving [x,
     * y]. buildItemList wraps that list and clears the bit, so merging [z] copies again.
     */
    public final void mergeItemList(ItemList other) {
        if (other != ItemList.DEFAULT_INSTANCE) {
            if (!other.items_.isEmpty()) {
                // The other list is adopted by reference only when this one is empty. The cleared
                // bit marks it as not owned, so it is never appended to in place.
                if (this.values.isEmpty()) {
                    this.values = other.items_;
                    this.bitField0_ &= -2;
                } else {
                    if ((this.bitField0_ & 1) != 1) {
                        this.values = new ArrayList(this.values);
                        this.bitField0_ |= 1;
                    }

                    this.values.addAll(other.items_);
                }
            }

            // Unknown fields are merged through a.h even when other has no elements; only the
            // default instance is skipped.
            this.a = this.a.h(other.unknownFields);
        }

    }

    /**
     * Uses the same adopt-or-copy rule as the other merges, but the copy is a new af.w_2 built
     * from the current values, matching the af.x_2 casts in buildBytesList.
     */
    public final void mergeBytesList(BytesList other) {
        if (other != BytesList.DEFAULT_INSTANCE) {
            if (!other.values_.isEmpty()) {
                if (((af.x_2)this.values).isEmpty()) {
                    this.values = other.values_;
                    this.bitField0_ &= -2;
                } else {
                    if ((this.bitField0_ & 1) != 1) {
                        this.values = new af.w_2((af.x_2)this.values);
                        this.bitField0_ |= 1;
                    }

                    ((af.x_2)this.values).addAll(other.values_);
                }
            }

            this.a = this.a.h(other.unknownFields);
        }

    }

    public final void mergeEntryList(EntryList other) {
        if (other != EntryList.DEFAULT_INSTANCE) {
            if (!other.items_.isEmpty()) {
                if (this.values.isEmpty()) {
                    this.values = other.items_;
                    this.bitField0_ &= -2;
                } else {
                    if ((this.bitField0_ & 1) != 1) {
                        this.values = new ArrayList(this.values);
                        this.bitField0_ |= 1;
                    }

                    this.values.addAll(other.items_);
                }
            }

            this.a = this.a.h(other.unknownFields);
        }

    }

    public final void mergeSlotList(SlotList other) {
        if (other != SlotList.DEFAULT_INSTANCE) {
            if (!other.slots.isEmpty()) {
                if (this.values.isEmpty()) {
                    this.values = other.slots;
                    this.bitField0_ &= -2;
                } else {
                    if ((this.bitField0_ & 1) != 1) {
                        this.values = new ArrayList(this.values);
                        this.bitField0_ |= 1;
                    }

                    this.values.addAll(other.slots);
                }
            }

            this.a = this.a.h(other.unknownFields);
        }

    }
}
