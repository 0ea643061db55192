/*
 * A two-argument callback whose only effect is skipping a group: when the low two bits of changed
 * equal 2 and the composer is skipping, it jumps to the group end.
 */
package ui.compose;

import base.Done;

import callbacks.BinaryCallback;

import functions.BaseFunction;

public final class SkipGuard extends BaseFunction implements BinaryCallback {
    /**
     * The shared instance is created with arity 2.
     */
    public static final SkipGuard INSTANCE = new SkipGuard(2);

    public SkipGuard(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object recorder, Object changed) {
        recording.Recorder current = (recording.Recorder) recorder;
        if ((((Number) changed).intValue() & 3) == 2) {
            recording.RecorderImpl composer = (recording.RecorderImpl) current;
            if (composer.isSkipping()) {
                composer.skipToGroupEnd();
            }
        }
        return Done.INSTANCE;
    }
}
