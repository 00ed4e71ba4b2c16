/*
 * Sends the provider's text as an SMS through ContactUtils.sendSms, using the provider's context;
 * no activity result is involved, so onActivityResult has no work to do.
 */
package app.social.action.share;

import android.content.Intent;
import android.text.TextUtils;

import app.social.action.ActivityUtils;
import app.sms.util.ContactUtils;

public class TextShareAction implements ShareAction {

    public ActivityUtils.ActivityAttachListener AppInfoProvider;

    public TextShareAction(ActivityUtils.ActivityAttachListener AppInfoProvider) {
        this.AppInfoProvider = AppInfoProvider ;
    }

    @Override
    public void share() throws Exception {

        String text = AppInfoProvider.getText();
        // Null or empty text sends nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ContactUtils.sendSms(AppInfoProvider.context, text, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
