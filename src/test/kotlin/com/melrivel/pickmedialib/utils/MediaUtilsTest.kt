/*
 * Tests MediaUtils.loadImage against a ContentProvider under the media authority that stores rows
 * and applies the offset, limit and MIME selection args it receives. It also tests
 * MediaUtils.getVideoSize on a video the metadata retriever fails to read. The first test writes
 * real PNG files, so the loader's own reading of each file decides which rows are listed. It
 * checks both the returned page and the Bundle the provider was queried with.
 */
package com.melrivel.pickmedialib.utils

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import app.reader.ui.theme.PhotoItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import android.util.Size
import tai.mengzhu.circle.waitFor
import java.io.File

/** The picker's MediaStore loader: paging arguments, MIME filter, size limits and the files' own sizes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaUtilsTest {

    /** A MediaStore stand-in holding image rows; it applies the paging and MIME filter it is asked for. */
    class Images : ContentProvider() {
        /**
         * Each row holds path, size in bytes, width, height and MIME type, in that order.
         */
        val rows = ArrayList<Array<Any>>()
        /**
         * The last query Bundle is kept so the test can read back the paging args.
         */
        var asked: Bundle? = null

        override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor {
            asked = queryArgs
            // Every selection arg is treated as an allowed MIME type, and the selection text
            // itself is ignored.
            val mimes = queryArgs!!.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS)!!.toSet()
            val cursor = MatrixCursor(projection)
            // The MIME filter runs before offset and limit. Only the first four columns are added,
            // so MatrixCursor requires a four-column projection.
            rows.filter { it[4] in mimes }
                .drop(queryArgs.getInt(ContentResolver.QUERY_ARG_OFFSET))
                .take(queryArgs.getInt(ContentResolver.QUERY_ARG_LIMIT))
                .forEach { cursor.addRow(it.copyOf(4)) }
            return cursor
        }

        override fun onCreate() = true
        /**
         * Only the Bundle overload serves rows; this one returns null.
         */
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private fun image(name: String, width: Int, height: Int): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // Writes a real PNG of the given pixel size, so decoding the file reports those
        // dimensions.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun pagesFiltersAndReadsTheFilesOwnSizes() {
        // Registers the provider under the media authority, which MediaStore content URIs use.
        val provider = Robolectric.buildContentProvider(Images::class.java).create("media").get()
        val big = image("big.png", 40, 30)
        val small = image("small.png", 4, 3)
        // the query's sizes are stale; the file's own (40x30) win
        provider.rows.add(arrayOf(big.path, 5000L, 1, 1, "image/png"))
        // This row is left out under minSize 1024 but listed when minSize is 1.
        provider.rows.add(arrayOf(small.path, 10L, 4, 3, "image/png"))
        // The video row is dropped by the provider's MIME filter, so it never reaches the loader.
        provider.rows.add(arrayOf(big.path, 5000L, 40, 30, "video/mp4"))
        // a file that is no image is not listed
        val text = File(RuntimeEnvironment.getApplication().cacheDir, "notes.png").apply { writeText("x".repeat(2000)) }
        provider.rows.add(arrayOf(text.path, 2000L, 40, 30, "image/png"))
        // With limit 3, this fourth image row falls outside the first page.
        provider.rows.add(arrayOf("/missing.png", 5000L, 40, 30, "image/png"))

        var page: ArrayList<PhotoItem>? = null
        // Page 0 with size 3 means offset 0 and limit 3, which returns big, small and notes.png
        // after the MIME filter.
        MediaUtils.loadImage(RuntimeEnvironment.getApplication(), minSize = 1024, pageSize = 3, pageIndex = 0) { page = it }
        // The result arrives through the callback, so the test waits until page is set.
        waitFor { page != null }
        assertEquals(listOf(big.path), page!!.map { it.path })
        assertEquals(40 to 30, page!![0].width to page!![0].height)
        assertEquals(3, provider.asked!!.getInt(ContentResolver.QUERY_ARG_LIMIT))

        page = null
        // Page 1 with size 1 means offset 1, so small, the second image row, is the only row
        // queried.
        MediaUtils.loadImage(RuntimeEnvironment.getApplication(), minSize = 1, pageSize = 1, pageIndex = 1) { page = it }
        waitFor { page != null }
        assertEquals(1, provider.asked!!.getInt(ContentResolver.QUERY_ARG_OFFSET))
        assertEquals(listOf(small.path), page!!.map { it.path })
    }

    @Test
    fun unreadableVideoHasNoSize() {
        val broken = File(RuntimeEnvironment.getApplication().cacheDir, "broken.mp4").apply { writeText("not a video") }
        // Makes the shadow retriever throw for this file's path.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.path), IllegalArgumentException("unreadable"))
        // A retriever failure yields Size(0, 0) instead of an exception.
        assertEquals(Size(0, 0), MediaUtils.getVideoSize(broken.path))
    }
}
