/*
 * Compares two epoch-millisecond timestamps field by field, using two shared calendars in the
 * default time zone. isSameDay checks the year, month and day of year.
 */
package app.toast.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    static {
        new SimpleDateFormat("yyyy/MM/dd");
    }

    public static final Calendar calendar1 = new GregorianCalendar();
    public static final Calendar calendar2 = new GregorianCalendar();

    public final boolean isSameDay(long date1, long date2) {
        return isSameFields(date1, date2, Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_YEAR);
    }

    public final boolean isSameFields(long date1, long date2, int... fields) {
        calendar1.setTimeInMillis(date1);
        calendar2.setTimeInMillis(date2);
        // Returns false at the first field that differs, and returns true when no fields are
        // passed.
        for (int value : fields) {
            if (calendar1.get(value) != calendar2.get(value))
                return false;
        }
        return true;
    }
}
