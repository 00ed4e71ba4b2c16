/*
 * Forwards an incoming intent to whichever screen the routing holder resolves it to, then closes
 * itself. The nested Navigator holds the launch logic, which deep-link URL handling shares.
 * onCreate and handleDeepLink both resolve a target first and hand it to navigate. navigate either
 * starts the target alone through launch or, when asked, starts a splash screen and the target
 * together so that the splash sits beneath the target. launch uses startActivityForResult for
 * Activity contexts and the application context otherwise.
 */
package solveDex;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.init.SplashScreen;
import app.core.navigation.routing.ActivityHolder;

import kotlin.text.StringsKt;

public final class DeepLinkActivity extends AppCompatActivity {
    public static final Navigator companion = new Navigator();

    @Override
    public void onCreate(Bundle s) {
        super.onCreate(s);
        Intent resolveIntent = ActivityHolder.INSTANCE.resolveIntent(this, getIntent());
        // The flag test reads the incoming intent, not the resolved one, so the decision below
        // depends only on how this activity was started.
        boolean hasNewTaskFlag = (getIntent().getFlags() & 268435456) != 0;
        // No route for this intent: set a result for any caller and close without starting
        // anything.
        if (resolveIntent == null) {
            setResult(0);
            finish();
            return;
        }
        // The extra flag bit goes onto the target only when the incoming intent lacked the bit
        // tested above.
        if (!hasNewTaskFlag) {
            resolveIntent.addFlags(33554432);
        }
        // Request code -1 with both booleans true sends navigate down its splash path, so the
        // splash and the target start together unless the target is itself a splash screen.
        Navigator.start(companion, this, resolveIntent, -1, true, true);
        finish();
    }

    public static final class Navigator {
        public Navigator() {
        }

        /**
         * Static entry that forwards to navigate on the given instance and returns navigate's
         * result.
         */
        public static final boolean start(Navigator navigator, Context context, Intent intentIn, int requestCode, boolean isOtherActivity, boolean addFlagClearTask) {
            return navigator.navigate(context, intentIn, requestCode, isOtherActivity, addFlagClearTask);
        }

        public final boolean handleDeepLink(Context context, String str, int requestCode, String source, boolean addFlagClearTask) {
            Intent resolveIntent;
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
            intent.putExtra("requestCode", requestCode);
            // Tags the origin: source "push" gives "deeplink_push", while a null, empty or
            // whitespace-only source gives "deeplink_default".
            intent.putExtra("form_source", "deeplink_" + ((source == null || StringsKt.isBlank(source)) ? "default" : source));
            boolean isForeground = true;
            // Resolution falls through three steps: the routing holder, then the same intent
            // restricted to one fixed package, then any activity that handles it. isForeground
            // stays true only for the first two.
            Intent intentForceMainProcess = ActivityHolder.INSTANCE.resolveIntent(context, intent);
            if (intentForceMainProcess == null) {
                Intent intentPackage = new Intent(intent).setPackage("com.apictureandroid.hywlgptcts");
                ComponentName componentName = intentPackage.resolveActivity(packageManager);
                if (componentName != null) {
                    resolveIntent = intentPackage.setComponent(componentName);
                } else {
                    ComponentName componentName2 = intent.resolveActivity(packageManager);
                    if (componentName2 != null) {
                        resolveIntent = intent.setComponent(componentName2);
                        isForeground = false;
                    } else {
                        resolveIntent = null;
                        isForeground = false;
                    }
                }
            } else {
                resolveIntent = intentForceMainProcess;
            }
            // When nothing resolves, nothing starts. The method returns false on every path,
            // whether or not navigation happened.
            if (resolveIntent != null) {
                navigate(context, resolveIntent, requestCode, isForeground, addFlagClearTask);
            }
            return false;
        }

        public final boolean navigate(Context context, Intent intent, int requestCode, boolean isOtherActivity, boolean addFlagClearTask) {
            if (isOtherActivity) {
                // startActivities puts the last intent on top, so the target opens over a freshly
                // started splash. The splash intent gets the flag bit because it starts from the
                // application context.
                if (addFlagClearTask && !isSplash(intent)) {
                    Intent intentCreateSplashIntent = createSplashIntent(context);
                    intentCreateSplashIntent.addFlags(268435456);
                    context.getApplicationContext().startActivities(new Intent[]{intentCreateSplashIntent, intent});
                } else {
                    launch(context, intent, requestCode);
                }
                // This branch returns true without catching, so a launch failure here reaches the
                // caller. The branch below turns any exception into false.
                return true;
            }
            try {
                launch(context, intent, requestCode);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * An Activity starts the target for a result with the given code. Any other context lacks
         * that call, so the intent gets a flag bit and starts through the application context.
         */
        public final void launch(Context context, Intent intent, int requestCode) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
                return;
            }
            intent.addFlags(268435456);
            context.getApplicationContext().startActivity(intent);
        }

        public final Intent createSplashIntent(Context context) {
            Intent intent = new Intent();
            intent.setClass(context, SplashScreen.INSTANCE.getSplashClass());
            return intent;
        }

        public final boolean isSplash(Intent intent) {
            ComponentName componentName = intent.getComponent();
            String className = componentName == null ? null : componentName.getClassName();
            // A null component gives a null class name, which TextUtils.equals never matches
            // against these non-null names, so an intent without a component never counts as a
            // splash. Two class names count: the splash class from SplashScreen and one fixed
            // name.
            return TextUtils.equals(className, SplashScreen.INSTANCE.getSplashClass().getName()) || TextUtils.equals(className, "org.saturn.splash.view.SplashMainActivity");
        }
    }
}
