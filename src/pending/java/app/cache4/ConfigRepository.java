/*
 * Stores and reads transfer rows in a content provider found through ArgChecks.contentUri. Rows
 * are built as ContentValues from a TaskItem, a File or an AdManager builder, inserted through the
 * ContentResolver, and the new row id is parsed from the returned Uri, with -1 on failure. Query
 * turns id lists and status bit flags into a selection, and query(Query) wraps the result in
 * StatusCursor, which rewrites raw status numbers into flag, status and reason values. The
 * singleton from getInstance holds the shared resolver, provider uri and photo collections.
 * startCleanupService picks between starting a service and scheduling job 2097187, based on SDK
 * level, the running-service list and pending rows.
 */
package app.cache4;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.VisibleForTesting;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.registry.ServiceComponents;
import app.task.TaskItem;
import app.device2.ProcessNameProvider;

public class ConfigRepository {
    public static final String ID_COLUMN;
    public static final String TITLE_COLUMN;
    public static final String STATUS_COLUMN;
    /**
     * Holds the 18 column names that query(Query) requests from the provider, so any column
     * StatusCursor rewrites must be among them to be seen by callers.
     */
    public static final String[] PROJECTION;
    /**
     * Filled lazily by getInstance; stays null until the first call.
     */
    public static ConfigRepository INSTANCE;

    static {
        app.camera.home.StringDecryptor.decrypt("");
        ID_COLUMN = app.camera.home.StringDecryptor.decrypt("");
        TITLE_COLUMN = app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        STATUS_COLUMN = app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        app.camera.home.StringDecryptor.decrypt("");
        PROJECTION = new String[]{
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt(""),
            app.camera.home.StringDecryptor.decrypt("")
        };
        INSTANCE = null;
    }

    /**
     * Read only through accountRouter(); nothing in this class assigns it.
     */
    public AccountRouter accountRouter;
    /**
     * Always the application context, set in the constructor, so the long-lived singleton does not
     * keep a shorter-lived context alive.
     */
    public Context context;
    public String packageName;
    public ContentResolver resolver;
    /**
     * Base provider Uri used by query, update, clear, updateFlags, hasPausedItems and
     * hasPendingEntries; the insert methods call ArgChecks.contentUri again instead of reading
     * this field.
     */
    public Uri uri = null;
    /**
     * Photos not tied to a row id; addPhoto(Photo) keeps it free of duplicates by equals.
     */
    public List<Photo> photos;
    /**
     * Photos grouped by provider row id, filled by addPhoto(long, Photo) after a successful
     * AdManager insert.
     */
    public Map<Long, List<Photo>> photoMap;
    /**
     * hasPendingEntries treats a holder with a notification and flags other than -1 as pending
     * work, without querying the provider.
     */
    public ActivityHolder holder;
    public PageCache pageCache;
    public AdRegistry adRegistry;
    /**
     * Overwritten by every insert(AdManager) call with the builder's isAvailable(), even when the
     * insert then fails.
     */
    public boolean enabled;
    public ActivityAttachListener receiver;
    /**
     * Set before registerReceiver is attempted, so a registration that throws is never retried.
     */
    public boolean receiverRegistered;

    public ConfigRepository(Context context, String packageName) {
        this.enabled = true;
        this.photos = new ArrayList();
        this.photoMap = new HashMap();
        this.receiver = new ActivityAttachListener();
        this.receiverRegistered = false;
        this.packageName = packageName;
        this.context = context.getApplicationContext();
        this.resolver = this.context.getContentResolver();
        // Resolved once here; every query and update that uses this.uri depends on this value.
        this.uri = ArgChecks.contentUri(this.context);
        ToastUtils.init();
    }

