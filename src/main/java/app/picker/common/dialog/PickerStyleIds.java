/*
 * Holds three fixed int id constants whose values run consecutively, 0x7f0800ff to 0x7f080101.
 */
package app.picker.common.dialog;

public final class PickerStyleIds {
    public static final int pickerStyleResId = 0x7f0800ff;
    public static final int pickerStyleAltResId = 0x7f080100;
    public static final int pickerStyleThirdResId = 0x7f080101;
}
