/*
 * Checks the keys and values of a Bundle and rewrites typed keys into plain ones: a key whose end
 * matches one of several decrypted suffixes is removed, and its value is stored again, with the
 * matching put call, under the key cut short by that suffix's length. The two checkAndSanitize
 * entry points first run validateKey, then either the capped path (sanitizeCapped over
 * sanitizeBundleValue) or the list-aware path (sanitizeAndTruncate over sanitizeBundleEntry).
 * Rejections are reported through EventLogger and return false. Over-long strings are cut to their
 * first 50 characters plus a decrypted marker and their original length.
 */
package app.bundle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import app.camera.home.StringDecryptor;

import app.messaging.bridge.EventLogger;

import app.util3.BundleUtils;

import app.net.ParseException2;

/**
 * Validates bundle parameters against key, type and length constraints and
 * rewrites typed, suffixed keys into their plain form.
 */
@SuppressLint("LongLogTag")
public class BundleSanitizer {

    /**
     * An empty or null key is logged and rejected with false. A key longer than 60 characters
     * throws ParseException2 instead, with a message that carries the key, the limit and the real
     * length; for example, a 61-character key throws while a 60-character key returns true. The
     * obj argument is not read.
     */
    public static boolean validateKey(String str, String str2, Object obj, String name) {
        if (TextUtils.isEmpty(str2)) {
            EventLogger.log(str, str2, StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), name);
            return false;
        }
        int len = str2.length();
        if (len > 60) throw new ParseException2(str + StringDecryptor.decrypt("")
                + str2 + StringDecryptor.decrypt("")
                + 60 + StringDecryptor.decrypt("") + len);

