/*
 * Holds the settings for a permission-style dialog: texts, flags, permission lists, timing values,
 * JSON data and callback objects. A caller fills these in and dialog code reads them back through
 * the DialogParams interface. Values come in through the nested Builder, through fluent
 * with-methods that return this same object, or through plain void setters. All of these write the
 * same public fields, which can also be assigned directly. Three interface methods change state
 * instead of reading it: show() clears isShowRationale, dismiss() sets granted, and cancel()
 * clears autoDismiss. isDismissible() is the one computed result, worked out on each call from
 * payload and packageName.
 */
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
 * Plain mutable holder. Lists, maps and JSON objects are stored as passed, not copied.
 */
public class DialogParamsImpl implements DialogParams {

    /**
     * Starts at 0. It is set by the builder's styleId() or by withStyleId(), and getStyleId()
     * returns it unchanged.
     */
    public int styleId;
    public String packageName;
    public String titleText;
    public String appName;
    public String body;
    public List<String> permissions;
    public boolean enabled;
    public Map<String, String> headers;
    public JSONObject json;
    public String negativeText;
    public String positiveText;
    public boolean isCanceledOnTouchOutside;
    public long startTime;
    public List<String> grantedPermissions;
    /**
     * Backs shouldShowRationale(), not isShowRationale(). It starts true, is written by the
     * builder's showRationale() and by withShowRationale(), and is set false by show().
     */
    public boolean isShowRationale = true;
    public boolean granted = false;
    public boolean isCancelableFlag;
    public String tag;
    public boolean retryable = true;
    public boolean autoDismiss = true;
    public LabelPair permissionCallback;
    public bz resultInfo;
    /**
     * Defaults to 2 rather than 0. Among the methods here, only the builder's priority() changes
     * it, and getPriority() returns it as is.
     */
    public int priority = 2;
    public String rationaleText;
    /**
     * Separate from json. getJson() returns json, while this payload is what isDismissible()
     * hands, after vf.vf, to PermissionChecker.
     */
    public JSONObject payload;
    public String message;
    /**
     * A second flag, separate from isShowRationale. isShowRationale() returns this one, and among
     * the methods here only the builder's showRationaleFlag() writes it. show() leaves it
     * unchanged, so after show() isShowRationale() can still be true while shouldShowRationale()
     * is false.
     */
    public boolean isShowRationaleFlag = true;
    public String headerText;
    public long createdAt;
    /**
     * Starts at 0 and is not tied to retryable. Setting retryable to false does not change this
     * count, and the count does not change retryable.
     */
    public int maxRetries;
    public boolean isFullScreenFlag = true;
    public long durationMillis;
    /**
     * Starts at 1, not 0. The builder has no method for it, so withIconResId() or a direct
     * assignment is the only way to change it.
     */
    public int iconResId = 1;
    public String iconUrl;
    public String subtitle;
    public TextHolder textHolder;
    public String action;
    public String hint;
    /**
     * Nothing here writes this field. isSilent() therefore returns false unless some caller
     * assigns the field directly.
     */
    @Deprecated
    public boolean silent;

    /**
     * Writes straight into a single DialogParamsImpl created along with the builder. Any field
     * that no builder call touches keeps the default set in its declaration above. Of the fields,
     * only iconResId and silent have no builder method.
     */
    public static final class Builder {

