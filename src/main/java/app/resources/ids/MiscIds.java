/*
 * Holds five distinct int ID constants, assigned once in a static initializer and therefore read
 * at run time rather than inlined.
 */
package app.resources.ids;

public final class MiscIds {

    public static final int miscId01;
    public static final int miscId02;
    public static final int miscId03;
    public static final int miscId04;
    public static final int miscId05;

    static {
        miscId01 = 2131755015;
        miscId02 = 2131755556;
        miscId03 = 2131755466;
        miscId04 = 2131755555;
        miscId05 = 2131755543;
    }
}
