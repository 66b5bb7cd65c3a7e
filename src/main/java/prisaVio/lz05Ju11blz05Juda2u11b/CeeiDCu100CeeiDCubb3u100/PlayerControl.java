/*
 * Declares the playback contract: setUp takes a URL and a header map, then commands start,
 * restart, pause, set volume, seek and enter or leave full screen, with exitFullScreen reporting a
 * boolean. The remaining methods are read-only queries for duration, position, buffer percentage
 * and volume, plus boolean state checks.
 */
package prisaVio.lz05Ju11blz05Juda2u11b.CeeiDCu100CeeiDCubb3u100;

import java.util.Map;

public interface PlayerControl {

//======================================================================================================================

    void    setUp(String url, Map<String, String> headers);
    void    start();
    void    restart();
    void    pause();
    void    setVolume(int volume);
    void    seekTo(long pos);
    void    enterFullScreen();
    boolean exitFullScreen();

//======================================================================================================================

    long    getDuration();
    long    getCurrentPosition();
    int     getBufferPercentage();
    int     getVolume();
    int     getMaxVolume();

//======================================================================================================================

    boolean isPlaying();
    boolean isPaused();
    boolean isBuffering();
    boolean isError();
    boolean isIdle();
    boolean isPrepared();
    boolean isCompleted();

//======================================================================================================================

    boolean isFullScreen();
    /**
     * Window-mode checks sit beside the preparing and buffering-paused or buffering-playing
     * states; the interface alone does not say which checks may be true together.
     */
    boolean isTinyWindow();
    boolean isNormal();
    boolean isPreparing();
    boolean isBufferingPaused();
    boolean isBufferingPlaying();
}
