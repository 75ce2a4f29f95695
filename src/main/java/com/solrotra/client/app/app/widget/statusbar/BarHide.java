package com.solrotra.client.app.app.widget.statusbar;

/**
 * Which system bar {@link StatusBarHelper#hideBar(BarHide)} hides.
 */
public enum BarHide {
    /** Hides the navigation bar (it comes back for a moment when the user swipes from the edge). */
    FLAG_HIDE_NAVIGATION_BAR
}
