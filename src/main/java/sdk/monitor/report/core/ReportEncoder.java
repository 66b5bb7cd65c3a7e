package sdk.monitor.report.core;

/**
 * Encodes a string with a key.
 */
public interface ReportEncoder {

    /**
     * The key is given on each call rather than held by the encoder.
     */
    String encode(String src, byte[] key);
}
