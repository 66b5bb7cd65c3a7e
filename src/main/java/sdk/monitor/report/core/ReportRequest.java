/*
 * Mutable data holder for one upload request, filled either through the Builder or through the
 * static setters. Each static setter assigns the field on the given request and returns the value
 * it assigned. The Builder has setters only for key, body and compressed. A built request
 * therefore has a null signature and encrypted set to false unless the static setters change them
 * later.
 */
package sdk.monitor.report.core;

/**
 * report request for uploader.
 */
public class ReportRequest {

    public String key;

    public byte[] body;

    public String signature;

    public boolean encrypted;

    public boolean compressed;

    public static class Builder {
        public String key;
        public byte[] body;
        public String signature;
        public boolean encrypted;
        public boolean compressed;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setCompressed(boolean compressed) {
            this.compressed = compressed;
            return this;
        }

        public Builder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        /**
         * All five fields are copied through the static setters. body is passed by reference, so
         * later writes to the caller's array show up in the request.
         */
        public ReportRequest build() {
            ReportRequest request = new ReportRequest();
            ReportRequest.setKey(request, this.key);
            ReportRequest.setSignature(request, this.signature);
            ReportRequest.setEncrypted(request, this.encrypted);
            ReportRequest.setCompressed(request, this.compressed);
            ReportRequest.setBody(request, this.body);
            return request;
        }
    }

    public static String setKey(ReportRequest request, String key) {
        return request.key = key;
    }

    public String getKey() {
        return key;
    }

    public static byte[] setBody(ReportRequest request, byte[] body) {
        return request.body = body;
    }

    public byte[] getBody() {
        return body;
    }

    /**
     * set signature.
     */
    public static String setSignature(ReportRequest request, String signature) {
        return request.signature = signature;
    }

    /**
     * set encrypted.
     */
    public static boolean setEncrypted(ReportRequest request, boolean encrypted) {
        return request.encrypted = encrypted;
    }

    /**
     * is compressed.
     */
    public boolean isCompressed() {
        return compressed;
    }

    /**
     * set compressed.
     */
    public static boolean setCompressed(ReportRequest request, boolean compressed) {
        return request.compressed = compressed;
    }
}
