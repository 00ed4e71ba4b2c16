/*
 * Refreshes VIP status on a time gate, or at once when forced. check decides whether a refresh is
 * due and runs queryVip on a background thread. queryVip reports the login agent's status as an
 * analytics event and posts a dispatcher event when forced with status 1. It then stores the time
 * that gates the next check.
 */
package app.calendar;

import bolts.Task;

import app.analytics.events.EventTracker;

import app.camera.core.app.Dispatcher;
import app.prefs.PrefsUtil;

import app.cache8.AppContext;

import AppConstants.UnitValue;

public final class VipChecker {

    public static final VipChecker INSTANCE = new VipChecker();

    /**
     * Applies a default: when bit 0 of i is set, z is replaced with false before check runs. obj
     * is not used.
     */
    public static void checkDefault$default(VipChecker vipChecker, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        vipChecker.check(z);
    }

    // Unless forced, the VIP status is queried again only after 8 hours
    public final void check(boolean z) {
        // The last time comes from key_last_cache_time in vip_status_sp and defaults to 0, so with
        // no stored time a query always runs.
        if (z || System.currentTimeMillis() - PrefsUtil.getLong("vip_status_sp", AppContext.getContext(), "key_last_cache_time", 0L) >= 28800000L) {
            Task.callInBackground(() -> queryVip(z));
        }
    }

    public static final UnitValue queryVip(boolean z) {
        try {
            AccountLoginAgent it = AccountManager.INSTANCE.getLoginAgent();
            // A missing login agent counts as status -1, so only status 1 reports "true".
            if ((it != null ? it.getStatus() : -1) == 1) {
                EventTracker.trackEvent(
                        "VIPUser",
                        null, null, null, null,
                        null, null, null, "true", null,
                        null, null, null, null, null,
                        null, null, 130814, null);
            } else {
                EventTracker.trackEvent(
                        "VIPUser",
                        null, null, null, null,
                        null, null, null, "false", null,
                        null, null, null, null, null,
                        null, null, 130814, null);
            }
            // Only a forced query with status 1 posts the dispatcher event; an unforced refresh
            // never does.
            if ((it != null ? it.getStatus() : -1) == 1 && z) {
                Dispatcher.post(new Dispatcher.Event<>(6));
            }
            // The time is stored only if nothing above threw, so a failed query is retried on the
            // next check.
            PrefsUtil.putLong("vip_status_sp", AppContext.getContext(), "key_last_cache_time", System.currentTimeMillis());
        } catch (Exception e) {
        }
        // Returns the unit value whether or not the query failed.
        return UnitValue.INSTANCE;
    }
}
