package sdk.monitor.report.core;

/**
 * crash filter.
 */
public interface ExceptionFilter {
    
    /**
     * if use filter.
     */
    boolean isEnabled();
    
    /**
     * filter handle.
     */
    boolean shouldHandle(Throwable throwable, Thread thread);
}
