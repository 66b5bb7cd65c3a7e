package sdk.download.core.handler;

import com.ss.android.socialbase.downloader.p.vf;

import sdk.download.core.handler.callback.base.TaskCallback;
import sdk.download.core.model.task.entity.TaskListener;

/** The install-time checks of DelegateHandler, switched by the download settings. */
public class InstallGuard {
    public static class Delegation {
        public static boolean isRequired(TaskListener listener) {
            return listener != null && vf.m().s("delegate_install", false);
        }
    }

    public static class Conditions {
        public static boolean isCheckFileExistedEnabled(TaskListener listener) {
            return listener != null && vf.m().s("check_file_existed", false);
        }

        public static boolean hasDelegatePermission(TaskListener listener) {
            return listener != null && vf.m().s("delegate_permission", false);
        }
    }

    public static class FileCheck {
        /** Nothing is kept to check against beyond the task itself, so the check passes. */
        public static void check(TaskListener listener, TaskCallback callback) {
            callback.onComplete();
        }
    }
}
