/*
 * Plays a 40 ms beep on the system stream through one lazily created, process-wide ToneGenerator;
 * getInstance is synchronized, so concurrent first calls build one player.
 */
package com.velrivex.app.util

import android.media.AudioManager
import android.media.ToneGenerator

/** The compass's tick: a short system beep. */
class SoundPlayer private constructor() {

    private val tone = ToneGenerator(AudioManager.STREAM_SYSTEM, 60)

    fun playMusic() {
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 40)
    }

    companion object {
        private var instance: SoundPlayer? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SoundPlayer = instance ?: SoundPlayer().also { instance = it }
    }
}