    /**
     * Ignores its argument and always returns 2147483648, which is 2^31 and one more than
     * Integer.MAX_VALUE, so it only fits in a long.
     */
    public static Long limit(Context context) {
        return 2147483648L;
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance; later calls
     * ignore the context passed in.
     */
    public static synchronized ConfigRepository getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ConfigRepository(context, context.getPackageName());
        }
        return INSTANCE ;
    }

    /**
     * Converts ids to their decimal text, e.g. {5, 12} becomes {"5", "12"}. Every caller passes it
     * the same array it gives to buildIdSelection, so both have one entry per id.
     */
    public static String[] toStringArray(long[] ids) {
        String[] strings = new String[ids.length];
        for(int i = 0; i < ids.length; ++i) {
            strings[i] = Long.toString(ids[i]);
        }
        return strings;
    }

    /**
     * Plain data read by hasPendingEntries; flags equal to -1 marks it as not counting as pending.
     */
    public static class ActivityHolder {
        public int id;
        public Notification notification;
        public int flags;
        public Class clazz;
    }

    /**
     * Fluent builder for a provider query: set ids and/or statusFlags, then call query. Each group
     * of conditions becomes one part, and the parts are joined into a single selection.
     */
    public static class Query {
        public long[] ids = null;
        public Integer statusFlags = null;
        public String sortColumn;
        public int sortDirection;
        public boolean includeAll;

        public Query() {
            this.sortColumn =  app.camera.home.StringDecryptor.decrypt("");
            // Only 1 selects the first direction string in query; 2 and every other value select
            // the second.
            this.sortDirection = 2;
            this.includeAll = false;
        }

        public Query setIds(long... ids) {
            this.ids = ids;
            return this;
        }

        /**
         * Collects parts in a fixed order: the id clause, the status group, the includeAll clause,
         * then one clause that is always added, so the selection never has zero parts. For
         * example, statusFlags = 9 (bits 1 and 8) yields one status group holding the conditions
         * for 190 and 200.
         */
        public Cursor query(ContentResolver resolver, String[] projection, Uri uri) {
            List<String> parts = new ArrayList();
            String[] selectionArgs = null;
            if (this.ids != null) {
                parts.add(ConfigRepository.buildIdSelection(this.ids));
                // Selection arguments exist only when ids are set, matching the id fragments
                // emitted by buildIdSelection.
                selectionArgs = ConfigRepository.toStringArray(this.ids);
            }

            if (this.statusFlags != null) {
                List<String> statusConditions = new ArrayList();
                // The bit-to-status mapping matches StatusCursor.toFlag for these codes: 1→190,
                // 2→192, 4→193, 32→194, 64→195 and 196, 8→200. A flag read back from the cursor
                // can therefore be used again as a filter.
                if ((this.statusFlags.intValue() & 1) != 0) {
                    statusConditions.add(this.condition( app.camera.home.StringDecryptor.decrypt(""), 190));
                }

                if ((this.statusFlags.intValue() & 2) != 0) {
                    statusConditions.add(this.condition( app.camera.home.StringDecryptor.decrypt(""), 192));
                }

                if ((this.statusFlags.intValue() & 4) != 0) {
                    statusConditions.add(this.condition( app.camera.home.StringDecryptor.decrypt(""), 193));
                }

                if ((this.statusFlags.intValue() & 64) != 0) {
                    statusConditions.add(this.condition( app.camera.home.StringDecryptor.decrypt(""), 195));
                    statusConditions.add(this.condition( app.camera.home.StringDecryptor.decrypt(""), 196));
                }

                if ((this.statusFlags.intValue() & 32) != 0) {
                    statusConditions.add(this.condition( app.camera.home.StringDecryptor.decrypt(""), 194));
                }

                if ((this.statusFlags.intValue() & 8) != 0) {
                    statusConditions.add(this.condition( app.camera.home.StringDecryptor.decrypt(""), 200));
                }

                // Bit 16 emits a single compound entry built from two comparisons against 400 and
                // 600 and three literal pieces. Because it is one list item, join treats it as one
                // condition.
                if ((this.statusFlags.intValue() & 16) != 0) {
                    statusConditions.add( app.camera.home.StringDecryptor.decrypt("")
                        + this.condition( app.camera.home.StringDecryptor.decrypt(""), 400)
                        +  app.camera.home.StringDecryptor.decrypt("")
                        + this.condition( app.camera.home.StringDecryptor.decrypt(""), 600)
                        +  app.camera.home.StringDecryptor.decrypt(""));
                }

                // All status conditions for the set bits go into one joined part, with a separator
                // only between them.
                parts.add(this.join( app.camera.home.StringDecryptor.decrypt(""), statusConditions));
            }

            if (this.includeAll) {
                parts.add( app.camera.home.StringDecryptor.decrypt(""));
            }

            parts.add( app.camera.home.StringDecryptor.decrypt(""));
            String selection = this.join( app.camera.home.StringDecryptor.decrypt(""), parts);
            // The order clause is the sort column, a space, then the direction string chosen here.
            String direction = this.sortDirection == 1 ?  app.camera.home.StringDecryptor.decrypt("") :  app.camera.home.StringDecryptor.decrypt("");
            String order = this.sortColumn + " " + direction;
            return resolver.query(uri, projection, selection, selectionArgs, order);
        }

        /**
         * Builds one condition by surrounding the column name and the decimal status number with
         * fixed pieces, e.g. status 193 is inserted as the text "193".
         */
        public final String condition(String column, int status) {
            return  app.camera.home.StringDecryptor.decrypt("") + column +  app.camera.home.StringDecryptor.decrypt("")
                + status +  app.camera.home.StringDecryptor.decrypt("");
        }

        /**
         * The separator is placed only between items: for ["a","b","c"] the result is a,
         * separator, b, separator, c. A single item has no separator, and an empty list yields an
         * empty string.
         */
        public final String join(String separator, Iterable<String> items) {
            StringBuilder sb = new StringBuilder();
            boolean first = true;

            for (String item : items) {
                if (!first) {
                    sb.append(separator);
                }

                sb.append(item);
                first = false;
            }

            return sb.toString();
        }
    }

    /**
     * Emits an opening piece, then one ID_COLUMN fragment per id with a separator before each
     * fragment after the first, then a closing piece. For 3 ids that is 3 fragments and 2
     * separators. The ids themselves are not embedded here; they travel separately as selection
     * arguments.
     */
    public static String buildIdSelection(long[] ids) {
        StringBuilder selection = new StringBuilder();
        selection.append( app.camera.home.StringDecryptor.decrypt(""));

        for(int i = 0; i < ids.length; ++i) {
            if (i > 0) {
                selection.append( app.camera.home.StringDecryptor.decrypt(""));
            }

            selection.append(ID_COLUMN);
            selection.append( app.camera.home.StringDecryptor.decrypt(""));
        }

        selection.append( app.camera.home.StringDecryptor.decrypt(""));
        return selection.toString();
    }

    /**
     * Matches by exact class name among at most 100 services returned by getRunningServices. A
     * null manager or any exception gives false, so callers cannot tell a failed lookup from a
     * service that is not running.
     */
    public static boolean isServiceRunning(String serviceName, Context context) {
        try {
            ActivityManager manager = (ActivityManager)context.getSystemService( app.camera.home.StringDecryptor.decrypt(""));
            if (manager == null) {
                return false;
            }

            List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);

            for (ActivityManager.RunningServiceInfo service : services) {
                if (service.service.getClassName().equals(serviceName)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Calls toValues, which may rewrite filePath and create a folder on disk before the insert
     * happens. The row id is parsed from the last path segment of the returned Uri. An attached
     * photo is stored under that id, which also registers the receiver. Any exception, including a
     * non-numeric segment, returns -1.
     */
    public long insert(AdManager builder) {
        try {
            this.enabled = builder.isAvailable();
            ContentValues values = builder.toValues(this.packageName);
            Uri uri = this.resolver.insert(ArgChecks.contentUri(this.context), values);
            if (uri == null) {
                return -1L;
            } else {
                long id = Long.parseLong(uri.getLastPathSegment());
                if (AdManager.getPhoto(builder) != null) {
                    this.addPhoto(id, AdManager.getPhoto(builder));
                }

                return id;
            }
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * Returns -1 when there is no resolver or the provider returns no Uri. Unlike
     * insert(AdManager), exceptions from the insert or from Long.parseLong reach the caller.
     */
    public long insert(TaskItem req) {
        if (this.resolver == null) {
            return -1L;
        } else {
            Uri result = this.resolver.insert(ArgChecks.contentUri(context), this.buildValues(req, false));
            if (result == null) {
                return -1L;
            } else {
                return Long.parseLong(result.getLastPathSegment());
            }
        }
    }

    /**
     * Same as insert(TaskItem), but forceInsert is passed through as the last value written by
     * buildValues.
     */
    public long insert(TaskItem req, boolean forceInsert) {
        if (this.resolver == null) {
            return -1L;
        } else {
            Uri result = this.resolver.insert(ArgChecks.contentUri(context), this.buildValues(req, forceInsert));
            if (result == null) {
                return -1L;
            } else {
                return Long.parseLong(result.getLastPathSegment());
            }
        }
    }

    /**
     * Uses an empty category and order 0, with forceInsert supplied by the caller.
     */
    public long insert(File file, boolean forceInsert) {
        if (this.resolver == null) {
            return -1L;
        } else {
            Uri result = this.resolver.insert(ArgChecks.contentUri(this.context), this.buildFileValues(file, "", 0, forceInsert));
            if (result == null) {
                return -1L;
            } else {
                return Long.parseLong(result.getLastPathSegment());
            }
        }
    }

    /**
     * The most general file insert; the other File overloads build their values with fixed
     * defaults for the arguments they omit.
     */
    public long insert(File file, String category, int sm, boolean forceInsert) {
        if (this.resolver == null) {
            return -1L;
        } else {
            Uri result = this.resolver.insert(ArgChecks.contentUri(this.context), this.buildFileValues(file, category, sm, forceInsert));
            if (result == null) {
                return -1L;
            } else {
                return Long.parseLong(result.getLastPathSegment());
            }
        }
    }

    /**
     * Like the four-argument file insert, with forceInsert fixed to false.
     */
    public long insert(File file, String category, int sm) {
        if (this.resolver == null) {
            return -1L;
        } else {
            Uri result = this.resolver.insert(ArgChecks.contentUri(this.context), this.buildFileValues(file, category, sm, false));
            if (result == null) {
                return -1L;
            } else {
                return Long.parseLong(result.getLastPathSegment());
            }
        }
    }

    /**
     * Uses an empty category, order 0 and forceInsert false. Exceptions propagate to the caller.
     */
    public long insert(File file) {
        if (this.resolver == null) {
            return -1L;
        } else {
            Uri result = this.resolver.insert(ArgChecks.contentUri(this.context), this.buildFileValues(file, "", 0, false));
            if (result == null) {
                return -1L;
            } else {
                return Long.parseLong(result.getLastPathSegment());
            }
        }
    }

    /**
     * Targets one row by appending the id to the provider Uri, so no selection is needed. Returns
     * the provider's count of changed rows.
     */
    @VisibleForTesting
    public int update(long id, ContentValues updates) {
        return this.resolver.update(ContentUris.withAppendedId(uri, id), updates, null, null);
    }

    /**
     * Returns null when the provider returns no cursor; otherwise the cursor is wrapped, so status
     * columns reach callers already converted.
     */
    public Cursor query(Query helper) {
        Cursor c = helper.query(this.resolver, PROJECTION, uri);
        return c == null ? null : new StatusCursor(c, uri);
    }

    /**
     * The title falls back to the url when the title is empty. Status 200 is written, which toFlag
     * maps to flag 8, so these rows match Query bit 8. The keyword column is set only for a
     * non-empty keyword, and forceInsert is always the last entry.
     */
    public final ContentValues buildValues(TaskItem req, boolean forceInsert) {
        ContentValues values = new ContentValues();
        values.put( app.camera.home.StringDecryptor.decrypt(""), 6);
        values.put( app.camera.home.StringDecryptor.decrypt(""), req.url);
        values.put(TITLE_COLUMN, TextUtils.isEmpty(req.title) ? req.url : req.title);
        values.put( app.camera.home.StringDecryptor.decrypt(""), req.config);
        values.put( app.camera.home.StringDecryptor.decrypt(""), req.description);
        values.put( app.camera.home.StringDecryptor.decrypt(""), true);
        values.put(STATUS_COLUMN, 200);
        values.put( app.camera.home.StringDecryptor.decrypt(""), false);
        values.put( app.camera.home.StringDecryptor.decrypt(""), true);
        values.put( app.camera.home.StringDecryptor.decrypt(""), req.startTime);
        values.put( app.camera.home.StringDecryptor.decrypt(""), req.endTime);
        values.put( app.camera.home.StringDecryptor.decrypt(""), 0);
        values.put( app.camera.home.StringDecryptor.decrypt(""), req.tag);
        values.put( app.camera.home.StringDecryptor.decrypt(""), req.category);
        values.put( app.camera.home.StringDecryptor.decrypt(""), req.sortOrder);
        values.put( app.camera.home.StringDecryptor.decrypt(""), req.extra);
        if (!TextUtils.isEmpty(req.keyword)) {
            values.put( app.camera.home.StringDecryptor.decrypt(""), req.keyword);
        }

        values.put( app.camera.home.StringDecryptor.decrypt(""), forceInsert);
        return values;
    }

    /**
     * Describes an existing file: parent folder, name as title, absolute path, file.length() in
     * two columns, last-modified time and a StorageUtils.pathType code. A missing file gives 0 for
     * both length and last-modified, as java.io.File reports. Status is 200, as in buildValues.
     */
    public final ContentValues buildFileValues(File file, String extra, int order, boolean forceInsert) {
        ContentValues values = new ContentValues();
        values.put( app.camera.home.StringDecryptor.decrypt(""), this.packageName);
        values.put( app.camera.home.StringDecryptor.decrypt(""), 6);
        values.put( app.camera.home.StringDecryptor.decrypt(""), file.getParent());
        values.put(TITLE_COLUMN, file.getName());
        values.put( app.camera.home.StringDecryptor.decrypt(""), file.getAbsolutePath());
        values.put( app.camera.home.StringDecryptor.decrypt(""), false);
        values.put(STATUS_COLUMN, 200);
        values.put( app.camera.home.StringDecryptor.decrypt(""), false);
        values.put( app.camera.home.StringDecryptor.decrypt(""), true);
        values.put( app.camera.home.StringDecryptor.decrypt(""), file.length());
        values.put( app.camera.home.StringDecryptor.decrypt(""), file.length());
        values.put( app.camera.home.StringDecryptor.decrypt(""), file.lastModified());
        values.put( app.camera.home.StringDecryptor.decrypt(""), 0);
        values.put( app.camera.home.StringDecryptor.decrypt(""), StorageUtils.pathType(file.getAbsolutePath()));
        values.put( app.camera.home.StringDecryptor.decrypt(""), order);
        values.put( app.camera.home.StringDecryptor.decrypt(""), extra);
        values.put( app.camera.home.StringDecryptor.decrypt(""), forceInsert);
        return values;
    }

    // Wraps a provider cursor and translates raw status values into public status and reason codes.
    public static class StatusCursor extends CursorWrapper {
        /**
         * Base Uri that resolveUri appends a row id to for rows without a local file.
         */
        public Uri uri;

        public StatusCursor(Cursor cursor, Uri uri) {
            super(cursor);
            this.uri = uri;
        }

        /**
         * Routes through getLong so the rewritten status columns also apply to getInt; the long is
         * narrowed to int.
         */
        @Override
        public int getInt(int columnIndex) {
            return (int)this.getLong(columnIndex);
        }

        /**
         * The two computed columns read the raw status through super.getInt. That call goes
         * straight to the wrapped cursor, which avoids looping back into this override through
         * getInt. For example, a raw 193 reads as 4 in the first column and as flag 4 in the
         * second.
         */
        @Override
        public long getLong(int columnIndex) {
            String columnName = this.getColumnName(columnIndex);
            if (columnName.equals( app.camera.home.StringDecryptor.decrypt(""))) {
                int status = super.getInt(this.getColumnIndex( app.camera.home.StringDecryptor.decrypt("")));
                return this.toStatusValue(status);
            } else if (columnName.equals( app.camera.home.StringDecryptor.decrypt(""))) {
                int status = super.getInt(this.getColumnIndex( app.camera.home.StringDecryptor.decrypt("")));
                return this.toFlag(status);
            } else {
                return super.getLong(columnIndex);
            }
        }

        /**
         * One column is replaced by the Uri computed in resolveUri; all others come from the
         * wrapped cursor.
         */
        @Override
        public String getString(int columnIndex) {
            String columnName = this.getColumnName(columnIndex);
            return columnName.equals( app.camera.home.StringDecryptor.decrypt("")) ? this.resolveUri() : super.getString(columnIndex);
        }

        /**
         * When the checked column reads 4, 5 or 6, returns a file Uri built from the stored path,
         * or null if that path is null. For any other value, returns the provider Uri with the row
         * id appended, e.g. id 42 becomes base Uri plus /42.
         */
        public final String resolveUri() {
            long destination = this.getLong(this.getColumnIndex( app.camera.home.StringDecryptor.decrypt("")));
            if (destination == 4L || destination == 5L || destination == 6L) {
                String path = this.getString(this.getColumnIndex( app.camera.home.StringDecryptor.decrypt("")));
                if (path == null) {
                    return null;
                }

                Uri fileUri = Uri.fromFile(new File(path));
                return fileUri.toString();
            }

            long downloadId = this.getLong(this.getColumnIndex( app.camera.home.StringDecryptor.decrypt("")));
            Uri downloadUri = ContentUris.withAppendedId(this.uri, downloadId);
            return downloadUri.toString();
        }

        /**
         * Converts the raw status to a flag, then to a value: 193→flag 4→toFailureCode→4;
         * 198→1006; 194→1; 195, 196 and 499→2; 190, 192 and 200→0. Every other code is flag 16 and
         * goes to toErrorCode.
         */
        public final long toStatusValue(int rawStatus) {
            switch (this.toFlag(rawStatus)) {
                case 4:
                    return this.toFailureCode(rawStatus);
                case 16:
                    return this.toErrorCode(rawStatus);
                case 32:
                    return 1L;
                case 64:
                    return 2L;
                case 1006:
                    return 1006L;
                default:
                    return 0L;
            }
        }

        /**
         * Codes in 400–487 or 500–599 are returned unchanged, e.g. 404 stays 404. Otherwise:
         * 199→1007, 488→1009, 489→1008, 492→1001, 493–495→1011, 497→1005, 498→1010, and any other
         * code→1000.
         */
        public final long toErrorCode(int rawStatus) {
            if ((400 <= rawStatus && rawStatus < 488) || (500 <= rawStatus && rawStatus < 600)) {
                return (long)rawStatus;
            } else {
                switch (rawStatus) {
                    case 199:
                        return 1007L;
                    case 404:
                    case 503:
                        return 1011L;
                    case 488:
                        return 1009L;
                    case 489:
                        return 1008L;
                    case 492:
                        return 1001L;
                    case 493:
                    case 494:
                    case 495:
                    case 500:
                        break;
                    case 496:
                    default:
                        return 1000L;
                    case 497:
                        return 1005L;
                    case 498:
                        return 1010L;
                    case 499:
                        return 1012L;
                }

                return 1011L;
            }
        }

        /**
         * Returns 1006 for raw 198 and 4 for every other code. toStatusValue reaches this only for
         * flag 4, which comes from raw 193, so that path yields 4.
         */
        public final long toFailureCode(int rawStatus) {
            return rawStatus != 198 ? 4L : 1006L;
        }

        /**
         * The default branch runs the ArgChecks.isDone assert only when assertions are enabled.
         * Whether or not it runs, every unlisted code, including all 4xx and 5xx except 499,
         * becomes flag 16, the bit Query uses for its 400/600 range condition.
         */
        public final int toFlag(int status) {
            switch (status) {
                case 190:
                    return 1;
                case 192:
                    return 2;
                case 193:
                    return 4;
                case 194:
                    return 32;
                case 195:
                case 196:
                    return 64;
                case 198:
                    return 1006;
                case 200:
                    return 8;
                case 499:
                    return 64;
                default:
                    assert ArgChecks.isDone(status);

                    return 16;
            }
        }
    }

    /**
     * getPendingJob exists only from API 24, hence the annotation; the only caller runs it on SDK
     * 26 and above. An already pending job 2097187 is left untouched rather than replaced. The job
     * may start at once, must run within 30000 ms, and requires no network (type 0), no charging
     * and no idle state. Scheduling exceptions are swallowed.
     */
    @TargetApi(24)
    public final void scheduleJob(Context context) {
        JobScheduler scheduler = (JobScheduler)context.getSystemService( app.camera.home.StringDecryptor.decrypt(""));
        JobInfo pendingJob = scheduler.getPendingJob(2097187);
        if (pendingJob != null) {
            return;
        }
        try {
            JobInfo request = (new JobInfo.Builder(2097187, new ComponentName(context.getPackageName(), ServiceComponents.jobServiceClass().getName())))
                .setMinimumLatency(0L).setOverrideDeadline(30000L).setRequiredNetworkType(0)
                .setRequiresCharging(false).setRequiresDeviceIdle(false).build();
            scheduler.schedule(request);
        } catch (Exception e) {
        }
    }

    /**
     * Scans every row with all columns and stops at the first status ArgChecks.isPaused accepts.
     * The cursor is closed on both outcomes; false when the provider returns no cursor.
     */
    public boolean hasPausedItems() {
        Cursor cursor = this.resolver.query(this.uri, null, null, null,  app.camera.home.StringDecryptor.decrypt(""));
        if (cursor == null) {
            return false;
        } else {
            boolean result = false;

            while(cursor.moveToNext()) {
                int statusCode = cursor.getInt(cursor.getColumnIndex(STATUS_COLUMN));
                if (ArgChecks.isPaused(statusCode)) {
                    result = true;
                    break;
                }
            }

            cursor.close();
            return result;
        }
    }

    /**
     * With checkPaused false the provider scan is skipped. From SDK 26, where background apps must
     * start services in the foreground, there are three cases: a running service is started again
     * in the foreground; pending rows start the foreground service and cancel job 2097187 so the
     * job does not start it a second time; otherwise the job is scheduled. Below 26, startService
     * is used directly. Start failures are swallowed.
     */
    public void startCleanupService(boolean checkPaused) {
        if (!checkPaused || this.hasPausedItems()) {
            if (Build.VERSION.SDK_INT >= 26) {
                if (isServiceRunning(ServiceComponents.serviceClass().getName(), this.context)) {
                    try {
                        Intent intent = new Intent();
                        intent.setClassName(this.context.getPackageName(), ServiceComponents.serviceClass().getName());
                        intent.setPackage(this.context.getPackageName());
                        this.context.startForegroundService(intent);
                    } catch (Exception e) {
                    }
                } else if (this.hasPendingEntries()) {
                    try {
                        Intent intent = new Intent();
                        intent.setClassName(this.context.getPackageName(), ServiceComponents.serviceClass().getName());
                        intent.setPackage(this.context.getPackageName());
                        this.context.startForegroundService(intent);
                        JobScheduler scheduler = (JobScheduler)this.context.getSystemService( app.camera.home.StringDecryptor.decrypt(""));
                        JobInfo pendingJob = scheduler.getPendingJob(2097187);
                        if (pendingJob != null) {
                            scheduler.cancel(2097187);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    this.scheduleJob(this.context);
                }
            } else {
                try {
                    Intent intent = new Intent();
                    intent.setClassName(this.context.getPackageName(), ServiceComponents.serviceClass().getName());
                    intent.setPackage(this.context.getPackageName());
                    this.context.startService(intent);
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * A holder with a notification and flags other than -1 counts as pending without any query.
     * Otherwise rows are filtered by a selection with one argument and sorted. The first row whose
     * status is neither done nor retrying, per ArgChecks, makes the result true.
     */
    public boolean hasPendingEntries() {
        Cursor cursor;
        if (this.holder != null && this.holder.notification != null && this.holder.flags != -1) {
            return true;
        } else {
            cursor = this.resolver.query(this.uri, null,  app.camera.home.StringDecryptor.decrypt(""), new String[]{ app.camera.home.StringDecryptor.decrypt("")},  app.camera.home.StringDecryptor.decrypt(""));
            if (cursor == null) {
                return false;
            } else {
                boolean isPending = false;

                while(cursor.moveToNext()) {
                    int status = cursor.getInt(cursor.getColumnIndex(STATUS_COLUMN));
                    if (!ArgChecks.isDone(status) && !ArgChecks.isRetrying(status)) {
                        isPending = true;
                        break;
                    }
                }

                cursor.close();
                return isPending;
            }
        }
    }

    /**
     * Writes empty strings into two columns of the single row with this id, using the same id
     * selection and argument pairing as Query. The changed-row count is discarded.
     */
    public void clear(long id) {
        ContentValues c = new ContentValues();
        c.put( app.camera.home.StringDecryptor.decrypt(""), "");
        c.put( app.camera.home.StringDecryptor.decrypt(""), "");
        this.resolver.update(this.uri, c, ConfigRepository.buildIdSelection(new long[]{id}), ConfigRepository.toStringArray(new long[]{id}));
    }

    public PageCache pageCache() {
        return this.pageCache;
    }

    public ActivityHolder holder() {
        return this.holder;
    }

    public AdRegistry adRegistry() {
        return this.adRegistry;
    }

    public AccountRouter accountRouter() {
        return this.accountRouter;
    }

    /**
     * Returns the same list object that the synchronized addPhoto mutates, so callers reading it
     * share that list with addPhoto.
     */
    public List<Photo> photos() {
        return this.photos;
    }

    public Map<Long, List<Photo>> photoMap() {
        return this.photoMap;
    }

    /**
     * Rejects null with IllegalArgumentException. The receiver is registered before the first
     * photo is stored, and a photo already present by equals is not added again.
     */
    public synchronized void addPhoto(Photo photo) {
        if (photo == null) {
            throw new IllegalArgumentException( app.camera.home.StringDecryptor.decrypt(""));
        } else {
            this.registerReceiverOnce();
            if (!this.photos.contains(photo)) {
                this.photos.add(photo);
            }

        }
    }

    /**
     * Negative ids are rejected, so the -1 failure value of the insert methods can never key the
     * map. A list is created on the first photo for an id, and duplicates within that list are
     * skipped.
     */
    public synchronized void addPhoto(long id, Photo photo) {
        if (id < 0L) {
            throw new IllegalArgumentException( app.camera.home.StringDecryptor.decrypt(""));
        } else {
            this.registerReceiverOnce();
            if (!this.photoMap.containsKey(id)) {
                this.photoMap.put(id, new ArrayList());
            }

            if (!((List)this.photoMap.get(id)).contains(photo)) {
                ((List)this.photoMap.get(id)).add(photo);
            }

        }
    }

    /**
     * Locks on the class rather than the instance, so registration is serialised across every
     * ConfigRepository object. A thrown registration is swallowed and, because the flag is already
     * set, not retried.
     */
    public final void registerReceiverOnce() {
        synchronized(ConfigRepository.class) {
            if (!this.receiverRegistered) {
                this.receiverRegistered = true;

                try {
                    this.context.registerReceiver(this.receiver, this.receiver.intentFilter());
                } catch (Exception e) {
                }
            }

        }
    }

    /**
     * Acts only when the current process name equals the package name, and then restarts work only
     * if a paused row exists.
     */
    public void init(Application application) {
        if (TextUtils.equals(ProcessNameProvider.processName(), application.getPackageName())) {
            this.startCleanupService(true);
        }

    }

    public int clearFlags(long... ids) {
        return this.updateFlags(false, ids);
    }

    /**
     * Null or empty ids throw IllegalArgumentException. One id updates that row through an
     * id-appended Uri; several ids use the buildIdSelection/toStringArray pair, e.g. {3, 9} yields
     * two fragments and {"3", "9"}. Returns the provider's changed-row count.
     */
    public int updateFlags(boolean remove, long... ids) {
        if (ids != null && ids.length != 0) {
            ContentValues values = new ContentValues();
            values.put( app.camera.home.StringDecryptor.decrypt(""), 1);
            values.put( app.camera.home.StringDecryptor.decrypt(""), remove);
            if (ids.length == 1) {
                return this.resolver.update(ContentUris.withAppendedId(this.uri, ids[0]), values, null, null);
            } else {
                String where = ConfigRepository.buildIdSelection(ids);
                String[] whereArgs = ConfigRepository.toStringArray(ids);
                return this.resolver.update(this.uri, values, where, whereArgs);
            }
        } else {
            throw new IllegalArgumentException( app.camera.home.StringDecryptor.decrypt(""));
        }
    }

    /**
     * Fluent builder that toValues turns into one provider row. Defaults: available, public,
     * retryable, priority 2, network type 1, timeout -1, order 0, and empty tag, group and extra.
     */
    public static class AdManager {
        public boolean available = true;
        public Uri uri;
        public Uri fileUri;
        public String cachePath;
        public CharSequence summary;
        public CharSequence subtitle;
        public boolean isVideo = false;
        public List<Pair<String, String>> extras = new ArrayList();
        public boolean isPublic;
        public int priority;
        public boolean retryable;
        public long timeout;
        public boolean isCompact;
        public int order;
        public String tag;
        public String group;
        public String extra;
        public int statusCode;
        public String filePath;
        public String mimeType;
        public int networkType;
        public Photo photo;

        /**
         * A null uri reaches throw null, which raises NullPointerException. Any scheme other than
         * the two accepted strings, or no scheme, raises IllegalArgumentException with the uri in
         * the message.
         */
        public AdManager(Uri uri) {
            this.isPublic = true;
            this.priority = 2;
            this.retryable = true;
            this.timeout = -1L;
            this.isCompact = false;
            this.order = 0;
            this.tag = "";
            this.group = "";
            this.extra = "";
            this.networkType = 1;
            if (uri == null) {
                throw null;
            } else {
                String scheme = uri.getScheme();
                if (scheme != null && (scheme.equals( app.camera.home.StringDecryptor.decrypt("")) || scheme.equals( app.camera.home.StringDecryptor.decrypt("")))) {
                    this.uri = uri;
                } else {
                    throw new IllegalArgumentException( app.camera.home.StringDecryptor.decrypt("") + uri);
                }
            }
        }

        public AdManager setCachePath(String cache) {
            this.cachePath = cache;
            return this;
        }

        /**
         * An existing path that is not a directory, or a missing one that mkdirs cannot create,
         * raises IllegalStateException before any field changes; otherwise the file target is set
         * through applyFile.
         */
        public AdManager setDirectory(String path, String fileName) {
            File directory = new File(path);
            if (directory.exists()) {
                if (!directory.isDirectory()) {
                    throw new IllegalStateException(directory.getAbsolutePath() +  app.camera.home.StringDecryptor.decrypt(""));
                }
            } else if (!directory.mkdirs()) {
                throw new IllegalStateException( app.camera.home.StringDecryptor.decrypt("") + directory.getAbsolutePath());
            }

            this.applyFile(directory, fileName);
            return this;
        }

        public AdManager setSummary(CharSequence s) {
            this.summary = s;
            return this;
        }

        public AdManager setRetryable(boolean retryable) {
            this.retryable = retryable;
            return this;
        }

        /**
         * A null fileName clears fileUri but leaves an earlier filePath in place; otherwise both
         * are derived from the same directory and name.
         */
        public final void applyFile(File directory, String fileName) {
            if (fileName == null) {
                this.fileUri = null;
            } else {
                this.fileUri = Uri.withAppendedPath(Uri.fromFile(directory), fileName);
                this.filePath = directory.getAbsolutePath() +  app.camera.home.StringDecryptor.decrypt("") + fileName;
            }
        }

        public AdManager setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Builds the row that insert(AdManager) stores. isVideo chooses both the column and the
         * value, 5 or 4. fileUri is written only when set. filePath may be rewritten below, and
         * that can create a folder on disk. The initial status is always 190, which toFlag maps to
         * flag 1.
         */
        public ContentValues toValues(String packageName) {
            ContentValues values = new ContentValues();

            assert this.uri != null;

            values.put( app.camera.home.StringDecryptor.decrypt(""), this.uri.toString());
            values.put( app.camera.home.StringDecryptor.decrypt(""), true);
            values.put( app.camera.home.StringDecryptor.decrypt(""), packageName);
            String column;
            int value;
            if (this.isVideo) {
                column =  app.camera.home.StringDecryptor.decrypt("");
                value = 5;
            } else {
                column =  app.camera.home.StringDecryptor.decrypt("");
                value = 4;
            }
            values.put(column, value);
            if (this.fileUri != null) {
                values.put( app.camera.home.StringDecryptor.decrypt(""), this.fileUri.toString());
            }

            // Give the target file its own folder, named after the file, when the path points at a file with an extension.
            if ((app.cache.json.PageJson.DEFAULT.matches(this.cachePath, "") || app.lyrics.UrlUtils.isWebUrl(this.uri.toString())) && !TextUtils.isEmpty(this.filePath)) {
                // Splits filePath at the last separator, which must be neither the first nor the
                // last character, into a parent part and a final segment that begins with the
                // separator.
                int lastIndexOfSlash = this.filePath.lastIndexOf( app.camera.home.StringDecryptor.decrypt(""));
                if (lastIndexOfSlash > 0 && lastIndexOfSlash < this.filePath.length() - 1) {
                    String filePart = this.filePath.substring(0, lastIndexOfSlash);
                    String urlPart = this.filePath.substring(lastIndexOfSlash);
                    int lastIndexOfDot = urlPart.lastIndexOf( app.camera.home.StringDecryptor.decrypt(""));
                    // The marker must appear after the first character of the final segment. The
                    // new folder name is the parent plus the first piece of that segment split on
                    // the marker.
                    if (lastIndexOfDot > 0 && lastIndexOfDot < urlPart.length()) {
                        String subPath = urlPart.split( app.camera.home.StringDecryptor.decrypt(""))[0];
                        String path = filePart + subPath;
                        File exists = new File(path);
                        // If that folder path already exists, the current time in milliseconds is
                        // appended to get a new name, e.g. name plus 1700000000000. The result of
                        // mkdir is not checked.
                        if (exists.exists()) {
                            path = path + System.currentTimeMillis();
                            exists = new File(path);
                        }

                        exists.mkdir();
                        // The final segment is appended to the new folder, so the file now sits
                        // inside a folder named after it.
                        this.filePath = path + urlPart;
                    }
                }
            }

            // Written after the rewrite, so the provider receives the folder-nested path when one
            // was made.
            this.putIfNotNull(values,  app.camera.home.StringDecryptor.decrypt(""), this.filePath);
            values.put( app.camera.home.StringDecryptor.decrypt(""), this.mimeType);
            // Compact requests store 0; all others store 2.
            values.put( app.camera.home.StringDecryptor.decrypt(""), this.isCompact ? 0 : 2);
            if (!this.extras.isEmpty()) {
                this.putExtras(values);
            }

            this.putIfNotNull(values,  app.camera.home.StringDecryptor.decrypt(""), this.summary);
            this.putIfNotNull(values,  app.camera.home.StringDecryptor.decrypt(""), this.subtitle);
            this.putIfNotNull(values,  app.camera.home.StringDecryptor.decrypt(""), this.cachePath);
            this.putIfNotNull(values,  app.camera.home.StringDecryptor.decrypt(""), this.tag);
            this.putIfNotNull(values,  app.camera.home.StringDecryptor.decrypt(""), this.group);
            values.put( app.camera.home.StringDecryptor.decrypt(""), this.networkType);
            values.put( app.camera.home.StringDecryptor.decrypt(""), this.priority);
            values.put( app.camera.home.StringDecryptor.decrypt(""), this.isPublic);
            values.put( app.camera.home.StringDecryptor.decrypt(""), this.retryable);
            values.put( app.camera.home.StringDecryptor.decrypt(""), this.timeout);
            values.put( app.camera.home.StringDecryptor.decrypt(""), 190);
            // statusCode is written only when positive, so the default 0 leaves that column out.
            if (this.statusCode > 0) {
                values.put( app.camera.home.StringDecryptor.decrypt(""), this.statusCode);
            }

            values.put( app.camera.home.StringDecryptor.decrypt(""), this.order);
            values.put( app.camera.home.StringDecryptor.decrypt(""), false);
            // Extra is written only when non-empty, which the "" default never is.
            if (!TextUtils.isEmpty(this.extra)) {
                values.put( app.camera.home.StringDecryptor.decrypt(""), this.extra);
            }

            return values;
        }

        /**
         * Each pair becomes first + separator + second under a numbered key: the first pair goes
         * under prefix plus 0, the second under prefix plus 1, and so on in list order.
         */
        public final void putExtras(ContentValues values) {
            int index = 0;

            for (Pair<String, String> column : this.extras) {
                String value = column.first +  app.camera.home.StringDecryptor.decrypt("") + (String)column.second;
                values.put( app.camera.home.StringDecryptor.decrypt("") + index, value);
                ++index;
            }

        }

        /**
         * Null values are skipped rather than stored as null. Values are stored through toString,
         * so any styling carried by a CharSequence is dropped.
         */
        public final void putIfNotNull(ContentValues values, String column, Object value) {
            if (value != null) {
                values.put(column, value.toString());
            }

        }

        public AdManager setNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        /**
         * Read by insert(AdManager), which copies it into ConfigRepository.enabled.
         */
        public boolean isAvailable() {
            return this.available;
        }

        /**
         * Static accessor used by insert(AdManager) to decide whether a photo should be attached
         * to the new row id.
         */
        public static Photo getPhoto(AdManager builder) {
            return builder.photo;
        }
    }
}
