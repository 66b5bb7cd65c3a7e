/*
 * Applies a bottom sheet grid text style to a padded TextView inside MainActivity through
 * TextAppearanceHelper.applyTextAppearance. It then checks the padding sides, gravity, ellipsizing
 * and text size that the style sets.
 */
package app.ui.insets

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import app.ui.insets.util.TextAppearanceHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tai.mengzhu.circle.MainActivity

@RunWith(RobolectricTestRunner::class)
class TextAppearanceHelperTest {

    @Test
    fun styleSetsWhatItNamesAndLeavesTheOtherPaddingSides() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A different padding on each side (1, 2, 3, 5) shows which sides the style overwrote.
        val view = TextView(activity).apply { setPadding(1, 2, 3, 5) }
        TextAppearanceHelper.applyTextAppearance(view, com.qmuiteam.qmui.R.style.QMUI_BottomSheet_Grid_Text)

        val dm = activity.resources.displayMetrics
        // 4dp is converted with the same pixel rounding that resource dimensions use, so it
        // compares exactly with the resolved padding.
        val fourDp = TypedValue.complexToDimensionPixelSize(TypedValue.createComplexDimension(4f, TypedValue.COMPLEX_UNIT_DIP), dm)
        // Left and right come from the style; top and bottom keep the view's own.
        assertEquals(listOf(fourDp, 2, fourDp, 5), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        assertEquals(Gravity.CENTER, view.gravity)
        assertEquals(TextUtils.TruncateAt.MIDDLE, view.ellipsize)
        // 11sp in pixels is compared with a 1 px tolerance for float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, dm), view.textSize, 1f)
    }
}
