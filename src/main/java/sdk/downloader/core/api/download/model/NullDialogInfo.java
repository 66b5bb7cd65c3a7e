/*
 * Implements DialogInfo with constant answers: null objects, zero numbers and mostly false flags.
 * Its setters discard their arguments, so the values read back never change.
 */
package sdk.downloader.core.api.download.model;

import org.json.JSONObject;

@Deprecated
public class NullDialogInfo implements DialogInfo {
    @Override
    public JSONObject getJson() { return null; }
    @Override
    public boolean isEnabled() { return false; }
    /**
     * isVisible, isCancelable, shouldShowRationale and isDismissible are the only methods
     * returning true, and setVisible cannot turn isVisible off.
     */
    @Override
    public boolean isVisible() { return true; }
    @Override
    public boolean isSilent() { return false; }
    @Override
    public Object getData() { return null; }
    @Override
    public boolean isCancelable() { return true; }
    @Override
    public boolean isRetryable() { return false; }
    @Override
    public boolean shouldShowRationale() { return true; }
    @Override
    public boolean isGranted() { return false; }
    @Override
    public boolean isDismissible() { return true; }
    @Override
    public boolean isFullScreen() { return false; }

    /**
     * Returns 0 whatever setCount was given.
     */
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public void setCount(int count) {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public Object getResult() {
        return null;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void setPriority(int priority) {

    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public int getRetryCount() {
        return 0;
    }
}
