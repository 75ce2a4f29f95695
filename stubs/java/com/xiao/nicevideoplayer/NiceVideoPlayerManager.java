// Stand-in for NiceVideoPlayerManager (com.xiao.nicevideoplayer), not served by Maven Central:
// only the members this app calls, written from its callers. It tracks the one current player.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;

    private NiceVideoPlayer videoPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return videoPlayer;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (videoPlayer != player) {
            releaseNiceVideoPlayer();
            videoPlayer = player;
        }
    }

    /** Pauses the current player if it is playing. */
    public void suspendNiceVideoPlayer() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    /** Plays the current player again if it is paused. */
    public void resumeNiceVideoPlayer() {
        if (videoPlayer != null) {
            videoPlayer.restart();
        }
    }

    public void releaseNiceVideoPlayer() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    /**
     * Back press: true only if it left a full-screen or tiny-window player. This stand-in's player has
     * neither mode, so Back is never consumed here.
     */
    public boolean onBackPressd() {
        return false;
    }
}
