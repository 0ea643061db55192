/*
 * A Sink that stores nothing: reset and write do nothing, and size is zero.
 */
package ui.compose;

public final class NoOpSink implements Sink {
    @Override
    public final void reset() {}

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final void write(int index, long value) {}
}
