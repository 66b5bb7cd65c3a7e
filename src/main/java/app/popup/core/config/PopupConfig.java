package app.popup.core.config;

import com.lxj.xpopup.core.PopupInfo;

/**
 * Popup options as PopupDefaults.Builder sets them: the popup's own options plus the direction, animation, focus,
 * height ratio and offset it records.
 */
public class PopupConfig extends PopupInfo {
    public int direction;
    public int animationStyle;
    public boolean focusable;
    public float maxHeightRatio;
    public int offset;
}
