/*
 * Shares the provider's text through a plain Android Intent, either through the system chooser or
 * aimed at a single package. share() reads every value from the ActivityAttachListener given at
 * construction and starts the activity from that listener's context.
 */
package app.social.action.share;

import android.content.Intent;
import android.text.TextUtils;

import core.camera.home.StringTable;

import app.social.action.ActivityUtils;
import app.social.action.AdHolder;

public class IntentShareAction implements ShareAction {

    public ActivityUtils.ActivityAttachListener AppInfoProvider;

    public IntentShareAction(ActivityUtils.ActivityAttachListener AppInfoProvider) {
        this.AppInfoProvider = AppInfoProvider ;
    }

    @Override
    public void share() throws Exception {
        try {

            String text = AppInfoProvider.getText();
            // Null or empty text ends the share quietly, before any Intent is built.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Intent share = new Intent(StringTable.decrypt(""));
            if (TextUtils.isEmpty(AppInfoProvider.type)) {
                share.setType(StringTable.decrypt(""));
            } else {
                share.setType(AppInfoProvider.type);
            }

            share.putExtra(StringTable.decrypt(""),
                    AppInfoProvider.title);
            share.putExtra(StringTable.decrypt(""), text);
            if (AppInfoProvider.stream != null) {
                share.putExtra(StringTable.decrypt(""), AppInfoProvider.stream);
            }
            // Starting an activity from a Context that is not an Activity requires this flag, and
            // the provider's context is used below.
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // With no target package, the user picks an app from a chooser titled with the
            // AdHolder.share string; otherwise the Intent goes straight to that package.
            if (TextUtils.isEmpty(AppInfoProvider.packageName)) {
                String message = AppInfoProvider.context.getString(AdHolder.share);
                AppInfoProvider.context.startActivity(Intent.createChooser(share, message));

            } else {
                share.setPackage(AppInfoProvider.packageName);
                AppInfoProvider.context.startActivity(share);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
