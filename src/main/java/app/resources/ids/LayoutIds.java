/*
 * Holds eight int ID constants set once by a static initializer. All eight differ and lie between
 * 2131034137 and 2131034156, and as blank finals they are read at run time, not inlined.
 */
package app.resources.ids;

public final class LayoutIds {

    public static final int layoutId01;
    public static final int layoutId02;
    public static final int layoutId03;
    public static final int layoutId04;
    public static final int layoutId05;
    public static final int layoutId06;
    public static final int layoutId07;
    public static final int layoutId08;

    static {
        layoutId01 = 2131034156;
        layoutId02 = 2131034137;
        layoutId03 = 2131034153;
        layoutId04 = 2131034138;
        layoutId05 = 2131034152;
        layoutId06 = 2131034154;
        layoutId07 = 2131034151;
        layoutId08 = 2131034155;
    }
}
