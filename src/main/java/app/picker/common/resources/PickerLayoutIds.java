/*
 * Holds a single fixed int id constant, pickerLayoutResId.
 */
package app.picker.common.resources;

public final class PickerLayoutIds {
    public static final int pickerLayoutResId = 0x7f030014;
}
