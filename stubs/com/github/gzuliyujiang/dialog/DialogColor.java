// Replacement for AndroidPicker's Common (not served here): the picker dialogs' colours.
package com.github.gzuliyujiang.dialog;

import android.graphics.Color;

public class DialogColor {
    public int contentBackgroundColor = Color.WHITE;
    public int cancelTextColor = Color.parseColor("#959595");
    public int okTextColor = Color.BLACK;
}
