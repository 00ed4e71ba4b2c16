/*
 * Builds and launches Android send intents for text, links and image files, sent either to one
 * named target activity or through the system chooser. share picks exactly one builder from the
 * target's package and class, the text-only flag, a link and the file list. Each builder fills the
 * Intent passed in and returns that same object. File paths become uris through getUri or, on API
 * 24, through the media store. Builders read two static switches in ActivityAttachListener and
 * keep no state of their own.
 */
package app.preview2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.qq.e.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.toast.util.ToastMessenger;
import app.util.ActivityAttachListener;
import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShareIntents {
    /**
     * Single shared instance; the class has no instance fields.
     */
    public static final ShareIntents INSTANCE = new ShareIntents();

    /**
     * Fills in defaults for omitted trailing arguments: mask bits 4, 8, 16 and 32 null the text,
     * uri and list and clear the text-only flag, while context and target always pass through.
     * Mask 40 (8 plus 32) keeps text and list but drops the uri and forces the flag false. The
     * last parameter is ignored.
     */
    public static boolean share$default(ShareIntents shareIntents, Context context, ShareInfo shareInfo, String str, Uri uri, List list, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            str = null;
        }
        String str2 = str;
        if ((i & 8) != 0) {
            uri = null;
        }
        Uri uri2 = uri;
        if ((i & 16) != 0) {
            list = null;
        }
        List list2 = list;
        if ((i & 32) != 0) {
            z = false;
        }
        return shareIntents.share(context, shareInfo, str2, uri2, list2, z);
    }

    /**
     * Attaches one image to a SEND intent and puts the text under a custom description key.
     */
    public final Intent buildImageIntent(Context context, String str, List<String> list, Intent intent) {
        intent.setAction("android.intent.action.SEND");
        Uri uri = null;
        if (list != null) {
            // only the first file that exists is shared
            Iterator<String> it = list.iterator();
            File file = null;
            while (it.hasNext()) {
                File candidate = new File(it.next());
                if (candidate.exists()) {
                    file = candidate;
                    break;
                }
            }
            if (file != null) {
                // The uri form depends on API level: 25 and up use getUri, exactly 24 copies the
                // image into the media store and parses the string it returns, and older levels
                // share a raw file uri.
                int i = Build.VERSION.SDK_INT;
                if (i >= 25) {
                    uri = getUri(context, file);
                } else if (i == 24) {
                    // Any failure while inserting or parsing leaves uri null instead of aborting
                    // the share.
                    try {
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null));
                    } catch (Exception unused) {
                    }
                } else {
                    uri = Uri.fromFile(file);
                }
            }
        }
        // Set even when uri is still null, which happens for a null list, no existing path or a
        // failed insert.
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.addFlags(1073741824);
        intent.setType("image/*");
        intent.putExtra("Kdescription", str);
        return intent;
    }

    /**
     * Returns true unless an exception escapes the building step or the chooser launch. A failed
     * direct launch to a named target shows a toast and still returns true. A target with a null
     * package or class name fails checkNotNull and yields false.
     */
    public final boolean share(Context context, ShareInfo shareInfo, String str, Uri uri, List<String> list, boolean z) {
        boolean result;
        try {
            result = true;
            Intent intent = new Intent();
            String packageName = null;
            if (shareInfo != null) {
                String targetPackage = shareInfo.getPackageName();
                Intrinsics.checkNotNull(targetPackage);
                String targetClass = shareInfo.getClassName();
                Intrinsics.checkNotNull(targetClass);
                intent.setComponent(new ComponentName(targetPackage, targetClass));
                packageName = shareInfo.getPackageName();
                intent.setAction("android.intent.action.SEND");
                intent.setPackage(packageName);
            }
            // Branch order matters: the first package-and-class pair wins even when z asks for
            // text only, z then wins over the second pair, and a uri wins over the file list. For
            // example, z true with the second pair sends plain text.
            if (shareInfo != null && Intrinsics.areEqual("com.tencent.mm", shareInfo.getPackageName())
                    && Intrinsics.areEqual("com.tencent.mm.ui.tools.ShareToTimeLineUI", shareInfo.getClassName())) {
                buildImageIntent(context, str, list, intent);
            } else if (z) {
                buildTextIntent(str, intent);
            } else if (shareInfo != null && Intrinsics.areEqual("com.tencent.mm", shareInfo.getPackageName())
                    && Intrinsics.areEqual("com.tencent.mm.ui.tools.ShareImgUI", shareInfo.getClassName())) {
                buildMultiImageIntent(context, str, list, intent);
            } else if (uri != null) {
                buildUriIntent(context, packageName, str, uri, list, intent);
            } else {
                buildIntent(context, packageName, str, list, intent);
            }
            // A named target is started directly; with no target the intent is wrapped in a
            // chooser whose title comes from a string resource.
            if (shareInfo != null) {
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Formats a string resource with the target's label as its single argument.
                    String message = String.format(context.getString(2131887045), Arrays.copyOf(new Object[]{shareInfo.getLabel()}, 1));
                    ToastMessenger.show(context, message);
                }
            } else {
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(2131887034)));
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Puts the same text under the standard TEXT extra and three custom keys.
     */
    public final Intent buildTextIntent(String str, Intent intent) {
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", str);
        intent.putExtra("sms_body", str);
        intent.putExtra("content", str);
        intent.putExtra("Kdescription", str);
        return intent;
    }

    /**
     * str is the target package and str2 the message. One path sends that file if it exists, more
     * than one sends every existing file with SEND_MULTIPLE, and none falls back to plain text.
     * With no files and no text, the action and type stay as the caller set them.
     */
    public final Intent buildIntent(Context context, String str, String str2, List<String> list, Intent intent) {
        String string = context.getResources().getString(R.string.app_name);
        // A single path gets the image type even when the file is missing, leaving no STREAM
        // extra.
        if (list == null || list.size() != 1) {
            if (list != null && list.size() > 1) {
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                ArrayList arrayList = new ArrayList();
                for (String file : list) {
                    File file2 = new File(file);
                    if (file2.exists()) {
                        arrayList.add(getUri(context, file2));
                    }
                }
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                intent.addFlags(1);
                intent.setType("image/*");
            } else if (str2 != null) {
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", str2);
                intent.putExtra("content", str2);
                intent.setType("text/plain");
            }
        } else {
            intent.setAction("android.intent.action.SEND");
            File file3 = new File(list.get(0));
            if (file3.exists()) {
                intent.putExtra("android.intent.extra.STREAM", getUri(context, file3));
                intent.addFlags(1);
            }
            intent.setType("image/*");
        }
        // The check is true only when the whole package name occurs inside the literal, so an
        // exact match passes. Such targets get the app name as SUBJECT plus the text, skip the
        // content key, and return early.
        if (!TextUtils.isEmpty(str)) {
            Intrinsics.checkNotNull(str);
            if (StringsKt.contains("com.whatsapp", str, false)) {
                if (!TextUtils.isEmpty(str2)) {
                    intent.putExtra("android.intent.extra.SUBJECT", string);
                    intent.putExtra("android.intent.extra.TEXT", str2);
                }
                return intent;
            }
        }
        // All other targets get the text under TEXT and content; in the text-only branch this
        // rewrites TEXT with the same value.
        if (!TextUtils.isEmpty(str2)) {
            intent.putExtra("android.intent.extra.TEXT", str2);
            intent.putExtra("content", str2);
        }
        return intent;
    }

    /**
     * Appends the uri's string to the text, treating null text as empty, so text "See " with uri u
     * gives "See " followed by u. With no package, or a package failing the literal check, it
     * sends plain text. Matching packages get the image type, an optional single image and the app
     * name as SUBJECT.
     */
    public final Intent buildUriIntent(Context context, String str, String str2, Uri uri, List<String> list, Intent intent) {
        String str3 = str2;
        Context context2 = context;
        String string = context.getResources().getString(R.string.app_name);
        intent.setAction("android.intent.action.SEND");
        if (str3 == null) {
            str3 = "";
        }
        if (TextUtils.isEmpty(str)) {
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", Intrinsics.stringPlus(str3, uri));
        } else {
            Intrinsics.checkNotNull(str);
            if (StringsKt.contains("com.whatsapp", str, false)) {
                // Only a one-element list attaches an image; the image type is set regardless.
                if (list != null && list.size() == 1) {
                    intent.setAction("android.intent.action.SEND");
                    File file = new File(list.get(0));
                    if (file.exists()) {
                        intent.putExtra("android.intent.extra.STREAM", getUri(context2, file));
                        intent.addFlags(1);
                    }
                }
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.SUBJECT", string);
                intent.putExtra("android.intent.extra.TEXT", Intrinsics.stringPlus(str3, uri));
            } else {
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", Intrinsics.stringPlus(str3, uri));
            }
        }
        // Both custom keys get the combined text on every path.
        intent.putExtra("sms_body", Intrinsics.stringPlus(str3, uri));
        intent.putExtra("content", Intrinsics.stringPlus(str3, uri));
        return intent;
    }

    /**
     * Converts each existing path with the same API-level rule as buildImageIntent, but only the
     * first converted uri goes into STREAM. The text goes under TEXT and content when non-empty.
     */
    public final Intent buildMultiImageIntent(Context context, String str, List<String> list, Intent intent) {
        intent.setAction("android.intent.action.SEND");
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (String file : list) {
                File file2 = new File(file);
                if (file2.exists()) {
                    int i = Build.VERSION.SDK_INT;
                    if (i >= 25) {
                        arrayList.add(getUri(context, file2));
                    } else if (i == 24) {
                        // A failed media-store insert skips that file, so the attached uri may
                        // come from a later path.
                        try {
                            arrayList.add(Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), file2.getAbsolutePath(), file2.getName(), null)));
                        } catch (Exception unused) {
                        }
                    } else {
                        arrayList.add(Uri.fromFile(file2));
                    }
                }
            }
        }
        if (arrayList.size() > 0) {
            intent.putExtra("android.intent.extra.STREAM", (Parcelable) arrayList.get(0));
        }
        intent.addFlags(1);
        intent.addFlags(268435456);
        intent.setType("image/*");
        if (!TextUtils.isEmpty(str)) {
            intent.putExtra("android.intent.extra.TEXT", str);
            intent.putExtra("content", str);
        }
        return intent;
    }

    /**
     * Picks the uri scheme from two static switches checked in order. The first gives FileProvider
     * with authority equal to the package name plus ".fileprovider", so package a.b gives
     * a.b.fileprovider. The second gives FileUtils.toUri; otherwise a raw file uri is returned.
     */
    public final Uri getUri(Context context, File file) {
        if (ActivityAttachListener.useFileProvider) {
            return FileProvider.getUriForFile(context, Intrinsics.stringPlus(context.getPackageName(), ".fileprovider"), file);
        } else if (ActivityAttachListener.useFileUtils) {
            return FileUtils.toUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }
}
