/*
 * Declares what a dialog or permission prompt exposes to the UI layer: texts, display flags, icon,
 * timing, permission lists and JSON data, plus the show, dismiss and cancel actions.
 * DefaultDownloadUiFactory.showToast accepts one of these but reads none of it.
 */
package sdk.downloader.core.api.download.model;

import com.ss.android.socialbase.downloader.qv.bz;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.library.dialog.ui.model.data.LabelPair;
import app.library.dialog.ui.model.data.TextHolder;

public interface DialogParams {
    JSONObject getJson();

    boolean isDismissible();

    String getRationaleText();

    boolean isShowRationale();

    boolean isCancelableFlag();

    String getNegativeText();

    boolean isFullScreenFlag();

    TextHolder getCallbackListener();

    bz getResultInfo();

    LabelPair getPermissionCallback();

    String getPositiveText();

    boolean isRetryable();

    Map<String, String> getHeaders();

    int getMaxRetries();

    boolean isEnabled();

    int getIconResId();

    String getMessage();

    String getTitleText();

    int getStyleId();

    int getPriority();

    String getIconUrl();

    String getSubtitle();

    boolean isAutoDismiss();

    boolean isSilent();

    void dismiss();

    String getTag();

    boolean shouldShowRationale();

    String getHint();

    boolean isGranted();

    String getAction();

    long getStartTime();

    String getBody();

    List<String> getPermissions();

    /**
     * show, dismiss and cancel are the only methods here without a return value; every other
     * member hands back a value.
     */
    void show();

    void cancel();

    long getDurationMillis();

    boolean isCanceledOnTouchOutside();

    String getPackageName();

    String getAppName();

    /**
     * Returns a DialogParams that may or may not be this same instance, so callers should keep the
     * returned reference.
     */
    DialogParams withAlias(String alias);

    List<String> getGrantedPermissions();

    long getCreatedAt();

    JSONObject getPayload();
}
