package sdk.download.core.impl.model.dialog;

import com.ss.android.socialbase.downloader.p.vf;
import com.ss.android.socialbase.downloader.qv.bz;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.library.dialog.ui.model.data.LabelPair;
import app.library.dialog.ui.model.data.TextHolder;
import sdk.downloader.core.api.download.model.DialogParams;
import sdk.download.core.api.model.util.PermissionChecker;

/**
 * Plain mutable holder. Most getters read a field whose name differs from the getter, so check the
 * getter-to-field mapping below before renaming or reusing a field. Lists, maps and JSON objects
 * are stored as passed, not copied.
 */
public class DialogParamsImpl implements DialogParams {

    public int styleId;
    public String taskConfig;
    public String appConfig;
    public String progressListener;
    public String downloadCallback;
    public List<String> permissions;
    public boolean enabled;
    public Map<String, String> helper;
    public JSONObject eventBus;
    public String negativeText;
    public String positiveText;
    public boolean isCanceledOnTouchOutside;
    public long emptySettings;
    public List<String> grantedPermissions;
    /**
     * Read by shouldShowRationale(), not isShowRationale(). show() clears it.
     */
    public boolean isShowRationale = true;
    public boolean isErrorHandler = false;
    public boolean isCancelableFlag;
    public String cacheStore;
    public boolean defaultSink = true;
    public boolean fileFactory = true;
    public LabelPair settingsHolder;
    public bz downloadBean;
    /**
     * Default priority of 2 applies when the builder's priority() is never called.
     */
    public int priority = 2;
    public String rationaleText;
    public JSONObject payload;
    public String message;
    /**
     * Read by isShowRationale(). show() does not touch it, so the two rationale getters can differ
     * after show().
     */
    public boolean isShowRationaleFlag = true;
    public String headerText;
    public long createdAt;
    public int maxRetries;
    public boolean isFullScreenFlag = true;
    public long appContext;
    /**
     * Default of 1 applies when withIconResId() is never called.
     */
    public int iconResId = 1;
    public String notifier;
    public String repository;
    public TextHolder textHolder;
    public String action;
    public String serviceLocator;
    /**
     * Backs isSilent(). No builder or setter writes it, so it stays false unless the field is
     * assigned directly.
     */
    @Deprecated
    public boolean noOpCallback;

    /**
     * Builder calls can be given in any order. Each one writes straight into the single instance
     * held in params.
     */
    public static final class Builder {

        /**
         * Created once per Builder. Every build() returns this same object.
         */
        public DialogParamsImpl params = new DialogParamsImpl();

        public Builder priority(int priority) {
            params.priority = priority;
            return this;
        }

        public Builder showRationale(boolean val) {
            params.isShowRationale = val;
            return this;
        }

        public Builder action(String val) {
            params.action = val;
            return this;
        }

        public Builder errorHandler(boolean val) {
            params.isErrorHandler = val;
            return this;
        }

        public Builder serviceLocator(String val) {
            params.serviceLocator = val;
            return this;
        }

        public Builder fileFactory(boolean val) {
            params.fileFactory = val;
            return this;
        }

        public Builder cancelableFlag(boolean val) {
            params.isCancelableFlag = val;
            return this;
        }

        public Builder appConfig(String val) {
            params.appConfig = val;
            return this;
        }

        public Builder textHolder(TextHolder val) {
            params.textHolder = val;
            return this;
        }

        public Builder progressListener(String val) {
            params.progressListener = val;
            return this;
        }

        public Builder downloadBean(bz val) {
            params.downloadBean = val;
            return this;
        }

        public Builder appContext(long val) {
            params.appContext = val;
            return this;
        }

        public Builder taskConfig(String val) {
            params.taskConfig = val;
            return this;
        }

        public Builder grantedPermissions(List<String> val) {
            params.grantedPermissions = val;
            return this;
        }

        public Builder defaultSink(boolean val) {
            params.defaultSink = val;
            return this;
        }

        public Builder cacheStore(String val) {
            params.cacheStore = val;
            return this;
        }

        public Builder repository(String val) {
            params.repository = val;
            return this;
        }

        public Builder emptySettings(long val) {
            params.emptySettings = val;
            return this;
        }

        public Builder positiveText(String val) {
            params.positiveText = val;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean val) {
            params.isCanceledOnTouchOutside = val;
            return this;
        }

        /**
         * Returns the live instance, not a copy. Calling setters on the Builder after build()
         * still changes the object already handed out.
         */
        public DialogParamsImpl build() {
            return params;
        }

        public Builder negativeText(String val) {
            params.negativeText = val;
            return this;
        }

        public Builder rationaleText(String val) {
            params.rationaleText = val;
            return this;
        }

