/*
 * Holds small int constants and int arrays in ascending order; many constants share a value, and
 * those named as in PickerAllResIds all lie in 0 to 21, the index range of the 22-entry
 * emptySettings array.
 */
package app.picker.common.resources;

public final class PickerResIds {
    /**
     * pickerFlagOne and cursorMode both equal 1, as do several others, so a value alone cannot
     * tell which constant produced it.
     */
    public static final int pickerFlagOne = 0x1;

    public static final int settingsHolder = 0x6;
    public static final int progressListener = 0x9;
    public static final int helper = 0xe;
    public static final int taskConfig = 0xd;
    public static final int noOpCallback = 0x14;
    public static final int downloadCallback = 0x3;
    public static final int cursorMode = 0x1;
    public static final int fadeMode = 0x0;
    public static final int dividerMode = 0x1;
    public static final int appContext = 0x0;
    public static final int gravityMode = 0x3;
    public static final int notifier = 0xc;
    public static final int sortMode = 0x2;
    public static final int viewPowerMode = 0x2;
    public static final int trailingMode = 0x3;
    public static final int leadingMode = 0x0;
    public static final int eventBus = 0x8;
    public static final int gapMode = 0x1;
    public static final int configuration = 0x7;
    public static final int taskListener = 0xa;
    public static final int pagerMode = 0x0;
    public static final int touchMode = 0x7;
    public static final int cacheStore = 0xb;
    public static final int scrollMode = 0x4;
    public static final int repository = 0x4;
    public static final int snapMode = 0x2;
    public static final int animationMode = 0x10;
    public static final int edgeMode = 0x3;
    public static final int wheelStyle = 0x6;
    public static final int itemMode = 0x5;
    public static final int labelMode = 0x2;
    public static final int maskMode = 0x3;
    public static final int hintMode = 0x13;
    public static final int errorHandler = 0x12;
    public static final int shadowMode = 0x0;
    public static final int defaultSink = 0x11;
    public static final int networkListener = 0x1;
    public static final int frameMode = 0x4;
    public static final int radiusMode = 0x2;
    public static final int serviceLocator = 0x5;
    public static final int borderMode = 0x1;
    public static final int fileFactory = 0xf;
    public static final int clipMode = 0x0;
    public static final int tintMode = 0x3;
    public static final int overlayMode = 0x2;
    /**
     * 0x15 is 21 decimal, the highest of these values and the last valid index of emptySettings.
     */
    public static final int appConfig = 0x15;
    public static final int offsetMode = 0x0;

    /**
     * Entries are strictly ascending, with gaps such as 0x7f030607 to 0x7f03060d; none of them
     * appears in any optionIds array.
     */
    public static final int[] emptySettings = {
            0x7f0305ff, 0x7f030600, 0x7f030601, 0x7f030602,
            0x7f030603, 0x7f030604, 0x7f030605, 0x7f030606,
            0x7f030607, 0x7f03060d, 0x7f03060e, 0x7f03060f,
            0x7f030611, 0x7f030612, 0x7f030613, 0x7f030614,
            0x7f030615, 0x7f030616, 0x7f030617, 0x7f03061a,
            0x7f03061e, 0x7f030624
    };

    /**
     * A strict subset of optionIdsB, ascending like every array here.
     */
    public static final int[] optionIdsA = {
            0x7f030608, 0x7f030609, 0x7f03061d, 0x7f030625
    };

    /**
     * Exactly the union of optionIdsA and optionIdsF, merged in ascending order: for example
     * 0x7f030608 comes from optionIdsA and 0x7f03060c from optionIdsF.
     */
    public static final int[] optionIdsB = {
            0x7f030608, 0x7f030609, 0x7f03060c, 0x7f03061c,
            0x7f03061d, 0x7f03061f, 0x7f030623, 0x7f030625
    };

    /**
     * Shares only 0x7f03061f with optionIdsB and optionIdsF.
     */
    public static final int[] optionIdsC = {
            0x7f03060a, 0x7f03060b, 0x7f03061f, 0x7f030621, 0x7f030622
    };

    /**
     * Shares no entry with any other array in this class.
     */
    public static final int[] optionIdsD = {
            0x7f030610, 0x7f030619, 0x7f03061b, 0x7f030620
    };

    /**
     * Holds one entry, so its only valid index is 0.
     */
    public static final int[] optionIdsE = {
            0x7f030618
    };

    /**
     * Also a strict subset of optionIdsB; with optionIdsA it covers optionIdsB without overlap.
     */
    public static final int[] optionIdsF = {
            0x7f03060c, 0x7f03061c, 0x7f03061f, 0x7f030623
    };
}
