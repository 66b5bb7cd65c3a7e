/*
 * Keeps one DialogColor and an int id in static fields that every caller shares.
 */
package app.picker.common.dialog;

import com.github.gzuliyujiang.dialog.DialogColor;

public final class ColorDialogHolder {
    public static DialogColor dialogColor = new DialogColor();
    public static int dialogColorId;

    public static DialogColor getDialogColor() {
        // Since the field starts non-null, a new DialogColor is built only if something set the
        // public field to null.
        if (dialogColor == null) {
            dialogColor = new DialogColor();
        }
        return dialogColor;
    }

    public static int getDialogColorId() {
        return dialogColorId;
    }
}
