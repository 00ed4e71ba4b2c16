package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.init.AppStarter;

// Job 45: a reminder is added to the device calendar through the calendar provider.
@RunWith(RobolectricTestRunner.class)
public class CalendarReminderTest {
    @Before
    public void agreed() {
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(RuntimeEnvironment.getApplication());
    }


    // The device's calendar provider (a host): one calendar, events and reminders kept in lists.
    public static class DeviceCalendar extends ContentProvider {
        static int calendars = 1;
        static final List<ContentValues> events = new ArrayList<>();
        static final List<ContentValues> reminders = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            for (int i = 0; i < calendars; i++) c.addRow(new Object[]{7 + i});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = uri.getPath().startsWith("/events") ? events : reminders;
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void addsOneEventWithItsReminder() throws Exception {
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        DeviceCalendar.events.clear();
        DeviceCalendar.reminders.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The calendar provider lets in only an app that asks for the calendar.
        List<String> asked = Arrays.asList(activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)));

        assertTrue(CalendarEventHelper.INSTANCE.insertEvent(activity, "", "1767225600000", "1767229200000", "Sign in", "Daily reward"));
        assertEquals(1, DeviceCalendar.events.size());
        ContentValues event = DeviceCalendar.events.get(0);
        assertEquals("Sign in", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(Integer.valueOf(7), event.getAsInteger(CalendarContract.Events.CALENDAR_ID));
        assertEquals(1, DeviceCalendar.reminders.size());
        assertEquals(Long.valueOf(1), DeviceCalendar.reminders.get(0).getAsLong(CalendarContract.Reminders.EVENT_ID));

        // Without a calendar on the device nothing is added.
        DeviceCalendar.calendars = 0;
        try {
            assertFalse(CalendarEventHelper.INSTANCE.insertEvent(activity, "", "1", "2", "Again", ""));
        } finally {
            DeviceCalendar.calendars = 1;
        }
        assertEquals(1, DeviceCalendar.events.size());
    }
}
