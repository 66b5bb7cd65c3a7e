package app.picker.common.resources;

public final class PickerStringIds {
    /**
     * A compile-time constant, copied into callers, so changing it means recompiling them.
     */
    public static final int pickerStringResId = 0x7f100298;
}
