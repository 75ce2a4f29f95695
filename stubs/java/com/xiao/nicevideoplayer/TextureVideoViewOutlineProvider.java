// Stand-in for the outline provider of the modified NiceVideoPlayer fork this app used (no
// upstream name), not served by Maven Central: written from its callers.
// It gives the view it is set on an outline with rounded corners.
package com.xiao.nicevideoplayer;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {

    private final float radius;

    public TextureVideoViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
