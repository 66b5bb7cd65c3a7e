// Replacement for XPopup (not served here); see com.lxj.xpopup.XPopup.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Outline
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * A popup shown over the activity's window: [getImplLayoutId] is inflated once into a content holder placed by
 * [placeContent]; [onCreate] runs after that first inflation.
 */
abstract class BasePopupView(context: Context) : FrameLayout(context) {

    @JvmField
    var popupInfo = PopupInfo()
    private val contentHolder = FrameLayout(context)
    private var created = false

    abstract fun getImplLayoutId(): Int

    open fun onCreate() {}

    /** Where the content sits inside the full-window popup. */
    protected abstract fun placeContent(params: LayoutParams)

    /**
     * In this stub the popup appears and goes at once, with no animation, and the back key does
     * not close it; XPopup animates it in and out and by default dismisses it on back.
     */
    open fun show(): BasePopupView {
        if (parent != null) return this
        val activity = activityOf(context) ?: return this
        if (!created) {
            LayoutInflater.from(context).inflate(getImplLayoutId(), contentHolder, true)
            addView(contentHolder)
            created = true
            onCreate()
        }
        if (popupInfo.shadowBg) setBackgroundColor(Color.parseColor("#7F000000")) else setBackgroundColor(Color.TRANSPARENT)
        isClickable = true
        setOnClickListener { if (popupInfo.dismissOnTouchOutside) dismiss() }
        contentHolder.isClickable = true
        if (popupInfo.radius > 0) {
            contentHolder.clipToOutline = true
            contentHolder.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) =
                    outline.setRoundRect(0, 0, view.width, view.height, popupInfo.radius.toFloat())
            }
        }
        val params = LayoutParams(
            if (popupInfo.width > 0) popupInfo.width else LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        placeContent(params)
        contentHolder.layoutParams = params
        (activity.window.decorView as ViewGroup).addView(
            this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return this
    }

    open fun dismiss() {
        val holder = parent as? ViewGroup ?: return
        holder.removeView(this)
    }

    protected fun centered(params: LayoutParams) {
        params.gravity = Gravity.CENTER
    }

    private fun activityOf(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }
}
