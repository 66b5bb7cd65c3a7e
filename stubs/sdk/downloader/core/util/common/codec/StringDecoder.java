// Stand-in for the ad SDK's string decoder (an ad service, not rebuilt here). It decodes nothing:
// the encoded text comes back as it was given.
package sdk.downloader.core.util.common.codec;

public class StringDecoder {
    public static String decode(String encoded, String key) {
        return encoded;
    }
}
