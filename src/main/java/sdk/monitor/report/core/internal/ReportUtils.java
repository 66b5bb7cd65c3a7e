package sdk.monitor.report.core.internal;

/** The reporter's helpers. */
public class ReportUtils {
}
