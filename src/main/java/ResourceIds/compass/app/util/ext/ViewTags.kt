package ResourceIds.compass.app.util.ext

import android.view.View

// Tag key under which the time of the last accepted click is stored
private const val LAST_CLICK_TIME_TAG = 1766613352

/**
 * Returns the last click time stored on the view, or 0 if none is stored.
 * @return Long
 */
fun <T : View> T.getLastClickTime(): Long {
    // A missing tag or one that is not a Long reads as 0, so the first click passes any interval
    // check.
    return (getTag(LAST_CLICK_TIME_TAG) as? Long) ?: 0L
}

/**
 * Stores the last click time on the view.
 */
fun <T : View> T.setLastClickTime(time: Long) {
    setTag(LAST_CLICK_TIME_TAG, time)
}

/**
 * The last click time as a property, over the same tag.
 */
var <T : View> T.lastClickTime: Long
    @JvmName("lastClickTimeOf")
    get() = getLastClickTime()
    @JvmName("lastClickTimeOf")
    set(value) = setLastClickTime(value)

/**
 * Function forms of the same helpers, for callers that pass the view.
 */
@JvmName("lastClickTimeOfView")
fun getLastClickTime(view: View): Long = view.getLastClickTime()

@JvmName("storeLastClickTimeOfView")
fun setLastClickTime(view: View, time: Long) = view.setLastClickTime(time)
