/*
 * Holds a single compile-time int constant, fallbackResId.
 */
package lib.ui.arch.ui;

public final class MiscResIds {

    public static final int fallbackResId = 2131296287;
}
