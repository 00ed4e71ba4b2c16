/*
 * Finds the first calendar the calendar provider lists and adds an event with one reminder to it.
 * insertEvent calls getCalendarId first and stops with false on a negative id; otherwise it
 * inserts the event row, then a reminder keyed by the event id parsed from the returned Uri.
 */
package app.calendar;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import app.cache8.AppContext;
import kotlin.io.CloseableKt;

import java.util.TimeZone;

public final class CalendarEventHelper {

    public static final CalendarEventHelper INSTANCE = new CalendarEventHelper();

    /**
     * Returns the _ID of the first row of an unfiltered, unsorted Calendars query, or -1 when the
     * query throws, yields null or has no rows.
     */
    public final int getCalendarId() {
        int calendarId = -1;
        Cursor cursor;
        try {
            cursor = AppContext.getContext().getContentResolver()
                    .query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
        } catch (Exception e) {
            return -1;
        }
        if (cursor == null) {
            return calendarId;
        }
        try {
            // moveToFirst is tried only when getCount is positive, so zero calendars yields -1
            // without reading a column.
            calendarId = cursor.getCount() > 0 && cursor.moveToFirst()
                    ? cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID)) : -1;
        } catch (Throwable t) {
            // close the cursor with the failure attached, then rethrow; exceptions end in -1
            try {
                CloseableKt.closeFinally(cursor, t);
                throw t;
            } catch (Exception e) {
                return -1;
            }
        }
        try {
            // The cursor is closed on the success path too; a failure while closing discards the
            // id already read and returns -1.
            CloseableKt.closeFinally(cursor, null);
        } catch (Exception e) {
            return -1;
        }
        return calendarId;
    }

    public final boolean insertEvent(Activity activity, String account, String startTime, String endTime, String title, String description) {
        int calendarId1 = getCalendarId();
        if (calendarId1 < 0)
            return false;
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, startTime);
        values.put(CalendarContract.Events.DTEND, endTime);
        values.put(CalendarContract.Events.HAS_ALARM, Integer.valueOf(1));
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.CALENDAR_ID, Integer.valueOf(calendarId1));
        // The event time zone is the device default zone id, read at call time.
        values.put("eventTimezone", TimeZone.getDefault().getID());
        try {
            Uri result = activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            // A null Uri skips the reminder but still returns true.
            if (result != null) {
                ContentValues reminderValues = new ContentValues();
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, Long.valueOf(ContentUris.parseId(result)));
                // A MINUTES value of 0 fires the reminder at the event start.
                reminderValues.put(CalendarContract.Reminders.MINUTES, Integer.valueOf(0));
                reminderValues.put(CalendarContract.Reminders.METHOD, Integer.valueOf(1));
                activity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
            }
            return true;
        } catch (Exception e) {
            // An exception from either insert returns false, even when the event row was already
            // written.
            return false;
        }
    }
}
