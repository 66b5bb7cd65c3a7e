/*
 * Holds a single fixed int value, set during class initialization.
 */
package app.res.ids;

public final class ColorIds
{
    public static final int colorPrimary;

    static {
        colorPrimary = 2131034355;
    }
}
