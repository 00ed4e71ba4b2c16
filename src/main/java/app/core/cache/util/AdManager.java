/*
 * Tells whether two instants fall on the same calendar day, converting Dates to Calendars and
 * comparing era, year and day of year.
 */
package app.core.cache.util;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.Date;

/**
 * 두 시간정보가 동일한 날짜인지 비교하는 유틸리티 클래스입니다.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AdManager {
    public static boolean isSameDay(@NonNull final Date first, @NonNull final Date second) {
        Preconditions.checkNotNull(first);
        Preconditions.checkNotNull(second);
        // Calendar.getInstance uses the default time zone and locale, so the answer depends on the
        // device zone.
        Calendar firstCal = Calendar.getInstance();
        firstCal.setTime(first);
        Calendar secondCal = Calendar.getInstance();
        secondCal.setTime(second);
        return isSameDay(firstCal, secondCal);
    }

    public static boolean isSameDay(@NonNull final Calendar f, @NonNull final Calendar s) {
        Preconditions.checkNotNull(f);
        Preconditions.checkNotNull(s);
        // Comparing year as well as day of year keeps, for example, day 5 of two different years
        // apart.
        return f.get(Calendar.ERA) == s.get(Calendar.ERA)
                && f.get(Calendar.YEAR) == s.get(Calendar.YEAR)
                && f.get(Calendar.DAY_OF_YEAR) == s.get(Calendar.DAY_OF_YEAR);
    }
}
