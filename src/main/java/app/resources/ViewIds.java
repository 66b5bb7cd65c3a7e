/*
 * Four distinct int constants whose suffixes also recur in AttrIds, DrawableIds and LayoutIds.
 */
package app.resources;

public final class ViewIds {
    public static final int resId72 = 2131296256;

    public static final int resId17 = 2131296257;

    public static final int resId23 = 2131296259;

    public static final int resId57 = 2131296258;
}
