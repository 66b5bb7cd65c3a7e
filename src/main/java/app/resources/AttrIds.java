/*
 * Nine int constants with distinct values, grouped under one class so callers can name a value
 * instead of writing the number.
 */
package app.resources;

public final class AttrIds {
    public static final int resId02 = 2130968584;

    public static final int resId72 = 2130968576;

    public static final int resId10 = 2130968580;

    public static final int resId17 = 2130968577;

    public static final int resId23 = 2130968579;

    public static final int resId33 = 2130968585;

    public static final int resId39 = 2130968581;

    public static final int resId57 = 2130968578;

    public static final int resId62 = 2130968582;
}
