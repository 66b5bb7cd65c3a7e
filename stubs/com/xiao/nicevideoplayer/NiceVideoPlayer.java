// Stand-in for NiceVideoPlayer (a video player, not rebuilt here): a view that plays nothing; release() frees it.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public class NiceVideoPlayer extends FrameLayout {
    public NiceVideoPlayer(Context context) {
        super(context);
    }

    /** Stops playing and drops the player's views. */
    public void release() {
        removeAllViews();
    }
}
