/*
 * Time formatting for the account UI.
 */
package com.aq.sdk.account.utils;

import java.util.Locale;

public class AccountTimesUtil {

    // Seconds as hours, minutes and seconds, two digits each: 3725 -> "01:02:05".
    public static String secondFormatString(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
