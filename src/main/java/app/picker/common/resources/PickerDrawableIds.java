/*
 * Holds five fixed int id constants; four of the names also occur in PickerAllResIds with other
 * values, e.g. appContext is 0x7f0b0104 here and 0x7f08045c there.
 */
package app.picker.common.resources;

public final class PickerDrawableIds {
    public static final int emptySettings = 0x7f0b0103;
    public static final int downloadCallback = 0x7f0b0108;
    public static final int appContext = 0x7f0b0104;
    public static final int drawableResId4 = 0x7f0b0107;
    public static final int networkListener = 0x7f0b0105;
}
