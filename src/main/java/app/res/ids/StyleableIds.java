/*
 * Holds 65 int fields, each given a fixed value exactly once in the static block and read by other
 * code through the field name; there are no methods and no instances. No two fields share a value,
 * and all values fall between 2131230752 and 2131231518, with 2131230752 through 2131230784
 * forming an unbroken run.
 */
package app.res.ids;

/**
 * Every field is a blank final assigned in the static initializer rather than at its declaration,
 * so none is a compile-time constant. Readers fetch the value at run time, which triggers this
 * class's initialization, and the fields cannot serve as switch case labels or annotation
 * arguments.
 */
public final class StyleableIds
{
    /**
     * The number in a field's name says nothing about the order of its value: resourceId01 holds
     * 2131231103 while resourceId02 holds the smaller 2131230759, so look values up by name, not
     * by position.
     */
    public static final int resourceId01;
    public static final int resourceId02;
    public static final int resourceId03;
    public static final int resourceId04;
    public static final int resourceId05;
    public static final int resourceId06;
    public static final int resourceId07;
    public static final int resourceId08;
    public static final int resourceId09;
    public static final int resourceId10;
    public static final int resourceId11;
    public static final int resourceId12;
    public static final int resourceId13;
    public static final int resourceId14;
    public static final int resourceId15;
    public static final int resourceId16;
    public static final int resourceId17;
    public static final int resourceId18;
    public static final int resourceId19;
    public static final int resourceId20;
    public static final int resourceId21;
    public static final int resourceId22;
    public static final int resourceId23;
    public static final int resourceId24;
    public static final int resourceId25;
    public static final int resourceId26;
    public static final int resourceId27;
    public static final int resourceId28;
    public static final int resourceId29;
    public static final int resourceId30;
    public static final int resourceId31;
    public static final int resourceId32;
    public static final int resourceId33;
    public static final int resourceId34;
    public static final int resourceId35;
    public static final int resourceId36;
    public static final int resourceId37;
    public static final int resourceId38;
    public static final int resourceId39;
    public static final int resourceId40;
    public static final int resourceId41;
    public static final int resourceId42;
    public static final int resourceId43;
    public static final int resourceId44;
    public static final int resourceId45;
    public static final int resourceId46;
    public static final int resourceId47;
    public static final int resourceId48;
    public static final int resourceId49;
    public static final int resourceId50;
    public static final int resourceId51;
    public static final int resourceId52;
    public static final int resourceId53;
    public static final int resourceId54;
    public static final int resourceId55;
    public static final int resourceId56;
    public static final int resourceId57;
    public static final int resourceId58;
    public static final int resourceId59;
    public static final int resourceId60;
    public static final int resourceId61;
    public static final int resourceId62;
    public static final int resourceId63;
    public static final int resourceId64;
    public static final int resourceId65;

    static {
        // Every field declared above must be assigned exactly once in this block; a field left
        // unassigned here, or assigned twice, is a compile error. Because the values are not
        // inlined into other classes, a changed number here is seen by readers without their own
        // code changing.
        resourceId01 = 2131231103;
        resourceId02 = 2131230759;
        resourceId03 = 2131230762;
        resourceId04 = 2131231493;
        resourceId05 = 2131230752;
        resourceId06 = 2131230767;
        resourceId07 = 2131231499;
        resourceId08 = 2131230766;
        resourceId09 = 2131231516;
        resourceId10 = 2131230773;
        resourceId11 = 2131230756;
        resourceId12 = 2131231486;
        resourceId13 = 2131230776;
        resourceId14 = 2131230782;
        resourceId15 = 2131231489;
        resourceId16 = 2131231491;
        resourceId17 = 2131230753;
        resourceId18 = 2131231492;
        resourceId19 = 2131230780;
        resourceId20 = 2131231488;
        resourceId21 = 2131230765;
        resourceId22 = 2131231487;
        resourceId23 = 2131230755;
        resourceId24 = 2131230784;
        resourceId25 = 2131231485;
        resourceId26 = 2131230775;
        resourceId27 = 2131230807;
        resourceId28 = 2131230761;
        resourceId29 = 2131231482;
        resourceId30 = 2131231309;
        resourceId31 = 2131230760;
        resourceId32 = 2131230763;
        resourceId33 = 2131230927;
        resourceId34 = 2131230806;
        resourceId35 = 2131230764;
        resourceId36 = 2131231181;
        resourceId37 = 2131230757;
        resourceId38 = 2131231390;
        resourceId39 = 2131230769;
        resourceId40 = 2131230779;
        resourceId41 = 2131230800;
        resourceId42 = 2131230799;
        resourceId43 = 2131231518;
        resourceId44 = 2131231113;
        resourceId45 = 2131231494;
        resourceId46 = 2131231490;
        resourceId47 = 2131231391;
        resourceId48 = 2131230772;
        resourceId49 = 2131230771;
        resourceId50 = 2131231308;
        resourceId51 = 2131231484;
        resourceId52 = 2131230770;
        resourceId53 = 2131230754;
        resourceId54 = 2131230797;
        resourceId55 = 2131230778;
        resourceId56 = 2131231500;
        resourceId57 = 2131230758;
        resourceId58 = 2131230777;
        resourceId59 = 2131230768;
        resourceId60 = 2131231483;
        resourceId61 = 2131231180;
        resourceId62 = 2131230783;
        resourceId63 = 2131230774;
        resourceId64 = 2131230781;
        // Neighbouring values are scattered across unrelated field numbers: resourceId65 holds
        // 2131231307, one below resourceId50 and two below resourceId30.
        resourceId65 = 2131231307;
    }
}
