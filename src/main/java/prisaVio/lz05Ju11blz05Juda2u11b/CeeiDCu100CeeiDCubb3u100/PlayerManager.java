/*
 * Keeps one shared player reference behind a lazily created, synchronized singleton; swapping in a
 * different player releases the old one first.
 */
package prisaVio.lz05Ju11blz05Juda2u11b.CeeiDCu100CeeiDCubb3u100;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * 单例模式管理NiceVideoPlayer，保证整个app中只有一个视频在播放
 */
public class PlayerManager {
    public static PlayerManager instance;
    public NiceVideoPlayer player;

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public void setPlayer(NiceVideoPlayer player) {
        // Passing the same reference does nothing; a different one, including null, releases the
        // current player before it is replaced.
        if (this.player != player) {
            release();
            this.player = player;
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }

    }
}
