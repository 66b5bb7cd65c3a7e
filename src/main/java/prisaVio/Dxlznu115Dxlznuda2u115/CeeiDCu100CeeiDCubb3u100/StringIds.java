/*
 * Holds int constants that callers inline at compile time. defaultAccentResId breaks the ordinal
 * naming, and its value lies between fourthResId and secondResId.
 */
package prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100;

public final class StringIds {
    public final static int firstResId =
            0x7f050050;

    public final static int secondResId =
            0x7f050143;

    public final static int thirdResId =
            0x7f050051;

    public final static int fourthResId =
            0x7f050141;

    public final static int sixthResId =
            0x7f0500bf;
    public final static int defaultAccentResId =
            0x7f050142;
}