        public Builder createdAt(long val) {
            params.createdAt = val;
            return this;
        }

        /**
         * Kept as an alias that routes to emptySettings(). Both end up in getStartTime().
         */
        @Deprecated
        public Builder setEmptySettings(long val) {
            emptySettings(val);
            return this;
        }

        public Builder fullScreenFlag(boolean val) {
            params.isFullScreenFlag = val;
            return this;
        }

        public Builder eventBus(JSONObject val) {
            params.eventBus = val;
            return this;
        }

        public Builder payload(JSONObject val) {
            params.payload = val;
            return this;
        }

        public Builder permissions(List<String> val) {
            params.permissions = val;
            return this;
        }

        public Builder downloadCallback(String val) {
            params.downloadCallback = val;
            return this;
        }

        public Builder enabled(boolean val) {
            params.enabled = val;
            return this;
        }

        public Builder helper(Map<String, String> val) {
            params.helper = val;
            return this;
        }

        public Builder styleId(int val) {
            params.styleId = val;
            return this;
        }

        public Builder headerText(String val) {
            params.headerText = val;
            return this;
        }

        public Builder showRationaleFlag(boolean val) {
            params.isShowRationaleFlag = val;
            return this;
        }

        public Builder maxRetries(int val) {
            params.maxRetries = val;
            return this;
        }

        public Builder message(String val) {
            params.message = val;
            return this;
        }

        public Builder notifier(String val) {
            params.notifier = val;
            return this;
        }

        public Builder settingsHolder(LabelPair val) {
            params.settingsHolder = val;
            return this;
        }
    }

    public void setFileFactory(boolean z) {
        this.fileFactory = z;
    }

    @Override
    public JSONObject getJson() {
        return eventBus;
    }

    /**
     * Recomputed on every call from the current payload and taskConfig (returned as the package
     * name). Changing either field changes the result. Both are passed to the checker even when
     * null.
     */
    @Override
    public boolean isDismissible() {
        return PermissionChecker.checkPermissions(vf.vf(getPayload()), getPackageName());
    }

    @Override
    public String getRationaleText() {
        return rationaleText;
    }

    @Override
    public boolean isShowRationale() {
        return isShowRationaleFlag;
    }

    @Override
    public boolean isCancelableFlag() {
        return isCancelableFlag;
    }

    public DialogParamsImpl withEnabled(boolean val) {
        this.enabled = val;
        return this;
    }

    @Override
    public String getNegativeText() {
        return negativeText;
    }

    public DialogParamsImpl withRepository(String val) {
        this.repository = val;
        return this;
    }

    /**
     * Writes notifier, which getIconUrl() returns.
     */
    public void setIconUrl(String val) {
        this.notifier = val;
    }

    @Override
    public boolean isFullScreenFlag() {
        return isFullScreenFlag;
    }

    public DialogParamsImpl withEmptySettings(long val) {
        this.emptySettings = val;
        return this;
    }

    @Override
    public TextHolder getCallbackListener() {
        return textHolder;
    }

    @Override
    public bz getResultInfo() {
        return downloadBean;
    }

    public DialogParamsImpl withAppConfig(String val) {
        this.appConfig = val;
        return this;
    }

    public DialogParamsImpl withRationaleText(String val) {
        this.rationaleText = val;
        return this;
    }

    public void setAppContext(long val) {
        this.appContext = val;
    }

    @Override
    public LabelPair getPermissionCallback() {
        return settingsHolder;
    }

    public void setErrorHandler(boolean z) {
        this.isErrorHandler = z;
    }

