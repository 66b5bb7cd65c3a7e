/*
 * Holds dialog settings as public fields and serves them through the ContentInfo getters; the
 * fields are set directly or copied from a DialogBuilder. The JSON, result, title and code members
 * carry no data: they return null or zero, and their setters discard the value.
 */
package sdk.downloader.core.api.download.model;

import org.json.JSONObject;

@Deprecated
public class DialogModel implements ContentInfo {

    public String tag;
    public String message;
    public boolean cancelable;
    public String positiveText;
    /**
     * Kept as a String, unlike the boolean cancelable.
     */
    public String cancelOnOutside;
    public String icon;
    public String negativeText;
    public String listener;
    public Object extra;
    public boolean rationaleShown;
    public String version;

    public DialogModel() {
    }

    /**
     * Builder names differ from model names: rationale becomes listener and label becomes version.
     * fullScreen, rationaleText, hint, payload, dismissOnOutside and autoDismiss are not copied,
     * so build() drops them.
     */
    public DialogModel(DialogBuilder builder) {
        tag = builder.tag;
        cancelable = builder.cancelable;
        message = builder.message;
        positiveText = builder.positiveText;
        cancelOnOutside = builder.cancelOnOutside;
        icon = builder.icon;
        negativeText = builder.negativeText;
        listener = builder.rationale;
        extra = builder.extra;
        rationaleShown = builder.rationaleShown;
        version = builder.label;
    }

    @Override
    public Object getExtra() {
        return extra;
    }

    @Override
    public String getPositiveText() {
        return positiveText;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public boolean isRationaleShown() {
        return rationaleShown;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getCancelOnOutside() {
        return cancelOnOutside;
    }

    @Override
    public String getListener() {
        return listener;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getNegativeText() {
        return negativeText;
    }

    @Override
    public JSONObject getJson() {
        return null;
    }

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public JSONObject getResult() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setCode(int code) {

    }

    @Override
    public void setTitle(String message) {

    }

    /**
     * Mutable holder whose fields are set directly before build(); each build() makes a new model
     * from the values at that moment.
     */
    public static final class DialogBuilder {
        public String tag;
        public String message;
        public boolean cancelable;
        public String positiveText;
        public String cancelOnOutside;
        public String icon;
        public String negativeText;
        public String rationale;
        public Object extra;
        public boolean rationaleShown;
        public String label;
        public String fullScreen;
        public String rationaleText;
        public String hint;
        public String payload;
        public boolean dismissOnOutside;
        public boolean autoDismiss;

        /**
         * Changing the builder after build() leaves the built model's fields as they were, though
         * extra still refers to the same object.
         */
        public DialogModel build() {
            return new DialogModel(this);
        }
    }
}
