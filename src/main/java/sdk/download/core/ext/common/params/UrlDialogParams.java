package sdk.download.core.ext.common.params;

import sdk.downloader.core.api.download.model.DialogParams;

/** Download parameters that also carry the download URL. */
public interface UrlDialogParams extends DialogParams {
    String getUrl();

    void setUrl(String url);
}
