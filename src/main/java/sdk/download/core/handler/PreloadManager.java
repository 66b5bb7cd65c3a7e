/*
 * Keeps one PreloadWorker per key in workersByUrl and a pool of recycled workers in
 * pendingWorkers. startPreload reuses, takes from the pool or creates the worker for a dialog
 * target; the preload methods and setPreloadEnabled then configure that worker, and recycle moves
 * it back to the pool, after which cleanupIfDue drops pool workers that are disabled and idle too
 * long. Every lookup picks its key the same way: the PreloadStore mapping when the config value
 * filter_download_url_key is 1 and a mapping exists, otherwise the raw key. A key must therefore
 * go through startPreload before the other calls for it find a worker. Listener work is posted to
 * the main thread.
 */
package sdk.download.core.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.cy.vf;
import com.ss.android.socialbase.downloader.uv.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import app.download.core.core.core.PreloadStore;
import app.download.core.core.core.DownloadHelper;
import app.download.core.core.core.PreloadWorker;
import app.download.core.core.core.PreloadTask;
import sdk.downloader.core.api.download.model.DialogOptions;
import sdk.downloader.core.api.download.model.DialogParams;
import sdk.downloader.core.api.download.model.ContentInfo;
import sdk.download.core.api.base.model.DownloadListener;
import sdk.download.core.api.base.model.listener.EventListener;
import sdk.download.core.api.base.config.PreloadOptions;
import sdk.download.core.api.base.config.PreloadResult;
import sdk.download.core.ext.common.params.UrlDialogParams;

/**
 * 下载预定管理器
 */