        /**
         * Public, so a caller can reach and change the instance even before build() is called.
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

        public Builder granted(boolean val) {
            params.granted = val;
            return this;
        }

        public Builder hint(String val) {
            params.hint = val;
            return this;
        }

        public Builder autoDismiss(boolean val) {
            params.autoDismiss = val;
            return this;
        }

        public Builder cancelableFlag(boolean val) {
            params.isCancelableFlag = val;
            return this;
        }

        public Builder titleText(String val) {
            params.titleText = val;
            return this;
        }

        public Builder textHolder(TextHolder val) {
            params.textHolder = val;
            return this;
        }

        public Builder appName(String val) {
            params.appName = val;
            return this;
        }

        public Builder resultInfo(bz val) {
            params.resultInfo = val;
            return this;
        }

        public Builder durationMillis(long val) {
            params.durationMillis = val;
            return this;
        }

        public Builder packageName(String val) {
            params.packageName = val;
            return this;
        }

        public Builder grantedPermissions(List<String> val) {
            params.grantedPermissions = val;
            return this;
        }

        public Builder retryable(boolean val) {
            params.retryable = val;
            return this;
        }

        public Builder tag(String val) {
            params.tag = val;
            return this;
        }

        public Builder subtitle(String val) {
            params.subtitle = val;
            return this;
        }

        public Builder startTime(long val) {
            params.startTime = val;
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
         * Returns the same instance each time instead of a copy. Two build() calls give the same
         * object, and builder calls made after build() still change the object already handed out.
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
         * Kept as an alias that routes to startTime(). Both end up in getStartTime().
         */
        @Deprecated
        public Builder setStartTime(long val) {
            // Delegates to startTime(), so both builder names write the one startTime field.
            startTime(val);
            return this;
        }

        public Builder fullScreenFlag(boolean val) {
            params.isFullScreenFlag = val;
            return this;
        }

