package app.reader.ui.theme

/** One media file the picker lists; two items are the same file when their paths are equal. */
class PhotoItem {
    var path: String = ""
    var name: String = ""
    var size: Long = 0
    var sizeText: String = ""
    var width: Int = 0
    var height: Int = 0
    var duration: Long = 0
    var durationText: String = ""
    var dateModified: Long = 0

    /** 1 image, 2 video, 3 audio. */
    var mediaType: Int = 1
    var label: String? = null
    var extra: String? = ""

    /** The adapters' name for [mediaType]. */
    var type: Int
        get() = mediaType
        set(value) {
            mediaType = value
        }

    /** The adapters' name for [dateModified]. */
    var timeStamp: Long
        get() = dateModified
        set(value) {
            dateModified = value
        }

    override fun equals(other: Any?): Boolean = other is PhotoItem && other.path == path

    override fun hashCode(): Int = path.hashCode()
}
