/*
 * Checks the traditional culture menu's pages and the consent dialog on first start. The menu
 * starts WebActivity or DetailActivity, and their WebViews are inspected through Robolectric's
 * WebView shadow for the URL or HTML they were given. Back on WebActivity walks the WebView
 * history before it finishes the screen. The consent test follows each clickable span to
 * PrivacyActivity, then accepts and checks that a second MainActivity start shows no new dialog.
 */
package tai.mengzhu.circle.activty

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.djipws.ldown.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.nlf.calendar.Solar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.TestServer
import tai.mengzhu.circle.MainActivity
import tai.mengzhu.circle.waitFor
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CultureScreensTest {

    private fun menu() = Robolectric.buildActivity(TraditionalCultureActivity::class.java).setup().get()

    @Test
    fun menuOpensAPageThroughTheDictionaryAndBackWalksTheHistory() {
        TestServer.ensureStarted()
        val page = "constellation_28"
        val menu = menu()
        menu.findViewById<TextView>(R.id.fsZgs).performClick()
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val view = web.findViewById<WebView>(R.id.web_view)
        // The page URL is set only after a load, so it is awaited. Its ending ties the fsZgs entry
        // to the constellation_28 page.
        waitFor { shadowOf(view).lastLoadedUrl?.endsWith("/pages/$page.html") == true }
        val index = shadowOf(view).lastLoadedUrl
        val link = index.replace("$page.html", "$page/3.html")
        // This calls the client as a link tap would, and the screen is expected to load the link
        // in the same view.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, link)
        assertEquals(link, shadowOf(view).lastLoadedUrl)
        // the shadow keeps no history of its own: record the two pages as the browser would
        shadowOf(view).pushEntryToHistory(index)
        shadowOf(view).pushEntryToHistory(link)
        // With two history entries, the first back goes back inside the WebView and leaves the
        // activity open. The second back is expected to finish it.
        web.onBackPressed()
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertFalse(web.isFinishing)
        web.onBackPressed()
        assertTrue(web.isFinishing)
    }

    @Test
    fun articleShowsTheKeptContent() {
        TestServer.ensureStarted()
        val menu = menu()
        menu.findViewById<TextView>(R.id.fsArticle).performClick()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val view = detail.findViewById<WebView>(R.id.webView)
        waitFor { shadowOf(view).lastLoadDataWithBaseURL != null }
        // data is the HTML string that was passed to loadDataWithBaseURL.
        val html = shadowOf(view).lastLoadDataWithBaseURL.data
        // The expected 立春 line is computed by lunar-java from the current date, so the check holds
        // in any year.
        val spring = Solar.fromDate(Date()).lunar.jieQiTable.getValue("立春").toYmd()
        assertTrue(html.contains("<p>立春　$spring</p>"))
        assertFalse(html.contains("<h1>"))
    }

    @Test
    fun consentShowsOnTheFirstStartOnlyAndItsLinksOpenTheirTexts() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.message)
        val spans = (message.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val app = RuntimeEnvironment.getApplication()
        // zip pairs the spans in text order with the two strings, so the first span must open the
        // user agreement and the second the privacy policy.
        for ((span, text) in spans.zip(listOf(R.string.user_agreement, R.string.privacy_policy))) {
            span.onClick(message)
            // The span starts PrivacyActivity from the application context, so the intent is read
            // from the application's shadow rather than the activity's.
            val page = Robolectric.buildActivity(PrivacyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            assertEquals(app.getString(text), page.findViewById<TextView>(R.id.tvContent).text.toString())
        }
        dialog.findViewById<Button>(R.id.positive).performClick()
        assertFalse(first.isFinishing)
        // Counting shown dialogs before and after a second start proves that no consent dialog
        // opens again once accepted.
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }
}
