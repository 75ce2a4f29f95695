/*
 * Shows the current month's calendar with the user's sign-in dates and a close button as the only
 * control. Dates collected through addSignedDates are handed to the SignCalendarManager singleton
 * in setupCalendar, where the MonthView is also configured and given a decor that draws a circle.
 * The dates must therefore be added before the dialog is first shown.
 */
package com.solrotra.client.app.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.signcalender.CalendarDecor;
import com.solrotra.client.app.app.widget.signcalender.CalendarDisplayMode;
import com.solrotra.client.app.app.widget.signcalender.MonthView;
import com.solrotra.client.app.app.widget.signcalender.SignCalendarManager;
import com.solrotra.client.framework.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SignRecordDialog extends Dialog implements View.OnClickListener {

    private FrameLayout closeView;
    private TextView yearMonthView;
    private MonthView calendarView;

    /**
     * Accumulates across addSignedDates calls, and duplicates are kept as given.
     */
    private List<String> signedDates = new ArrayList<>();

    public SignRecordDialog(@NonNull Context context) {
        super(context, R.style.ThemeOverlay_AppCompat_Dialog);
    }

    public SignRecordDialog addSignedDates(List<String> signedDates) {
        // A null list is ignored, leaving earlier dates in place.
        if (signedDates != null) {
            this.signedDates.addAll(signedDates);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_sign_record);
        initViews();
        setupCalendar();
    }

    private void initViews() {
        closeView = (FrameLayout) findViewById(R.id.fl_close);
        yearMonthView = (TextView) findViewById(R.id.tv_year_month);
        calendarView = (MonthView) findViewById(R.id.mv_calender);
        closeView.setOnClickListener(this);
    }

    private void setupCalendar() {
        // Stores the dates in the shared SignCalendarManager instance rather than in the view
        // itself.
        SignCalendarManager.getInstance().setSignedDates(this.signedDates);
        calendarView.setFestivalDisplay(true);
        calendarView.setHolidayDisplay(true);
        calendarView.setDeferredDisplay(true);
        calendarView.setDPMode(CalendarDisplayMode.NONE);
        calendarView.setIsScroll(false);
        calendarView.setTodayDisplay(false);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January's 0 becomes 1 for both the header and setDate.
        int month = calendar.get(Calendar.MONTH) + 1;
        // A month value of 3 gives a header ending in 3月.
        yearMonthView.setText(String.format(Locale.getDefault(), "%d年%d月", year, month));
        calendarView.setDate(year, month);
        calendarView.setDPDecor(new CalendarDecor() {
            @Override
            public void drawDecor(Canvas canvas, Rect rect, Paint paint) {
                paint.setColor(ResourceUtils.getColor(R.color.page_import));
                // Draws a circle of the view's circle diameter centred in the cell rect, using the
                // page_import color on the paint passed in.
                canvas.drawCircle(rect.centerX(), rect.centerY(), calendarView.getCircleDiameter() / 2.0f, paint);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                dismiss();
                break;
        }
    }
}
