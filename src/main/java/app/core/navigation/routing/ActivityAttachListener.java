/*
 * Builds one fixed table that maps four path strings to the activity classes they open. Three of
 * the classes come from getters on SplashScreen.INSTANCE, and the fourth is WebViewActivity. Each
 * pair is wrapped by AccountRouter.route, and the pairs are merged by PermissionChecker2.mapOf.
 */
package app.core.navigation.routing;

import android.app.Activity;

import java.util.Map;

import solveDex.WebViewActivity;

import app.init.SplashScreen;

import AppConstants.AccountRouter;
import AppConstants.collections.PermissionChecker2;

public final class ActivityAttachListener {
    /**
     * Computed once when the class initializes; getRoutes hands out this same map rather than
     * rebuilding it.
     */
    public static final Map<String, Class<? extends Activity>> ROUTES = buildRoutes();

    public static final Map<String, Class<? extends Activity>> buildRoutes() {
        SplashScreen activityNavigatorRegistry = SplashScreen.INSTANCE;
        AccountRouter[] accountRouterArr = new AccountRouter[4];
        accountRouterArr[0] = AccountRouter.route("home", activityNavigatorRegistry.getTabStyleClass());
        accountRouterArr[1] = AccountRouter.route("h5page", WebViewActivity.class);
        accountRouterArr[2] = AccountRouter.route("create", activityNavigatorRegistry.getCreateWallpaperClass());
        accountRouterArr[3] = AccountRouter.route("subscribe_topic", activityNavigatorRegistry.getSubjectClass());
        return PermissionChecker2.mapOf(accountRouterArr);
    }

    public static final Map getRoutes() {
        return ROUTES;
    }
}
