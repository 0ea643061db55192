/*
 * Base visitor for an annotation array argument. It gathers String elements in arrival order and,
 * at visitEnd, passes them as an array to the subclass's onStrings. Non-string values, enum
 * entries, constants and nested annotations are dropped. The other methods are final, so
 * subclasses supply only onStrings.
 */
package valmero;

import java.util.ArrayList;

import constants.ConstantDescriptor;
import names.ClassId;
import names.Name;
import visitors.AnnotationArgumentVisitor;
import visitors.AnnotationVisitor;

public
abstract
class StringCollector
  implements AnnotationArgumentVisitor
{
    /**
     * Never cleared, so another visitEnd would deliver the same strings again.
     */
    public final ArrayList strings = new ArrayList();

    @Override
    public
    final void visit(Object o)
    {
        if (o instanceof java.lang.String)
            strings.add(o);
    }

    @Override
    public
    final void visitEnd()
    {
        onStrings((java.lang.String[]) strings.toArray(new java.lang.String[0]));
    }

    @Override
    public final void visitEnumEntry(ClassId enumClassId, Name enumEntryName) {}
    @Override
    public final void visitConstant(ConstantDescriptor value) {}
    @Override
    public final AnnotationVisitor visitAnnotation(ClassId classId) {
        return null;
    }

    public abstract void onStrings(java.lang.String[] strings);
}
