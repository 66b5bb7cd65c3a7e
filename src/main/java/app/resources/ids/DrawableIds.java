/*
 * Holds 48 int ID constants that the static initializer below sets once, on first use of the
 * class. Being blank finals assigned in a static block, they are not constant variables. Callers
 * load them at run time instead of inlining the numbers, and they cannot serve as case labels or
 * annotation values. All 48 values differ from one another.
 */
package app.resources.ids;

public final class DrawableIds {

    /**
     * Every field is a blank final, so each one needs exactly one assignment in the static block.
     * A missing or repeated assignment is a compile error.
     */
    public static final int drawableId01;
    public static final int drawableId02;
    public static final int drawableId03;
    public static final int drawableId04;
    public static final int drawableId05;
    public static final int drawableId06;
    public static final int drawableId07;
    public static final int drawableId08;
    public static final int drawableId09;
    public static final int drawableId10;
    public static final int drawableId11;
    public static final int drawableId12;
    public static final int drawableId13;
    public static final int drawableId14;
    public static final int drawableId15;
    public static final int drawableId16;
    public static final int drawableId17;
    public static final int drawableId18;
    public static final int drawableId19;
    public static final int drawableId20;
    public static final int drawableId21;
    public static final int drawableId22;
    public static final int drawableId23;
    public static final int drawableId24;
    public static final int drawableId25;
    public static final int drawableId26;
    public static final int drawableId27;
    public static final int drawableId28;
    public static final int drawableId29;
    public static final int drawableId30;
    public static final int drawableId31;
    public static final int drawableId32;
    public static final int drawableId33;
    public static final int drawableId34;
    public static final int drawableId35;
    public static final int drawableId36;
    public static final int drawableId37;
    public static final int drawableId38;
    public static final int drawableId39;
    public static final int drawableId40;
    public static final int drawableId41;
    public static final int drawableId42;
    public static final int drawableId43;
    public static final int drawableId44;
    public static final int drawableId45;
    public static final int drawableId46;
    public static final int drawableId47;
    public static final int drawableId48;

    static {
        // Values range from 2131230790 (drawableId04) to 2131231526 (drawableId33) and are not
        // ordered by suffix. For example, drawableId01 is 2131231451, well above drawableId02 at
        // 2131230804.
        drawableId01 = 2131231451;
        drawableId02 = 2131230804;
        drawableId03 = 2131230811;
        drawableId04 = 2131230790;
        drawableId05 = 2131230956;
        drawableId06 = 2131230955;
        drawableId07 = 2131231103;
        drawableId08 = 2131230796;
        drawableId09 = 2131231253;
        drawableId10 = 2131231416;
        drawableId11 = 2131230791;
        drawableId12 = 2131231411;
        drawableId13 = 2131230946;
        drawableId14 = 2131230795;
        drawableId15 = 2131231418;
        drawableId16 = 2131231185;
        drawableId17 = 2131231431;
        drawableId18 = 2131230808;
        drawableId19 = 2131231520;
        drawableId20 = 2131230805;
        drawableId21 = 2131230885;
        drawableId22 = 2131231445;
        drawableId23 = 2131231422;
        drawableId24 = 2131230945;
        drawableId25 = 2131231502;
        drawableId26 = 2131230798;
        drawableId27 = 2131231522;
        drawableId28 = 2131230965;
        // One dense run covers 2131231409 through 2131231422, with only 2131231412 to 2131231414
        // absent. It is spread across drawableId40, drawableId29, drawableId12, drawableId47 and
        // others with unrelated suffixes.
        drawableId29 = 2131231410;
        drawableId30 = 2131231421;
        drawableId31 = 2131231420;
        drawableId32 = 2131231470;
        drawableId33 = 2131231526;
        drawableId34 = 2131231059;
        drawableId35 = 2131231031;
        drawableId36 = 2131231518;
        drawableId37 = 2131231005;
        drawableId38 = 2131230792;
        drawableId39 = 2131231419;
        drawableId40 = 2131231409;
        drawableId41 = 2131230802;
        drawableId42 = 2131231321;
        drawableId43 = 2131230964;
        drawableId44 = 2131231471;
        drawableId45 = 2131231417;
        drawableId46 = 2131231108;
        drawableId47 = 2131231415;
        // drawableId48 (2131231503) and drawableId25 (2131231502) hold adjacent values even though
        // their suffixes are far apart.
        drawableId48 = 2131231503;
    }
}
