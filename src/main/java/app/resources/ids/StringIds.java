/*
 * Holds 15 int ID constants set once by a static initializer. Being blank finals, they are loaded
 * at run time rather than inlined, and they cannot be used as case labels.
 */
package app.resources.ids;

public final class StringIds {

    public static final int stringId01;
    public static final int stringId02;
    public static final int stringId03;
    public static final int stringId04;
    public static final int stringId05;
    public static final int stringId06;
    public static final int stringId07;
    public static final int stringId08;
    public static final int stringId09;
    public static final int stringId10;
    public static final int stringId11;
    public static final int stringId12;
    public static final int stringId13;
    public static final int stringId14;
    public static final int stringId15;

    static {
        // The 15 values are distinct and fill 2131689492 to 2131689512 with gaps; for example,
        // none equals 2131689493. Suffix order differs from value order.
        stringId01 = 2131689502;
        stringId02 = 2131689505;
        stringId03 = 2131689492;
        stringId04 = 2131689512;
        stringId05 = 2131689499;
        stringId06 = 2131689495;
        stringId07 = 2131689508;
        stringId08 = 2131689498;
        stringId09 = 2131689504;
        stringId10 = 2131689503;
        stringId11 = 2131689506;
        stringId12 = 2131689507;
        stringId13 = 2131689500;
        stringId14 = 2131689497;
        stringId15 = 2131689501;
    }
}
