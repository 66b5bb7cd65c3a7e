/*
 * Only declares accessors for prompt text, flags and JSON data; code and title are the only
 * setters.
 */
package sdk.downloader.core.api.download.model;

import org.json.JSONObject;

/** What a preload or a download prompt carries. */
public interface ContentInfo {
    Object getExtra();
    String getPositiveText();
    String getIcon();
    boolean isCancelable();
    boolean isRationaleShown();
    String getMessage();
    String getTag();
    /**
     * Cancel-on-outside is a String here, not a boolean like isCancelable.
     */
    String getCancelOnOutside();
    String getListener();
    String getVersion();
    String getNegativeText();
    JSONObject getJson();
    int getCode();
    JSONObject getResult();
    String getTitle();
    void setCode(int code);
    void setTitle(String message);
}
