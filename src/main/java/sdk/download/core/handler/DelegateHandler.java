/*
 * A chain step that first checks whether the registered listener requires delegation. If it does,
 * the delegate activity call runs and its completion leads on to the file check; otherwise the
 * file check runs directly. Completion waits for InstallGuard's file check only when
 * file-existence checking is enabled and delegate permission is held. Control returns to the
 * dispatcher through the callback passed to emptySettings.
 */
package sdk.download.core.handler;

import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.uv.m;

import sdk.download.core.chain.api.Chain.Callback;
import sdk.download.core.chain.api.Chain.Step;
import sdk.download.core.handler.callback.base.TaskCallback;
import sdk.download.core.handler.registry.TaskRegistry;
import sdk.download.core.model.task.entity.TaskListener;

public class DelegateHandler implements Step {

    // Runs the file check step on the given handler
    public static void checkFile(DelegateHandler handler, m iDownloadTaskWrapper, TaskCallback callback) {
        handler.checkFileThenContinue(iDownloadTaskWrapper, callback);
    }

    @Override
    public void emptySettings(final m iDownloadTaskWrapper, final Callback callback) {
        dispatch(iDownloadTaskWrapper, new TaskCallback() {
            @Override
            public void onComplete() {
                // Bridges task completion back to the chain callback so the dispatcher can run the
                // next step.
                callback.proceed();
            }
        });
    }

    public void dispatch(final m iDownloadTaskWrapper, final TaskCallback callback) {
        TaskListener taskStatusListener = TaskRegistry.Store.getInstance().taskListener(iDownloadTaskWrapper);
        // A missing listener, or one that needs no delegation, skips straight to the file check.
        if (taskStatusListener == null || !InstallGuard.Delegation.isRequired(taskStatusListener)) {
            checkFileThenContinue(iDownloadTaskWrapper, callback);
        } else {
            TTDelegateActivity.noBrcĚnoBrcЮĚ(taskStatusListener, new TaskCallback() {
                @Override
                public void onComplete() {
                    DelegateHandler.checkFile(DelegateHandler.this, iDownloadTaskWrapper, callback);
                }
            });
        }
    }

    /**
     * Fetches the listener again instead of taking it as an argument, so both entry paths read the
     * same registry state.
     */
    public final void checkFileThenContinue(m iDownloadTaskWrapper, final TaskCallback callback) {
        TaskListener taskStatusListener = TaskRegistry.Store.getInstance().taskListener(iDownloadTaskWrapper);
        boolean checkDownloadFileExitedEnabled = InstallGuard.Conditions.isCheckFileExistedEnabled(taskStatusListener);
        boolean isDelegatePermission = InstallGuard.Conditions.hasDelegatePermission(taskStatusListener);

        if (checkDownloadFileExitedEnabled && isDelegatePermission) {
            InstallGuard.FileCheck.check(taskStatusListener, new TaskCallback() {
                @Override
                public void onComplete() {
                    callback.onComplete();
                }
            });
        } else {
            // If either flag is false, completion happens at once without any file check.
            callback.onComplete();
        }
    }
}
