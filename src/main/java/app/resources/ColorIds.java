/*
 * Thirteen distinct int constants. Suffixes such as resId72 also appear in sibling classes with
 * different values, so always qualify them by class.
 */
package app.resources;

public final class ColorIds {
    /**
     * Constant initializers make these compile-time constants, so callers inline them and must be
     * recompiled when a value changes.
     */
    public static final int resId02 = 2131099658;

    public static final int resId03 = 2131099661;

    public static final int resId72 = 2131099648;

    public static final int resId10 = 2131099654;

    public static final int resId17 = 2131099651;

    public static final int resId23 = 2131099653;

    public static final int resId28 = 2131099660;

    public static final int resId33 = 2131099659;

    public static final int resId34 = 2131099662;

    public static final int resId37 = 2131099663;

    public static final int resId39 = 2131099655;

    public static final int resId57 = 2131099652;

    public static final int resId62 = 2131099656;
}
