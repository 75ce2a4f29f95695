package com.solrotra.client.app.app.widget.signcalender;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** The days the user has signed in on, which every {@link MonthView} decorates. */
public class SignCalendarManager {

    private static SignCalendarManager instance;

    private final Set<String> signedDates = new HashSet<>();

    public static SignCalendarManager getInstance() {
        if (instance == null) {
            instance = new SignCalendarManager();
        }
        return instance;
    }

    /** @param signedDates dates as "yyyy-MM-dd"; they replace the ones set before */
    public void setSignedDates(List<String> signedDates) {
        this.signedDates.clear();
        this.signedDates.addAll(signedDates);
    }

    /** @param month 1-based */
    boolean isSigned(int year, int month, int day) {
        return signedDates.contains(String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
    }
}
