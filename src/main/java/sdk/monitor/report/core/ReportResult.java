/*
 * Wraps a numeric outcome code; every constructor stores only the code, and isSuccess accepts
 * exactly 0, so any other value, negatives included, is a failure.
 */
package sdk.monitor.report.core;

import org.json.JSONObject;

/**
 * report result.
 */
public class ReportResult {

    public final int code;

    public ReportResult(int code, String message) {
        this.code = code;
    }

    public ReportResult(int code, Throwable throwable) {
        this.code = code;
        if (throwable != null) {
            throwable.getMessage();
        }
    }

    public ReportResult(int code, JSONObject object) {
        this.code = code;
    }

    public ReportResult(int code) {
        this.code = code;
    }

    /**
     * A code of 0 means success.
     */
    public boolean isSuccess() {
        return this.code == 0;
    }
}
