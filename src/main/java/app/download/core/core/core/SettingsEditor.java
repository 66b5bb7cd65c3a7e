package app.download.core.core.core;

import android.content.Context;

import app.sdk.core.download.model.DownloadInfo.ContentInfo;
import app.sdk.core.download.model.DownloadInfo.DialogOptions;
import app.sdk.core.download.model.DownloadInfo.DialogParams;
import app.sdk.core.download.model.DownloadInfo.DownloadListener;
import app.sdk.core.download.model.DownloadTaskManager.PreloadOptions;
import app.sdk.core.download.model.DownloadTaskManager.PreloadResult;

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