        public Builder json(JSONObject val) {
            params.json = val;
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

        public Builder body(String val) {
            params.body = val;
            return this;
        }

        public Builder enabled(boolean val) {
            params.enabled = val;
            return this;
        }

        public Builder headers(Map<String, String> val) {
            params.headers = val;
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

        public Builder iconUrl(String val) {
            params.iconUrl = val;
            return this;
        }

        public Builder permissionCallback(LabelPair val) {
            params.permissionCallback = val;
            return this;
        }
    }

    /**
     * The void counterpart to the builder's autoDismiss(). Passing true undoes the effect of
     * cancel().
     */
    public void setAutoDismiss(boolean z) {
        this.autoDismiss = z;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    /**
     * Recomputed on every call from the current payload and packageName (returned as the package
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
        // Reads isShowRationaleFlag, so show() has no effect on this result.
        return isShowRationaleFlag;
    }

    @Override
    public boolean isCancelableFlag() {
        return isCancelableFlag;
    }

    /**
     * Changes this instance in place and returns it. A chain of with-calls therefore acts on one
     * object, the same one a Builder may already have handed out.
     */
    public DialogParamsImpl withEnabled(boolean val) {
        this.enabled = val;
        return this;
    }

    @Override
    public String getNegativeText() {
        return negativeText;
    }

    public DialogParamsImpl withSubtitle(String val) {
        this.subtitle = val;
        return this;
    }

    /**
     * Writes iconUrl, which getIconUrl() returns.
     */
    public void setIconUrl(String val) {
        this.iconUrl = val;
    }

    @Override
    public boolean isFullScreenFlag() {
        return isFullScreenFlag;
    }

    public DialogParamsImpl withStartTime(long val) {
        this.startTime = val;
        return this;
    }

    @Override
    public TextHolder getCallbackListener() {
        // Returns textHolder, which is set through the builder's textHolder() or through
        // withTextHolder(); no field is named after the callback listener.
        return textHolder;
    }

    @Override
    public bz getResultInfo() {
        return resultInfo;
    }

    public DialogParamsImpl withTitleText(String val) {
        this.titleText = val;
        return this;
    }

    public DialogParamsImpl withRationaleText(String val) {
        this.rationaleText = val;
        return this;
    }

    public void setDurationMillis(long val) {
        this.durationMillis = val;
    }

    @Override
    public LabelPair getPermissionCallback() {
        // Among the methods here, only the builder's permissionCallback() sets this value. It is
        // returned exactly as stored.
        return permissionCallback;
    }

    public void setGranted(boolean z) {
        this.granted = z;
    }

    public DialogParamsImpl withHeaders(Map<String, String> val) {
        this.headers = val;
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
     * Returns retryable, which defaults to true.
     */
    @Override
    public boolean isRetryable() {
        return retryable;
    }

    /**
     * Returns the headers map as stored. Changes the caller makes to that map show through here.
     */
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    public DialogParamsImpl withPermissions(List<String> val) {
        this.permissions = val;
        return this;
    }

    @Override
    public int getMaxRetries() {
        // Returns 0 unless it is set through maxRetries() or withMaxRetries(). Its value does not
        // depend on isRetryable().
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
     * Returns titleText. withAlias() writes the same field, so alias and title are one value.
     */
    @Override
    public String getTitleText() {
        return titleText;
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
        return iconUrl;
    }

    public DialogParamsImpl withIconResId(int val) {
        // The only method besides direct field access that moves iconResId off its default of 1.
        this.iconResId = val;
        return this;
    }

    /**
     * Returns subtitle.
     */
    @Override
    public String getSubtitle() {
        return subtitle;
    }

    public DialogParamsImpl withMaxRetries(int val) {
        this.maxRetries = val;
        return this;
    }

    public void setPositiveText(String str) {
        this.positiveText = str;
    }

    /**
     * Returns autoDismiss, which defaults to true and is cleared by cancel().
     */
    @Override
    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    @Override
    public boolean isSilent() {
        return silent;
    }

    public DialogParamsImpl withBody(String val) {
        this.body = val;
        return this;
    }

    /**
     * Only sets granted. isGranted() reads the same field, so after dismiss() it returns
     * true.
     */
    @Override
    public void dismiss() {
        this.granted = true;
    }

    public void setJson(JSONObject jsonObject) {
        this.json = jsonObject;
    }

    public String getHeaderText() {
        return headerText;
    }

    public DialogParamsImpl withAppName(String val) {
        this.appName = val;
        return this;
    }

    /**
     * Returns tag.
     */
    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public boolean shouldShowRationale() {
        // Returns isShowRationale. After show() this is false until the builder's
        // showRationale(true) or withShowRationale(true) sets it back.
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
     * Returns hint.
     */
    @Override
    public String getHint() {
        return hint;
    }

    /**
     * Returns granted. It starts false and is set true by dismiss(), granted(true) or
     * setGranted(true).
     */
    @Override
    public boolean isGranted() {
        return granted;
    }

    @Override
    public String getAction() {
        return action;
    }

    /**
     * Returns startTime, which can be set via startTime(), setStartTime() or
     * withStartTime(). It is 0 if never set.
     */
    @Override
    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns body.
     */
    @Override
    public String getBody() {
        return body;
    }

    @Override
    public List<String> getPermissions() {
        // Returned exactly as stored. Neither this list nor grantedPermissions is derived from the
        // other, and neither affects isGranted().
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

    @Override
    public void show() {
        // Clears only isShowRationale. isShowRationaleFlag and every other field keep their
        // values, so calling it again has no further effect.
        this.isShowRationale = false;
    }

    /**
     * Only sets autoDismiss to false, which makes isAutoDismiss() return false. setAutoDismiss()
     * or autoDismiss() can set it back to true.
     */
    @Override
    public void cancel() {
        this.autoDismiss = false;
    }

    /**
     * Returns durationMillis, which is 0 if never set.
     */
    @Override
    public long getDurationMillis() {
        return durationMillis;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return isCanceledOnTouchOutside;
    }

    /**
     * Returns packageName. This value also feeds isDismissible().
     */
    @Override
    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns appName.
     */
    @Override
    public String getAppName() {
        return appName;
    }

    /**
     * Goes through withTitleText(), so the alias replaces the title text.
     */
    @Override
    public DialogParams withAlias(String val) {
        withTitleText(val);
        return this;
    }

    public DialogParamsImpl withTag(String val) {
        this.tag = val;
        return this;
    }

    @Override
    public List<String> getGrantedPermissions() {
        // Returned exactly as stored, from grantedPermissions() or withGrantedPermissions().
        // Nothing here compares it with permissions or with the granted flag.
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
        // isDismissible() reads the payload through this getter rather than the field, so a
        // subclass that overrides getPayload() also changes what isDismissible() returns.
        return payload;
    }

    public DialogParamsImpl withHint(String val) {
        this.hint = val;
        return this;
    }

    /**
     * Fluent form that writes the same field as the builder's packageName(). Because
     * isDismissible() reads the value on each call, a new package name takes effect on the next
     * call.
     */
    public DialogParamsImpl withPackageName(String val) {
        this.packageName = val;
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
        // Feeds getCallbackListener(), which returns this object exactly as stored.
        this.textHolder = val;
        return this;
    }
}
