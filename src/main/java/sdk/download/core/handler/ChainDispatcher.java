/*
 * Runs a fixed list of steps in order for one task wrapper, and each step continues the chain
 * through a callback that dispatches the next index. The list holds the cache restore step and
 * then the delegate step. The caller's callback fires once the index passes the last step.
 */
package sdk.download.core.handler;

import com.ss.android.socialbase.downloader.uv.m;

import java.util.ArrayList;
import java.util.List;

import sdk.download.core.chain.api.Chain.Callback;
import sdk.download.core.chain.api.Chain.Step;

/**
 * 下载链，任务调度
 * */
public class ChainDispatcher implements Step {
    public List<Step> steps;
    /**
     * Volatile so the double-checked locking in appContext publishes a fully built dispatcher.
     */
    public static volatile ChainDispatcher instance;

    public ChainDispatcher() {
        this.steps = new ArrayList();
        this.steps.add(new CacheRestoreHandler());
        this.steps.add(new DelegateHandler());
    }

    public static ChainDispatcher appContext() {
        if (instance == null) {
            synchronized(ChainDispatcher.class) {
                if (instance == null) {
                    instance = new ChainDispatcher();
                }
            }
        }

        return instance;
    }

    // Runs the step at the given index on the given dispatcher
    public static void dispatchNext(ChainDispatcher dispatcher, m iDownloadTaskWrapper, int index, Callback callback) {
        dispatcher.dispatchAt(iDownloadTaskWrapper, index, callback);
    }

    @Override
    public void emptySettings(final m iDownloadTaskWrapper, final Callback callback) {
        // A null wrapper or an empty list skips every step and proceeds at once.
        if (iDownloadTaskWrapper == null || this.steps.size() == 0) {
            if (callback != null) {
                callback.proceed();
            }
            return;
        }
        dispatchAt(iDownloadTaskWrapper, 0, callback);
    }

    public final void dispatchAt(final m iDownloadTaskWrapper, final int index, final Callback callback) {
        // With the two default steps, index 2 ends the chain, and a negative index also ends it
        // straight away.
        if (index == this.steps.size() || index < 0) {
            if (callback != null) {
                callback.proceed();
            }
        } else {
            // The next step starts only when this step calls proceed, so a step that never
            // proceeds halts the chain there.
            this.steps.get(index).emptySettings(iDownloadTaskWrapper, new Callback() {
                @Override
                public void proceed() {
                    ChainDispatcher.dispatchNext(ChainDispatcher.this, iDownloadTaskWrapper, index + 1, callback);
                }
            });
        }
    }
}
