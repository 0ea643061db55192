/*
 * A no-argument function that always returns null. The two shared instances differ only in the
 * variant number, which the constructor ignores.
 */
package ui.compose;

import callbacks.Producer;

import functions.BaseFunction;

public final class NullProvider extends BaseFunction implements Producer {
    public static final NullProvider NULL_PROVIDER;
    public static final NullProvider NULL_PROVIDER_ALT;

    static {
        NULL_PROVIDER = new NullProvider(0);
        NULL_PROVIDER_ALT = new NullProvider(1);
    }

    public NullProvider(int variant) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
