/*
 * Single-method callback that InstallGuard.FileCheck invokes at once after its check.
 */
package sdk.download.core.handler.callback.base;

public interface TaskCallback {
    void onComplete();
}
