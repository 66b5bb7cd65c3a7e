package com.velrivex.app.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES (CBC, PKCS5 padding, Base64 text) used by the server for the payloads of its encrypted endpoints. */
object AesUtils {
    const val KEY = "MzLdWnCircle2024"
    const val IV = "0102030405060708"
    const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    /** The plain text of [data], or "" when it can't be decrypted. */
    @JvmStatic
    fun decrypt(data: String): String = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
    } catch (e: Exception) {
        ""
    }
}
