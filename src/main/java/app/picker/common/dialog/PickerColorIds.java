/*
 * Holds a single compile-time int id constant, colorPickerResId.
 */
package app.picker.common.dialog;

public final class PickerColorIds {
    public static final int colorPickerResId = 0x7f0c0038;
}
