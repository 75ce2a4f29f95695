package com.solrotra.client.app.app.widget.signcalender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.solrotra.client.app.R;
import com.solrotra.client.framework.utils.ResourceUtils;

import java.util.Calendar;

/**
 * One month as a grid of 6 weeks x 7 days, Sunday first. Each signed day ({@link SignCalendarManager}) gets the
 * decor drawn in its cell before its number. Optionally today's number is marked and the fixed-date festivals are
 * named under the number. Public holidays and make-up work days are set each year by decree and no table of them
 * is at hand, so those two options draw nothing; the view does not page to other months, whatever setIsScroll says.
 */
public class MonthView extends View {

    /**
     * Keys are "month-day" without zero padding, the form festival() builds, e.g. "3-8".
     */
    private static final String[][] FESTIVALS = {
            {"1-1", "元旦"}, {"2-14", "情人节"}, {"3-8", "妇女节"}, {"3-12", "植树节"}, {"4-1", "愚人节"},
            {"5-1", "劳动节"}, {"5-4", "青年节"}, {"6-1", "儿童节"}, {"7-1", "建党节"}, {"8-1", "建军节"},
            {"9-10", "教师节"}, {"10-1", "国庆节"}, {"12-25", "圣诞节"}
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect cell = new Rect();
    private int year;
    private int month;
    private boolean festivalDisplay;
    private boolean todayDisplay;
    private CalendarDecor decor;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; the view keeps month 1-based.
        month = today.get(Calendar.MONTH) + 1;
    }

    public void setFestivalDisplay(boolean festivalDisplay) {
        this.festivalDisplay = festivalDisplay;
        invalidate();
    }

    /** No table of public holidays is at hand: nothing is drawn for them. */
    public void setHolidayDisplay(boolean holidayDisplay) {
    }

    /** No table of make-up work days is at hand: nothing is drawn for them. */
    public void setDeferredDisplay(boolean deferredDisplay) {
    }

    public void setTodayDisplay(boolean todayDisplay) {
        this.todayDisplay = todayDisplay;
        invalidate();
    }

    /** The view shows one month and never pages to others (the only caller turns paging off). */
    public void setIsScroll(boolean scroll) {
    }

    /** NONE, the only mode: days are shown, not picked. */
    public void setDPMode(CalendarDisplayMode mode) {
    }

    /** @param month 1-based */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    public void setDPDecor(CalendarDecor decor) {
        this.decor = decor;
        invalidate();
    }

    /** The diameter that fits a day's cell, with a little room between cells. */
    public float getCircleDiameter() {
        // E.g. a 700x600 view has 100x100 cells, giving a diameter of 90.
        return Math.min(cellWidth(), cellHeight()) * 0.9F;
    }

    private float cellWidth() {
        return getWidth() / 7.0F;
    }

    private float cellHeight() {
        return getHeight() / 6.0F;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar calendar = Calendar.getInstance();
        // Today is marked only when the shown month is the current one.
        boolean thisMonth = calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month;
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        // Cleared so that only the year, month and day 1 decide the date below.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // The 1st's column, 0 for Sunday to 6 for Saturday; a month starting on Wednesday has
        // offset 3.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // 28 to 31, leap years included.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        float numberSize = Math.min(cellWidth(), cellHeight()) * 0.35F;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int day = 1; day <= days; day++) {
            // E.g. offset 3, day 10 gives index 12: column 5, row 1. The largest index is 6 + 30 =
            // 36, row 5, so six rows always suffice.
            int index = offset + day - 1;
            int left = (int) (index % 7 * cellWidth());
            int top = (int) (index / 7 * cellHeight());
            cell.set(left, top, (int) (left + cellWidth()), (int) (top + cellHeight()));
            boolean signed = SignCalendarManager.getInstance().isSigned(year, month, day);
            // The decor is drawn before the number so the number sits on top. The decor gets the
            // shared paint, set to FILL.
            if (signed && decor != null) {
                paint.setStyle(Paint.Style.FILL);
                decor.drawDecor(canvas, cell, paint);
            }
            boolean markToday = todayDisplay && thisMonth && day == today;
            // A signed day's number is white over its decor, even today's. Otherwise today uses
            // page_import and other days body_main. Today stays bold either way.
            int color = signed ? 0xFFFFFFFF : ResourceUtils.getColor(markToday ? R.color.page_import : R.color.body_main);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(markToday ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            paint.setTextSize(numberSize);
            String festival = festivalDisplay ? festival(month, day) : null;
            // With no festival the baseline drops by a third of the text size to sit near the
            // middle. With one, the baseline is at the middle and the name goes 0.8 sizes below.
            float numberY = cell.centerY() + (festival == null ? numberSize / 3 : 0);
            canvas.drawText(String.valueOf(day), cell.centerX(), numberY, paint);
            if (festival != null) {
                // On a signed day the name is white, like the number.
                paint.setColor(signed ? color : ResourceUtils.getColor(R.color.body_second_supply));
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(numberSize * 0.6F);
                canvas.drawText(festival, cell.centerX(), numberY + numberSize * 0.8F, paint);
            }
        }
    }

    /**
     * Returns null for a day without a festival.
     */
    private static String festival(int month, int day) {
        String date = month + "-" + day;
        for (String[] festival : FESTIVALS) {
            if (festival[0].equals(date)) {
                return festival[1];
            }
        }
        return null;
    }
}
