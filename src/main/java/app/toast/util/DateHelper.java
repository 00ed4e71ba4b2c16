/*
 * Formats the current time with a caller-supplied SimpleDateFormat pattern in the default locale
 * and time zone, and names today's weekday in English.
 */
package app.toast.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateHelper {
    public static final DateHelper INSTANCE = new DateHelper();

    @SuppressLint({"SimpleDateFormat"})
    public final String format(String pattern) {
        Date date = new Date();
        SimpleDateFormat sd = new SimpleDateFormat(pattern);
        String date2 = sd.format(date);
        return date2;
    }

    public final String getWeekDay() {
        String[] str = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        String[] day = str;
        Calendar cal = Calendar.getInstance();
        // Field 7 is Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday, so Friday (6) gives
        // index 5.
        int index = cal.get(7) - 1;
        return day[index < 0 ? 0 : index];
    }
}
