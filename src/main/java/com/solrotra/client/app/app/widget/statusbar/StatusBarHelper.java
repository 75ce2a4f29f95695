package com.solrotra.client.app.app.widget.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.solrotra.client.framework.utils.ResourceUtils;

/**
 * Immersive system bars for a screen (the ImmersionBar way): the window draws behind a status bar of
 * the chosen colour (transparent by default), with dark or light status bar icons; the content is
 * kept below the status bar or not, and the navigation bar can be hidden. Settings are chained after
 * {@link #with(Activity)} and applied to the window by {@link #init()}.
 */
public class StatusBarHelper {

    private static final String TOOLBAR_VIEW_TAG = "StatusBarHelper.toolbar";

    private final Activity activity;
    private boolean fitsSystemWindows;
    private boolean darkFont;
    private boolean fullScreen;
    private int statusBarColor = Color.TRANSPARENT;
    private Integer navigationBarColor;
    private Integer toolbarColor;
    private BarHide barHide;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    /** Whether the content is kept below the status bar (true) or drawn behind it (false). */
    public StatusBarHelper fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Dark status bar icons and text, for a light status bar (Android 6.0 and later). */
    public StatusBarHelper statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public StatusBarHelper statusBarColor(@ColorRes int colorRes) {
        statusBarColor = ResourceUtils.getColor(colorRes);
        return this;
    }

    public StatusBarHelper navigationBarColor(@ColorRes int colorRes) {
        navigationBarColor = ResourceUtils.getColor(colorRes);
        return this;
    }

    /** Colour of the strip under the status bar that the content leaves free when it fits the system windows. */
    public StatusBarHelper toolbarColor(@ColorRes int colorRes) {
        toolbarColor = ResourceUtils.getColor(colorRes);
        return this;
    }

    public StatusBarHelper hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    /** Full screen: the status bar is hidden and the content takes the whole screen (the splash). */
    public StatusBarHelper setEnabled(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            if (navigationBarColor != null) {
                window.setNavigationBarColor(navigationBarColor);
            }
        }
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (Build.VERSION.SDK_INT >= 19) {
                flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
        }
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.getDecorView().setSystemUiVisibility(flags);

        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitsSystemWindows);
            ViewCompat.requestApplyInsets(root);
        }
        applyToolbarColor((ViewGroup) window.getDecorView());
    }

    private void applyToolbarColor(ViewGroup decorView) {
        View toolbarView = decorView.findViewWithTag(TOOLBAR_VIEW_TAG);
        if (toolbarColor == null || !fitsSystemWindows) {
            if (toolbarView != null) {
                toolbarView.setVisibility(View.GONE);
            }
            return;
        }
        if (toolbarView == null) {
            int heightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = heightId > 0 ? activity.getResources().getDimensionPixelSize(heightId) : 0;
            toolbarView = new View(activity);
            toolbarView.setTag(TOOLBAR_VIEW_TAG);
            decorView.addView(toolbarView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        toolbarView.setBackgroundColor(toolbarColor);
        toolbarView.setVisibility(View.VISIBLE);
    }
}
