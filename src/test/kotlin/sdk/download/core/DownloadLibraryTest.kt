/*
 * Tests download library helpers under Robolectric: ChainDispatcher's step list, PreloadManager's
 * pooling and expiry of workers, PauseOptimiseUtils' progress scaling behind two switches, and
 * ExceptionGuard's reporting. Every test changes shared state, such as settings, the dispatcher's
 * steps, DownloadHelper's monitor and environment, or the PreloadManager singleton. Each one
 * restores that state in a finally block, or relies on tearDown to do it.
 */
package sdk.download.core

import app.download.core.core.core.PreloadTask
import com.ss.android.socialbase.downloader.p.vf
import com.ss.android.socialbase.downloader.uv.m
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.download.core.chain.api.Chain
import sdk.download.core.handler.ChainDispatcher
import sdk.download.core.handler.PreloadManager
import sdk.download.core.model.info.entity.IconInfo
import sdk.download.core.pause.progress.PauseOptimiseUtils
import sdk.download.lib.monitor.ExceptionGuard
import app.download.core.core.core.DownloadHelper
import org.json.JSONObject
import sdk.downloader.core.api.download.model.DialogParams
import sdk.downloader.core.app.global.DownloadComponents
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DownloadLibraryTest {

    @After
    fun tearDown() {
        // The keys are copied into a list before removal so the loop doesn't iterate over keys
        // while they are being removed. This stops switches set in one test from reaching the
        // next.
        vf.m().settings.keys().asSequence().toList().forEach { vf.m().settings.remove(it) }
        // Dropping the singleton keeps one test's workers from carrying over into another.
        PreloadManager.instance = null
    }

    @Test
    fun chainRunsItsStepsInOrderAndStopsAtAStepThatDoesNotProceed() {
        val dispatcher = ChainDispatcher.appContext()
        val ran = ArrayList<String>()
        // A step records its name and calls proceed only when told to.
        fun step(name: String, proceeds: Boolean) = Chain.Step { _, callback ->
            ran.add(name)
            if (proceeds) callback.proceed()
        }
        // The built-in steps are copied so that finally can restore the shared dispatcher exactly.
        val original = ArrayList(dispatcher.steps)
        try {
            var finished = false
            dispatcher.steps.addAll(listOf(step("a", true), step("b", true)))
            // finished becomes true only if every step, built-in or added, proceeds.
            dispatcher.emptySettings(m()) { finished = true }
            assertEquals(listOf("a", "b"), ran)
            assertTrue("the built-in steps and both added ones proceed", finished)

            ran.clear(); finished = false
            // The new step is inserted just before b, the last step, so b never runs and the
            // completion callback is skipped.
            dispatcher.steps.add(dispatcher.steps.size - 1, step("stop", false))
            dispatcher.emptySettings(m()) { finished = true }
            assertEquals(listOf("a", "stop"), ran)
            assertFalse(finished)
        } finally {
            dispatcher.steps.clear(); dispatcher.steps.addAll(original)
        }
    }

    /**
     * The proxy answers getAppName with the given name and returns null for every other method.
     */
    private fun params(appName: String): DialogParams =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DialogParams::class.java)) { _, method, _ ->
            if (method.name == "getAppName") appName else null
        } as DialogParams

    @Test
    fun preloadManagerPoolsRecycledWorkersAndExpiresIdleOnes() {
        val manager = PreloadManager.getInstance()
        val context = RuntimeEnvironment.getApplication()
        // The worker is stored under the app name, "first".
        manager.startPreload(context, 0, null, params("first"))
        val worker = manager.workersByUrl["first"] as PreloadTask
        manager.preload("first", 0, 2, null, null)

        // Recycling with 4, a flag that preload's 2 didn't give, leaves the worker in
        // workersByUrl. Recycling with 2 moves it to pendingWorkers.
        manager.recycle("first", 4)
        assertSame("a flag the worker lacks keeps it in use", worker, manager.workersByUrl["first"])
        manager.recycle("first", 2)
        assertEquals(listOf(worker), manager.pendingWorkers)

        // A second start takes the pooled worker instead of creating one, which empties
        // pendingWorkers.
        manager.startPreload(context, 0, null, params("second"))
        assertSame("the pooled worker is reused", worker, manager.workersByUrl["second"])
        // The switch goes on the defaults, which tearDown doesn't clear, so it is removed by hand
        // straight after.
        DownloadComponents.DEFAULT_SETTINGS.put("filter_download_url_key", 1)
        assertSame("with the key switch on but no mapped key, the app name finds it", worker, manager.getTask("second"))
        DownloadComponents.DEFAULT_SETTINGS.remove("filter_download_url_key")
        assertTrue(manager.pendingWorkers.isEmpty())

        manager.preload("second", 0, 2, null, null)
        manager.recycle("second", 2)
        // Moves the last use 6 minutes back, past the 5-minute idle limit.
        worker.lastUsedAt = System.currentTimeMillis() - 6 * 60 * 1000
        manager.releaseExpiredWorkers()
        assertTrue("a worker idle for over 5 minutes expires", manager.pendingWorkers.isEmpty())
    }

    @Test
    fun progressSmoothingFollowsItsSwitches() {
        // 250 of 1000 bytes is 25%.
        val info = IconInfo().apply { downloadId = 7; currentBytes = 250; totalBytes = 1000 }
        PauseOptimiseUtils.applyPauseOptimise(info)
        assertEquals("off by default", 250L, info.currentBytes)

        vf.m().settings.put("pause_optimise_switch", 1)
        PauseOptimiseUtils.applyPauseOptimise(info)
        assertEquals("both switches are needed", 250L, info.currentBytes)

        vf.m().settings.put("pause_optimise_pretend_download_percent_switch", 1)
        PauseOptimiseUtils.applyPauseOptimise(info)
        assertEquals("25% shows as 10 * sqrt(25) = 50%", 500L, info.currentBytes)
        // 10 * sqrt(100) = 100, so a finished download still shows 100.
        assertEquals(100, PauseOptimiseUtils.scalePercent(7, 100))
    }

    @Test
    fun guardReportsFailuresAndRethrowsOnlyWithoutAMessageOrInDebug() {
        val reports = ArrayList<JSONObject>()
        // The previous monitor is saved so finally can put it back on the shared DownloadHelper.
        val monitor = DownloadHelper.monitor
        DownloadHelper.monitor = DownloadHelper.Monitor { reports.add(it) }
        try {
            // Always throws, to exercise the failure path.
            val failing = ExceptionGuard.GuardedTask<String> { throw IllegalStateException("boom") }
            // With a message and the first argument false, the failure is reported with that
            // message as msg, and execute returns null.
            assertNull(ExceptionGuard.execute(false, "preload", failing))
            assertEquals("preload", reports.single().getString("msg"))
            // With no message the failure is reported again and the IllegalStateException is
            // rethrown.
            assertThrows(IllegalStateException::class.java) { ExceptionGuard.execute(false, null, failing) }
            assertEquals(2, reports.size)

            // With debug set and the first argument true, execute throws even with a message, but
            // as the exception class named in the assertion rather than IllegalStateException.
            DownloadHelper.environment.put("debug", true)
            assertThrows(com.ss.android.downloadlib.cy.vf::class.java) { ExceptionGuard.execute(true, "preload", failing) }
        } finally {
            DownloadHelper.monitor = monitor
            DownloadHelper.environment.remove("debug")
        }
    }
}
