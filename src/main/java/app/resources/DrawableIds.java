/*
 * Six distinct int constants, named with the same suffixes as the other classes here but each
 * holding its own value.
 */
package app.resources;

public final class DrawableIds {
    public static final int resId72 = 2131165436;

    public static final int resId10 = 2131165440;

    public static final int resId17 = 2131165437;

    public static final int resId23 = 2131165439;

    public static final int resId39 = 2131165441;

    public static final int resId57 = 2131165438;
}
