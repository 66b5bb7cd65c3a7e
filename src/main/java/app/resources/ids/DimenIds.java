/*
 * Holds 45 int ID constants, each assigned once by the static initializer when the class is first
 * used. The fields are blank finals rather than initialized in their declarations, so javac does
 * not inline them and readers see the value this class holds at run time. For the same reason the
 * fields are not usable where a constant expression is required, such as a case label.
 */
package app.resources.ids;

public final class DimenIds {

    /**
     * All 45 values are distinct, so an int compared against these fields matches at most one of
     * them. Adding a field means adding exactly one assignment in the static block, or compilation
     * fails.
     */
    public static final int dimenId01;
    public static final int dimenId02;
    public static final int dimenId03;
    public static final int dimenId04;
    public static final int dimenId05;
    public static final int dimenId06;
    public static final int dimenId07;
    public static final int dimenId08;
    public static final int dimenId09;
    public static final int dimenId10;
    public static final int dimenId11;
    public static final int dimenId12;
    public static final int dimenId13;
    public static final int dimenId14;
    public static final int dimenId15;
    public static final int dimenId16;
    public static final int dimenId17;
    public static final int dimenId18;
    public static final int dimenId19;
    public static final int dimenId20;
    public static final int dimenId21;
    public static final int dimenId22;
    public static final int dimenId23;
    public static final int dimenId24;
    public static final int dimenId25;
    public static final int dimenId26;
    public static final int dimenId27;
    public static final int dimenId28;
    public static final int dimenId29;
    public static final int dimenId30;
    public static final int dimenId31;
    public static final int dimenId32;
    public static final int dimenId33;
    public static final int dimenId34;
    public static final int dimenId35;
    public static final int dimenId36;
    public static final int dimenId37;
    public static final int dimenId38;
    public static final int dimenId39;
    public static final int dimenId40;
    public static final int dimenId41;
    public static final int dimenId42;
    public static final int dimenId43;
    public static final int dimenId44;
    public static final int dimenId45;

    static {
        // Values span 2131165191 (dimenId04) to 2131165268 (dimenId33) but are not sorted by
        // suffix: dimenId01 is 2131165263 and dimenId02 is 2131165201.
        dimenId01 = 2131165263;
        dimenId02 = 2131165201;
        dimenId03 = 2131165208;
        dimenId04 = 2131165191;
        dimenId05 = 2131165217;
        dimenId06 = 2131165215;
        dimenId07 = 2131165239;
        dimenId08 = 2131165198;
        dimenId09 = 2131165242;
        dimenId10 = 2131165253;
        dimenId11 = 2131165193;
        dimenId12 = 2131165251;
        dimenId13 = 2131165212;
        dimenId14 = 2131165195;
        dimenId15 = 2131165255;
        dimenId16 = 2131165241;
        dimenId17 = 2131165261;
        dimenId18 = 2131165207;
        dimenId19 = 2131165206;
        dimenId20 = 2131165210;
        dimenId21 = 2131165262;
        dimenId22 = 2131165260;
        dimenId23 = 2131165211;
        dimenId24 = 2131165266;
        dimenId25 = 2131165199;
        dimenId26 = 2131165220;
        dimenId27 = 2131165250;
        dimenId28 = 2131165258;
        dimenId29 = 2131165257;
        dimenId30 = 2131165264;
        dimenId31 = 2131165228;
        dimenId32 = 2131165222;
        dimenId33 = 2131165268;
        dimenId34 = 2131165221;
        // The set has gaps; for example, no field equals 2131165192, between dimenId04 and
        // dimenId35. The values are therefore not one contiguous run, and none can be computed as
        // an offset from another.
        dimenId35 = 2131165194;
        dimenId36 = 2131165256;
        dimenId37 = 2131165249;
        dimenId38 = 2131165200;
        dimenId39 = 2131165243;
        dimenId40 = 2131165218;
        dimenId41 = 2131165265;
        dimenId42 = 2131165254;
        dimenId43 = 2131165240;
        dimenId44 = 2131165252;
        dimenId45 = 2131165267;
    }
}
