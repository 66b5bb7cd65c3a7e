package tai.mengzhu.circle

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [condition] holds (network answers arrive on it), failing after about 5 s. */
fun waitFor(condition: () -> Boolean) {
    repeat(200) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("condition not met")
}
