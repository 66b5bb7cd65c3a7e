/*
 * Holds one compile-time int constant, stringResId.
 */
package lib.ui.arch.ui;

public final class StringResIds {

    public static final int stringResId = 2131755422;
}
