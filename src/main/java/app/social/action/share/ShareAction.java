/*
 * share() starts sharing; onActivityResult receives activity results forwarded by the host.
 */
package app.social.action.share;

import android.content.Intent;

public interface ShareAction {

    void share() throws Exception;
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
