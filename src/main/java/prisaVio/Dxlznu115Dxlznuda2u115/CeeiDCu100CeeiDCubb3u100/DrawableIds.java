/*
 * Holds twenty-five int constants named by ordinal. Each is static final with a constant
 * initializer, so it is a compile-time constant copied into every caller. A changed value
 * therefore takes effect only once those callers are recompiled. The ordinal in each name does not
 * follow the numeric order of the values.
 */
package prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100;

public final class DrawableIds {
    public final static int eighthResId =
            0x7f080201;

    public final static int ninthResId =
            0x7f080204;

    /**
     * firstResId lies well below every other value in this class, so it does not start a
     * contiguous run with them.
     */
    public final static int firstResId =
            0x7f0800e0;

    /**
     * tenthResId is numerically above eleventhResId, so pick each value by its own name and never
     * by its position in a sequence.
     */
    public final static int tenthResId =
            0x7f080209;

    public final static int eleventhResId =
            0x7f080208;

    public final static int twelfthResId =
            0x7f080210;

    public final static int secondResId =
            0x7f0801fe;

    public final static int thirteenthResId =
            0x7f080213;

    public final static int thirdResId =
            0x7f0801fb;

    public final static int fourteenthResId =
            0x7f080207;

    public final static int fourthResId =
            0x7f0801fd;

    public final static int fifteenthResId =
            0x7f080212;

    public final static int sixteenthResId =
            0x7f080203;

    public final static int seventeenthResId =
            0x7f080202;

    public final static int eighteenthResId =
            0x7f080205;

    public final static int nineteenthResId =
            0x7f080206;

    public final static int fifthResId =
            0x7f0801ff;

    public final static int twentiethResId =
            0x7f08020b;

    public final static int twentyFirstResId =
            0x7f08020e;

    public final static int twentySecondResId =
            0x7f08020d;

    public final static int twentyThirdResId =
            0x7f08020c;

    public final static int sixthResId =
            0x7f0801fc;

    public final static int seventhResId =
            0x7f080200;

    public final static int twentyFourthResId =
            0x7f08020a;

    public final static int twentyFifthResId =
            0x7f080211;
}
