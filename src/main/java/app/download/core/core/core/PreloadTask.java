/*
 * Holds one preload worker's settings in public fields that the chained setters fill, each handing
 * back this same object. clear() begins a new setup: it lowers the aborted and paused marks and
 * stamps lastUsedAt with the clock, and getDuration returns that stamp. reset() drops every
 * reference and zeroes options, flags and delay, but keeps enabled, aborted, paused and lastUsedAt
 * as they were.
 */
package app.download.core.core.core;

import android.content.Context;

import sdk.download.core.api.base.config.PreloadOptions;
import sdk.download.core.api.base.config.PreloadResult;
import sdk.download.core.api.base.model.DownloadListener;
import sdk.downloader.core.api.download.model.ContentInfo;
import sdk.downloader.core.api.download.model.DialogOptions;
import sdk.downloader.core.api.download.model.DialogParams;

/** A preload worker: what one download was set up with, and when it was last set up. */
public class PreloadTask implements PreloadWorker {
    public Context context;
    public int options;
    public DialogOptions dialogOptions;
    public DialogParams policy;
    public String name;
    public long delay;
    public ContentInfo mode;
    public DownloadListener listener;
    public PreloadResult target;
    public PreloadOptions format;
    /**
     * A bit set tested by hasFlag; only setFlags and reset write it.
     */
    public int flags;
    public boolean enabled;
    public boolean aborted;
    public boolean paused;
    /** When the worker was last set up; PreloadManager expires pooled workers idle for long. */
    public long lastUsedAt;

    /**
     * Each setter stores the reference as given and returns this, so calls can be chained.
     */
    @Override
    public PreloadWorker setTarget(PreloadResult result) {
        target = result;
        return this;
    }

    @Override
    public PreloadWorker setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public PreloadWorker setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    @Override
    public PreloadWorker setPolicy(DialogParams policy) {
        this.policy = policy;
        return this;
    }

    /** Starts the worker's setup afresh. */
    @Override
    public void clear() {
        aborted = false;
        paused = false;
        // Wall-clock milliseconds; getDuration returns this value.
        lastUsedAt = System.currentTimeMillis();
    }

    @Override
    public PreloadWorker setOptions(int flags, DialogOptions options) {
        // The int goes to options, not flags, so hasFlag never sees it.
        this.options = flags;
        this.dialogOptions = options;
        return this;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public PreloadWorker setMode(ContentInfo mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public long getDuration() {
        // A point in time in epoch milliseconds, not an elapsed length; it stays zero until
        // clear() first runs.
        return lastUsedAt;
    }

    @Override
    public boolean hasFlag(int flag) {
        // True when any bit is shared: with flags 6, hasFlag(4) and hasFlag(5) are true, and
        // hasFlag(1) is false.
        return (flags & flag) != 0;
    }

    @Override
    public PreloadWorker setFormat(PreloadOptions options) {
        format = options;
        return this;
    }

    /** Drops everything the worker holds. */
    @Override
    public void reset() {
        context = null;
        dialogOptions = null;
        policy = null;
        name = null;
        mode = null;
        listener = null;
        target = null;
        format = null;
        options = 0;
        flags = 0;
        // Neither the enabled mark nor the clear() timestamp is reset here.
        delay = 0;
    }

    @Override
    public PreloadWorker setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public PreloadWorker withContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Only clear() lowers this again; reset() leaves it set.
     */
    public void setAborted(boolean aborted) {
        this.aborted = aborted;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
