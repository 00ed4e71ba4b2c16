package app.ui.files;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import app.camera.home.StringDecryptor;

import app.webview.res.StringRes2;

import browser.intent.UiUtils;

/**
 * Manages the file upload flow of a web view's file chooser.
 */
public class FileChooser {

    public static boolean debugLogs = false;

    /**
     * Needed to provide a callback for the result of a file chooser
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Alternative callback delivering a single Uri
     */
    public ValueCallback<Uri> uriCallback;

    /**
     * The activity in which this manager registered
     */
    public Activity activity;

    /**
     * The uri of the file passed as output to the output intent
     */
    public Uri outputUri;

    /**
     * The path of a file whose Uri is delivered when no result data is returned
     */
    public String outputPath;

    /**
     * A manager listens for intent results since file upload depends on that
     * and it stores its callbacks for the web views
     * @param activity The activity used for the file pickers
     */
    public FileChooser(Activity activity) {
        this.activity = activity;
    }

    public static String getFileProviderAuthority(Context context) {
        return StringDecryptor.decrypt("") + context.getPackageName() + StringDecryptor.decrypt("");
    }

    public void detach() {
        activity = null;
    }

    /**
     * Delivers the result to the multi-Uri callback
     * @param resultCode Activity resultCode
     * @param intent Activity intent
     */
    public void onUrisResult(int resultCode, Intent intent) {
        Uri[] results = getResultUris(resultCode, intent);
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    @TargetApi(21)
    public void openChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        this.filePathCallback = filePathCallback;

        try {
            Intent[] intents = buildIntents(params);
            assert (intents != null && intents.length > 0);

            Intent intent;
            if (params.isCaptureEnabled() && intents.length == 1) {
                intent = intents[0];
            } else {
                intent = new Intent(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), intents);
                intent.putExtra(StringDecryptor.decrypt(""), params.createIntent());
            }
            startChooser(intent);
        } catch (Exception e) {
            if (debugLogs) {
                Log.e(StringDecryptor.decrypt(""), "", e);
            }
        }
    }

    public final void startChooser(Intent intent) {
        try {
            activity.startActivityForResult(intent, 4375);
        } catch (ActivityNotFoundException e) {
            // No application can handle the intent
            UiUtils.showToast(activity,
                    activity.getText(StringRes2.uploads_disabled_toast));
        }
    }

    /**
     * Creates the alternate intent offered by the chooser
     * @return Intent with the given action
     */
    public final Intent createAlternateIntent() {
        return new Intent(StringDecryptor.decrypt(""));
    }

    /**
     * Creates a temporary file and returns its content Uri
     * @param extension The file extension
     * @return Uri of the file
     */
    public final Uri createFileUri(String extension) {
        if (activity == null) return null;
        try {
            File dataDir = new File(activity.getFilesDir(), StringDecryptor.decrypt(""));
            if (!dataDir.exists() && !dataDir.mkdir())
                throw new RuntimeException(StringDecryptor.decrypt(""));
            File outputFile = File.createTempFile(
                    String.valueOf(System.currentTimeMillis()),
                    extension, dataDir);
            return FileProvider.getUriForFile(activity, getFileProviderAuthority(activity), outputFile);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates an intent which will save its result in the given Uri
     * @param output Uri of the file
     * @return Intent writing to the given Uri
     */
    @SuppressLint("NewApi")
    public final Intent createOutputIntent(Uri output) {
        if (output == null) throw new IllegalArgumentException();
        outputUri = output;
        final Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(StringDecryptor.decrypt(""), outputUri);
            intent.setClipData(ClipData.newUri(activity.getContentResolver(), getFileProviderAuthority(activity), outputUri));
        return intent;
    }

    /**
     * Builds the list of intents according to the first accepted type
     * of the file chooser parameters.
     * @param params The file chooser parameters of the web view
     * @return The list of intents to offer
     */
    @TargetApi(21)
    public final Intent[] buildIntents(WebChromeClient.FileChooserParams params) {

        // Case 1, output file only
        String accept = StringDecryptor.decrypt("");
        String[] types = params.getAcceptTypes();
        if (types != null && types.length > 0) accept = types[0];

        if (accept.equals(StringDecryptor.decrypt(""))) {
            return new Intent[]{
                    createOutputIntent(createFileUri(StringDecryptor.decrypt("")))
            };
        }

        // Case 2, picker only
        if (accept.equals(StringDecryptor.decrypt(""))) {
            return new Intent[]{createPickerIntent()};
        }

        // Case 3, alternate only
        if (accept.equals(StringDecryptor.decrypt(""))) {
            return new Intent[]{createAlternateIntent()};
        }

        // Case 4, all of them
        return new Intent[]{createOutputIntent(createFileUri(StringDecryptor.decrypt(""))),
                createPickerIntent(),
                createAlternateIntent()};
    }

    /**
     * Delivers the result to the single-Uri callback
     * @param resultCode Activity result code
     * @param intent Activity intent
     */
    public void onActivityResult(int resultCode, Intent intent) {

        if (resultCode == Activity.RESULT_CANCELED && ignoreNextResult) {
            ignoreNextResult = false;
            return;
        }

        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

        if (result == null
                && resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(outputPath)) {
            File outputFile = new File(outputPath);
            if (outputFile.exists()) {
                result = Uri.fromFile(outputFile);
                if (activity != null && !activity.isFinishing()) {
                    activity.sendBroadcast(new Intent(StringDecryptor.decrypt(""), result));
                }
            }
        }

        if (uriCallback != null) {
            uriCallback.onReceiveValue(result);
            uriCallback = null;
        }

        ignoreNextResult = false;
    }

    public boolean ignoreNextResult;

    /**
     * Extracts the results from an intent, if no results are available
     * but an output Uri was registered, it uses that
     * @param resultCode Activity result code
     * @param intent Activity intent
     */
    public final Uri[] getResultUris(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_CANCELED) return null;
        Uri result = null;
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }

        if (result == null && resultCode == Activity.RESULT_OK) {
            // Try to use outputUri instead
            if (outputUri != null) result = outputUri;
        }

        return result == null ? null : new Uri[]{result};
    }

    /**
     * Creates the picker intent offered by the chooser
     * @return Intent with the given action
     */
    public final Intent createPickerIntent() {
        return new Intent(StringDecryptor.decrypt(""));
    }
}
