package app.download.core.task.core.task;

import sdk.downloader.core.api.download.model.DialogParams;

/** Download parameters that also track the request's status. */
public interface Request extends DialogParams {
    void setStatus(int status);
}
