/*
 * Pages through the device MediaStore for images, videos or audio on a background thread and
 * filters each row by file existence, parent folder, byte size and, for video and audio, duration.
 * It builds PhotoItem objects and posts the finished list to the main thread through the callback.
 * Each loader builds its mime-type filter with buildPlaceholderSelection and sends paging and sort
 * either as a SQL sort string (below Android R) or as query-Bundle arguments (R and later). Image
 * dimensions are checked against the file through getImageSize, which honours EXIF rotation. Video
 * dimensions fall back to getVideoSize only when MediaStore reports a zero. formatFileSize and
 * formatDuration produce the display text, and the object keeps no state between calls.
 */
package com.melrivel.pickmedialib.utils

import app.reader.ui.theme.PhotoItem
import media.picker.data.model.MediaDefaults

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.util.Size

import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import kotlin.concurrent.thread

object MediaUtils {

    /**
     * 读取图片文件（异步）
     * @param callback ArrayList<PhotoItem>
     */
    @JvmStatic
    fun loadImage(
        context: Context?,
        mimeType: ArrayList<String> = MediaDefaults.imageMimeTypes,
        minSize: Int = 1024,
        maxSize: Int = -1,
        folder: String = "",
        pageSize: Int = 24,
        pageIndex: Int = 0,
        orderBy: String = "date_modified desc",
        callback: (ArrayList<PhotoItem>) -> Unit
    ) {
        // A null context returns at once, and the callback is never invoked.
        if (context == null) return
        // An empty list is filled in place with the defaults, so the caller's own list object is
        // changed.
        if (mimeType.isEmpty()) {
            mimeType.addAll(MediaDefaults.imageMimeTypes)
        }
        // The query and all file checks run on a new thread. Results come back only through the
        // posted callback, never as a return value.
        thread {
            val list = ArrayList<PhotoItem>()
            // The order of this projection fixes the indexes read below: 0 path, 1 size, 2 width,
            // 3 height.
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,   //值0
                MediaStore.Images.Media.SIZE,   //值1
                MediaStore.Images.Media.WIDTH,  //值2
                MediaStore.Images.Media.HEIGHT  //值3
            )
            val cursor: Cursor?
            //低版本查询
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Each entry of mimeType binds to one "?" in the selection, so the args array
                // below must keep the same count and order.
                val selection = if (mimeType.isEmpty()) {
                    null
                } else {
                    buildPlaceholderSelection(mimeType)
                }
                // Paging rides on the sort string, and orderBy must be a valid SQL order clause.
                // With pageSize 24 and pageIndex 2 it becomes "date_modified desc limit 24 offset
                // 48".
                cursor = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection,
                    mimeType.toTypedArray(), "$orderBy limit $pageSize offset ${pageSize * pageIndex}"
                )
            } else {
                //高版本查询
                val bundle = Bundle()
                //排序字段
                val columns = orderBy.replace(" ", "")
                    .replace("desc", "")
                    .replace("asc", "")
                    .split(",").toTypedArray()
                // Sort columns come from stripping spaces, "desc" and "asc" out of orderBy:
                // "date_modified desc" gives ["date_modified"]. A comma list gives several
                // columns, but they all share one direction.
                bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, columns)
                // The direction is descending if "desc" appears anywhere in orderBy; otherwise it
                // is ascending.
                if (orderBy.contains("desc")) {
                    bundle.putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )
                } else {
                    bundle.putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_ASCENDING
                    )
                }
                bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize)              //返回数量
                // The offset is pageSize * pageIndex, so page 0 starts at row 0 and page 3 of 24
                // skips 72 rows.
                bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, pageSize * pageIndex) //跳过数量
                // 筛选图片
                if (mimeType.isNotEmpty()) {
                    val selection = buildPlaceholderSelection(mimeType)
                    bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, mimeType.toTypedArray())
                }
                cursor = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, bundle, null
                )
            }
            // A null cursor ends the thread without posting, so the caller gets no callback in
            // that case.
            if (cursor == null) return@thread
            // Filters run after the provider has applied limit and offset, so a page can hold
            // fewer than pageSize items even when later pages are not empty.
            while (cursor.moveToNext()) {
                //路径
                val path = cursor.getString(0)
                val file = File(path)
                if (!file.exists()) continue
                // The folder must equal File.parent exactly, so files in subfolders are left out
                // and a trailing slash never matches.
                if (folder.isNotEmpty() && folder != file.parent) continue
                //大小
                val size = cursor.getLong(1)
                // With the default minSize of 1024, files under 1 KiB are dropped.
                if (size < minSize) continue
                // A maxSize of -1 means there is no upper bound, and a file of exactly maxSize
                // bytes is kept.
                if (maxSize != -1 && size > maxSize) continue

                //宽高
                var width = cursor.getInt(2)
                var height = cursor.getInt(3)
                //以文件实际宽高为准
                val queryWidth = width
                val queryHeight = height
                // Every row that passed the checks above has its header decoded here, so the cost
                // grows with page size.
                val imageSize = getImageSize(path)
                // The file's values win whenever they differ from MediaStore. A photo listed as
                // 4000x3000 with EXIF rotate-90 ends up 3000x4000.
                if (queryWidth != imageSize.width || queryHeight != imageSize.height) {
                    width = imageSize.width
                    height = imageSize.height
                }
                // Rows with no size in either dimension are skipped: 0x0 from a lookup that threw,
                // -1x-1 from a file that is not an image.
                if (width <= 0 || height <= 0) continue

                val imageBean = PhotoItem()
                imageBean.path = path
                imageBean.name = file.name
                imageBean.size = size
                imageBean.sizeText = formatFileSize(size)
                imageBean.width = width
                imageBean.height = height
                // This is the file's own modification time in milliseconds since the epoch, not
                // the MediaStore column used for sorting.
                imageBean.dateModified = file.lastModified() //使用最后修改日期
                list.add(imageBean)
            }
            cursor.close()
            // The callback runs on the main looper, and the list is handed over after this thread
            // has finished filling it.
            Handler(Looper.getMainLooper()).post {
                callback(list)
            }
        }
    }

    /**
     * 读取视频文件（异步）
     * @param callback ArrayList<PhotoItem>
     */
    @JvmStatic
    fun loadVideo(
        context: Context?,
        mimeType: ArrayList<String> = MediaDefaults.videoMimeTypes,
        minSize: Int = 1024,
        maxSize: Int = -1,
        folder: String = "",
        pageSize: Int = 24,
        pageIndex: Int = 0,
        orderBy: String = "date_modified desc",
        callback: (ArrayList<PhotoItem>) -> Unit
    ) {
        if (context == null) return
        if (mimeType.isEmpty()) {
            mimeType.addAll(MediaDefaults.videoMimeTypes)
        }
        thread {
            val list = ArrayList<PhotoItem>()
            // Indexes here are 0 path, 1 size, 2 width, 3 height, 4 duration in milliseconds.
            val projection = arrayOf(
                MediaStore.Video.Media.DATA,       //值0
                MediaStore.Video.Media.SIZE,       //值1
                MediaStore.Video.Media.WIDTH,      //值2

                MediaStore.Video.Media.HEIGHT,     //值3
                MediaStore.Video.Media.DURATION    //值4
            )
            val cursor: Cursor?
            //低版本查询
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val selection = if (mimeType.isEmpty()) {
                    null
                } else {
                    buildPlaceholderSelection(mimeType)
                }
                cursor = context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    mimeType.toTypedArray(),
                    "$orderBy limit $pageSize offset ${pageSize * pageIndex}"
                )
            } else {
                //高版本查询
                val bundle = Bundle()
                //排序字段
                val columns = arrayOf(
                    orderBy.replace(" ", "")
                        .replace("desc", "")
                        .replace("asc", "")
                )
                bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, columns)
                if (orderBy.contains("desc")) {
                    bundle.putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )
                } else {
                    bundle.putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_ASCENDING
                    )
                }
                bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize)               //返回数量
                bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, pageSize * pageIndex) //跳过数量
                // 筛选视频
                if (mimeType.isNotEmpty()) {
                    val selection = buildPlaceholderSelection(mimeType)
                    bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, mimeType.toTypedArray())
                }
                cursor = context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, bundle, null
                )
            }
            if (cursor == null) return@thread
            while (cursor.moveToNext()) {
                //路径
                val path = cursor.getString(0)
                val file = File(path)
                if (!file.exists()) continue
                if (folder.isNotEmpty() && folder != file.parent) continue
                //大小
                val size = cursor.getLong(1)
                if (size < minSize) continue
                if (maxSize != -1 && size > maxSize) continue
                //时长
                val duration = cursor.getLong(4)
                // Duration is in milliseconds, so a clip of exactly 1000 ms is dropped.
                if (duration <= 1000) continue //过滤时长不超过1秒的视频
                //宽高
                var width = cursor.getInt(2)
                var height = cursor.getInt(3)
                // The file is probed only when MediaStore reports 0 for either side. Non-zero
                // MediaStore values are kept as they are, with no rotation check.
                if (width == 0 || height == 0) {
                    val videoSize = getVideoSize(path)
                    width = videoSize.width
                    height = videoSize.height
                }
                if (width == 0 || height == 0) continue  //过滤宽高为0的无效数据

                val videoItem = PhotoItem()
                videoItem.path = path
                videoItem.name = file.name
                videoItem.size = size
                videoItem.sizeText = formatFileSize(size)
                videoItem.duration = duration
                videoItem.durationText = formatDuration(duration)
                videoItem.width = width
                videoItem.height = height
                videoItem.dateModified = file.lastModified() //使用最后修改日期
                videoItem.mediaType = 2 //视频
                list.add(videoItem)
            }
            cursor.close()
            Handler(Looper.getMainLooper()).post {
                callback(list)
            }
        }
    }

    /**
     * 读取音频文件（异步）
     * @param callback ArrayList<PhotoItem>
     */
    @JvmStatic
    fun loadAudio(
        context: Context?,
        mimeType: ArrayList<String> = MediaDefaults.audioMimeTypes(),
        minSize: Int = 1024,
        maxSize: Int = -1,
        folder: String = "",
        pageSize: Int = 24,
        pageIndex: Int = 0,
        orderBy: String = "date_modified desc",
        callback: (ArrayList<PhotoItem>) -> Unit
    ) {
        if (context == null) return
        if (mimeType.isEmpty()) {
            mimeType.addAll(MediaDefaults.audioMimeTypes())
        }
        thread {
            val list = ArrayList<PhotoItem>()
            // Indexes here are 0 path, 1 size, 2 duration in milliseconds. No width or height is
            // read for audio.
            val projection = arrayOf(
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DURATION
            )
            val cursor: Cursor?
            //低版本查询
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val selection = if (mimeType.isEmpty()) {
                    null
                } else {
                    buildPlaceholderSelection(mimeType)
                }
                cursor = context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    mimeType.toTypedArray(),
                    "$orderBy limit $pageSize offset ${pageSize * pageIndex}"
                )
            } else {
                //高版本查询
                val bundle = Bundle()
                //排序字段
                val columns = arrayOf(
                    orderBy.replace(" ", "")
                        .replace("desc", "")
                        .replace("asc", "")
                )
                bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, columns)
                if (orderBy.contains("desc")) {
                    bundle.putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )
                } else {
                    bundle.putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_ASCENDING
                    )
                }
                bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize)                //返回数量
                bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, pageSize * pageIndex)   //跳过数量
                // 筛选音频
                if (mimeType.isNotEmpty()) {
                    val selection = buildPlaceholderSelection(mimeType)
                    bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, mimeType.toTypedArray())
                }
                cursor = context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, bundle, null
                )
            }
            if (cursor == null) return@thread
            while (cursor.moveToNext()) {
                //路径
                val path = cursor.getString(0)
                val file = File(path)
                if (!file.exists()) continue
                if (folder.isNotEmpty() && folder != file.parent) continue
                //大小
                val size = cursor.getLong(1)
                if (size < minSize) continue
                if (maxSize != -1 && size > maxSize) continue
                //时长
                val duration = cursor.getLong(2)
                // As with video, a duration of 1000 ms or less is excluded.
                if (duration <= 1000) continue //过滤时长不超过1秒的音频

                // Width and height are not set on audio items, so they keep whatever PhotoItem
                // starts with.
                val audioItem = PhotoItem()
                audioItem.path = path
                audioItem.name = file.name
                audioItem.size = size
                audioItem.sizeText = formatFileSize(size)
                audioItem.duration = duration
                audioItem.durationText = formatDuration(duration)
                audioItem.dateModified = file.lastModified()  //使用最后修改日期
                audioItem.mediaType = 3 //音频
                list.add(audioItem)
            }
            cursor.close()
            Handler(Looper.getMainLooper()).post {
                callback(list)
            }
        }
    }

    /**
     * Reads the coded width and height of a video from its container metadata, returning 0 for any
     * side it cannot read.
     */
    @JvmStatic
    fun getVideoSize(path: String): Size {
        val mmr = MediaMetadataRetriever()
        var width = 0
        var height = 0
        try {
            mmr.setDataSource(path)
            val strWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val strHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            // An unreadable file, or a missing, empty or non-numeric value leaves that dimension
            // at 0. The caller then skips the row.
            width = if (strWidth == null || strWidth.isEmpty()) 0 else strWidth.toInt()
            height = if (strHeight == null || strHeight.isEmpty()) 0 else strHeight.toInt()
        } catch (e: Exception) {
            log("获取视频宽高异常")
        } finally {
            // The retriever is released in finally, so it is freed on both the success and the
            // failure path.
            mmr.release()
        }
        return Size(width, height)
    }

    /**
     * Reads image dimensions from the header only and swaps them when EXIF says the picture is
     * rotated a quarter turn. Any exception gives 0x0.
     */
    @JvmStatic
    fun getImageSize(path: String): Size {
        return try {
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth
            // and outHeight, which stay -1 when the file cannot be decoded.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            // A missing orientation tag defaults to 1 (normal). Mirror and transpose values fall
            // to the else branch and count as 0 degrees.
            val angle = ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1).let {
                when (it) {
                    ExifInterface.ORIENTATION_NORMAL -> 0
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
            // For 90 or 270 degrees the stored width and height are swapped to give the size as
            // displayed.
            if (angle == 90 || angle == 270) {
                Size(options.outHeight, options.outWidth)
            } else {
                Size(options.outWidth, options.outHeight)
            }
        } catch (e: Exception) {
            log("获取图片宽高异常")
            Size(0, 0)
        }
    }


    /**
     * 格式化时间
     * @param ms Long
     * @return String
     */
    @JvmStatic
    fun formatDuration(ms: Long, forceHours: Boolean = false): String {
        // Durations up to and including one hour use mm:ss, so 3,600,000 ms gives "60:00". Longer
        // ones use hh:mm:ss: 3,725,000 ms is 3725 s, giving "01:02:05". Leftover milliseconds are
        // truncated, not rounded.
        return if (ms <= 1000 * 60 * 60 && !forceHours) {
            val secondTotal = ms / 1000
            val minute = secondTotal / 60
            val second = secondTotal % 60
            String.format(Locale.CHINA, "%02d:%02d", minute, second)
        } else {
            // With forceHours, even short durations get an hour field: 65,000 ms gives "00:01:05".
            val secondTotal = ms / 1000
            val minuteTotal = secondTotal / 60
            val hour = minuteTotal / 60
            val minute = minuteTotal % 60
            val second = secondTotal % 60
            String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second)
        }
    }

    /**
     * 格式化文件大小
     * @param size Long
     * @return String
     */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        // Each unit covers sizes below the next power of 1024. Values are rounded half-up to two
        // places, then printed as a Double, which drops trailing zeros: 1536 gives "1.5KB".
        return if (size <= 0) {
            "0B"
        } else if (size < 1024) {
            "${size}B"
        } else if (size < 1024 * 1024) {
            // Rounding can reach the next unit's threshold: 1,048,575 bytes is about 1023.999 KB
            // and prints as "1024.0KB".
            val kb: Double = size / 1024.toDouble()
            "${BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toDouble()}KB"
        } else if (size < 1024 * 1024 * 1024) {
            val mb: Double = size / (1024 * 1024).toDouble()
            "${BigDecimal(mb).setScale(2, RoundingMode.HALF_UP).toDouble()}MB"
        } else {
            val gb: Double = size / (1024 * 1024 * 1024).toDouble()
            "${BigDecimal(gb).setScale(2, RoundingMode.HALF_UP).toDouble()}GB"
        }
    }

    /**
     * 构建查询条件
     * @param mimeType ArrayList<String>
     * @return String
     */
    private fun buildPlaceholderSelection(mimeType: ArrayList<String>): String {
        // Builds one "mime_type=?" term per entry, joined with " or ". Three types give
        // "mime_type=? or mime_type=? or mime_type=?", matching the selection args one to one.
        val buffer = StringBuffer(MediaStore.MediaColumns.MIME_TYPE)
        // The loop runs size - 1 times and one final "=?" is appended after it, so an empty list
        // still yields a single placeholder.
        for (index in 0 until mimeType.size - 1) {
            buffer.append("=? or ").append(MediaStore.MediaColumns.MIME_TYPE)
        }
        buffer.append("=?")
        return buffer.toString()
    }

    /**
     * Debug-level logging under the fixed tag "MediaUtils".
     */
    private fun log(msg: String) {
        Log.d("MediaUtils", msg)
    }


}
