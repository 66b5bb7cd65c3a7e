/*
 * Converts bitmaps to Base64 PNG text and back; toBase64 writes no line breaks, and fromBase64's
 * DEFAULT decoding accepts text with or without them.
 */
package com.velrivex.app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Bitmaps kept as Base64 text (the compass skin cache). */
object BitmapUtils {

    @JvmStatic
    fun fromBase64(text: String): Bitmap {
        val bytes = Base64.decode(text, Base64.DEFAULT)
        // BitmapFactory returns null for bytes it cannot decode, and that null becomes an
        // IllegalArgumentException here.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IllegalArgumentException("not an image")
    }

    @JvmStatic
    fun toBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
