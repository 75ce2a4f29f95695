// Stand-in for TxVideoPlayerController (com.xiao.nicevideoplayer, the modified fork this app used), not
// served by Maven Central: only the members this app calls, written from its callers. Its view is built
// in code: the cover image (a GlideImageView, as in the fork), a title and a centre play button.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sunfusheng.glideimageview.GlideImageView;

public class TxVideoPlayerController extends FrameLayout implements View.OnClickListener {

    private final GlideImageView image;
    private final TextView title;
    private final ImageView centerStart;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        image = new GlideImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        addView(title, titleParams);

        centerStart = new ImageView(context);
        centerStart.setImageResource(android.R.drawable.ic_media_play);
        addView(centerStart, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        centerStart.setOnClickListener(this);
        setOnClickListener(this);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public GlideImageView imageView() {
        return image;
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /** Back to the idle look: cover and play button shown. */
    void reset() {
        image.setVisibility(View.VISIBLE);
        centerStart.setVisibility(View.VISIBLE);
    }

    void onPlayStateChanged(int state) {
        switch (state) {
            case NiceVideoPlayer.STATE_PLAYING:
                image.setVisibility(View.GONE);
                centerStart.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                centerStart.setVisibility(View.VISIBLE);
                break;
            default:
                reset();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (player == null) {
            return;
        }
        if (player.isIdle()) {
            player.start();
        } else if (player.isPlaying()) {
            player.pause();
        } else {
            player.restart();
        }
    }
}
