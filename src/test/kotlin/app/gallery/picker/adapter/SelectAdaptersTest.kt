/*
 * Runs both picker adapters through one recycling scenario inside a Robolectric activity.
 * recycled() binds a single holder to a type-3 item and then to a plain photo. It checks that the
 * mark view returns to GONE and that the image has no color filter left. The two tests differ only
 * in the adapter and in the image and mark view ids they pass.
 */
package app.gallery.picker.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reader.ui.theme.PhotoItem
import app.reader.ui.theme.MediaPickerConfig
import com.djipws.ldown.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.DrawableIds

/** A row holder that showed a type-3 item keeps none of its marks when it shows a photo next. */
@RunWith(RobolectricTestRunner::class)
class SelectAdaptersTest {

    /**
     * This is a no-op listener: the adapters take one, but no click happens in these tests.
     */
    private val listener = object : SelectionListener {
        override fun onImageClick(view: View, item: PhotoItem) {}
        override fun onSelectionLimitReached() {}
    }

    private fun recycled(adapter: BaseSelectAdapter, imageId: Int, markId: Int) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme is applied to the activity before any row is inflated from it.
        activity.setTheme(R.style.AppTheme)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        adapter.setList(listOf(PhotoItem().apply { type = 3; path = "/locked.jpg" }, PhotoItem().apply { path = "/photo.jpg" }))
        // One holder, created for item 0's view type, is bound to both items, as RecyclerView does
        // when it reuses a row.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0)) as BaseViewHolder
        adapter.bindViewHolder(holder, 0)
        // The type-3 item shows the mark first, so the later GONE check proves that the rebind
        // cleared it.
        assertEquals(View.VISIBLE, holder.getView<View>(markId).visibility)
        adapter.bindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.getView<View>(markId).visibility)
        assertNull(holder.getView<ImageView>(imageId).colorFilter)
    }

    @Test
    fun photoRowDropsTheLockAndTint() = recycled(PhotoSelectAdapter(MediaPickerConfig(), listener), R.id.item_gallery_image, R.id.item_gallery_lock)

    @Test
    fun imageRowDropsTheIndicatorAndTint() =
        recycled(ImageSelectAdapter(MediaPickerConfig(), listener), DrawableIds.seventhResId, DrawableIds.thirdResId)
}
