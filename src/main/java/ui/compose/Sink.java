/*
 * A resettable, sized sink of long values written at integer indices.
 */
package ui.compose;

public interface Sink {
    void reset();

    int size();

    void write(int index, long value);
}
