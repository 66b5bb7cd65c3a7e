/*
 * Keeps three further popup resource identifiers as inlined int constants.
 */
package app.popup.core;

/**
 * 弹窗其他资源统一定义。
 */
public final class PopupMiscRes {
    public static final int hintTextRes = 2131689813;

    public static final int subtitleTextRes = 2131689816;

    public static final int labelRes = 2131689817;

}
