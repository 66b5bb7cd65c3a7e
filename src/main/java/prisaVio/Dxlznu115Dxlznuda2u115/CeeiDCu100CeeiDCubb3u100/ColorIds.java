/*
 * Holds three compile-time int constants that callers inline, so a changed value needs those
 * callers recompiled.
 */
package prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100;

public final class ColorIds {
    public final static int firstResId =
            0x7f0700ec;

    public final static int thirdResId =
            0x7f0700f0;

    public final static int sixthResId =
            0x7f0700f1;
}
