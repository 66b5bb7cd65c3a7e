package sdk.download.core.api.base.model.listener;

import com.ss.android.socialbase.downloader.uv.m;

/** Hears the download events that PreloadManager dispatches. */
public interface EventListener {
    void onEvent(m task, String tag);
}
