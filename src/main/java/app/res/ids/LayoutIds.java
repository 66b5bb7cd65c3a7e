/*
 * Holds one fixed int value, set when the class initializes.
 */
package app.res.ids;

public final class LayoutIds
{
    public static final int layoutMain;

    static {
        layoutMain = 2131296289;
    }
}
