/*
 * Holds shared popup resource identifiers as static final int literals, which the compiler inlines
 * into callers, so changing one means rebuilding those callers.
 */
package app.popup.core;

/**
 * 弹窗公共资源统一定义。
 */
public final class PopupCommonRes {
    public static final int titleRes = 2131034125;

    public static final int messageRes = 2131034129;

    public static final int iconsRes = 2131034126;

    public static final int buttonRes = 2131034128;

    public static final int subtitleRes = 2131034130;

    public static final int dialogRes = 2131034127;

    public static final int rootRes = 2131034131;
}
