// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), not served by Maven Central:
// only the members this app calls, written from its callers.
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Wheels for the year, month, day, hours, minutes and seconds chosen by setType, limited to the
 * range date and starting at the set date (default now). Each wheel's range follows the wheels
 * before it (days in the month, the first and last day of the range).
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIRST = {0, 1, 1, 0, 0, 0};
    private static final int[] LAST = {0, 12, 31, 23, 59, 59};

    private final int[] start;
    private final int[] end;
    private final int[] values;
    private final int[] wheelFirst = new int[6];
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = fields(pickerOptions.startDate != null ? pickerOptions.startDate : new GregorianCalendar(1900, 0, 1, 0, 0, 0));
        end = fields(pickerOptions.endDate != null ? pickerOptions.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59));
        values = fields(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
        LinearLayout row = initCustomLayout("timepicker");
        for (int i = 0; i < 6; i++) {
            if (!pickerOptions.type[i]) {
                continue;
            }
            final int index = i;
            wheels[i] = addWheel(row);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[index] = wheelFirst[index] + newVal;
                    refresh(index + 1);
                }
            });
            if (pickerOptions.isCenterLabel && pickerOptions.labels[i] != null) {
                TextView label = new TextView(pickerOptions.context);
                label.setText(pickerOptions.labels[i]);
                label.setTextColor(pickerOptions.textColorCenter);
                row.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        refresh(0);
    }

    /** Calls the OnTimeSelectListener with the date on the wheels. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }

    /** Fits the values from the given wheel on into their ranges and refills those wheels. */
    private void refresh(int from) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int first = atStart ? start[i] : FIRST[i];
            int last = atEnd ? end[i] : i == 2 ? new GregorianCalendar(values[0], values[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH) : LAST[i];
            if (i >= from) {
                values[i] = Math.max(first, Math.min(last, values[i]));
                if (wheels[i] != null) {
                    String label = !mPickerOptions.isCenterLabel && mPickerOptions.labels[i] != null ? mPickerOptions.labels[i] : "";
                    String[] texts = new String[last - first + 1];
                    for (int k = 0; k < texts.length; k++) {
                        texts[k] = (first + k) + label;
                    }
                    wheelFirst[i] = first;
                    setWheelItems(wheels[i], texts, values[i] - first);
                }
            }
            atStart = atStart && values[i] == start[i];
            atEnd = atEnd && values[i] == end[i];
        }
    }

    private static int[] fields(Calendar calendar) {
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
    }
}
