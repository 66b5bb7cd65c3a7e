package app.download.core.core.core;

import android.content.Context;

import sdk.download.core.api.base.config.PreloadOptions;
import sdk.download.core.api.base.config.PreloadResult;
import sdk.download.core.api.base.model.DownloadListener;
import sdk.downloader.core.api.download.model.ContentInfo;
import sdk.downloader.core.api.download.model.DialogOptions;
import sdk.downloader.core.api.download.model.DialogParams;

/**
 * Most setters return SettingsEditor so calls can be chained; clear, setFlags, reset and
 * setEnabled return nothing and end a chain.
 */
public interface SettingsEditor {
    SettingsEditor setTarget(PreloadResult result);

    SettingsEditor setListener(DownloadListener listener);

    SettingsEditor setDelay(long delay);

    SettingsEditor setPolicy(DialogParams policy);

    void clear();

    /**
     * Unlike setFlags, this takes the flags together with options and still returns the editor.
     */
    SettingsEditor setOptions(int flags, DialogOptions options);

    void setFlags(int flags);

    SettingsEditor setMode(ContentInfo mode);

    boolean isEnabled();

    long getDuration();

    boolean hasFlag(int flag);

    SettingsEditor setFormat(PreloadOptions options);

    void reset();

    SettingsEditor setName(String name);

    SettingsEditor withContext(Context context);

    void setEnabled(boolean enabled);
}
