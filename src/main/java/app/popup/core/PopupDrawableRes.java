/*
 * Collects popup drawable resource identifiers as static final int constants that callers can pass
 * wherever a resource id is expected. As compile-time constants they are copied into each caller's
 * bytecode, so a changed value takes effect only after those callers are recompiled.
 */
package app.popup.core;

/**
 * 弹窗 drawable 资源统一定义。
 */
public final class PopupDrawableRes {
    /**
     * These literal ints are not linked to any generated resource class, so nothing updates them
     * if resource ids are reassigned.
     */
    public static final int borderRes = 2131230995;

    public static final int popupBackgroundRes = 2131231049;

    public static final int shadowDrawableRes = 2131230750;

    public static final int iconRes = 2131231330;

    public static final int arrowRes = 2131231318;

    public static final int dimRes = 2131231761;

    public static final int confirmButtonRes = 2131230895;

    public static final int cancelButtonRes = 2131231778;

    public static final int gradientRes = 2131230823;

    public static final int scrimRes = 2131231869;

    public static final int focusableRes = 2131231200;

    public static final int paddingRes = 2131230883;

    public static final int hintRes = 2131231775;

    public static final int overlayColorRes = 2131231029;

    public static final int cornerRadiusRes = 2131230996;

    public static final int anchorRes = 2131231136;

    public static final int minWidthRes = 2131231191;

    public static final int dividerRes = 2131230918;

    public static final int closeIconRes = 2131231335;

    public static final int titleTextRes = 2131231868;

    public static final int maxWidthRes = 2131231760;

    public static final int statusBarRes = 2131231758;

    public static final int headerRes = 2131231377;

    public static final int animationStyleRes = 2131230845;

    public static final int contentTextRes = 2131231830;

    public static final int scrollRes = 2131230943;

    public static final int maskRes = 2131231782;

    public static final int backgroundColorRes = 2131231332;

    public static final int footerRes = 2131231770;

    /**
     * All entries share the plain int type, so the compiler cannot catch one passed where another
     * resource kind is expected.
     */
    public static final int selectorRes = 2131231870;
}
