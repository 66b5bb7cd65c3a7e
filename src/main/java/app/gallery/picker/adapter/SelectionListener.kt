package app.gallery.picker.adapter

import android.view.View
import app.reader.ui.theme.PhotoItem

/**
 * Listener interface for image click and selection callbacks
 */
interface SelectionListener {
    /**
     * Callback when an image is clicked
     * 
     * @param view The ImageView that was clicked
     * @param item The PhotoItem associated with the clicked image
     */
    fun onImageClick(view: View, item: PhotoItem)

    /**
     * Callback when selection limit is reached
     * Notifies when user tries to select more items than allowed
     */
    fun onSelectionLimitReached()
}
