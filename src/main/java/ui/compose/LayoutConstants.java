/*
 * Holds a zero flag value and a size packed from two NaNs.
 */
package ui.compose;

public abstract class LayoutConstants {
    public static final int NO_FLAGS = 0;
    public static final long UNSPECIFIED_SIZE = androidx.compose.ui.layout.a_2.b(Float.NaN, Float.NaN);
}
