/*
 * Shows page load progress in a horizontal bar placed inside the web view. The bar is updated from
 * the chrome client's progress callback and hidden once loading reaches 100.
 */
package tai.mengzhu.circle.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

/** A WebView with a thin progress bar along its top while a page loads. */
class ProgressWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        progressBar.max = 100
        // The bar spans the full width and is 3dp tall, converted with the screen density (9 px at
        // density 3). WebView's absolute layout params place it at x 0, y 0.
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, (3 * resources.displayMetrics.density).toInt(), 0, 0))
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }
}
