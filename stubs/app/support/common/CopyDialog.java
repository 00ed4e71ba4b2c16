// Stand-in: a stub activity base of the plug-in host SDK (its pages stand in the manifest for plug-in activities); a plain page.
package app.support.common;

import android.app.Activity;

public class CopyDialog extends Activity {
}
