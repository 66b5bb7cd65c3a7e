package sdk.download.core.chain.api;

import com.ss.android.socialbase.downloader.uv.m;

/** A chain of steps run on a download task, each handing on to the next. */
public interface Chain {
    interface Step {
        /** Runs this step on the task; calling callback.proceed() moves on to the next step. */
        void emptySettings(m task, Callback callback);
    }

    interface Callback {
        void proceed();
    }
}
