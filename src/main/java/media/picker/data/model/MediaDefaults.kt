package media.picker.data.model

/** The MIME types the media picker lists by default. */
object MediaDefaults {
    @JvmField
    val imageMimeTypes = arrayListOf("image/jpeg", "image/png", "image/webp", "image/gif", "image/bmp")

    @JvmField
    val videoMimeTypes = arrayListOf("video/mp4", "video/3gpp", "video/x-matroska", "video/webm", "video/quicktime")

    fun audioMimeTypes() = arrayListOf("audio/mpeg", "audio/mp4", "audio/aac", "audio/x-wav", "audio/ogg", "audio/flac")
}
