/*
 * Annotation visitor that copies recognised metadata arguments into a shared Metadata object. The
 * kind picks one of three schemes. Kind 0 reads the keys k, mv, xs, xi and pn. Kind 1 accepts only
 * the array b and ignores scalars. Any other kind uses the older keys version, multifileClassName,
 * data, filePartClassNames and strings. Scalars go straight onto parent fields, while array keys
 * return ArrayCollector or StringsCollector objects built with this visitor and a slot number.
 * Constants, enum entries, nested annotations and visitEnd are ignored.
 */
package valmero;

import constants.ConstantDescriptor;
import names.ClassId;
import names.Name;
import visitors.AnnotationArgumentVisitor;
import visitors.AnnotationVisitor;

public
final
class MetadataVisitor
  implements AnnotationVisitor
{
    /**
     * Shared target for everything this visitor and its collectors record.
     */
    public final Metadata parent;
    /**
     * Public and mutable, and read on every visit and visitArray, so changing it mid-visit
     * switches schemes.
     */
    public int kind;

    public MetadataVisitor(Metadata parent, int kind)
    {
        this.kind = kind;
        this.parent = parent;
    }

    /**
     * The third argument is ignored. For example, kind 5 becomes 0 here and uses the newer scheme,
     * while the two-argument constructor with 5 uses the older scheme.
     */
    public MetadataVisitor(Metadata parent, int kind, int reserved)
    {
        // Kinds other than 1 and 2 fall back to 0.
        this(parent, kind == 1 ? 1 : kind == 2 ? 2 : 0);
    }

    @Override
    public
    void visitConstant(Name name, ConstantDescriptor value) {}

    @Override
    public
    void visitEnumEntry(Name name, ClassId enumClassId, Name enumEntryName) {}

    @Override
    public
    void visit(Object value, Name name)
    {
        switch (kind)
        {
            case 0 : visitMetadataArgument(value, name); return;
            case 1 : visitSerializedIrArgument(value, name); return;
            // Covers kind 2 and any other value.
            default: visitOldDeprecatedArgument(value, name); return;
        }
    }

    private
    void visitMetadataArgument(Object value, Name name)
    {
        java.lang.String id = name.asString();
        if ("k".equals(id))
        {
            if (value instanceof java.lang.Integer)
            {
                int code = (Integer) value;
                // Unknown codes map to Kind.UNKNOWN, so a k argument never leaves parent.kind
                // null.
                Kind found = (Kind) Kind.byId.get(code);
                parent.kind = found == null ? Kind.UNKNOWN : found;
            }
        }
        else if ("mv".equals(id))
        {
            if (value instanceof int[])
            {
                // The array reference itself is stored.
                parent.version = (int[]) value;
            }
        }
        else if ("xs".equals(id))
        {
            if (value instanceof java.lang.String)
            {
                java.lang.String text = (java.lang.String) value;
                // Empty strings are skipped, so any earlier value stays.
                if (!text.isEmpty())
                parent.multifileClassName = text;
            }
        }
        else if ("xi".equals(id))
        {
            if (value instanceof Integer)
            {
                parent.extraInt = (Integer) value;
            }
        }
        else if ("pn".equals(id))
        {
            if (value instanceof java.lang.String)
            {
                java.lang.String text = (java.lang.String) value;
                if (!text.isEmpty())
                {
                    parent.packageName = text;
                }
            }
        }
    }

    private
    void visitOldDeprecatedArgument(Object value, Name name)
    {
        java.lang.String id = name.asString();
        if ("version".equals(id))
        {
            if (value instanceof int[])
            {
                parent.version = (int[]) value;
            }
        }
        else if ("multifileClassName".equals(id))
        {
            // Unlike xs, a non-string clears the field to null, and an empty string is stored.
            parent.multifileClassName =
                value instanceof java.lang.String
                ? (java.lang.String) value
                : null;
        }
    }

    /**
     * Empty, so kind 1 discards every scalar argument.
     */
    private
    void visitSerializedIrArgument(Object value, Name name)
    {
    }

    @Override
    public
    AnnotationArgumentVisitor visitArray(Name name)
    {
        switch (kind)
        {
            case 0 : return metadataArrayVisitor(name);
            case 1 : return serializedIrArrayVisitor(name);
            default: return oldDeprecatedArrayVisitor(name);
        }
    }

    private
    AnnotationArgumentVisitor metadataArrayVisitor(Name name)
    {
        java.lang.String id = name.asString();
        // The slot number tells the collector which array it fills; unrecognised names get null.
        if ("d1".equals(id)) return new ArrayCollector(this, 0);
        if ("d2".equals(id)) return new ArrayCollector(this, 1);
        return null;
    }

    private
    AnnotationArgumentVisitor serializedIrArrayVisitor(Name name)
    {
        java.lang.String id = name.asString();
        if ("b".equals(id)) return new ArrayCollector(this, 2);
        return null;
    }

    private
    StringsCollector oldDeprecatedArrayVisitor(Name name)
    {
        java.lang.String id = name.asString();
        // data and filePartClassNames share slot 0.
        if ("data".equals(id) || "filePartClassNames".equals(id)) return new StringsCollector(this, 0);
        if ("strings".equals(id)) return new StringsCollector(this, 1);
        return null;
    }

    @Override
    public
    void visitEnd()
    {
    }

    @Override
    public
    AnnotationVisitor visitAnnotation(ClassId annotation, Name name) {
        // Nested annotations are never descended into.
        return null;
    }
}
