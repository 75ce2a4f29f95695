/*
 * Checks that a string has the shape of a mobile number.
 */
package com.solrotra.client.framework.utils;

import java.util.regex.Pattern;

public final class PhoneUtils {

    /** A mainland China mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneUtils() {
    }

    public static boolean isMobileNumber(String number) {
        // Null returns false. The match covers the whole string, so ten digits or a second digit
        // of 2 fail.
        return number != null && MOBILE.matcher(number).matches();
    }
}
