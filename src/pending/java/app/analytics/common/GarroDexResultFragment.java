/*
 * Builds analytics event bundles for task results and keeps a stored list of task ids joined by a
 * delimiter. Most report methods fill a Bundle and pass it to trackEvent, which sends it only
 * after a context check and a rollout gate; reportText sends directly instead. reportAndAdd
 * records a task id in the stored list, and reportDetail, reportWithCode, reportFull and
 * reportIfContained remove it afterwards. reportIfContained reports only when an earlier
 * reportAndAdd left the id in the list.
 */
package app.analytics.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.camera.home.StringDecryptor;
import app.cache8.AppContext;
import app.device2.RolloutBucket;

public class GarroDexResultFragment {

    /**
     * Drops the event when context is null or when RolloutBucket.recordEvent returns false for the
     * holder info; only otherwise does the bundle reach AppContext.sendEvent with the fixed event
     * id.
     */
    public static void trackEvent(Context context, Bundle bundle) {
        if (context == null) return;
        if (!RolloutBucket.recordEvent(context, EventHolder.getHolderInfo(context))) return;
        AppContext.sendEvent(StringDecryptor.decrypt(""), 67240821, bundle);
    }

    // Adds or removes a task id in the stored, delimiter-joined id list
    public static void updateIdList(Context context, long id, boolean add) {
        // The list is read under this key but written back under a separately decrypted key on the
        // last line of the method.
        String key = StringDecryptor.decrypt("");
        String str = ConfigRegistrarFour.getString(context, key, "");
        List<Long> list = new ArrayList<>();
        if (TextUtils.isEmpty(str) == false) {
            // split treats the delimiter as a regular expression; the trailing delimiter left by
            // the rebuild loop produces no extra element, and any empty segment is skipped below.
            String[] s = str.split(StringDecryptor.decrypt(""));
            if (s != null) {
                for (int i = 0; i < s.length; i++) {
                    if (!TextUtils.isEmpty(s[i])) {
                        // A non-numeric segment makes parseLong throw NumberFormatException, which
                        // aborts the update before anything is written.
                        list.add(Long.parseLong(s[i]));
                    }
                }
            }
        }
        if (add) {
            // Appends without a presence check, so adding an id that is already stored keeps two
            // copies.
            list.add(id);
        } else {
            // The long boxes to Long, so this resolves to remove(Object) rather than remove(int):
            // it deletes the first matching value, not an index, and does nothing if the id is
            // absent.
            list.remove(id);
        }
        str = "";
        // Every id is followed by the delimiter, so a list of 5 and 9 is stored as 5, delimiter,
        // 9, delimiter; an empty list stores an empty string.
        for (int i = 0; i < list.size(); i++) {
            str += list.get(i) + StringDecryptor.decrypt("");
        }
        ConfigRegistrarFour.putString(context, StringDecryptor.decrypt(""), str);
    }

    // Checks whether the task id is in the stored id list
    public static boolean containsId(Context context, long id) {
        String key = StringDecryptor.decrypt("");
        String str = ConfigRegistrarFour.getString(context, key, "");
        List<Long> list = new ArrayList<>();
        if (TextUtils.isEmpty(str) == false) {
            String[] s = str.split(StringDecryptor.decrypt(""));
            if (s != null) {
                for (int i = 0; i < s.length; i++) {
                    if (!TextUtils.isEmpty(s[i])) {
                        list.add(Long.parseLong(s[i]));
                    }
                }
            }
        }
        // The id is boxed and compared by value, so any stored copy matches.
        return list.contains(id);
    }

