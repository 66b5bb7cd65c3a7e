/*
 * Holds seven compile-time int constants that callers inline. The values form one consecutive run,
 * but the ordinal names are shuffled against it: thirdResId is below fourthResId, which is below
 * secondResId.
 */
package prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100;

public final class LayoutIds {
    public final static int firstResId =
            0x7f0b00aa;

    public final static int secondResId =
            0x7f0b00ae;

    public final static int thirdResId =
            0x7f0b00ab;

    public final static int fourthResId =
            0x7f0b00ad;

    public final static int fifthResId =
            0x7f0b00af;

    public final static int sixthResId =
            0x7f0b00ac;

    public final static int seventhResId =
            0x7f0b00b0;
}
