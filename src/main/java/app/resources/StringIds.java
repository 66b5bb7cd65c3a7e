/*
 * Twelve distinct int constants reusing the sibling classes' suffix names; resId03 and resId34
 * appear here and in ColorIds but not in LayoutIds.
 */
package app.resources;

public final class StringIds {
    /**
     * Referring to these by name rather than copying the number keeps callers correct if a value
     * is reassigned.
     */
    public static final int resId02 = 2131689484;

    public static final int resId03 = 2131689487;

    public static final int resId72 = 2131689473;

    public static final int resId10 = 2131689481;

    public static final int resId17 = 2131689476;

    public static final int resId23 = 2131689479;

    public static final int resId28 = 2131689486;

    public static final int resId33 = 2131689485;

    public static final int resId34 = 2131689489;

    public static final int resId39 = 2131689482;

    public static final int resId57 = 2131689478;

    public static final int resId62 = 2131689483;
}
