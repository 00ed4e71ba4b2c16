/*
 * Turns the route table into a UriMatcher and a table from match codes to activity classes when
 * the class loads. resolveIntent checks an incoming intent's data URI against that matcher. On a
 * match it points the intent at the mapped activity and copies the query parameters in as extras.
 * buildUri makes the matching link form, and getRouter exposes it together with DeepLinkActivity's
 * deep-link handling.
 */
package app.core.navigation.routing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import solveDex.DeepLinkActivity;

import app.link.DeepLinkRouter;
import AppConstants.collections.DownloadTask;
import AppConstants.collections.HtmlImageGetter;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ActivityHolder {
    public static final ActivityHolder INSTANCE = new ActivityHolder();
    public static final Map<Integer, Class<? extends Activity>> ROUTE_CLASSES = new LinkedHashMap();
    public static final UriMatcher matcher;

    static {
        // Passing -1 makes -1 the code for the root or an unmatched URI, which resolveIntent
        // treats as no route.
        UriMatcher uriMatcher = new UriMatcher(-1);
        matcher = uriMatcher;
        // Each route's position serves as its match code
        for (DownloadTask index : HtmlImageGetter.asIterable(ActivityAttachListener.getRoutes().entrySet())) {
            int index2 = index.getIndex();
            ((Map) ROUTE_CLASSES).put(Integer.valueOf(index2), ((Map.Entry) index.getEntry()).getValue());
            // The route key is the whole path pattern, so only this authority with that exact path
            // matches. UriMatcher does not compare the scheme.
            uriMatcher.addURI("com.apictureandroid.hywlgptcts", (String) ((Map.Entry) index.getEntry()).getKey(), index2);
        }
    }

    public static final Uri uriFor(ActivityHolder activityHolder, String str) {
        return activityHolder.buildUri(str);
    }

    public final DeepLinkRouter getRouter() {
        return new DeepLinkRouter() {
            @Override
            public Uri getPageUri(String str) {
                return ActivityHolder.uriFor(ActivityHolder.INSTANCE, str);
            }

            @Override
            public boolean gotoDeepLink(Context context, String str, int i, String str2, boolean z) {
                return DeepLinkActivity.companion.handleDeepLink(context, str, i, str2, z);
            }
        };
    }

    public final Uri buildUri(String str) {
        return new Uri.Builder().scheme("xapplink").authority("com.apictureandroid.hywlgptcts").path(str).build();
    }

    /**
     * Changes the given intent in place and returns it, or returns null when there is no data URI,
     * the URI is blank, or no route matches.
     */
    public final Intent resolveIntent(Context context, Intent intent) {
        String str;
        Set<String> queryParameterNames;
        Uri data = intent.getData();
        if (data == null) {
            str = null;
        } else {
            str = data.toString();
        }
        boolean z = true;
        if (str != null && !StringsKt.isBlank(str)) {
            z = false;
        }
        if (z) {
            return null;
        }
        int match = matcher.match(data);
        if (match == -1) {
            return null;
        }
        // getValue throws on a missing key, but every code the matcher can return was stored in
        // ROUTE_CLASSES by the static block.
        intent.setClass(context, MapsKt.getValue(ROUTE_CLASSES, Integer.valueOf(match)));
        // Copy the link's query parameters into the intent extras
        if (!(data == null || (queryParameterNames = data.getQueryParameterNames()) == null)) {
            for (String str2 : queryParameterNames) {
                // A repeated parameter contributes only its first value, and all extras are
                // strings.
                intent.putExtra(str2, data.getQueryParameter(str2));
            }
        }
        return intent;
    }
}
