package sdk.monitor.report.core;

/** The reporter's session. */
public class SessionManager {
}
