// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), not served by Maven Central:
// only the members this app calls, written from its callers.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What a builder collects for the picker it builds. */
public class PickerOptions {

    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public CustomListener customListener;
    public int layoutRes;

    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int bgColorWheel = 0xFFFFFFFF;
    public int outSideColor = 0x60000000;
    public boolean isCenterLabel = true;

    // time picker: wheels shown (year, month, day, hours, minutes, seconds), their labels, the dates
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    // options picker
    public int option1;
    public int option2;
    public int option3;
    public boolean restoreItem;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
