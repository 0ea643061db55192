/*
 * Bundles many unrelated zero-argument callbacks behind one class: invoke switches on tag, casts
 * first and second to the types that branch expects, and returns a value. Tags 0, 3, 6 to 9, 11 to
 * 19 and 21 hand off to runEffect, which switches on the same tag and only performs side effects,
 * so invoke returns Unit for them. Tags 1, 2, 4, 5, 20 and 22 to 27 compute their result inside
 * invoke, and any other tag, including 10, falls to invoke's final branch. A caller must pair each
 * tag with arguments of exactly the types its branch casts to, or the call fails with a
 * ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import p0.g3_2
import z1.a3_2
import z1.c3_2
import z1.i3_2
import z1.j3_2

/**
 * Several zero-argument callbacks share this class; [tag] selects which body runs.
 */
class SwitchLambda(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Tag 11 takes its arguments in reverse order: the ref becomes first and the layout node
     * second, matching the casts in runEffect's tag-11 branch.
     */
    constructor(layoutNode: androidx.compose.ui.node.a_2, ref: Ref.ObjectRef<*>) : this(11, ref, layoutNode)

    /**
     * The casts are not checked against tag when the object is built, so a wrong pairing fails
     * only when the callback is invoked.
     */
    override fun invoke(): Any? = when (tag) {
        0 -> { runEffect(); Unit }
        1 -> {
            val value = (first as g3_2<*>).value as d0.k_2
            val owner = second as d0.m0_2
            val scope = owner.a.e.value as rd.g_2
            val helper = e0.p0_2(scope, value)
            d0.o_2(owner, value, helper)
        }
        2 -> {
            // A rect that was already supplied is returned as is. Only when first is null is a
            // value computed from second's coordinates, and the result is null if those
            // coordinates are absent.
            val rect = first as h1.d_2?
            if (rect == null) {
                val coordinates = (second as f0.g_2).u0()
                if (coordinates != null) {
                    val size = s1.s_2.U0(coordinates.F())
                    q7.a_2.l(h1.c_2.b, size)
                } else {
                    null
                }
            } else {
                rect
            }
        }
        3 -> { runEffect(); Unit }
        4 -> {
            // Forwards second's action, wrapped in l2.n_2, to first's callback u and reports true
            // whatever that callback does.
            val callback = (first as h0.e1_2).u
            val action = (second as l2.o_2).e
            callback.invoke(l2.n_2(action))
            true
        }
        5 -> {
            val manager = first as k0.v0_2
            // size packs two Int halves into one Long, and only its high 32 bits are used below,
            // as the horizontal tolerance.
            val size = ((second as p0.d1_2<*>).value as r2.j_2).a
            val position = manager.i()
            // Every failed check inside this block falls through to h1.c_2.d at its end. Only a
            // fully resolved position returns early through the label.
            val result = run computePosition@{
                if (position != null) {
                    var text: f2.e_2? = null
                    val state = manager.d
                    if (state != null) {
                        val layoutResult = state.a
                        if (layoutResult != null) {
                            text = layoutResult.a
                        }
                    }
                    // Absent or empty text yields the fallback.
                    if (text != null && text.a.length != 0) {
                        val handle = manager.o.value as h0.n0_2?
                        val mapped = if (handle == null) -1 else k0.y0_2.`$SwitchMap$h0$n0_2`[handle.ordinal]
                        // A null handle maps to -1 and so to the fallback. Mapped values 1 and 2
                        // take the high half of k().b, value 3 takes the low half, and any other
                        // value throws.
                        if (mapped != -1) {
                            val packedOffset: Long
                            // For a packed value of 0x0000000500000009, shr 32 gives 5 while the
                            // 0xffffffff mask gives 9.
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw androidx.datastore.preferences.protobuf.r1_2(0)
                                }
                                packedOffset = manager.k().b and 0xffffffffL
                            } else {
                                packedOffset = manager.k().b shr 32
                            }
                            val offset = packedOffset.toInt()
                            val textState = manager.d
                            if (textState != null) {
                                val layout = textState.d()
                                if (layout != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val currentLayoutResult = currentState.a
                                        if (currentLayoutResult != null) {
                                            val currentText = currentLayoutResult.a
                                            if (currentText != null) {
                                                // The offset is mapped through b_2.b and passed with
                                                // the bounds 0 and the current text length to
                                                // lc.f0_2.q before the line lookup.
                                                val transformed = lc.f0_2.q(manager.b_2.b(offset), 0, currentText.a.length)
                                                val x = h1.c_2.d(layout.d(position.a))
                                                val textLayout = layout.a
                                                val line = textLayout.f(transformed)
                                                val lineStart = textLayout.h(line)
                                                val lineEnd = textLayout.i(line)
                                                // The line's h and i values may arrive in either
                                                // order, so min and max are taken before they are
                                                // passed as the range.
                                                val clampedX = lc.f0_2.p(x, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd))
                                                // When x lies farther from clampedX than half of
                                                // size's high half, the fallback is used. With a
                                                // high half of 40 the threshold is 20: if x is 100
                                                // and clampedX is 70, the difference of 30 is
                                                // rejected, while an x of 85 (difference 15) is
                                                // kept.
                                                if (!(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                                    val top = textLayout.k(line)
                                                    // The y coordinate lies halfway between k(line) and
                                                    // d(line). With k = 10 and d = 30 it is (30 - 10) /
                                                    // 2 + 10 = 20.
                                                    return@computePosition cg.f0_2.h(clampedX, (textLayout.d(line) - top) / 2 + top)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                h1.c_2.d
            }
            // The computed point and the fallback are wrapped in the same way, so this branch
            // always returns an h1.c_2.
            h1.c_2(result)
        }
        6 -> { runEffect(); Unit }
        7 -> { runEffect(); Unit }
        8 -> { runEffect(); Unit }
        9 -> { runEffect(); Unit }
        11 -> { runEffect(); Unit }
        12 -> { runEffect(); Unit }
        13 -> { runEffect(); Unit }
        14 -> { runEffect(); Unit }
        15 -> { runEffect(); Unit }
        16 -> { runEffect(); Unit }
        17 -> { runEffect(); Unit }
        18 -> { runEffect(); Unit }
        19 -> { runEffect(); Unit }
        20 -> {
            val context = first as Context
            val name = (second as h4.b).a
            // A name of settings yields filesDir/datastore/settings.preferences_pb, with filesDir
            // taken from the application context.
            val fileName = "$name.preferences_pb"
            val filesDir = context.applicationContext.filesDir
            // Only the File object is created here. Nothing on disk is read, written or checked.
            File(filesDir, "datastore/$fileName")
        }
        21 -> { runEffect(); Unit }
        22 -> {
            // Resolves exactly one member of the container's scope whose JVM signature equals
            // container.d. When name is <init> it searches constructors, and otherwise it searches
            // members with that name.
            val container = first as vd.j0_2
            val scope = container.c
            val name = second as String
            val signature = container.d
            val members: Collection<*>
            val matching = ArrayList<Any?>()
            if (name == "<init>") {
                members = yc.s_2.n1(scope.h()) as Collection<*>
                for (member in members) {
                    val constructor = member as be.l_2
                    val memberSignature: String
                    // Only a constructor for which I() holds and whose containing declaration
                    // passes cf.i_2.c has its signature rewritten. Every other constructor is
                    // compared using its plain y1_2 signature.
                    if (constructor.I()) {
                        val containing = constructor.p()
                        if (cf.i_2.c(containing)) {
                            val jvmSignature = vd.y1_2.c(constructor).c()
                            // A constructor signature must start with "constructor-impl" and end in
                            // ")V"; otherwise it is rejected before the return type is rewritten.
                            if (!jvmSignature.startsWith("constructor-impl") || !jvmSignature.endsWith(")V")) {
                                throw IllegalArgumentException("Invalid signature of $constructor: $jvmSignature")
                            }
                            // Example: constructor-impl(I)V becomes constructor-impl(I), and the
                            // string that ye.b.b derives from the containing class name is
                            // appended where the V return type was.
                            val trimmed = jvmSignature.removeSuffix("V")
                            // The !! means a containing declaration without a class id throws a
                            // NullPointerException here.
                            val classId = gf.d_2.f(constructor.p())!!
                            val className = classId.c()
                            memberSignature = trimmed + ye.b.b(className)
                        } else {
                            memberSignature = vd.y1_2.c(constructor).c()
                        }
                    } else {
                        memberSignature = vd.y1_2.c(constructor).c()
                    }
                    if (memberSignature == signature) {
                        matching.add(member)
                    }
                }
            } else {
                members = scope.i(ze.f_2.e(name))
                for (member in members) {
                    if (vd.y1_2.c(member as be.x_2).c() == signature) {
                        matching.add(member)
                    }
                }
            }
            // Zero matches and two or more matches both fail, so two members with identical
            // signatures cannot be resolved either.
            if (matching.size != 1) {
                // The error message lists every candidate, one per line, and says no members found
                // when that list renders as empty.
                val listed = yc.s_2.S0(members, "\n", null, null, vd.b.F, 30)
                val message = aa.l_2.l("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                    .append(scope).append(':').append(if (listed.length == 0) " no members found" else "\n" + listed)
                    .toString()
                throw jd.a_2(message, 1)
            }
            // This line is reached only with exactly one match, which is returned as be.x_2.
            yc.s_2.e1(matching) as be.x_2
        }
        23 -> {
            val type = first as vd.r1_2
            val arguments = type.a.G0()
            // With no type arguments, the result is yc.u_2.a, and neither the lazy value nor
            // second is used.
            if (arguments.isEmpty()) {
                yc.u_2.a
            } else {
                // One lazy value is shared by all arguments. PUBLICATION mode lets concurrent
                // threads compute it, but only the first published result is kept.
                val parameterized = lazy(LazyThreadSafetyMode.PUBLICATION, vd.q1_2(type, 0))
                val computeJavaType = second as Function0<*>?
                arguments.mapIndexed { index, argument ->
                    val projection = argument as qf.c1_2
                    // A projection whose d() is true maps to sd.x_2.c without building an argument
                    // type.
                    if (projection.d()) {
                        sd.x_2.c
                    } else {
                        val argumentType = projection.b()
                        // A Java type for an argument is supplied only when second is non-null.
                        // Otherwise the argument's type is built with null.
                        val javaType = if (computeJavaType == null) null else vd.p1_2(type, index, parameterized)
                        val argumentKType = vd.r1_2(argumentType, javaType)
                        // Ordinals 0, 1 and 2 select invariant, in and out variance, and any other
                        // ordinal throws.
                        when (projection.c().ordinal) {
                            0 -> sd.x_2(sd.y_2.INVARIANT, argumentKType)
                            1 -> sd.x_2(sd.y_2.IN, argumentKType)
                            2 -> sd.x_2(sd.y_2.OUT, argumentKType)
                            else -> throw androidx.datastore.preferences.protobuf.r1_2(0)
                        }
                    }
                }
            }
        }
        24 -> {
            val annotationClass = first as Class<*>
            val values = second as Map<*, *>
            val builder = StringBuilder()
            // The text starts with @ and the canonical class name. yc.s_2.R0 then appends the
            // map's entries, rendered through wd.e_2.b, with ", " as separator and parentheses
            // around them.
            builder.append('@')
            builder.append(annotationClass.canonicalName)
            yc.s_2.R0(values.entries, builder, ", ", "(", ")", wd.e_2.b, 48)
            builder.toString()
        }
        25 -> {
            val settings = first as ae.g_2
            val computeContainer = settings.b_2
            val module = settings.a
            // The container comes from calling settings' b_2 function on its module, and the
            // module's supertypes from z7.e_2.O are handed to the new abstract interface
            // descriptor.
            val container = computeContainer.invoke(module) as be.m_2
            val supertypes = z7.e_2.O(module.m().e()) as Collection<*>
            val storage = second as pf.u_2
            val descriptor = ee.n_2(container, ae.g_2.g, be.c0_2.ABSTRACT, be.h_2.INTERFACE, supertypes, storage)
            // G0 can only run after the descriptor exists, because ae.a_2 takes the descriptor
            // itself as an argument. The initialised descriptor is then the result.
            descriptor.G0(ae.a_2(storage, descriptor), yc.w_2.a, null)
            descriptor
        }
        26 -> {
            val builtIns: yd.l_2 = first as ae.j_2
            val module = builtIns.k()
            val storage = second as pf.u_2
            // The result is an ae.q_2 built from the module, the storage and an i3_2 that captures
            // builtIns together with 27.
            ae.q_2(module, storage, i3_2(builtIns, 27))
        }
        27 -> {
            val settings = first as ae.q_2
            val module = settings.g().a
            val classId = ae.g_2.h
            val storage = second as pf.u_2
            val ownerModule = settings.g().a
            // settings.g().a is read twice: once as the module searched for classId, and once as
            // the owner passed alongside the storage.
            z7.e_2.s(module, classId, com.google.firebase.messaging.v_2(storage, ownerModule)).l()
        }
        else -> {
            // Every tag without its own branch, including 10, arrives here. It copies the
            // context's components field by field into a new me.a_2, pairs that copy with the old
            // context's c and d, and builds a new ne.i_2 for classDescriptor with the same
            // containing declaration and F.
            val descriptor = first as ne.i_2
            val classDescriptor = second as be.g_2
            val context = descriptor.H
            val components = context.b_2 as me.a_2
            val copied = me.a_2(
                components.a, components.b, components.c, components.d, components.e, components.f,
                components.h, components.i, components.j, components.k, components.l, components.m,
                components.n, components.o, components.p, components.q, components.r, components.s,
                components.t, components.u, components.v, components.w,
            )
            val newContext = m6.i_2(copied, context.c as me.h_2, context.d as Lazy<*>)
            val containing = descriptor.p_3()
            ne.i_2(newContext, containing, descriptor.F, classDescriptor)
        }
    }

    /**
     * Holds the side-effect bodies for the tags that invoke delegates here. Calling it with any
     * other tag, such as 21, runs the final branch.
     */
    fun runEffect() {
        when (tag) {
            // Stores the result of y1.g_2.p for the observing node in the shared ref, which is the
            // only place that result is kept.
            0 -> {
                (first as Ref.ObjectRef<Any?>).element = y1.g_2.p(second as ObservingNode, w1.z0_2.a)
            }
            3 -> {
                val newValue = first as l2.e0_2
                val selection = newValue.b
                val state = second as p0.d1_2<Any?>
                // The state is written only when f2.f0_2.a reports different selections or the c
                // fields differ. An equivalent value leaves the stored one untouched and triggers
                // no write.
                if (f2.f0_2.a(selection, (state.value as l2.e0_2).b)) {
                    val composition = (state.value as l2.e0_2).c
                    if (newValue.c == composition) {
                        return
                    }
                }
                state.value = newValue
            }
            6 -> {
                val composer = first as p0.r_2
                // second is only cast. Its value is not otherwise used.
                second as p0.c1_2
                p0.r_2.b(composer, null, null)
            }
            7 -> {
                val set = first as r0.c_2
                val observer = second as p0.e0_2
                val elements = set.b_2
                val size = set.a
                // Only the first a slots of b_2 are visited, so array slots past the size are
                // ignored. Each visited element must be non-null, because it is cast to Any.
                for (i in 0 until size) {
                    val element = elements[i] as Any
                    (observer as p0.y_2).z(element)
                }
            }
            8 -> {
                (first as f1.c_2).M.invoke(second as f1.d_2)
            }
            9 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as g1.s_2).u0()
            }
            11 -> {
                val nodes = (second as androidx.compose.ui.node.a_2).T
                val ref = first as Ref.ObjectRef<Any?>
                // The aggregate mask on nodes.e.d is tested first, so the whole walk is skipped
                // when no node carries bit 8.
                if ((nodes.e.d and 8) != 0) {
                    var head: b1.n_2? = nodes.d
                    // Walks the heads through e. Only a head with bit 8 set is explored, each one
                    // through a depth-first visit with a stack that is created only if needed.
                    while (head != null) {
                        if ((head.c and 8) != 0) {
                            var node: b1.n_2? = head
                            var stack: r0.h_2<b1.n_2>? = null
                            while (node != null) {
                                if (node is y1.x1_2) {
                                    // When T() holds, a fresh d2.i_2 replaces ref.element and has
                                    // c set. When V() holds, b is set on whatever ref.element
                                    // holds, so ref.element must already be a d2.i_2 at that
                                    // point. s then receives the current config.
                                    if (node.T()) {
                                        val config = d2.i_2()
                                        ref.element = config
                                        config.c = true
                                    }
                                    if (node.V()) {
                                        (ref.element as d2.i_2).b = true
                                    }
                                    node.s(ref.element as d2.i_2)
                                } else if ((node.c and 8) != 0 && node is y1.o_2) {
                                    // Children are linked through f, starting at L. The first
                                    // child with bit 8 becomes the next node directly. Once a
                                    // second one appears, the pending node and every further
                                    // matching child are pushed.
                                    var child = node.L
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 8) != 0) {
                                            if (++count == 1) {
                                                node = child
                                            } else {
                                                if (stack == null) {
                                                    // The stack is allocated only when a node has more
                                                    // than one matching child, starting with an array of
                                                    // 16 slots.
                                                    stack = r0.h_2(arrayOfNulls<b1.n_2>(16))
                                                }
                                                if (node != null) {
                                                    stack.b(node)
                                                    node = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // A single matching child is visited directly without popping the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // With no matching child, or after several were pushed, the next
                                // node comes from y1.g_2.f, which receives null if no stack was
                                // ever created.
                                node = y1.g_2.f(stack)
                            }
                        }
                        head = head.e
                    }
                }
            }
            12 -> {
                val delegate = first as y1.p0_2
                val lookahead = delegate.a().J
                // A lookahead's E is preferred. Without a lookahead, the placement scope comes
                // from the owner, which must be a z1.a0_2.
                val placementScope = lookahead?.E ?: (y1.k0_2.a(delegate.a) as z1.a0_2).placementScope
                val node = second as y1.n0_2
                val layerBlock = node.X
                // A node without a layer block is placed with w1.a1_2.e at Y and Z. With a layer
                // block, w1.a1_2.l is used and also receives the block.
                if (layerBlock == null) {
                    w1.a1_2.e(placementScope, delegate.a(), node.Y, node.Z)
                } else {
                    w1.a1_2.l(placementScope, delegate.a(), node.Y, node.Z, layerBlock)
                }
            }
            13 -> {
                // Nothing happens when the callback from a.h() is null.
                val callback = (first as y1.u1_2).a.h()
                if (callback != null) {
                    val delegate = second as y1.t0_2
                    callback.invoke(y1.s0_2(delegate))
                }
            }
            14 -> {
                (first as y1.g1_2).x0(second as i1.p_2)
            }
            15 -> {
                val owner = first as z1.a0_2
                val group: ViewGroup = owner.androidViewsHandler
                val view = second as t2.h_2
                // The view is removed from the group first. Then its holderToLayoutNode entry is
                // removed, and the layout node that this removal returns is the key dropped from
                // layoutNodeToHolder. Reversing the two map steps would leave no key to remove.
                group.removeViewInLayout(view)
                val layoutNodeToHolder = owner.androidViewsHandler.layoutNodeToHolder
                val layoutNode = owner.androidViewsHandler.holderToLayoutNode.remove(view)
                (layoutNodeToHolder as MutableMap<androidx.compose.ui.node.a_2?, t2.h_2>).remove(layoutNode)
                // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which resets the detached view's
                // accessibility importance.
                view.importantForAccessibility = 0
            }
            16 -> {
                val scrollPosition = first as a3_2
                val horizontal = scrollPosition.e
                val vertical = scrollPosition.f
                val oldHorizontal = scrollPosition.c
                val oldVertical = scrollPosition.d
                // A delta is nonzero only when both the provider and a previously recorded value
                // exist. An old horizontal value of 10 and a current one of 25 give deltaX = 15.
                val deltaX = if (horizontal != null && oldHorizontal != null) (horizontal.a.invoke() as Number).toFloat() - oldHorizontal else 0.0f
                val deltaY = if (vertical != null && oldVertical != null) (vertical.a.invoke() as Number).toFloat() - oldVertical else 0.0f
                // When neither axis moved, no accessibility work is done, but the current values
                // are still recorded at the end.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val delegate = second as z1.r0_2
                    val virtualId = delegate.D(scrollPosition.a)
                    val focused = delegate.s().g(delegate.n) as c3_2?
                    if (focused != null) {
                        // An IllegalStateException from updating the bounds is ignored, so the
                        // invalidation and the scroll reports below still run.
                        try {
                            val info: AccessibilityNodeInfo? = delegate.o
                            if (info != null) {
                                info.setBoundsInScreen(delegate.k(focused))
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    delegate.d.invalidate()
                    val scrolled = delegate.s().g(virtualId) as c3_2?
                    if (scrolled != null) {
                        val semanticsNode = scrolled.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                // Each axis is reported through its own q or r map under the
                                // virtual id, and only for an axis that has a provider.
                                if (horizontal != null) {
                                    delegate.q.k(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    delegate.r.k(virtualId, vertical)
                                }
                                delegate.z(layoutNode)
                            }
                        }
                    }
                }
                // Recording the current values makes the next call measure its deltas from this
                // point.
                if (horizontal != null) {
                    scrollPosition.c = horizontal.a.invoke() as Float?
                }
                if (vertical != null) {
                    scrollPosition.d = vertical.a.invoke() as Float?
                }
            }
            17 -> {
                (first as z1.a_2).removeOnAttachStateChangeListener(second as j3_2)
            }
            18 -> {
                (first as androidx.lifecycle.p_2).c(second as androidx.lifecycle.u_2)
            }
            19 -> {
                val state = first as p0.d1_2<Any?>
                // Flips the stored Boolean, so true becomes false and false becomes true, and sets
                // d on second whatever the new value is.
                state.value = !(state.value as Boolean)
                (second as w2.s_2).d = true
            }
            else -> {
                (first as a5.n_2).i(second as y4.k_2, false)
            }
        }
    }
}
