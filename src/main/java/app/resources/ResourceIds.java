/*
 * Seventy-one small int constants, each with a value between 0 and 73, alongside a 74-entry int
 * array of large values. That span matches the array's index range, 0 through resIdList.length -
 * 1, so any constant here can be used as a subscript without going out of bounds. The scalar
 * fields are compile-time constants and get inlined into callers. The array is not a compile-time
 * constant, so its contents are read at run time.
 */
package app.resources;

public final class ResourceIds {
    /**
     * Values do not follow name order: resId01 is 39 while resId02 is 6, so sorting by name says
     * nothing about numeric order.
     */
    public static final int resId01 = 39;

    public static final int resId02 = 6;

    public static final int resId03 = 9;

    public static final int resId04 = 61;

    public static final int resId05 = 14;

    public static final int resId06 = 63;

    public static final int resId07 = 13;

    public static final int resId08 = 65;

    public static final int resId09 = 20;

    public static final int resId10 = 3;

    public static final int resId11 = 68;

    public static final int resId12 = 54;

    public static final int resId13 = 24;

    public static final int resId14 = 30;

    public static final int resId15 = 57;

    public static final int resId16 = 59;

    /**
     * resId17 holds 0, the lowest value here; used as a subscript, it selects the array's first
     * entry, 2130903102.
     */
    public static final int resId17 = 0;

    public static final int resId18 = 60;

    public static final int resId19 = 28;

    public static final int resId20 = 56;

    public static final int resId21 = 12;

    public static final int resId22 = 55;

    public static final int resId23 = 2;

    public static final int resId24 = 32;

    public static final int resId25 = 53;

    public static final int resId26 = 22;

    public static final int resId27 = 37;

    public static final int resId28 = 8;

    public static final int resId29 = 71;

    public static final int resId30 = 50;

    public static final int resId31 = 47;

    public static final int resId32 = 67;

    public static final int resId33 = 7;

    public static final int resId34 = 10;

    public static final int resId35 = 38;

    public static final int resId36 = 36;

    public static final int resId37 = 11;

    public static final int resId38 = 43;

    public static final int resId39 = 4;

    public static final int resId40 = 48;

    public static final int resId41 = 72;

    public static final int resId42 = 16;

    public static final int resId43 = 27;

    public static final int resId44 = 35;

    public static final int resId45 = 34;

    public static final int resId46 = 66;

    public static final int resId47 = 40;

    public static final int resId48 = 62;

    public static final int resId49 = 58;

    public static final int resId50 = 49;

    public static final int resId51 = 19;

    public static final int resId52 = 18;

    public static final int resId53 = 46;

    public static final int resId54 = 52;

    public static final int resId55 = 70;

    public static final int resId56 = 17;

    public static final int resId57 = 1;

    public static final int resId58 = 33;

    public static final int resId59 = 26;

    public static final int resId60 = 69;

    public static final int resId61 = 64;

    public static final int resId62 = 5;

    public static final int resId63 = 25;

    public static final int resId64 = 15;

    public static final int resId65 = 51;

    public static final int resId66 = 42;

    public static final int resId67 = 31;

    public static final int resId68 = 21;

    /**
     * resId69 holds 73, the highest value here and the last valid position of the 74-entry array,
     * so resIdList[73] gives 2130904627.
     */
    public static final int resId69 = 73;

    public static final int resId70 = 29;

    public static final int resId71 = 44;

    /**
     * The 74 entries are in strictly ascending order, six per line plus two on the last line.
     * Inserting or removing an entry shifts every later position, so a subscript taken from the
     * constants above would then select a different value. Appending at the end keeps all earlier
     * positions unchanged.
     */
    public static final int[] resIdList = {
            2130903102, 2130903109, 2130903127, 2130903190, 2130903191, 2130903350,
            2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356,
            2130903357, 2130903358, 2130903359, 2130903363, 2130903364, 2130903365,
            2130903366, 2130903367, 2130903368, 2130903369, 2130903376, 2130903377,
            2130903378, 2130903451, 2130903506, 2130903507, 2130903508, 2130903509,
            2130903510, 2130903514, 2130903574, 2130903575, 2130903671, 2130903672,
            2130903673, 2130903772, 2130903773, 2130903813, 2130903814, 2130903815,
            2130904293, 2130904294, 2130904296, 2130904301, 2130904310, 2130904311,
            2130904340, 2130904341, 2130904342, 2130904343, 2130904344, 2130904345,
            2130904508, 2130904509, 2130904510, 2130904511, 2130904512, 2130904513,
            2130904514, 2130904515, 2130904516, 2130904517, 2130904518, 2130904519,
            2130904520, 2130904521, 2130904522, 2130904571, 2130904572, 2130904573,
            2130904574, 2130904627
    };
}