    public DialogParamsImpl withHelper(Map<String, String> val) {
        this.helper = val;
        return this;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    @Override
    public String getPositiveText() {
        return positiveText;
    }

    /**
     * Returns defaultSink, which defaults to true.
     */
    @Override
    public boolean isRetryable() {
        return defaultSink;
    }

    /**
     * Returns the helper map as stored. Changes the caller makes to that map show through here.
     */
    @Override
    public Map<String, String> getHeaders() {
        return helper;
    }

    public DialogParamsImpl withPermissions(List<String> val) {
        this.permissions = val;
        return this;
    }

    @Override
    public int getMaxRetries() {
        return maxRetries;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    public DialogParamsImpl withStyleId(int val) {
        this.styleId = val;
        return this;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Returns appConfig. withAlias() writes the same field, so alias and title are one value.
     */
    @Override
    public String getTitleText() {
        return appConfig;
    }

    @Override
    public int getStyleId() {
        return styleId;
    }

    public void setCreatedAt(long val) {
        this.createdAt = val;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getIconUrl() {
        return notifier;
    }

    public DialogParamsImpl withIconResId(int val) {
        this.iconResId = val;
        return this;
    }

    /**
     * Returns repository.
     */
    @Override
    public String getSubtitle() {
        return repository;
    }

    public DialogParamsImpl withMaxRetries(int val) {
        this.maxRetries = val;
        return this;
    }

    public void setPositiveText(String str) {
        this.positiveText = str;
    }

    /**
     * Returns fileFactory, which defaults to true and is cleared by cancel().
     */
    @Override
    public boolean isAutoDismiss() {
        return fileFactory;
    }

    @Override
    public boolean isSilent() {
        return noOpCallback;
    }

    public DialogParamsImpl withDownloadCallback(String val) {
        this.downloadCallback = val;
        return this;
    }

    /**
     * Only sets isErrorHandler. isGranted() reads the same field, so after dismiss() it returns
     * true.
     */
    @Override
    public void dismiss() {
        this.isErrorHandler = true;
    }

    public void setEventBus(JSONObject jsonObject) {
        this.eventBus = jsonObject;
    }

    public String getHeaderText() {
        return headerText;
    }

    public DialogParamsImpl withProgressListener(String val) {
        this.progressListener = val;
        return this;
    }

    /**
     * Returns cacheStore.
     */
    @Override
    public String getTag() {
        return cacheStore;
    }

    @Override
    public boolean shouldShowRationale() {
        return isShowRationale;
    }

    public DialogParamsImpl withGrantedPermissions(List<String> val) {
        this.grantedPermissions = val;
        return this;
    }

    public void setHeaderText(String str) {
        this.headerText = str;
    }

    /**
     * Returns serviceLocator.
     */
    @Override
    public String getHint() {
        return serviceLocator;
    }

    /**
     * Returns isErrorHandler. It starts false and is set true by dismiss(), errorHandler(true) or
     * setErrorHandler(true).
     */
    @Override
    public boolean isGranted() {
        return isErrorHandler;
    }

    @Override
    public String getAction() {
        return action;
    }

    /**
     * Returns emptySettings, which can be set via emptySettings(), setEmptySettings() or
     * withEmptySettings(). It is 0 if never set.
     */
    @Override
    public long getStartTime() {
        return emptySettings;
    }

    /**
     * Returns downloadCallback.
     */
    @Override
    public String getBody() {
        return downloadCallback;
    }

    @Override
    public List<String> getPermissions() {
        return permissions;
    }

    public DialogParamsImpl withShowRationale(boolean z) {
        this.isShowRationale = z;
        return this;
    }

    public DialogParamsImpl withAction(String str) {
        this.action = str;
        return this;
    }

    /**
     * Only clears isShowRationale, so shouldShowRationale() turns false. isShowRationaleFlag and
     * isShowRationale() are left as they were.
     */
    @Override
    public void show() {
        this.isShowRationale = false;
    }

    /**
     * Only sets fileFactory to false, which makes isAutoDismiss() return false. setFileFactory()
     * or fileFactory() can set it back to true.
     */
    @Override
    public void cancel() {
        this.fileFactory = false;
    }

    /**
     * Returns appContext, which is 0 if never set.
     */
    @Override
    public long getDurationMillis() {
        return appContext;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return isCanceledOnTouchOutside;
    }

    /**
     * Returns taskConfig. This value also feeds isDismissible().
     */
    @Override
    public String getPackageName() {
        return taskConfig;
    }

    /**
     * Returns progressListener.
     */
    @Override
    public String getAppName() {
        return progressListener;
    }

    /**
     * Goes through withAppConfig(), so the alias replaces the title text.
     */
    @Override
    public DialogParams withAlias(String val) {
        withAppConfig(val);
        return this;
    }

    public DialogParamsImpl withCacheStore(String val) {
        this.cacheStore = val;
        return this;
    }

    @Override
    public List<String> getGrantedPermissions() {
        return grantedPermissions;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    public DialogParamsImpl withCanceledOnTouchOutside(boolean val) {
        this.isCanceledOnTouchOutside = val;
        return this;
    }

    @Override
    public JSONObject getPayload() {
        return payload;
    }

    public DialogParamsImpl withServiceLocator(String val) {
        this.serviceLocator = val;
        return this;
    }

    public DialogParamsImpl withTaskConfig(String val) {
        this.taskConfig = val;
        return this;
    }

    public void setNegativeText(String str) {
        this.negativeText = str;
    }

    public DialogParamsImpl withFullScreenFlag(boolean val) {
        this.isFullScreenFlag = val;
        return this;
    }

    public DialogParamsImpl withTextHolder(TextHolder val) {
        this.textHolder = val;
        return this;
    }
}
