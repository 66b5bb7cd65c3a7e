/*
 * Gathers popup layout and style resource identifiers as inlined static final int constants, so
 * callers must be recompiled after any value changes.
 */
package app.popup.core;

/**
 * 弹窗布局/样式资源统一定义。
 */
public final class PopupLayoutRes {
    /**
     * These are plain literals with no link to a generated resource class.
     */
    public static final int layoutRes = 2131427335;

    public static final int animRes = 2131427338;

    public static final int fontRes = 2131427328;

    public static final int popupStyleRes = 2131427344;

    public static final int colorRes = 2131427343;

    public static final int alignmentRes = 2131427332;

    public static final int intRes = 2131427329;

    public static final int tintRes = 2131427342;

    public static final int okButtonRes = 2131427331;

    public static final int spacingRes = 2131427337;

    public static final int heightRes = 2131427336;

    public static final int closeButtonRes = 2131427340;

    public static final int widthRes = 2131427341;

    public static final int sizeRes = 2131427333;

    public static final int radiusRes = 2131427330;

    public static final int insetRes = 2131427334;
}
