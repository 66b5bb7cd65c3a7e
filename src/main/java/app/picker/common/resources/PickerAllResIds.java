/*
 * Holds fixed int id constants with no two sharing a value; most names recur in PickerResIds or
 * PickerDrawableIds with different values there, so a name must always be read together with its
 * class.
 */
package app.picker.common.resources;

public final class PickerAllResIds {
    public static final int settingsHolder = 0x7f080462;
    public static final int progressListener = 0x7f080465;
    /**
     * Here emptySettings is a single int, while PickerResIds.emptySettings is an int array.
     */
    public static final int emptySettings = 0x7f08045b;
    public static final int helper = 0x7f08046c;
    public static final int taskConfig = 0x7f08046b;
    public static final int noOpCallback = 0x7f080472;
    public static final int downloadCallback = 0x7f08045f;
    public static final int appContext = 0x7f08045c;
    public static final int notifier = 0x7f080468;
    public static final int allResId4 = 0x7f08045e;
    public static final int pickerOptionsResId = 0x7f080474;
    public static final int eventBus = 0x7f080464;
    public static final int configuration = 0x7f080463;
    public static final int taskListener = 0x7f080466;
    public static final int cacheStore = 0x7f080467;
    public static final int repository = 0x7f080460;
    public static final int animationResId = 0x7f08046e;
    public static final int hintResId = 0x7f080471;
    public static final int errorHandler = 0x7f080470;
    public static final int defaultSink = 0x7f08046f;
    public static final int networkListener = 0x7f08045d;
    /**
     * Same name as PickerAllIds.serviceLocator but a different value, 0x7f080461 here versus
     * 0x7f0b0065 there.
     */
    public static final int serviceLocator = 0x7f080461;
    public static final int fileFactory = 0x7f08046d;
    public static final int appConfig = 0x7f080473;
}
