/*
 * Decides whether a URL loaded in a WebView should go to another app instead of being loaded.
 * handleUrl runs five matchers in a fixed order and stops at the first one that accepts the URL.
 * Three of them go through tryPrefixedIntent, which checks that a package is installed, pulls one
 * parameter from the URL, decodes it and hands it to startIntent. startIntent builds an intent
 * with a MIME type and text extras and starts it in a new task.
 */
package browser.intent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.camera.home.StringDecryptor;

import app.device2.PackageInfoUtil;

import app.ui.files.IntentLauncher;

public class UrlIntentHandler {

    /**
     * Short-circuit || runs a later matcher only when the earlier ones return false, so this order
     * decides which one wins when a URL matches several. A null webView is allowed and only skips
     * stopLoading.
     */
    public static boolean handleUrl(Context context, WebView webView, String url) {
        if(tryMarkerIntents(context, url)
                || tryDirectIntent(context, url)
                || tryIntentPrefix(context, url)
                || tryIntentScheme(context, url)
                || tryLaunchIntent(context, url)) {
            if(webView != null) {
                webView.stopLoading();
            }
            return true;
        }
        return false;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return PackageInfoUtil.isInstalled(context, packageName);
    }

    @SuppressLint("LongLogTag")
    public static boolean tryDirectIntent(Context context, String url) {
        // Needs both the fixed prefix and an installed fixed package; otherwise it returns false
        // so that handleUrl tries the next matcher.
        if (url.startsWith(StringDecryptor.decrypt(""))) {
            if (!isPackageInstalled(context, StringDecryptor.decrypt(""))) {
                return false;
            }

            try {
                // Takes the text after the first 21 characters, URL-decodes it and sends it to the
                // fixed package. Any failure falls through to return false.
                String shareText = url.substring(21);
                startIntent(context, URLDecoder.decode(shareText, StringDecryptor.decrypt("")), "", null, StringDecryptor.decrypt(""));
                return true;
            } catch(Exception e) {
            }
        }
        return false;
    }

    public static boolean tryIntentScheme(Context context, String url) {
        return tryPrefixedIntent(context, url, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    public static boolean tryLaunchIntent(Context context, String url) {
        // Strips the prefix by its own length and decodes the rest for IntentLauncher. An
        // unsupported charset is only printed, and the method returns false.
        if (url.startsWith(StringDecryptor.decrypt(""))) {
            String raw = url.substring(StringDecryptor.decrypt("").length());
            try {
                IntentLauncher.launchIntent(context, URLDecoder.decode(raw, StringDecryptor.decrypt("")));
                return true;
            } catch(UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static void startIntent(Context context, String shareText, String subject, Uri fileUri, String packageName) {
        // The same null test on fileUri decides both the MIME type and whether the URI is attached
        // as an extra. Empty subject or text adds no extra.
        Intent shareIntent = new Intent(StringDecryptor.decrypt(""));
        if(fileUri != null) {
            shareIntent.setType(StringDecryptor.decrypt(""));
            shareIntent.putExtra(StringDecryptor.decrypt(""), fileUri);
        } else {
            shareIntent.setType(StringDecryptor.decrypt(""));
        }

        // if package name is null, treat it as a generic share
        shareIntent.setPackage(packageName);
        if(!TextUtils.isEmpty(subject)) {
            shareIntent.putExtra(StringDecryptor.decrypt(""), subject);
        }
        if(!TextUtils.isEmpty(shareText)) {
            shareIntent.putExtra(StringDecryptor.decrypt(""), shareText);

            if (fileUri != null) {
                shareIntent.putExtra(StringDecryptor.decrypt(""), shareText);
                shareIntent.putExtra(StringDecryptor.decrypt(""), shareText);
            }
        }

        // NEW_TASK is needed when the context is not an Activity. A failed start is swallowed, so
        // callers still report the URL as handled.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(shareIntent);
        } catch(Exception e) {
        }
    }

    // Shares the decoded value of the first url parameter starting with shareKey to the given package
    @SuppressLint("LongLogTag")
    public static boolean tryPrefixedIntent(Context context, String url, String schemeKey, String shareKey, String packageName) {
        // The package check runs before any parsing. schemeKey may appear anywhere in the URL.
        if (!isPackageInstalled(context, packageName)) {
            return false;
        }

        try {
            if(!url.contains(schemeKey)) {
                return false;
            }

            String[] intentUrlParts = url.split(StringDecryptor.decrypt(""));
            // The URL must split into exactly two parts around the separator, or it is rejected.
            if(intentUrlParts == null || intentUrlParts.length != 2) {
                return false;
            }

            String intentParamsPart = intentUrlParts[1];
            String[] intentsParams = intentParamsPart.split(StringDecryptor.decrypt(""));

            for(int i=0;i<intentsParams.length;i++) {
                if(TextUtils.isEmpty(intentsParams[i])) {
                    continue;
                }

                if(intentsParams[i].startsWith(shareKey)) {
                    // Drops the first two characters of the matching parameter. If decoding fails,
                    // the raw text is shared instead.
                    String shareText = intentsParams[i].substring(2);
                    try {
                        shareText = URLDecoder.decode(shareText, StringDecryptor.decrypt(""));
                    } catch(Exception e) {
                    }
                    startIntent(context, shareText, "", null, packageName);
                    return true;
                }
            }
        } catch(Exception e) {
        }

        return false;
    }

    public static boolean tryMarkerIntents(Context context, String url) {
        // Tries three fixed scheme, key and package combinations in turn and returns on the first
        // success.
        boolean result = tryPrefixedIntent(context, url, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (result) {
            return true;
        }
        result = tryPrefixedIntent(context, url, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (result) {
            return true;
        }
        return tryPrefixedIntent(context, url, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    public static boolean tryIntentPrefix(Context context, String url) {
        return tryPrefixedIntent(context, url, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }
}
