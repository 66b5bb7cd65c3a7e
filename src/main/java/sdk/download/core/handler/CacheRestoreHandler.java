/*
 * A chain step that looks up the listener registered for the task wrapper and, if one exists,
 * hands its download listener to the wrapper's m method.
 */
package sdk.download.core.handler;

import com.ss.android.socialbase.downloader.uv.m;

import sdk.download.core.chain.api.Chain.Callback;
import sdk.download.core.chain.api.Chain.Step;
import sdk.download.core.handler.registry.TaskRegistry;
import sdk.download.core.model.task.entity.TaskListener;

/**
 *  恢复下载任务监听器
 * */
public class CacheRestoreHandler implements Step {
    @Override
    public void emptySettings(final m iDownloadTaskWrapper, final Callback callback) {
        if (iDownloadTaskWrapper != null) {
            TaskListener taskStatusListener = TaskRegistry.Store.getInstance().taskListener(iDownloadTaskWrapper);
            if (taskStatusListener != null) {
                iDownloadTaskWrapper.m(taskStatusListener.getDownloadListener());
            }
        }
        // Proceeds whether or not a listener was found, so a missing registration never stalls the
        // chain.
        if (callback != null) {
            callback.proceed();
        }
    }
}
