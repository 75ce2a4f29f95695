package com.solrotra.client.app.app.widget.signcalender;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Drawn by a {@link MonthView} under the number of each signed day ({@link SignCalendarManager}). */
public abstract class CalendarDecor {

    /** @param rect the day's cell */
    public void drawDecor(Canvas canvas, Rect rect, Paint paint) {
    }
}