        return true;
    }

    /**
     * The && short-circuits, so the key is rewritten or truncated only after validateKey returns
     * true. A too-long key throws out of this call before anything is changed.
     */
    public static boolean checkAndSanitizeCapped(String str, int i, String key, Object obj, Bundle builder,
                                                 boolean isUseLong) {
        return validateKey(str, key, obj, StringDecryptor.decrypt("")) &&
                sanitizeCapped(str, i, key, obj, builder, isUseLong);
    }

    /**
     * Like checkAndSanitizeCapped, but it uses the list-aware path and the fixed 1024-character
     * string limit.
     */
    public static boolean checkAndSanitizeEntry(String str, String key, Object obj, Bundle builder, Bundle arg) {
        return validateKey(str, key, obj, StringDecryptor.decrypt("")) &&
                sanitizeAndTruncate(str, key, obj, builder, arg);
    }

    public static boolean sanitizeCapped(String str, int i, String key, Object obj, Bundle builder,
                                         boolean isUseLong) {
        // Null gets past this check because of the obj != null test, and sanitizeBundleValue then
        // handles it. Any other value that is not a Number, String or Boolean is rejected without
        // being logged.
        if (obj != null && !isBasicType(obj)) return false;
        else if (!sanitizeBundleValue(str, i, key, obj, builder)) return false;

        // This truncation runs after sanitizeBundleValue. Its putString writes to a key built with
        // the same expression as the string branch there, so it overwrites the value that was just
        // stored.
        if (obj instanceof String) {
            String input = (String) obj;
            int originSize = input.length();
            // Long values get a larger length limit before being truncated
            if (!isUseLong) {
                // For example, a 2000-character string with isUseLong false is over 1024, so it is
                // stored as its first 50 characters, the marker and "2000". With isUseLong true
                // the same string is kept whole, because 2000 is not over 10240.
                if (originSize > 1024) {
                    EventLogger.log(str, key, StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    builder.putString(key.substring(0, key.length() - StringDecryptor.decrypt("").length()),
                            input.substring(0, 50) + StringDecryptor.decrypt("") +
                                    StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + originSize);
                }
            } else {
                if (originSize > 10240) {
                    EventLogger.log(str, key, StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    builder.putString(key.substring(0, key.length() - StringDecryptor.decrypt("").length()),
                            input.substring(0, 50) + StringDecryptor.decrypt("") +
                                    StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + originSize);
                }
            }
        }

        return true;
    }

    /**
     * instanceof is false for null, so a null value is not a basic type.
     */
    public static boolean isBasicType(Object obj) {
        return obj instanceof Number || obj instanceof String || obj instanceof Boolean;
    }

    public static boolean sanitizeBundleValue(String str, int i, String key, Object obj, Bundle builder) {
        // Keys that begin with this decrypted prefix are accepted and left in the bundle
        // unchanged, before any suffix test.
        if (key.startsWith(
                StringDecryptor.decrypt(""))) {
            return true;
        }
        // The suffix tests run in order and the first match wins. Each accepted branch removes the
        // suffixed key and then writes the value under the shortened key.
        if (key.endsWith(StringDecryptor.decrypt(""))) {
            if (BundleUtils.isStringValue(obj)) {
                builder.remove(key);
                builder.putString(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), (String) obj);
                return true;
            } else if (obj != null) {
                EventLogger.log(str, key, StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            } else {
                builder.remove(key);
                builder.putString(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), null);
                return true;
            }
        } else if (key.endsWith(StringDecryptor.decrypt(""))) {

            if (BundleUtils.isIntegralValue(obj)) {
                builder.remove(key);
                // Only Integer and Long get a put call. The suffixed key has already been removed
                // at this point.
                if (obj instanceof Integer) {
                    builder.putInt(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), (int) obj);
                } else if (obj instanceof Long) {
                    builder.putLong(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), (long) obj);
                }

                return true;
            } else {
                EventLogger.log(str, key, StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
        } else if (key.endsWith(StringDecryptor.decrypt(""))) {

            if (BundleUtils.isFloatingValue(obj)) {
                builder.remove(key);
                if (obj instanceof Double) {
                    builder.putDouble(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), (double) obj);
                } else if (obj instanceof Float) {
                    builder.putFloat(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), (float) obj);
                }
                return true;
            } else {
                EventLogger.log(str, key, StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
        } else if (key.endsWith(StringDecryptor.decrypt(""))) {
            if (BundleUtils.isBooleanValue(obj)) {
                builder.remove(key);
                builder.putBoolean(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), (boolean) obj);
                return true;
            } else {
                EventLogger.log(str, key, StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
        } else {
            EventLogger.log(str, key, StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return false;
        }
    }

    /**
     * Mirrors sanitizeBundleValue and adds one more suffix branch, for string lists. That branch
     * reads its data from extrasSource rather than from value.
     */
    public static boolean sanitizeBundleEntry(String tag, String key, Object value,
                                              Bundle builder, Bundle extrasSource) {
        // Keys with this prefix pass through untouched, the same as in sanitizeBundleValue.
        if (key.startsWith(
                StringDecryptor.decrypt(""))) {
            return true;
        }
        if (key.endsWith(StringDecryptor.decrypt(""))) {
            if (BundleUtils.isStringValue(value)) {
                builder.remove(key);
                builder.putString(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), (String) value);
                return true;
            } else if (value != null) {
                EventLogger.log(tag, key, StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            } else {
                builder.remove(key);
                builder.putString(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), null);
                return true;
            }
        } else if (key.endsWith(StringDecryptor.decrypt(""))) {

            if (BundleUtils.isIntegralValue(value)) {
                builder.remove(key);
                if (value instanceof Integer) {
                    builder.putInt(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), (int) value);
                } else if (value instanceof Long) {
                    builder.putLong(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), (long) value);
                }

                return true;
            } else {
                EventLogger.log(tag, key, StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
        } else if (key.endsWith(StringDecryptor.decrypt(""))) {

            if (BundleUtils.isFloatingValue(value)) {
                builder.remove(key);
                if (value instanceof Double) {
                    builder.putDouble(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), (double) value);
                } else if (value instanceof Float) {
                    builder.putFloat(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), (float) value);
                }
                return true;
            } else {
                EventLogger.log(tag, key, StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
        } else if (key.endsWith(StringDecryptor.decrypt(""))) {
            if (BundleUtils.isBooleanValue(value)) {
                builder.remove(key);
                builder.putBoolean(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), (boolean) value);
                return true;
            } else {
                EventLogger.log(tag, key, StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
        } else if (key.endsWith(StringDecryptor.decrypt(""))) {

            // List values are read from the source bundle and stored as a JSON array string
            List<String> listValue = extrasSource.getStringArrayList(key);
            JSONArray jsonArray = new JSONArray();
            if (listValue != null) {
                int size = listValue.size();
                for (int i = 0; i < size; i++) {
                    String item = listValue.get(i);
                    // sanitizeListItem may replace entry i in the list with a truncated copy, so
                    // get(i) is read again after the call to pick up the new text. Null entries
                    // return false and are left out; for example, ["a", null, "b"] becomes the
                    // JSON text ["a","b"].
                    if (sanitizeListItem(tag, key, i, item, listValue)) {
                        jsonArray.put(listValue.get(i));
                    }
                }

                // The JSON string is stored only when value passes isStringListValue. Any other
                // non-null value is rejected, and a null value stores a null String.
                if (BundleUtils.isStringListValue(value)) {
                    builder.remove(key);
                    builder.putString(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), jsonArray.toString());
                    return true;
                } else if (value != null) {
                    EventLogger.log(tag, key, StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    return false;
                } else {
                    builder.remove(key);
                    builder.putString(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), null);
                    return true;
                }
            } else {
                builder.remove(key);
                builder.putString(key.substring(0, key.length() - StringDecryptor.decrypt("").length()), null);
                return true;
            }
        } else {
            EventLogger.log(tag, key, StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return false;
        }
    }

    /**
     * Unlike sanitizeCapped, this does not check the value's type itself; it relies on
     * sanitizeBundleEntry. The string limit here is always 1024.
     */
    public static boolean sanitizeAndTruncate(String str, String key, Object obj,
                                              Bundle builder, Bundle arg) {
        if (sanitizeBundleEntry(str, key, obj, builder, arg)) {
            // The truncated value overwrites what sanitizeBundleEntry stored under the shortened
            // key, so it must run after that call.
            if (obj instanceof String) {
                String input = (String) obj;
                int originSize = input.length();
                if (originSize > 1024) {
                    EventLogger.log(str, key, StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    builder.putString(key.substring(0, key.length() - StringDecryptor.decrypt("").length()),
                            input.substring(0, 50) + StringDecryptor.decrypt("") +
                            StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + originSize);
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Returns false only for a null item, which the caller then leaves out of the JSON array.
     * Items over 1024 characters are changed in place at index i in the caller's list, and the
     * method still returns true.
     */
    public static boolean sanitizeListItem(String s, String key, int i, String str, List<String> list) {
        if (str == null) {
            EventLogger.log(s, key, StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return false;

        } else {
            int originSize = str.length();
            if (originSize > 1024) {
                EventLogger.log(s, key, StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                // For example, a 1500-character item becomes its first 50 characters, the marker
                // pieces and "1500".
                list.set(i, str.substring(0, 50) + StringDecryptor.decrypt("") +
                        StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + originSize);
            }

            return true;
        }
    }
}
