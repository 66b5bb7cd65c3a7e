/*
 * Declares prompt state as flags, counts and levels; count, enabled, priority and visible are the
 * only writable values.
 */
package sdk.downloader.core.api.download.model;

import org.json.JSONObject;

/** The state of a download prompt. */
public interface DialogInfo {
    JSONObject getJson();
    boolean isEnabled();
    boolean isVisible();
    boolean isSilent();
    /**
     * Data and result are untyped Objects, so callers must cast them themselves.
     */
    Object getData();
    boolean isCancelable();
    boolean isRetryable();
    boolean shouldShowRationale();
    boolean isGranted();
    boolean isDismissible();
    boolean isFullScreen();
    int getCount();
    void setCount(int count);
    void setEnabled(boolean enabled);
    Object getResult();
    int getLevel();
    int getPriority();
    void setPriority(int priority);
    void setVisible(boolean visible);
    int getRetryCount();
}
