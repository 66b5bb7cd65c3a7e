/*
 * Holds five fixed int values set in the static block; field numbering does not follow value
 * order, since dimenId02 exceeds dimenId03.
 */
package app.res.ids;

public final class DimenIds
{
    public static final int dimenId01;
    public static final int dimenId02;
    public static final int dimenId03;
    public static final int dimenId04;
    public static final int dimenId05;

    static {
        dimenId01 = 2131165444;
        dimenId02 = 2131165452;
        dimenId03 = 2131165445;
        dimenId04 = 2131165451;
        dimenId05 = 2131165450;
    }
}
