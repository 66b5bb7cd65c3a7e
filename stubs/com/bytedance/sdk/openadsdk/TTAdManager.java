// Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): this stand-in loads no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
