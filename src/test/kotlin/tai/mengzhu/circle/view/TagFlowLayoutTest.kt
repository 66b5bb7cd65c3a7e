package tai.mengzhu.circle.view

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TagFlowLayoutTest {

    @Test
    fun tagsWrapToTheNextLineWhenTheyDoNotFitAndGoneOnesTakeNoPlace() {
        val context = RuntimeEnvironment.getApplication()
        val spacing = (8 * context.resources.displayMetrics.density + 0.5f).toInt()
        val layout = TagFlowLayout(context)
        val tags = List(4) { View(context).also { layout.addView(it, ViewGroup.LayoutParams(40, 20)) } }
        tags[1].visibility = View.GONE
        val width = 40 * 2 + spacing
        layout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout.layout(0, 0, width, layout.measuredHeight)

        assertEquals(listOf(0, 0), listOf(tags[0].left, tags[0].top))
        assertEquals(listOf(40 + spacing, 0), listOf(tags[2].left, tags[2].top))
        assertEquals(listOf(0, 20 + spacing), listOf(tags[3].left, tags[3].top))
        assertEquals(20 * 2 + spacing, layout.measuredHeight)
    }
}
