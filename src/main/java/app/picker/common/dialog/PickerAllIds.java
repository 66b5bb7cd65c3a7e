/*
 * Holds fixed int id constants; the numbers in the names do not follow value order, e.g.
 * allIdsResId2 is 0x7f0b0063, above allIdsResId3.
 */
package app.picker.common.dialog;

public final class PickerAllIds {
    public static final int allIdsResId1 = 0x7f0b005f;
    public static final int allIdsResId2 = 0x7f0b0063;
    public static final int allIdsResId3 = 0x7f0b0060;
    public static final int allIdsResId4 = 0x7f0b0062;
    public static final int allIdsResId5 = 0x7f0b0064;
    public static final int allIdsResId6 = 0x7f0b0061;
    public static final int serviceLocator = 0x7f0b0065;
}
