/*
 * Groups fixed integer identifiers for seven icons, two more icons and two shapes as static final
 * constants, listed in ascending order; since they are compile-time constants, any class reading
 * them inlines the values, so changing one here means recompiling those readers.
 */
package prisaVio.lz05Ju11blz05Juda2u11b.CeeiDCu100CeeiDCubb3u100;

public final class DrawableIds {
    public static final int iconBack = 2131165272;
    public static final int iconBattery = 2131165273;
    public static final int iconLoading = 2131165274;
    public static final int iconPlay = 2131165275;
    public static final int iconPause = 2131165276;
    public static final int iconReplay = 2131165277;
    public static final int iconWifi = 2131165278;
    public static final int iconFullScreen = 2131165321;
    public static final int iconClose = 2131165322;

    public static final int shapeBackground = 2131165324;
    public static final int shapeSelected = 2131165325;
}
