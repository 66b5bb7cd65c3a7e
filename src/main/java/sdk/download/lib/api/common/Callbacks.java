/*
 * Wraps one nested callback that receives a thrown error and a message.
 */
package sdk.download.lib.api.common;

public interface Callbacks {
    interface ExceptionHandler {
        void handleException(Throwable throwable, String message);
    }
}
