// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer, the modified fork this app used), not served by
// Maven Central: only the members this app calls, written from its callers. It is the player's state
// machine without a decoder (IDLE -> PLAYING <-> PAUSED -> IDLE); no media player is built.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    static final int STATE_IDLE = 0;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;

    private final FrameLayout container;
    private final TextureView textureView;
    private TxVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private int playerType;
    private boolean continueFromLastPosition = true;
    private int currentState = STATE_IDLE;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textureView = new TextureView(context);
        container.addView(textureView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.reset();
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void continueFromLastPosition(boolean continueFromLastPosition) {
        this.continueFromLastPosition = continueFromLastPosition;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public FrameLayout getContainer() {
        return container;
    }

    /** From IDLE: becomes the manager's current player (releasing the previous one) and plays. */
    public void start() {
        if (currentState == STATE_IDLE) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
            setState(STATE_PLAYING);
        }
    }

    /** From PAUSED: plays again. */
    public void restart() {
        if (currentState == STATE_PAUSED) {
            setState(STATE_PLAYING);
        }
    }

    /** From PLAYING: pauses. */
    public void pause() {
        if (currentState == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public boolean isIdle() {
        return currentState == STATE_IDLE;
    }

    public boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    /** Back to IDLE; the controller shows the cover again. */
    public void release() {
        setState(STATE_IDLE);
        if (controller != null) {
            controller.reset();
        }
    }

    private void setState(int state) {
        currentState = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }
}
