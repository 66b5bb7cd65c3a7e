/*
 * Installs a chosen compass dial on the fragment. It clears the current compass view, draws the
 * new bitmap at the model's big and middle widths, stores the model's image URL, and shows a
 * success tip on the top bar.
 */
package tai.mengzhu.circle.fragment

import com.djipws.ldown.R

import android.graphics.Bitmap

import com.qmuiteam.qmui.widget.QMUITopBarLayout

import tai.mengzhu.circle.entity.CompassModel
import tai.mengzhu.circle.view.MyCompassView

internal fun CompassNFragment.applyCompassResult(bitmap: Bitmap, model: CompassModel) {
    resetCompassView()
    requireView().findViewById<MyCompassView>(R.id.compass_view)
        .setCompassBitmap(bitmap, model.bigWidth, model.middleWidth)
    imgUrl = model.imgUrl
    showSuccessTip(requireView().findViewById<QMUITopBarLayout>(R.id.top_bar), "应用成功")
}
