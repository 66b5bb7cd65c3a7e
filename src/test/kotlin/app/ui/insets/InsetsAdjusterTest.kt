/*
 * Tests InsetsAdjuster.applyRectInsets on a FrameLayout host that holds one fitsSystemWindows
 * child. When the bottom inset equals the threshold, the host takes it as bottom padding and gets
 * the applied tag. One unit below, the host keeps no padding and no tag, and the child takes the
 * sides its gravity pins it to.
 */
package app.ui.insets

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.ui.insets.util.InsetsAdjuster
import app.ui.insets.widget.InsetsHostView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsetsAdjusterTest {

    /**
     * The host accepts every inset, and dispatchRectInsets never reports handling them.
     */
    private class Host(context: android.content.Context) : FrameLayout(context), InsetsHostView {
        override fun shouldApplyInsets(insets: Any?) = true
        override fun dispatchRectInsets(insets: Rect?) = false
    }

    private fun setUp(): Triple<Host, View, InsetsAdjuster> {
        val host = Host(RuntimeEnvironment.getApplication())
        val child = View(host.context).apply { fitsSystemWindows = true }
        host.addView(child, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT or Gravity.TOP))
        return Triple(host, child, InsetsAdjuster(host, host))
    }

    @Test
    fun bottomInsetAtThresholdStaysOnTheGroupAndPinnedSidesAreCleared() {
        val (host, child, adjuster) = setUp()
        // The left, top and right insets are 10, 20 and 30, and the bottom inset is exactly the
        // threshold.
        adjuster.applyRectInsets(host, Rect(10, 20, 30, adjuster.threshold))
        assertEquals(adjuster.threshold, host.paddingBottom)
        // The shared appliedTag under INSET_STATE marks the host as having taken the bottom inset.
        assertSame(InsetsAdjuster.appliedTag, host.getTag(TagKeys.INSET_STATE))
        // Pinned left and top: the right and bottom insets are dropped.
        assertEquals(listOf(10, 20, 0, 0), listOf(child.paddingLeft, child.paddingTop, child.paddingRight, child.paddingBottom))
    }

    @Test
    fun smallBottomInsetIsPassedToChildrenThatReachTheBottom() {
        val (host, child, adjuster) = setUp()
        (child.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT or Gravity.BOTTOM
        // The child is now pinned right and bottom, so it keeps 30 on the right plus the bottom
        // inset, and 0 on the left and top.
        adjuster.applyRectInsets(host, Rect(10, 20, 30, adjuster.threshold - 1))
        assertEquals(0, host.paddingBottom)
        assertNull(host.getTag(TagKeys.INSET_STATE))
        assertEquals(listOf(0, 0, 30, adjuster.threshold - 1), listOf(child.paddingLeft, child.paddingTop, child.paddingRight, child.paddingBottom))
    }
}
