/*
 * Holds 15 int ID constants that a static initializer sets once. As blank finals they are read at
 * run time rather than inlined into callers, and all 15 values differ.
 */
package app.resources.ids;

public final class ColorIds {

    public static final int colorId01;
    public static final int colorId02;
    public static final int colorId03;
    public static final int colorId04;
    public static final int colorId05;
    public static final int colorId06;
    public static final int colorId07;
    public static final int colorId08;
    public static final int colorId09;
    public static final int colorId10;
    public static final int colorId11;
    public static final int colorId12;
    public static final int colorId13;
    public static final int colorId14;
    public static final int colorId15;

    static {
        // Values fall into two groups, 2131099673 to 2131099725 and 2131100551 to 2131100555. The
        // field suffix follows neither group's order; for example, colorId04 is 2131100555.
        colorId01 = 2131099719;
        colorId02 = 2131099725;
        colorId03 = 2131099673;
        colorId04 = 2131100555;
        colorId05 = 2131099705;
        colorId06 = 2131099674;
        colorId07 = 2131100554;
        colorId08 = 2131099687;
        colorId09 = 2131099724;
        colorId10 = 2131099723;
        colorId11 = 2131100551;
        colorId12 = 2131100552;
        colorId13 = 2131099706;
        colorId14 = 2131099686;
        colorId15 = 2131099718;
    }
}
