package sdk.monitor.report.core;

import java.util.List;
import java.util.Map;

/**
 * Report config.
 */
public interface ReportConfig {
    
    /**
     * get app key.
     */
     String getAppKey();
    
    /**
     * get secret.
     */
     String getSecret();
    
    /**
     * get extra...
     */
     Map<String, Object> getExtras();
    
    /**
     * get header...
     */
     Map<String, Object> getHeaders();
    
    /**
     * get filters.
     */
     List<String> getFilters();
    
    /**
     * get endpoint.
     */
     String getEndpoint();


    /**
     * get counters.
     */
     Map<String, Integer> getCounters();

}