public class PreloadManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed manager to another thread.
     */
    public static volatile PreloadManager instance;

    /**
     * Pool of workers handed back by recycle; acquireWorker takes from the front and
     * releaseExpiredWorkers prunes it.
     */
    public final List<PreloadWorker> pendingWorkers = new CopyOnWriteArrayList<>();
    /**
     * Active workers, keyed by app name or, under the mapped-key rule, by the mapped or
     * cached-path key.
     */
    public final Map<String, PreloadWorker> workersByUrl = new ConcurrentHashMap<>();
    /**
     * Holds EventListener objects directly or wrapped in SoftReference, depending on the setting
     * read in addListener, hence the Object element type.
     */
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at 0, so the first cleanupIfDue call always passes the interval check and runs.
     */
    public long lastCleanupTime;
    /**
     * 60 * 5 * 1000 = 300000 ms, used both to throttle cleanupIfDue and as the idle limit in
     * releaseExpiredWorkers.
     */
    private static final long CLEANUP_INTERVAL = 60 * 5 * 1000; // 5分钟清理一次过期的预下载

    /**
     * Returns the manager's own list object, so callers see and change the same listeners that
     * dispatchDownloadEvent iterates.
     */
    public static CopyOnWriteArrayList getListeners(PreloadManager manager) {
        return manager.listeners;
    }

    /**
     * The unsynchronized first check skips the lock once the instance exists; the second check
     * inside the lock stops two racing threads from both constructing one.
     */
    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * The lookup must use the same key rule as the insert. When filter_download_url_key is 1 and
     * PreloadStore holds a mapping, the mapped key is used; otherwise the raw key is used. Returns
     * null for an empty map, an empty key, or a worker that is not a PreloadTask.
     */
    public PreloadTask getTask(String filterKey) {
        if (workersByUrl == null || workersByUrl.size() == 0
                || TextUtils.isEmpty(filterKey)) {
            return null;
        }
        JSONObject json = DownloadHelper.getConfig();
        boolean enhanceEnabled = json.optInt("filter_download_url_key", 0) == 1;
        PreloadWorker worker;
        // The store is queried even when the flag is off, but its result is only used when the
        // flag is 1.
        String mapKey = PreloadStore.getInstance().getKey(filterKey);
        if (enhanceEnabled && !TextUtils.isEmpty(mapKey)) {
            worker = workersByUrl.get(mapKey);
        } else {
            worker = workersByUrl.get(filterKey);
        }
        if (worker instanceof PreloadTask) {
            return (PreloadTask) worker;
        }
        return null;
    }

    /**
     * Registers or refreshes the worker for target: an existing worker is reconfigured in place,
     * otherwise one is taken from the pool or newly created. A null target or empty app name makes
     * the call a no-op.
     */
    public void startPreload(Context context, int options,
                             DialogOptions strategy, DialogParams target) {
        if (target == null) {
            return;
        }
        if (TextUtils.isEmpty(target.getAppName())) {
            return;
        }

        JSONObject json = DownloadHelper.getConfig();
        boolean enhanceEnabled = json.optInt("filter_download_url_key", 0) == 1;
        String reverseKey = PreloadStore.getInstance().getKey(target.getAppName());
        PreloadWorker worker;
        // A URL target with no URL gets the mapped key, so later callbacks carry the same key that
        // the worker is stored under.
        if (enhanceEnabled && !TextUtils.isEmpty(reverseKey)) {
            worker = workersByUrl.get(reverseKey);
            // 回调url和映射key关联起来
            if (target instanceof UrlDialogParams) {
                UrlDialogParams urlTarget = (UrlDialogParams) target;
                if (TextUtils.isEmpty(urlTarget.getUrl())) {
                    urlTarget.setUrl(reverseKey);
                }
            }
        } else {
            worker = workersByUrl.get(target.getAppName());
        }
        // Reusing the registered worker leaves the pool and the map untouched; only context,
        // options, policy and the clear call are applied again.
        if (worker != null) {
            worker.withContext(context)
                    .setOptions(options, strategy)
                    .setPolicy(target)
                    .clear();
            return;
        }

        // This emptiness check is not under the lock, so acquireWorker and acquireWorkerWithKey
        // check the size again and fall back to creating a worker if the pool drained in between.
        boolean fromPool = !pendingWorkers.isEmpty();
        if (fromPool) {
            if (enhanceEnabled) {
                if (!TextUtils.isEmpty(reverseKey)) {
                    acquireWorkerWithKey(context, options, strategy, target, reverseKey);
                } else {
                    // With the flag on but no mapping, the store's cached path for the target is
                    // tried next; only when that is empty too does the app name become the key.
                    String fallback = PreloadStore.getInstance().getCachedPath(target);
                    if (!TextUtils.isEmpty(fallback)) {
                        acquireWorkerWithKey(context, options, strategy, target, fallback);
                        if (target instanceof UrlDialogParams) {
                            UrlDialogParams urlTarget = (UrlDialogParams) target;
                            if (TextUtils.isEmpty(urlTarget.getUrl())) {
                                urlTarget.setUrl(fallback);
                            }
                        }
                    } else {
                        acquireWorker(context, options, strategy, target);
                    }
                }
            } else {
                acquireWorker(context, options, strategy, target);
            }
        } else {
            if (enhanceEnabled) {
                if (!TextUtils.isEmpty(reverseKey)) {
                    createWorkerWithKey(context, options, strategy, target, reverseKey);
                } else {
                    String fallback = PreloadStore.getInstance().getCachedPath(target);
                    if (!TextUtils.isEmpty(fallback)) {
                        createWorkerWithKey(context, options, strategy, target, fallback);
                        if (target instanceof UrlDialogParams) {
                            UrlDialogParams urlTarget = (UrlDialogParams) target;
                            if (TextUtils.isEmpty(urlTarget.getUrl())) {
                                urlTarget.setUrl(fallback);
                            }
                        }
                    } else {
                        createWorker(context, options, strategy, target);
                    }
                }
            } else {
                createWorker(context, options, strategy, target);
            }
        }
    }

    /**
     * Synchronized so two callers never remove the same pooled worker; the reused worker is stored
     * under the app name with no PreloadStore binding.
     */
    public final synchronized void acquireWorker(Context context, int options,
                                            DialogOptions strategy, DialogParams target) {
        if (pendingWorkers.size() <= 0) {
            createWorker(context, options, strategy, target);
            return;
        }
        // Takes the oldest recycled worker, in the order recycle added them.
        PreloadWorker worker = pendingWorkers.remove(0);
        worker.withContext(context)
                .setOptions(options, strategy)
                .setPolicy(target)
                .clear();
        workersByUrl.put(target.getAppName(), worker);
    }

    public final synchronized void acquireWorkerWithKey(Context context, int options, DialogOptions strategy,
                                                   DialogParams target, String filterKey) {
        if (pendingWorkers.size() <= 0) {
            createWorkerWithKey(context, options, strategy, target, filterKey);
            return;
        }
        PreloadWorker worker = pendingWorkers.remove(0);
        worker.withContext(context)
                .setOptions(options, strategy)
                .setPolicy(target)
                .setName(filterKey)
                .clear();
        workersByUrl.put(filterKey, worker);
        // Records the pairing of filterKey and app name in PreloadStore; recycle removes it again
        // with unbind when it pools this worker.
        PreloadStore.getInstance().bind(filterKey, target.getAppName());
    }

    /**
     * Always builds a PreloadTask, which is what lets getTask cast map entries it finds; a worker
     * for the same app name already in the map is replaced.
     */
    public final void createWorker(Context context, int options,
                              DialogOptions format, DialogParams policy) {
        if (policy == null) {
            return;
        }
        PreloadWorker worker = new PreloadTask();
        worker.withContext(context);
        worker.setOptions(options, format);
        worker.setPolicy(policy);
        worker.clear();
        workersByUrl.put(policy.getAppName(), worker);
    }

    /**
     * Same as createWorker but stores the worker under filterKey, names it with that key and binds
     * the key to the app name in PreloadStore.
     */
    public final void createWorkerWithKey(Context context, int options, DialogOptions format,
                                     DialogParams policy, String filterKey) {
        if (policy == null) {
            return;
        }
        PreloadWorker worker = new PreloadTask();
        worker.withContext(context);
        worker.setOptions(options, format);
        worker.setPolicy(policy);
        worker.setName(filterKey);
        worker.clear();
        workersByUrl.put(filterKey, worker);
        PreloadStore.getInstance().bind(filterKey, policy.getAppName());
    }

    /**
     * Returns the worker for filterKey to the pool when it carries flag; an unknown key returns
     * before any cleanup runs.
     */
    public void recycle(String filterKey, int flag) {
        if (TextUtils.isEmpty(filterKey)) {
            return;
        }
        JSONObject json = DownloadHelper.getConfig();
        boolean enhanceEnabled = json.optInt("filter_download_url_key", 0) == 1;
        String reverseKey = PreloadStore.getInstance().getKey(filterKey);
        PreloadWorker worker;
        if (enhanceEnabled && !TextUtils.isEmpty(reverseKey)) {
            worker = workersByUrl.get(reverseKey);
        } else {
            worker = workersByUrl.get(filterKey);
        }
        if (worker == null) {
            return;
        }
        // A worker without the flag stays registered and is not pooled; cleanupIfDue still runs
        // afterwards.
        if (worker.hasFlag(flag)) {
            pendingWorkers.add(worker);
            // The removal uses the key the worker was found under, and drops the store binding
            // only in the mapped-key case.
            if (enhanceEnabled && !TextUtils.isEmpty(reverseKey)) {
                workersByUrl.remove(reverseKey);
                PreloadStore.getInstance().unbind(reverseKey);
            } else {
                workersByUrl.remove(filterKey);
            }
        }
        cleanupIfDue();
    }

    /**
     * Shorthand for preloadWithOptions with no PreloadResult and no PreloadOptions.
     */
    public void preload(String filterKey, long delayMillis, int options,
                        ContentInfo content, DownloadListener callback) {
        preloadWithOptions(filterKey, delayMillis, options, content, callback, null, null);
    }

    /**
     * Shorthand for preloadWithOptions with no PreloadResult.
     */
    public void preloadWithListener(String filterKey, long delayMillis, int options,
                                    ContentInfo content, DownloadListener callback,
                                    PreloadOptions preloadOptions) {
        preloadWithOptions(filterKey, delayMillis, options, content, callback, null, preloadOptions);
    }

    /**
     * Pushes delay, content, callback, result target, options and flags onto the worker registered
     * for filterKey; it starts nothing new.
     */
    public void preloadWithOptions(String filterKey, long delayMillis, int options,
                                   ContentInfo content, DownloadListener callback,
                                   PreloadResult target, PreloadOptions format) {
        if (TextUtils.isEmpty(filterKey)) {
            return;
        }
        JSONObject json = DownloadHelper.getConfig();
        boolean enhanceEnabled = json.optInt("filter_download_url_key", 0) == 1;
        String reverseKey = PreloadStore.getInstance().getKey(filterKey);
        PreloadWorker worker;
        if (enhanceEnabled && !TextUtils.isEmpty(reverseKey)) {
            worker = workersByUrl.get(reverseKey);
        } else {
            worker = workersByUrl.get(filterKey);
        }
        // No worker means startPreload was never called for this key or the worker was already
        // recycled, and the settings are dropped.
        if (worker == null) {
            return;
        }
        worker.setDelay(delayMillis)
            .setMode(content)
            .setListener(callback)
            .setTarget(target)
            .setFormat(format)
            .setFlags(options);
    }

    /**
     * Example: last run at 1000000, now 1200000 gives 200000, below 300000, so it returns; at
     * 1400000 the gap is 400000 and the pool is pruned.
     */
    public final void cleanupIfDue() {
        long now = System.currentTimeMillis();
        if (now - lastCleanupTime < CLEANUP_INTERVAL) {
            return;
        }
        lastCleanupTime = now;
        if (!pendingWorkers.isEmpty()) {
            releaseExpiredWorkers();
        }
    }

    /**
     * Enabled workers are skipped by releaseExpiredWorkers even while pooled, so this setting
     * decides whether a recycled worker can expire.
     */
    public void setPreloadEnabled(String filterKey, boolean enabled) {
        if (TextUtils.isEmpty(filterKey)) {
            return;
        }
        JSONObject json = DownloadHelper.getConfig();
        boolean enhanceEnabled = json.optInt("filter_download_url_key", 0) == 1;
        String reverseKey = PreloadStore.getInstance().getKey(filterKey);
        PreloadWorker worker;
        if (enhanceEnabled && !TextUtils.isEmpty(reverseKey)) {
            worker = workersByUrl.get(reverseKey);
        } else {
            worker = workersByUrl.get(filterKey);
        }
        if (worker != null) {
            worker.setEnabled(enabled);
        }
    }

    /**
     * Example: now 1000000 and getDuration 600000 give 400000, above 300000, so a disabled worker
     * is reset and removed; at 800000 the gap is 200000 and it stays.
     */
    public final void releaseExpiredWorkers() {
        long now = System.currentTimeMillis();
        List<PreloadWorker> expired = new ArrayList<>();

        // The copy-on-write list iterates over a snapshot, so expired workers are gathered first
        // and taken out in one removeAll afterwards.
        for (PreloadWorker worker : pendingWorkers) {
            if (worker.isEnabled()) {
                continue;
            }
            long idle = now - worker.getDuration();
            if (idle > CLEANUP_INTERVAL) {
                worker.reset();
                expired.add(worker);
            }
        }

        if (!expired.isEmpty()) {
            pendingWorkers.removeAll(expired);
        }
    }

    /**
     * Posts to the main thread through mainHandler and returns at once, so the loop runs later on
     * that thread.
     */
    public void notifyStarted(DialogParams dialog, DownloadListener listener, ContentInfo info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // listeners receive no callback here
                for (Object obj : listeners) {
                    if (!(obj instanceof EventListener) && obj instanceof java.lang.ref.SoftReference) {
                        java.lang.ref.SoftReference ref = (java.lang.ref.SoftReference) obj;
                        if (ref.get() instanceof EventListener) {
                            ref.get();
                        }
                    }
                }
            }
        });
    }

    public void notifyPreloadProgress(final m task, final vf state, final String tag) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // listeners receive no callback here
                for (Object obj : listeners) {
                    if (!(obj instanceof EventListener) && obj instanceof java.lang.ref.SoftReference) {
                        java.lang.ref.SoftReference ref = (java.lang.ref.SoftReference) obj;
                        if (ref.get() instanceof EventListener) {
                            ref.get();
                        }
                    }
                }
            }
        });
    }

    public void notifyPreloadFailed(final m task, final String tag) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // listeners receive no callback here
                for (Object obj : listeners) {
                    if (!(obj instanceof EventListener) && obj instanceof java.lang.ref.SoftReference) {
                        java.lang.ref.SoftReference ref = (java.lang.ref.SoftReference) obj;
                        if (ref.get() instanceof EventListener) {
                            ref.get();
                        }
                    }
                }
            }
        });
    }

    public void notifyPreloadFinished(final m task) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // listeners receive no callback here
                for (Object obj : listeners) {
                    if (!(obj instanceof EventListener) && obj instanceof java.lang.ref.SoftReference) {
                        java.lang.ref.SoftReference ref = (java.lang.ref.SoftReference) obj;
                        if (ref.get() instanceof EventListener) {
                            ref.get();
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts to the main thread and passes task and tag to onEvent of every listener, whether
     * stored directly or through a SoftReference.
     */
    public void dispatchDownloadEvent(final m task, final String tag) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object obj : listeners) {
                    if (obj instanceof EventListener) {
                        ((EventListener) obj).onEvent(task, tag);
                    } else if (obj instanceof java.lang.ref.SoftReference) {
                        java.lang.ref.SoftReference ref = (java.lang.ref.SoftReference) obj;
                        // A cleared reference yields null here, which fails the instanceof check,
                        // so collected listeners are skipped without error and stay in the list.
                        if (ref.get() instanceof EventListener) {
                            ((EventListener) ref.get()).onEvent(task, tag);
                        }
                    }
                }
            }
        });
    }

    /**
     * A null listener is ignored, and nothing stops the same listener from being added twice.
     */
    public void addListener(EventListener listener) {
        if (listener == null) {
            return;
        }
        // When the call with key fix_listener_oom returns true, the listener is wrapped in a
        // SoftReference, so the garbage collector may clear it once no other strong reference
        // holds it.
        boolean softRef = com.ss.android.socialbase.downloader.p.vf.m().s("fix_listener_oom",
                false);
        if (softRef) {
            listeners.add(new java.lang.ref.SoftReference(listener));
            return;
        }
        listeners.add(listener);
    }

    /**
     * Main-looper handler, so anything posted to it runs on the main thread.
     */
    public Handler getHandler() {
        return mainHandler;
    }
}
