/*
 * Republishes the build configuration's appId as the constant channelKey.
 */
package core.base.common.net;

import core.base.common.config.BuildConfig;

public class ChannelConfig {

    public static final String channelKey = BuildConfig.appId;

}
