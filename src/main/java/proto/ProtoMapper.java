/*
 * Interface of queries over a proto model. It takes handles such as ElementRef, ClassRef,
 * MethodRef, NameRef, ProtoType, Flags, Entry, ProtoList and ProtoArgument, and answers with
 * names, tables, arguments, references, counts and boolean tests. Tests like marked, open, final,
 * local and shared repeat across several of those handle types, so a caller picks the overload for
 * the handle it holds. Indexed lookups take an int position with a handle, and getLength and
 * getArgCount supply counts. Only setOrigin, checkType, checkElement and prepareElement return
 * void. The declarations fix no calling order.
 */
package proto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import descriptors.Descriptor;
import model.EnumEntries;
import model.ProtoAnnotations;
import proto.ProtoArgument;
import proto.ProtoClass;
import proto.ProtoName;
import proto.ProtoRef;
import proto.ProtoStrings;
import proto.ProtoTable;
import proto.ProtoVariance;

public
interface ProtoMapper
{
    Entry getEntryAt(Flags flags, int index);

    ProtoName getName(ElementRef ref);

    boolean isArgumentMarked(ProtoArgument argument);

    boolean isClassMarked(ClassRef ref);

    void setOrigin(ElementRef element,
                   Flags flags);

    boolean isTypeMarked(ProtoType type);

    ClassRef getClassEntry(ElementRef element);

    Binding getBinding(ClassRef ref);

    boolean isElementMarked(ElementRef element);

    ProtoType getParent(ProtoType proto);

    void checkType(ProtoType type);

    ProtoRef toRef(ElementRef element, boolean flag);

    boolean isFlagsMarked(Flags flags);

    ProtoArgument getElementArgument(ElementRef element, int index);

    /**
     * Count for a ProtoList; getArgument below reads it by position, and no valid index range is
     * declared.
     */
    int getLength(ProtoList list);

    void checkElement(ElementRef element);

    boolean isElementOpen(ElementRef element);

    FunctionTypeRef getArgumentFunctionType(ProtoArgument argument);

    ProtoTable getTable(ProtoType type);

    int getCoordinate(ProtoType proto);

    ProtoArgument getArgumentFor(Descriptor descriptor);

    ProtoTable getTypeTable(ClassRef ref);

    ProtoArgument getTypeParameter(ProtoType proto, int index);

    ProtoArgument getArgument(ProtoList list, int index);

    ProtoRef getLowerBound(ProtoType proto);

    int getArgCount(Flags flags);

    boolean isFlagsOpen(Flags flags);

    /**
     * Two-handle comparison for Flags; equal further down is the ElementRef counterpart.
     */
    boolean sameFlags(Flags first,
                      Flags second);

    void prepareElement(ElementRef element);

    ProtoRef getOuterRef(ProtoType proto);

    boolean isTypeOpen(ProtoType type);

    ProtoVariance getVariance(ProtoType proto);

    boolean isFlagsFinal(Flags flags);

    boolean isFlagsLocal(Flags flags);

    Collection members(ElementRef element);

    List dependenciesOf(Flags flags);

    boolean isElementFinal(ElementRef element);

    boolean isFlagsShared(Flags flags);

    ElementRef getOrigin(ElementRef element);

    ProtoTable getArgumentTable(ProtoArgument argument);

    boolean equal(ElementRef a,
                  ElementRef b);

    ProtoList getParameters(ElementRef element);

    boolean isTypeFinal(ProtoType type);

    ProtoRef getBaseRef(ProtoType proto);

    ProtoRef getMethodRef(MethodRef ref);

    ProtoRef getNameRef(NameRef ref);

    ProtoAnnotations getAnnotations(ElementRef element);

    ProtoStrings getStrings(ProtoType proto);

    boolean isElementLocal(ElementRef element);

    FunctionTypeRef getFunctionTypeRef(Entry entry);

    ProtoRef newTempType(ElementRef ref);

    boolean isFlagsStatic(Flags flags);

    ProtoName getTypeName(ProtoType proto);

    List list(ProtoType proto);

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time.
     */
    ProtoTable wrap(ArrayList list);

    boolean matches(Entry entry,
                    Flags flags);

    EnumEntries getEnumEntries(ClassRef entry);

    boolean isElementShared(ElementRef element);

    ProtoClass getClassBody(ElementRef ref);

    boolean isFlagsValid(Flags flags);

    /**
     * Takes only a table, with no element to look for.
     */
    boolean contains(ProtoTable table);

    Collection getDependencies(Flags flags);

    boolean isClassOpen(ClassRef ref);

    boolean isTypeShared(ProtoType type);

    ProtoRef getNameBaseRef(NameRef ref);
}
