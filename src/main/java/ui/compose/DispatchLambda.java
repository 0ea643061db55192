/*
 * Packs many unrelated one-argument callbacks into one function class. The constructor fixes a
 * selector and a captured object, and invoke switches on the selector to run one body that casts
 * both the captured object and its argument to that body's own types. The bodies cover layout
 * alignment lines, drawing, layer transforms, focus, file-store cleanup, route name checks,
 * collection printing and reflection-based member filtering. The two final fields are the only
 * state, so calls do not affect one another, but the argument and the captured object must have
 * the types the selected body casts them to.
 */
package ui.compose;

import android.content.res.Configuration;

import app.dispatch.SwitchLambda;
import app.ui.DisposeAction;

import base.Done;

import callbacks.UnaryCallback;

import functions.BaseFunction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import variance.Projection;

import nodes.SnapshotWatcher;

import platform.FrameSignal;
import platform.InputConnector;
import platform.InputSession;
import platform.ViewHost;

import support.Util;

/**
 * Declared with arity one through super(1); kind and receiver are final, so an instance runs the
 * same body on every call.
 */
public final class DispatchLambda extends BaseFunction implements UnaryCallback {
    public final int kind;
    public final Object receiver;

    public DispatchLambda(Object receiver, int kind) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
    }

    // kind selects which lambda body runs; receiver is the value that body captured.
    @Override
    public final Object invoke(Object arg0) {
        // obj and flag are defaults that a body may overwrite: obj stays null and flag stays false
        // unless set. flag2 starts true, so a missing focus answer reads as true.
        Object obj = null;
        boolean flag = false;
        boolean flag2 = true;
        Object self = this.receiver;
        switch (this.kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) arg0;
                Object key = entry.getKey();
                Sink value = (Sink) entry.getValue();
                SlotsState slots = (SlotsState) self;
                int index = slots.slotIndices.indexOf(key);
                // A key is stale when it is absent (index -1) or sits at or past activeCount. For
                // example, with activeCount 3, index 3 or 5 resets the sink and yields true, while
                // index 2 leaves it alone and yields false.
                if (index < 0 || slots.activeCount <= index) {
                    value.reset();
                    flag = true;
                }
                return flag;
            }
            case 1: {
                nodes.LinesOwner owner = (nodes.LinesOwner) arg0;
                // An owner that is not placed contributes nothing, and the body just returns Done.
                if (owner.isPlaced()) {
                    // Dirty lines are recomputed by laying out the children first, so the values
                    // read next are current.
                    if (owner.lines().dirty) {
                        owner.layoutChildren();
                    }
                    HashMap values = owner.lines().values;
                    nodes.LinesCalculator calculator = (nodes.LinesCalculator) self;
                    // Each line the owner reports is added at its reported value, relative to the
                    // owner's inner coordinator.
                    for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                        nodes.LinesCalculator.addLine(calculator, (AlignLine) entry.getKey(),
                                ((Number) entry.getValue()).intValue(), owner.innerCoordinator());
                    }
                    nodes.Coordinator coordinator = owner.innerCoordinator().wrappedBy;
                    // Walks outward through wrappedBy, starting just above the owner's inner
                    // coordinator, and adds each wrapper's lines at the position computed for that
                    // wrapper. The loop's only exit is reaching the calculator owner's inner
                    // coordinator, so the chain must lead there.
                    while (true) {
                        if (Util.equal(coordinator, calculator.owner.innerCoordinator())) {
                            break;
                        }
                        for (AlignLine line : (Set<AlignLine>) calculator.linesFor(coordinator).keySet()) {
                            nodes.LinesCalculator.addLine(calculator, line, calculator.positionOf(coordinator, line), coordinator);
                        }
                        coordinator = coordinator.wrappedBy;
                    }
                }
                return Done.INSTANCE;
            }
            case 2: {
                modifiers.ChainElement element = (modifiers.ChainElement) arg0;
                ((collect.ElementList) self).add(element);
                // Each element is appended, and the result is always true.
                return Boolean.TRUE;
            }
            case 3: {
                graphics.DrawTarget target = (graphics.DrawTarget) arg0;
                nodes.Coordinator coordinator = (nodes.Coordinator) self;
                // Only an attached node has an owner with a snapshot observer. The work handed to
                // observeReads is a SwitchLambda capturing the coordinator and the target, so the
                // reads it makes are tracked under the DRAW callback.
                if (coordinator.layoutNode.isAttached()) {
                    SnapshotWatcher snapshotObserver = ((platform.HostView) nodes.Owners.ownerOf(coordinator.layoutNode)).getSnapshotObserver();
                    graphics.LayerProperties graphicsScope = nodes.Coordinator.graphicsScope;
                    snapshotObserver.observeReads(coordinator, nodes.ReadCallbacks.DRAW, new SwitchLambda(14, coordinator, target));
                    coordinator.drawSkipped = false;
                } else {
                    // A detached node only records that its draw was skipped.
                    coordinator.drawSkipped = true;
                }
                return Done.INSTANCE;
            }
            case 4: {
                // The helper may return null, and then flag2 keeps its default of true.
                Boolean result = androidx.compose.ui.focus.a_2.C((focus.Target) arg0, ((focus.DirectionHolder) self).direction);
                if (result != null) {
                    flag2 = result.booleanValue();
                }
                return flag2;
            }
            case 5: {
                Configuration configuration = (Configuration) arg0;
                recording.MutableValue holder = (recording.MutableValue) self;
                // A copy is stored, so later changes to the incoming Configuration object do not
                // alter the held value.
                Configuration configuration2 = new Configuration(configuration);
                recording.LocalKey localKey = platform.Locals.CONFIGURATION;
                holder.setValue(configuration2);
                return Done.INSTANCE;
            }
            case 6: {
                recording.DisposeScope scope = (recording.DisposeScope) arg0;
                ViewHost host = (ViewHost) self;
                // The dispose scope argument is not used; the returned action wraps only the host.
                return new DisposeAction(host, 6);
            }
            case 7: {
                runtime.Scope scope = (runtime.Scope) arg0;
                InputConnector connector = (InputConnector) self;
                return new InputSession(connector, new text.ScopedAction(scope, 1));
            }
            case 8: {
                // compareAndSet lets only the call that flips pending from false to true offer a
                // signal. While pending stays true, further calls offer nothing, so repeated
                // triggers collapse into one offered signal.
                if (FrameSignal.pending.compareAndSet(false, true)) {
                    ((channels.SignalSink) self).offer(Done.INSTANCE);
                }
                return Done.INSTANCE;
            }
            case 9:
                // Applies the captured config's block to the semantics receiver.
                semantics.Properties.apply((semantics.Receiver) arg0, ((semantics.Config) self).block);
                return Done.INSTANCE;
            case 10: {
                fonts.FontRequest request = (fonts.FontRequest) arg0;
                fonts.Resolver resolver = (fonts.Resolver) self;
                fonts.Spec spec = request.spec;
                int style = request.style;
                int synthesis = request.synthesis;
                Object cacheKey = request.cacheKey;
                // The resolver gets a copy of the request with its first field set to null and
                // every other field copied unchanged. Only the value of the result is returned.
                fonts.Result result = (fonts.Result) resolver.resolve(new fonts.FontRequest(null, spec, style, synthesis, cacheKey));
                return result.value;
            }
            case 12: {
                units.Scale scale = (units.Scale) arg0;
                ((androidx.compose.ui.node.a_2) self).W(scale);
                return Done.INSTANCE;
            }
            case 13: {
                graphics.TransformScope scope = (graphics.TransformScope) arg0;
                constraints.Transform transform = (constraints.Transform) self;
                // NaN marks a field as unset, so only set fields are applied. If either pivot is
                // set, the missing one defaults to 0.5; for example, pivotX 0 with pivotY NaN
                // builds the origin from (0, 0.5).
                if (!Float.isNaN(transform.pivotX) || !Float.isNaN(transform.pivotY)) {
                    long origin = androidx.compose.ui.graphics.a_2.i(!Float.isNaN(transform.pivotX) ? transform.pivotX : 0.5f,
                            !Float.isNaN(transform.pivotY) ? transform.pivotY : 0.5f);
                    ((graphics.LayerProperties) scope).setTransformOrigin(origin);
                }
                if (!Float.isNaN(transform.rotationX)) {
                    ((graphics.LayerProperties) scope).setRotationX(transform.rotationX);
                }
                if (!Float.isNaN(transform.rotationY)) {
                    ((graphics.LayerProperties) scope).setRotationY(transform.rotationY);
                }
                if (!Float.isNaN(transform.rotationZ)) {
                    ((graphics.LayerProperties) scope).setRotationZ(transform.rotationZ);
                }
                if (!Float.isNaN(transform.translationX)) {
                    ((graphics.LayerProperties) scope).setTranslationX(transform.translationX);
                }
                if (!Float.isNaN(transform.translationY)) {
                    ((graphics.LayerProperties) scope).setTranslationY(transform.translationY);
                }
                // translationZ is applied as the shadow elevation.
                if (!Float.isNaN(transform.translationZ)) {
                    ((graphics.LayerProperties) scope).setShadowElevation(transform.translationZ);
                }
                // A missing scale axis defaults to 1.0, so scaleX 2 with scaleY NaN sets the
                // scales to 2 and 1.
                if (!Float.isNaN(transform.scaleX) || !Float.isNaN(transform.scaleY)) {
                    graphics.LayerProperties properties = (graphics.LayerProperties) scope;
                    properties.setScaleX(!Float.isNaN(transform.scaleX) ? transform.scaleX : 1.0f);
                    properties.setScaleY(!Float.isNaN(transform.scaleY) ? transform.scaleY : 1.0f);
                }
                if (!Float.isNaN(transform.alpha)) {
                    ((graphics.LayerProperties) scope).setAlpha(transform.alpha);
                }
                return Done.INSTANCE;
            }
            case 14: {
                Throwable th = (Throwable) arg0;
                // A null throwable means no failure, so a Failure is emitted only for a real
                // error. The cleanup below runs in both cases.
                if (th != null) {
                    ((storage.FileStore) self).updates.emit(new storage.Failure(th));
                }
                Object lock = storage.FileStore.LOCK;
                storage.FileStore store = (storage.FileStore) self;
                // Removal happens while holding the class-wide LOCK, after which this store's
                // absolute path is no longer in ACTIVE_FILES.
                synchronized (lock) {
                    String absolutePath = store.file().getAbsolutePath();
                    storage.FileStore.ACTIVE_FILES.remove(absolutePath);
                }
                return Done.INSTANCE;
            }
            case 15: {
                String str = (String) arg0;
                routes.Destination destination = (routes.Destination) self;
                ArrayList list = destination.names;
                // Known names are gathered from every pattern's names first, then the
                // destination's own names, then the query names.
                Iterable iterable = (Iterable) ((Map) destination.patterns.getValue()).values();
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    collections.Appends.addAllTo(((routes.Pattern) it.next()).names, arrayList);
                }
                ArrayList combined = collections.Lists.concat(arrayList, list);
                // Returns true only when str appears in none of these lists.
                return !collections.Lists.concat((Iterable) (List) destination.queryNames.getValue(), combined).contains(str);
            }
            case 16: {
                routes.Entry entry = (routes.Entry) arg0;
                return new effects.EntryEffect(2, (screens.Navigator) self, entry);
            }
            case 17:
                ((cache.Journal) self).hasErrors = true;
                return Done.INSTANCE;
            case 18:
                for (sinks.Listener listener : (ArrayList<sinks.Listener>) ((sinks.Registry) self).listeners) {}
                return null;
            case 19: {
                Object collection = (collections.BaseCollection) self;
                // An element that is the collection itself prints as a fixed label instead of
                // calling back into the collection's own string form.
                if (arg0 != collection) {
                    return String.valueOf(arg0);
                }
                return "(this Collection)";
            }
            case 20: {
                Map.Entry entry = (Map.Entry) arg0;
                collections.BaseMap map = (collections.BaseMap) self;
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // Key and value are each checked against the map itself, so a self-containing map
                // prints an entry like k=(this Map) rather than recursing.
                if (key == map) {
                    key = "(this Map)";
                }
                StringBuilder prefix = builder.append(key).append('=');
                Object value = entry.getValue();
                if (value == map) {
                    value = "(this Map)";
                }
                return prefix.append(value).toString();
            }
            case 21: {
                descriptors.ModuleInfo moduleInfo = (descriptors.ModuleInfo) arg0;
                types.TypeTable table = moduleInfo.builtIns();
                Projection projection = Projection.INVARIANT;
                // The array type is taken from the argument module's built-ins, with self's
                // element type as its element.
                return table.arrayOf(((types.TypeTable) self).elementType());
            }
            case 22: {
                Method method = (Method) arg0;
                // Synthetic methods are always rejected. For an enum class, values() with no
                // parameters and valueOf(String) are rejected as well, so values(int) would still
                // pass. For any other class, every non-synthetic method is accepted.
                if (!method.isSynthetic()) {
                    reflect.JavaClassInfo classInfo = (reflect.JavaClassInfo) self;
                    if (classInfo.type.isEnum()) {
                        String name = method.getName();
                        if (Util.equal(name, "values")) {
                            Class<?>[] parameterTypes = method.getParameterTypes();
                            if (parameterTypes.length != 0) {
                                flag = true;
                            }
                        } else if (!Util.equal(name, "valueOf")
                                || !Arrays.equals(method.getParameterTypes(), new Class[]{String.class})) {
                            flag = true;
                        }
                    } else {
                        flag = true;
                    }
                }
                return flag;
            }
            case 23:
                // The argument is ignored; the answer depends only on whether self's key is in
                // BY_KEY.
                return mapping.SpecialNames.BY_KEY.containsKey(Util.keyOf((members.FunctionInfo) self));
            case 24: {
                names.QualifiedName qualifiedName = (names.QualifiedName) arg0;
                Map entries = ((mapping.PackageTable) self).entries;
                Map map = new LinkedHashMap();
                // Keeps the entries whose key equals the queried name or its parent; a root name
                // uses null as its parent. The LinkedHashMap keeps them in the source map's
                // iteration order.
                for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                    names.QualifiedName key = (names.QualifiedName) entry.getKey();
                    if (!Util.equal(qualifiedName, key)) {
                        if (!Util.equal(qualifiedName.isRoot() ? null : qualifiedName.parent(), key)) {
                            continue;
                        }
                    }
                    map.put(entry.getKey(), entry.getValue());
                }
                // An empty selection yields null.
                if (map.isEmpty()) {
                    map = null;
                }
                if (map != null) {
                    // The winner is the entry whose key gives the shortest relativeTo string. The
                    // comparison is strict, so on a tie the entry met first stays; for example,
                    // lengths 3 then 0 pick the second entry, while lengths 2 then 2 keep the
                    // first.
                    Iterator iterator = ((Iterable) map.entrySet()).iterator();
                    Object best;
                    if (!iterator.hasNext()) {
                        best = null;
                    } else {
                        best = iterator.next();
                        if (iterator.hasNext()) {
                            int length = paths.Names.relativeTo((names.QualifiedName) ((Map.Entry) best).getKey(), qualifiedName).asString().length();
                            do {
                                Object next = iterator.next();
                                int length2 = paths.Names.relativeTo((names.QualifiedName) ((Map.Entry) next).getKey(), qualifiedName).asString().length();
                                if (length > length2) {
                                    best = next;
                                    length = length2;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    Map.Entry entry = (Map.Entry) best;
                    if (entry != null) {
                        obj = entry.getValue();
                    }
                }
                return obj;
            }
            case 25: {
                sources.AnnotationSource annotation = (sources.AnnotationSource) arg0;
                names.SimpleName defaultName = annotations.AnnotationMapper.DEFAULT_NAME;
                resolution.AnnotationsContext context = (resolution.AnnotationsContext) self;
                return annotations.AnnotationMapper.map(context.context, annotation, context.options);
            }
            case 26: {
                reflect.TypeParameterInfo param = (reflect.TypeParameterInfo) arg0;
                resolution.TypeParameterResolver resolver = (resolution.TypeParameterResolver) self;
                // Only parameters registered in indices get a lazy type parameter; any other
                // parameter yields null.
                Number number = (Integer) resolver.indices.get(param);
                if (number != null) {
                    int intValue = number.intValue();
                    contexts.Context context = resolver.context;
                    resolution.Components components = (resolution.Components) context.components;
                    base.Deferred lazyTypes = (base.Deferred) context.lazyTypes;
                    // A child context is built over this resolver and then tagged with the owner's
                    // annotations.
                    contexts.Context child = new contexts.Context(components, resolver, lazyTypes);
                    descriptors.Declaration owner = resolver.owner;
                    contexts.Context annotated = Util.withAnnotations(child, owner.getAnnotations());
                    // The final index is the resolver's offset plus the registered position; for
                    // example, offset 2 and position 1 give 3.
                    int index = resolver.offset + intValue;
                    obj = new resolved.LazyTypeParameter(annotated, param, index, owner);
                }
                return obj;
            }
            case 27: {
                reflect.MethodInfo method = (reflect.MethodInfo) arg0;
                // A method the filter rejects returns false at once.
                if ((Boolean) ((resolved.MemberFilter) self).filter.invoke(method)) {
                    Class<?> declaringClass = ((Method) method.member()).getDeclaringClass();
                    // Interface redeclarations of equals, hashCode and toString are left out.
                    objectMember: {
                        if (declaringClass.isInterface()) {
                            String name = method.name().asString();
                            // The name's hash narrows the candidates, and every hash branch still
                            // checks the exact name, so a hash collision alone never matches.
                            int hashCode = name.hashCode();
                            boolean matches;
                            if (hashCode != -1776922004) {
                                if (hashCode == -1295482945) {
                                    if (!name.equals("equals")) {
                                        break objectMember;
                                    }
                                    // equals counts only with a single parameter whose type is a
                                    // class type naming java.lang.Object. With no single
                                    // parameter, or any other parameter type, the method is kept.
                                    reflect.ParameterInfo parameter = (reflect.ParameterInfo) collections.Lists.singleOrNull(method.parameters());
                                    reflect.TypeInfo type;
                                    if (parameter != null) {
                                        type = parameter.type;
                                    } else {
                                        type = null;
                                    }
                                    if (type instanceof sources.ClassifierType) {
                                        obj = (sources.ClassifierType) type;
                                    }
                                    if (obj == null) {
                                        break objectMember;
                                    }
                                    reflect.Classifier classifier = ((reflect.ClassifierTypeInfo) obj).classifier;
                                    if (!(classifier instanceof sources.ClassSource)) {
                                        break objectMember;
                                    }
                                    matches = Util.equal(((reflect.JavaClassInfo) (sources.ClassSource) classifier).qualifiedName().asString(), "java.lang.Object");
                                } else {
                                    if (hashCode != 147696667 || !name.equals("hashCode")) {
                                        break objectMember;
                                    }
                                    // hashCode, like toString below, matches only when it has no
                                    // parameters.
                                    matches = ((ArrayList) method.parameters()).isEmpty();
                                }
                            } else {
                                if (!name.equals("toString")) {
                                    break objectMember;
                                }
                                matches = ((ArrayList) method.parameters()).isEmpty();
                            }
                            // flag is still false here, so a match returns false; every other path
                            // reaches flag = true.
                            if (matches) {
                                return flag;
                            }
                        }
                    }
                    flag = true;
                }
                return flag;
            }
            case 28: {
                resolved.ClassScopeOwner scopeOwner = (resolved.ClassScopeOwner) self;
                // The fourth argument records whether an outer source exists.
                return new resolved.MemberScope(scopeOwner.scopeContext, scopeOwner, scopeOwner.source, scopeOwner.outerSource != null, scopeOwner.parentScope);
            }
            default: {
                // Every kind not handled above, including 11, lands here, and the argument must
                // then be a FunctionBuilder.
                signatures.FunctionBuilder builder = (signatures.FunctionBuilder) arg0;
                String s = "java/util/".concat("Spliterator");
                signatures.Qualifier[] qualifiers = new signatures.Qualifier[2];
                // Both qualifiers are the same DEFAULT value. The class is named in slash form,
                // java/util/Spliterator.
                qualifiers[1] = qualifiers[0] = signatures.Qualifiers.DEFAULT;
                builder.declare(s, qualifiers);
                return Done.INSTANCE;
            }
        }
    }
}
