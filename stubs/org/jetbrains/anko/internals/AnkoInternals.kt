// Replacement for anko-commons (not served here): the activity-start helpers the app calls, written from its callers.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent

object AnkoInternals {

    /** Starts [activity] with [params] as intent extras. */
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((key, value) in params) {
            // the app's callers pass text alone
            if (value !is String) throw IllegalArgumentException("Intent extra $key has wrong type ${value?.javaClass?.name}")
            intent.putExtra(key, value)
        }
        ctx.startActivity(intent)
    }
}
