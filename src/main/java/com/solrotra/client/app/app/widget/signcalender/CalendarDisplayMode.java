package com.solrotra.client.app.app.widget.signcalender;

/** How a {@link MonthView} lets dates be picked: NONE = not at all, it only shows the month. */
public enum CalendarDisplayMode {
    NONE
}
