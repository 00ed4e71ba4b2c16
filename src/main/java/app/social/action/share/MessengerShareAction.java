/*
 * Sends a link through the Facebook SDK's MessageDialog, built from the title, description and url
 * in the supplied ActivityAttachListener. share() registers the result callback on a
 * CallbackManager under request code 102 before showing the dialog. The host activity must forward
 * its onActivityResult calls here for that manager to deliver the result. Calls that arrive before
 * the first share() are ignored.
 */
package app.social.action.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;

import core.camera.home.StringTable;

import app.social.action.ActivityUtils;

public class MessengerShareAction implements ShareAction {

    public ActivityUtils.ActivityAttachListener AppInfoProvider;
    public Activity activity ;
    public CallbackManager callbackManager ;
    public FacebookCallback<Sharer.Result> callback =  new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException error) {

        }
    };

    public MessengerShareAction(Activity activity, ActivityUtils.ActivityAttachListener AppInfoProvider) {
        this.AppInfoProvider = AppInfoProvider;
        this.activity = activity ;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void share() throws Exception{

        if (activity == null) {
            throw new Exception(StringTable.decrypt(""));
        }

        // Unlike FacebookShareAction, the manager is created once and reused by later share()
        // calls, so each registration goes to the same manager.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentTitle(AppInfoProvider.title);
        builder.setContentDescription(AppInfoProvider.description);
        builder.setContentUrl(Uri.parse(AppInfoProvider.url));
        MessageDialog messageDialog = new MessageDialog(activity);
        ShareLinkContent content = builder.build();
        // When canShow is false, no dialog is shown and share() throws, as it does for a null
        // activity, leaving the caller to report the failure.
        if (messageDialog.canShow(content)) {
            messageDialog.registerCallback(callbackManager, callback,  102);
            messageDialog.show(content);
        } else {

            throw new Exception(StringTable.decrypt(""));
        }
    }
}
