/*
 * Declares a chainable contract for configuring a preload worker: callers supply a result target,
 * download listener, delay, dialog policy and options, content info, preload options, name and
 * Android Context, and can query its enabled state, duration and individual int flags. It holds no
 * state or implementation of its own.
 */
package app.download.core.core.core;

import android.content.Context;

import sdk.download.core.api.base.config.PreloadOptions;
import sdk.download.core.api.base.config.PreloadResult;
import sdk.download.core.api.base.model.DownloadListener;
import sdk.downloader.core.api.download.model.ContentInfo;
import sdk.downloader.core.api.download.model.DialogOptions;
import sdk.downloader.core.api.download.model.DialogParams;

/**
 * Most setters return PreloadWorker so calls can be chained; clear, setFlags, reset and
 * setEnabled return nothing and end a chain.
 */
public interface PreloadWorker {
    PreloadWorker setTarget(PreloadResult result);

    PreloadWorker setListener(DownloadListener listener);

    PreloadWorker setDelay(long delay);

    PreloadWorker setPolicy(DialogParams policy);

    void clear();

    /**
     * Takes a flags int together with dialog options, unlike setFlags, which takes flags alone.
     */
    PreloadWorker setOptions(int flags, DialogOptions options);

    void setFlags(int flags);

    PreloadWorker setMode(ContentInfo mode);

    boolean isEnabled();

    long getDuration();

    /**
     * Tests a single int flag, the query side of setFlags and setOptions.
     */
    boolean hasFlag(int flag);

    PreloadWorker setFormat(PreloadOptions options);

    void reset();

    PreloadWorker setName(String name);

    PreloadWorker withContext(Context context);

    void setEnabled(boolean enabled);
}
