/*
 * Holds a single compile-time int constant, which is inlined wherever it is used.
 */
package prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100;

public final class StyleIds {
    public final static int firstResId =
            0x7f0c01d6;
}
