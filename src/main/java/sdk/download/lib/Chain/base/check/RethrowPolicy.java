package sdk.download.lib.Chain.base.check;

import org.json.JSONObject;

/** Whether reported failures are thrown again: only in a debug environment. */
public class RethrowPolicy {
    public static boolean shouldRethrow(JSONObject environment) {
        return environment != null && environment.optBoolean("debug", false);
    }
}
