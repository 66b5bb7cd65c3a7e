/*
 * Holds one int ID, appId01, which is set once when the class initializes.
 */
package app.resources.ids;

public final class AppResources {

    public static final int appId01;

    static {
        appId01 = 2130968586;
    }
}