    /**
     * Sends four string entries through the rollout-gated trackEvent and leaves the stored id list
     * unchanged.
     */
    public static void reportSimple(Context context, long taskId, String extra1, String extra2) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(taskId));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), extra1);
        bundle.putString(StringDecryptor.decrypt(""), extra2);
        trackEvent(context, bundle);
    }

    /**
     * Fills a bundle of the same shape as reportSimple: the task id, one fixed value and the two
     * extras, in the same order.
     */
    public static void reportSimpleAlt(Context context, long taskId, String extra1, String extra2) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(taskId));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), extra1);
        bundle.putString(StringDecryptor.decrypt(""), extra2);
        trackEvent(context, bundle);
    }

    public static void reportAndAdd(Context context, long taskId, String status, String statusMsg, String imageList, int videoFlag, long duration) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(taskId));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), status);
        bundle.putString(StringDecryptor.decrypt(""), statusMsg);
        bundle.putString(StringDecryptor.decrypt(""), imageList);
        bundle.putLong(StringDecryptor.decrypt(""), duration);
        String videoStr = StringDecryptor.decrypt("");
        // Only a flag of exactly 1 selects the alternative value; 0, 2 or a negative flag keep the
        // default.
        if (videoFlag == 1) videoStr = StringDecryptor.decrypt("");
        bundle.putString(StringDecryptor.decrypt(""), videoStr);
        trackEvent(context, bundle);
        // Runs after trackEvent whether or not the gate let the event through, so the id is
        // recorded even when nothing was sent.
        updateIdList(context, taskId, true);
    }

    public static void reportDetail(Context context, long taskId, int status, String statusMsg, String imageList, String duration, long reason, long updateTime, int videoFlag) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(taskId));
        // The numeric status is stored as a string here and is also tested against 200 below.
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(status));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), statusMsg);
        bundle.putString(StringDecryptor.decrypt(""), imageList);
        bundle.putString(StringDecryptor.decrypt(""), duration);
        bundle.putLong(StringDecryptor.decrypt(""), reason);
        // The update time is attached only for a non-200 status: status 404 includes it, while 200
        // omits the entry.
        if (status != 200) {
            bundle.putLong(StringDecryptor.decrypt(""), updateTime);
        }
        String videoStr = StringDecryptor.decrypt("");
        if (videoFlag == 1) videoStr = StringDecryptor.decrypt("");
        bundle.putString(StringDecryptor.decrypt(""), videoStr);
        trackEvent(context, bundle);
        // Removes one stored copy of the id whether or not the event was sent.
        updateIdList(context, taskId, false);
    }

    public static void reportWithCode(Context context, long taskId, int code, String msg, String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(taskId));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(code));
        bundle.putString(StringDecryptor.decrypt(""), msg);
        bundle.putString(StringDecryptor.decrypt(""), extra);
        trackEvent(context, bundle);
        // Like reportDetail, this clears the id from the stored list after reporting.
        updateIdList(context, taskId, false);
    }

    public static void reportFull(Context context, long taskId, String status, long reason, long updateTime, double progress, int currentIndex, int videoFlag, String imageList, String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(taskId));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), status);
        bundle.putLong(StringDecryptor.decrypt(""), reason);
        bundle.putLong(StringDecryptor.decrypt(""), updateTime);
        bundle.putDouble(StringDecryptor.decrypt(""), progress);
        bundle.putInt(StringDecryptor.decrypt(""), currentIndex);
        bundle.putString(StringDecryptor.decrypt(""), imageList);
        bundle.putString(StringDecryptor.decrypt(""), extra);
        String videoStr = StringDecryptor.decrypt("");
        if (videoFlag == 1) videoStr = StringDecryptor.decrypt("");
        bundle.putString(StringDecryptor.decrypt(""), videoStr);
        trackEvent(context, bundle);
        // Clears the id after the report; tracking runs first, so the bundle does not depend on
        // the list.
        updateIdList(context, taskId, false);
    }

    /**
     * Needs no context and skips the rollout gate in trackEvent, sending under its own event id; a
     * null or empty text sends nothing.
     */
    public static void reportText(String text) {
        if (TextUtils.isEmpty(text)) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), text);
        AppContext.sendEvent(StringDecryptor.decrypt(""), 67247477, bundle);
    }

    public static void reportIfContained(Context context, long taskId, String status, long reason, long updateTime, double progress, int currentIndex, int taskType, String duration, String imageList, int videoFlag) {
        // Reports nothing unless the id is in the stored list; a matching report then clears one
        // stored copy.
        if (!containsId(context, taskId)) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(taskId));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), status);
        bundle.putLong(StringDecryptor.decrypt(""), reason);
        bundle.putLong(StringDecryptor.decrypt(""), updateTime);
        // The task type is sent as a string rather than an int.
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(taskType));
        bundle.putDouble(StringDecryptor.decrypt(""), progress);
        bundle.putInt(StringDecryptor.decrypt(""), currentIndex);
        bundle.putString(StringDecryptor.decrypt(""), duration);
        bundle.putString(StringDecryptor.decrypt(""), imageList);
        String videoStr = StringDecryptor.decrypt("");
        if (videoFlag == 1) videoStr = StringDecryptor.decrypt("");
        bundle.putString(StringDecryptor.decrypt(""), videoStr);
        trackEvent(context, bundle);
        updateIdList(context, taskId, false);
    }

    public static void reportLocal(Context context, long taskId, String info, String subtype, long fileSize, int isLocal) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(taskId));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), info);
        bundle.putString(StringDecryptor.decrypt(""), subtype);
        bundle.putLong(StringDecryptor.decrypt(""), fileSize);
        String type = StringDecryptor.decrypt("");
        // As with the video flags, only 1 switches to the alternative type value.
        if (isLocal == 1) type = StringDecryptor.decrypt("");
        bundle.putString(StringDecryptor.decrypt(""), type);
        // Leaves the stored id list untouched.
        trackEvent(context, bundle);
    }
}
