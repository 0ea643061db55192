/*
 * For a member declaration, supplies the declarations it overrides as an iterable, and exposes one
 * enabled flag through the Toggle interface. When enabled, the lookup starts from the
 * declaration's original rather than from the declaration itself.
 */
package identity.credential;

import android.os.Looper;

import java.util.Collection;

public final class ChildIterableProvider implements graph.NeighborProvider, conditions.Toggle {
    public static ChildIterableProvider instance;
    public boolean enabled;

    public ChildIterableProvider() {
        enabled = false;
    }

    /**
     * True only on the thread whose Looper is the main Looper. A thread without a Looper gets null
     * from myLooper and so returns false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public Iterable neighbors(Object obj) {
        boolean useOriginal = this.enabled;
        descriptors.MemberDeclaration declaration = (descriptors.MemberDeclaration) obj;
        int marker = descriptorutil.DescriptorUtil.marker;
        Collection collection = null;
        if (useOriginal) {
            if (declaration != null) {
                declaration = declaration.getOriginal();
            } else {
                declaration = null;
            }
        }
        if (declaration != null) {
            collection = declaration.getOverridden();
        }
        // A null declaration or a null overridden collection both give EmptyIterable.INSTANCE
        // rather than null, so callers can iterate the result directly.
        if (collection == null) {
            return iterables.EmptyIterable.INSTANCE;
        }
        return (Iterable) collection;
    }

    @Override
    public boolean isEnabledFor(subjects.Subject subject) {
        return this.enabled;
    }

    public ChildIterableProvider(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Leaves enabled at its default of false, like the no-argument constructor.
     */
    public ChildIterableProvider(int i) {}
}
