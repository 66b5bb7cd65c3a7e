/*
 * Holds two fixed int id constants with adjacent values.
 */
package app.picker.common.dialog;

public final class PickerSizeIds {
    public static final int pickerSizeResId = 0x7f100102;
    public static final int pickerSizeAltResId = 0x7f100103;
}
