/*
 * Turns a Date into a yyyy-MM-dd string or a weekday name, both in the device's default time zone.
 */
package sddz.appointmentreg.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * For example 2019-03-08.
     */
    public static String formatDateYYYY_MM_DD(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * The weekday of the date, for example 星期一.
     */
    public static String formatDateE(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so subtracting 1 indexes WEEK; a Monday
        // gives 2-1=1, which is 星期一.
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
