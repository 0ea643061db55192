/*
 * Bundles several unrelated helpers in one class; the constructor decides which helper an instance
 * is, and kind records it. The helpers are: field-path validation and recording against a shared
 * ParseState (kind 2), reflective choice of an instance factory from registered creators and
 * filters (kind 3), a stream source started lazily (kind 4), type-head equality between two
 * callables (kind 6), and comma-separated index printing into a StringBuilder (kind 1). The fields
 * source, target and first carry a different meaning for each kind. Each method casts them to what
 * its own constructor stored, so a method only works on an instance built for its kind.
 */
package identity.credential;

import streaming.StreamOwner;

import descriptors.TypeParameter;

import com.google.gson.reflect.TypeToken;

import support.SupportUtils;
import support.IndexedSource;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ScheduledFuture;

import access.Accessor;

import core.InstanceFactory;

import parsing.ParseState;

import paths.FieldKeyPath;
import paths.KeyPath;

import reflection.ReflectionSupport;

import streams.StreamSource;

import transform.FieldTransformEntry;
import transform.TransformOp;

import types.TypeHead;

import userdata.DataSourceKind;

public class DocumentBuilder implements visiting.IndexVisitor, StreamSource, typecheck.HeadEquality {
    // Selects which of the combined behaviours this instance serves.
    public int kind;
    /**
     * Holds, by kind: the stream owner (4), the current FieldKeyPath, which may be null (2), the
     * reflection filter list (3), the second callable (6) or the visit source (1). setFuture may
     * also store a future here.
     */
    public Object source;
    /**
     * Means, by kind: whether the stream has been started (4), the flag given to the builder (2),
     * whether createInstanceCreator may return an IndexedHandler (3), whether copies from the same
     * declaration count as equal (6), or whether the next visited index is the first (1).
     */
    public boolean first;
    /**
     * Fixed by the constructor: a Runnable (4), a ParseState (2), a Map of instance creators (3),
     * the first callable (6) or a StringBuilder (1). setFuture also locks on it.
     */
    public final Object target;

    public DocumentBuilder(StreamOwner owner, Runnable bundleExtras) {
        kind = 4;
        source = owner;
        first = false;
        target = bundleExtras;
    }

