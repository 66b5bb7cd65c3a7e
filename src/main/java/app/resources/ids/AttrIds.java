/*
 * Holds 42 int ID constants that a static initializer sets once, when the class is first used. The
 * fields are blank finals, so they are not compile-time constants. Callers read them at run time
 * instead of inlining the values. They cannot appear as switch case labels or annotation values.
 * No two of the 42 values are equal.
 */
package app.resources.ids;

public final class AttrIds {

    /**
     * Each field must be assigned exactly once in the static block below, so a new field with no
     * assignment, or a field assigned twice, fails compilation. The numeric suffix says nothing
     * about value order: attrId01 (2130904423) is larger than attrId02 (2130903071).
     */
    public static final int attrId01;
    public static final int attrId02;
    public static final int attrId03;
    public static final int attrId04;
    public static final int attrId05;
    public static final int attrId06;
    public static final int attrId07;
    public static final int attrId08;
    public static final int attrId09;
    public static final int attrId10;
    public static final int attrId11;
    public static final int attrId12;
    public static final int attrId13;
    public static final int attrId14;
    public static final int attrId15;
    public static final int attrId16;
    public static final int attrId17;
    public static final int attrId18;
    public static final int attrId19;
    public static final int attrId20;
    public static final int attrId21;
    public static final int attrId22;
    public static final int attrId23;
    public static final int attrId24;
    public static final int attrId25;
    public static final int attrId26;
    public static final int attrId27;
    public static final int attrId28;
    public static final int attrId29;
    public static final int attrId30;
    public static final int attrId31;
    public static final int attrId32;
    public static final int attrId33;
    public static final int attrId34;
    public static final int attrId35;
    public static final int attrId36;
    public static final int attrId37;
    public static final int attrId38;
    public static final int attrId39;
    public static final int attrId40;
    public static final int attrId41;
    public static final int attrId42;

    static {
        // Values run from 2130903063 (attrId04) up to 2130904525 (attrId39).
        attrId01 = 2130904423;
        attrId02 = 2130903071;
        attrId03 = 2130903089;
        attrId04 = 2130903063;
        attrId05 = 2130903101;
        attrId06 = 2130903100;
        attrId07 = 2130903272;
        attrId08 = 2130903068;
        attrId09 = 2130903282;
        attrId10 = 2130903660;
        attrId11 = 2130903064;
        attrId12 = 2130903404;
        attrId13 = 2130903099;
        // Assignments are not in field order here; attrId42 is set before attrId15 and attrId14.
        // The order has no effect, because no assignment reads another field.
        attrId42 = 2130903527;
        attrId15 = 2130903794;
        attrId14 = 2130903067;
        attrId17 = 2130904315;
        attrId18 = 2130903085;
        attrId19 = 2130903073;
        attrId20 = 2130903092;
        attrId21 = 2130904361;
        attrId22 = 2130904273;
        attrId23 = 2130903093;
        attrId24 = 2130903069;
        attrId16 = 2130903274;
        attrId26 = 2130903399;
        attrId27 = 2130904272;
        attrId28 = 2130904245;
        attrId29 = 2130904524;
        attrId25 = 2130903186;
        attrId31 = 2130903269;
        attrId32 = 2130903211;
        attrId33 = 2130903066;
        attrId34 = 2130904243;
        attrId35 = 2130903375;
        attrId36 = 2130903070;
        attrId37 = 2130903289;
        attrId38 = 2130903119;
        attrId39 = 2130904525;
        attrId30 = 2130903271;
        attrId41 = 2130903273;
        attrId40 = 2130903661;
    }
}
