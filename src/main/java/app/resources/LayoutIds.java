/*
 * Ten distinct int constants. Every suffix here also appears in ColorIds and StringIds, but with
 * different values there, so a suffix alone identifies nothing.
 */
package app.resources;

public final class LayoutIds {
    /**
     * Source order is not numeric order; resId72 holds the smallest value here.
     */
    public static final int resId02 = 2131034122;

    public static final int resId72 = 2131034112;

    public static final int resId10 = 2131034119;

    public static final int resId17 = 2131034113;

    public static final int resId23 = 2131034118;

    public static final int resId28 = 2131034124;

    public static final int resId33 = 2131034123;

    public static final int resId39 = 2131034120;

    public static final int resId57 = 2131034114;

    public static final int resId62 = 2131034121;
}
