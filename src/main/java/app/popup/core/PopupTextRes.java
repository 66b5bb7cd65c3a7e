/*
 * Holds one popup text resource identifier as an inlined constant.
 */
package app.popup.core;

/**
 * 弹窗文本资源统一定义。
 */
public final class PopupTextRes {
    public static final int pageTitleRes = 2131755879;
}