    /**
     * Interfaces are tested first because Java also reports them as abstract. A concrete class
     * returns null, meaning nothing prevents instantiation; an interface or abstract class gets a
     * message ending in its name.
     */
    public static String describeNonInstantiable(Class fieldType) {
        String concat;
        int modifiers = fieldType.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            concat = "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ";
        } else if (!Modifier.isAbstract(modifiers)) {
            return null;
        } else {
            concat = "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ";
        }
        return concat.concat(fieldType.getName());
    }

    public final DocumentBuilder childForPath(FieldKeyPath suffix) {
        // The new path is the current one with the suffix appended, or null when this builder has
        // no path. The child shares the same ParseState, so its field mask and transforms land in
        // the same place.
        FieldKeyPath path = source == null ? null : (FieldKeyPath) ((FieldKeyPath) source).append(suffix);
        DocumentBuilder docBuilder = new DocumentBuilder((ParseState) target, path, false);
        // Every segment of the combined path is validated again, not only the appended suffix, so
        // an invalid name anywhere throws before the child is returned.
        if (((FieldKeyPath) docBuilder.source) != null) {
            int i = 0;
            while (i < ((FieldKeyPath) docBuilder.source).segments.size()) {
                validateFieldName(((FieldKeyPath) docBuilder.source).segment(i));
                i++;
            }
        }
        return docBuilder;
    }

    public final IllegalArgumentException invalidData(String str) {
        KeyPath path = ((FieldKeyPath) source);
        String location = "";
        // The location suffix is added only when the path is non-null and non-empty, so an error
        // at the document root reads just "Invalid data. " plus the message.
        if (path != null && !path.isEmpty()) {
            location = " (found in field " + ((FieldKeyPath) source).canonical() + ")";
        }
        return new IllegalArgumentException(strings.StringSupport.concat("Invalid data. ", str, location));
    }

    public final InstanceFactory createInstanceCreator(TypeToken typeToken) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        Map map = (Map) target;
        // Both the full generic type and the raw class are looked up in the registered-creator
        // map. Each result is handed to StringSupport.consume before any built-in factory is
        // chosen.
        strings.StringSupport.consume(map.get(type));
        strings.StringSupport.consume(map.get(rawType));
        InstanceFactory factory = null;
        // EnumSet and EnumMap get dedicated factories ahead of the constructor lookup, so their
        // own constructors are never used here.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            factory = new factories.IndexedFactory(type, 18);

        } else if (rawType == EnumMap.class) {
            factory = new com.google.android.material.datepicker.j_2(type, 17);

        }
        if (factory != null) {
            return factory;
        }
        // Reflection filters are applied only after the enum cases are ruled out, just before the
        // no-args constructor is looked up.
        SupportUtils.applyFilters((List) source);
        InstanceFactory constructorFactory = null;
        // Interfaces and abstract classes skip the constructor lookup entirely. For a concrete
        // class with a declared no-args constructor, a failed setAccessible does not throw; its
        // message is kept in an InaccessibleFactory instead.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            try {
                Constructor declaredConstructor = rawType.getDeclaredConstructor();
                Accessor accessor = ReflectionSupport.accessor;
                String exceptionMessage = null;
                try {
                    declaredConstructor.setAccessible(true);
                } catch (Exception e) {

                    exceptionMessage = "Failed making constructor '" + ReflectionSupport.describe(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage();
                }
                if (exceptionMessage != null) {
                    constructorFactory = new InaccessibleFactory(exceptionMessage, 3);
                } else {
                    constructorFactory = new factories.IndexedFactory(declaredConstructor, 19);
                }
            } catch (NoSuchMethodException ignored) {
                // No no-args constructor; the collection and map factories are tried next.
            }
        }
        if (constructorFactory != null) {
            return constructorFactory;
        }
        // Reached only when no no-args constructor was found. For example, the List interface
        // falls through to the last Collection branch. Narrower types are tested before broader
        // ones (SortedSet before Set, ConcurrentNavigableMap before ConcurrentMap), because the
        // broader test would otherwise match first.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                factory = new support.IndexedSupplier(28);
            } else if (Set.class.isAssignableFrom(rawType)) {
                factory = new support.IndexedProducer(28);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                factory = new IndexedSource(28);
            } else {
                factory = new support.IndexedSupplier(29);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                factory = new support.IndexedProducer(29);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                factory = new IndexedSource(29);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                factory = new maps.SortedMapFactory();
            } else if (!(type instanceof ParameterizedType) || String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                factory = new core.PlainMapFactory(0);
            } else {
                factory = new core.KeyedMapFactory(0);
            }
        }
        if (factory != null) {
            return factory;
        }
        // Only types that matched none of the branches above arrive here. An interface or abstract
        // class fails with the describeNonInstantiable message.
        String describeNonInstantiable = describeNonInstantiable(rawType);
        if (describeNonInstantiable != null) {
            return new core.FailingFactory(describeNonInstantiable, 1);
        }
        // For a concrete class with no no-args constructor, first decides the result: an
        // IndexedHandler built from this builder and the raw class, or a factory that fails with
        // the Unsafe-disabled message.
        if (first) {
            return new handlers.IndexedHandler(24, this, rawType);

        }
        return new core.FailingFactory("Unable to create instance of " + rawType + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.", 0);

    }

    public final boolean isSupportedSource() {
        // Ordinals 0 to 2 answer true and ordinals 3 or 4 answer false; any other ordinal is
        // reported through SupportUtils.fail. The result decides whether validateFieldName applies
        // its double-underscore rule.
        DataSourceKind source = (DataSourceKind) ((ParseState) target).dataSource;
        int ordinal = source.ordinal();
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            if (ordinal != 3 && ordinal != 4) {
                SupportUtils.fail("Unexpected case for UserDataSource: %s", ((DataSourceKind) ((ParseState) target).dataSource).name());
                throw null;
            }
            return false;
        }
        return true;
    }


    @Override
    public final boolean sameHead(TypeHead typeHead, TypeHead otherHead) {
        boolean allowCopiesFromTheSameDeclaration = first;
        descriptors.CallableMember callableA = (descriptors.CallableMember) target;
        descriptors.CallableMember callableB = (descriptors.CallableMember) source;
        core.Intrinsic.requireParam(callableA, "$a");
        core.Intrinsic.requireParam(callableB, "$b");
        core.Intrinsic.requireParam(typeHead, "c1");
        core.Intrinsic.requireParam(otherHead, "c2");
        boolean bothTypeParameters = true;
        // When Intrinsic.same holds for the two heads, they match at once. Otherwise they match
        // only if both classifiers are type parameters and Equivalence accepts them; it is given
        // first as the allow-copies flag and a PairFunction over the two callables. Any other mix
        // of classifiers is unequal.
        if (!core.Intrinsic.same(typeHead, otherHead)) {
            descriptors.Classifier leftClassifier = typeHead.getClassifier();
            descriptors.Classifier rightClassifier = otherHead.getClassifier();
            if (!(leftClassifier instanceof TypeParameter) || !(rightClassifier instanceof TypeParameter)) {
                bothTypeParameters = false;
            }
            if (bothTypeParameters) {
                return equivalence.Equivalence.INSTANCE.sameTypeParameters((TypeParameter) leftClassifier, (TypeParameter) rightClassifier, allowCopiesFromTheSameDeclaration, new functions.PairFunction(9, callableA, callableB));
            }
            return false;
        }
        return true;
    }


    /**
     * Records the path in the shared ParseState's field mask. Builders made from one state by
     * childForPath all add to the same set.
     */
    public final void addToFieldMask(FieldKeyPath path) {
        ((Set) ((ParseState) target).fieldMask).add(path);
    }

    /**
     * Appends in call order to the shared transforms list, pairing the path with its operation in
     * a FieldTransformEntry.
     */
    public final void addTransform(FieldKeyPath path, TransformOp op) {
        ((ArrayList) ((ParseState) target).transforms).add(new FieldTransformEntry(path, op));
    }

    public final void setFuture(ScheduledFuture scheduledFuture) {
        // The lock on target serialises this with other code that synchronises on the same object.
        // Once first is true, the future is dropped instead of stored.
        synchronized (target) {
            if (!first) {
                source = scheduledFuture;
            }
        }
    }

    public final void validateFieldName(String str) {
        if (!str.isEmpty()) {
            // For example, "__name__" and "__" are rejected when the source check passes, while
            // "__name" and "name__" are accepted.
            if (isSupportedSource() && str.startsWith("__") && str.endsWith("__")) {
                throw invalidData("Document fields cannot begin and end with \"__\"");
            }
            return;
        }
        throw invalidData("Document fields must not be empty");
    }

    @Override
    public final InputStream next() {
        // The Runnable in target runs once, on the first call, before anything is read. Later
        // calls only take the next stream from the owner's buffer queue.
        if (!this.first) {
            ((Runnable) this.target).run();
            this.first = true;
        }
        return (InputStream) ((streams.StreamBuffer) ((StreamOwner) this.source).buffer).queue.poll();
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 3:
                // Only kind 3 prints its instance-creator map; every other kind uses Object's
                // default text.
                return ((Map) target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void visit(visiting.VisitTarget visitTarget, int i) {
        // The first visit clears the flag and writes no separator; later visits prefix ", ".
        // Visiting indices 3, 5 and 7 appends "3, 5, 7".
        if (first) {
            first = false;
        } else {
            ((StringBuilder) target).append(", ");
        }
        ((StringBuilder) target).append(i);
    }


    /**
     * Here first is the allow-copies flag read by sameHead, and target and source hold the two
     * callables it compares.
     */
    public DocumentBuilder(descriptors.CallableMember callableA, descriptors.CallableMember callableB, boolean allowCopiesFromTheSameDeclaration) {
        kind = 6;
        first = allowCopiesFromTheSameDeclaration;
        this.target = callableA;
        this.source = callableB;
    }


    public DocumentBuilder(visiting.VisitSource visitSource, StringBuilder sb) {
        kind = 1;
        this.source = visitSource;
        this.target = sb;
        // Starts true so the first visited index gets no leading separator.
        first = true;
    }


    public DocumentBuilder(StreamOwner owner, Runnable bundleExtras, int i) {
        this(owner, bundleExtras);
        kind = 4;
    }


    /**
     * Only target is set; source stays null and first stays false.
     */
    public DocumentBuilder(Object target) {
        kind = 5;
        this.target = target;
    }


    /**
     * first starts true, so createInstanceCreator can return an IndexedHandler for a concrete type
     * with no no-args constructor.
     */
    public DocumentBuilder(Map instanceCreators, List reflectionFilters) {
        kind = 3;
        target = instanceCreators;
        first = true;
        source = reflectionFilters;
    }


    public DocumentBuilder(ParseState parseState, FieldKeyPath path) {
        this(parseState, path, false);
        kind = 2;
    }


    /**
     * The flag becomes first; childForPath always passes false for the builders it creates.
     */
    public DocumentBuilder(ParseState parseState, FieldKeyPath path, boolean bool) {
        kind = 2;
        target = parseState;
        source = path;
        first = bool;
    }
}
