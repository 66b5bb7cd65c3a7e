/*
 * Holds one fixed int value, set when the class initializes.
 */
package app.res.ids;

public final class ThemeIds
{
    public static final int themeStyle;

    static {
        themeStyle = 2131689647;
    }
}
