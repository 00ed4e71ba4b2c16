/*
 * Turns localized description strings into tappable text. setupLinks and setupPlanText each wrap a
 * full string in a SpannableStringBuilder, use setLinkSpan to find two link phrases in it, attach
 * styled ClickableSpans, and install LinkMovementMethod. A tapped span calls openLink, which reads
 * Fornax's OBB flag: when set, it sends an intent built from the URL; otherwise it opens
 * WebViewActivity with the title and URL as extras. setupPlanText also logs a buy_click event
 * before opening. No state is kept between calls, so INSTANCE is a stateless singleton.
 */
package app.ui.policy.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.corelab.fornax.Fornax;

import solveDex.WebViewActivity;

import app.cache8.AppContext;
import app.camera.home.StringDecryptor;
import app.toast.util.ToastMessenger;
import app.analytics.events.EventTracker;

public final class PolicyLinkHelper {
    public static final PolicyLinkHelper INSTANCE = new PolicyLinkHelper();

    public final void setupLinks(Context context, TextView tvDescription) {
        // If either argument is null the call does nothing, and the TextView keeps its current
        // text.
        if (context == null || tvDescription == null) return;

        String fullText = context.getString(R.string.v4_login_desc_with_links);
        String termsUrl = StringDecryptor.decrypt("");
        String privacyUrl = StringDecryptor.decrypt("");

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        // Nội dung liên kết
        String privacyPolicyText = context.getString(R.string.v4_privacy);
        String termsOfUseText = context.getString(R.string.v4_terms);

        // Both link phrases must appear word for word in fullText, because setLinkSpan finds them
        // with indexOf.
        setLinkSpan(spannable, fullText, termsOfUseText, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openLink(context, termsOfUseText, termsUrl);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                // Links are drawn bold in the given color, with the default span underline turned
                // off.
                paint.setUnderlineText(false);
                paint.setFakeBoldText(true);
                paint.setColor(ContextCompat.getColor(context, 2131099738));
            }
        });

        setLinkSpan(spannable, fullText, privacyPolicyText, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openLink(context, privacyPolicyText, privacyUrl);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                paint.setFakeBoldText(true);
                paint.setColor(ContextCompat.getColor(context, 2131099738));
            }
        });

        tvDescription.setText(spannable);
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpans.
        tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setupPlanText(Context context, TextView tvPlanText, int actionType) {
        String appName = AppContext.getAppName();
        String fullText;
        // An actionType of 1 selects the first notification string, and any other value uses the
        // purchase one. Both strings take the app name twice as format arguments.
        if (actionType == 1) {
            // Chuẩn bị văn bản đầy đủ
            fullText = context.getString(R.string.gas_notification, appName, appName);
        } else {
            // Chuẩn bị văn bản đầy đủ
            fullText = context.getString(R.string.liver_purchase_notification, appName, appName);
        }
        String termsUrl = StringDecryptor.decrypt("");
        String privacyUrl = StringDecryptor.decrypt("");

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        // Nội dung liên kết
        String privacyPolicyText = context.getString(R.string.comfort_purchase_agreement);
        String termsOfUseText = context.getString(R.string.cong_privacy);

        // Thiết lập clickspan cho Chính sách quyền riêng tư
        setLinkSpan(spannable, fullText, privacyPolicyText, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The analytics event is logged before navigation, so it is recorded even if
                // opening the link then fails.
                EventTracker.buy_click(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), null,
                        StringDecryptor.decrypt(actionType == 1 ? "" : ""),
                        null, null, null, null, null, null, null, null, null, null, null, null, null, 131060, null);
                openLink(context, privacyPolicyText, termsUrl);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                // Unlike setupLinks, these links keep an underline and use a different color.
                paint.setColor(ContextCompat.getColor(context, 2131100156));
                paint.setUnderlineText(true);
                paint.setFakeBoldText(true);
            }
        });

        // Thiết lập clickspan cho Điều khoản dịch vụ
        setLinkSpan(spannable, fullText, termsOfUseText, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                EventTracker.buy_click(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), null,
                        StringDecryptor.decrypt(actionType == 1 ? "" : ""),
                        null, null, null, null, null, null, null, null, null, null, null, null, null, 131060, null);
                openLink(context, termsOfUseText, privacyUrl);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(ContextCompat.getColor(context, 2131100156));
                paint.setUnderlineText(true);
                paint.setFakeBoldText(true);
            }
        });

        tvPlanText.setText(spannable);
        tvPlanText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the press background that LinkMovementMethod would
        // otherwise paint over the tapped span.
        tvPlanText.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
    }

    public final void setLinkSpan(SpannableStringBuilder spannable, String fullText, String linkText,
            ClickableSpan span) {
        // Only the first occurrence is linked. For example, linkText "Terms" found at index 10
        // yields the span [10, 15). A missing phrase gives -1, and setSpan then throws.
        int start = fullText.indexOf(linkText);
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the phrase does not become
        // part of the link.
        spannable.setSpan(
                span,
                start,
                linkText.length() + start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    // Called by the splash once the terms are agreed, with no context: the links are set up per
    // screen (setupLinks, setupPlanText), so nothing is kept here.
    public static final void init(Context context) {
    }

    /**
     * The Fornax OBB flag picks the route: when it is true an implicit intent goes to whatever
     * activity handles the URL; otherwise the in-app WebViewActivity shows it.
     */
    public static final void openLink(Context context, String title, String url) {
        if (Fornax.INSTANCE.isObbDownloaded()) {
            Intent intent = new Intent(StringDecryptor.decrypt(""), Uri.parse(url));
            // NEW_TASK lets the start succeed from a non-Activity context, such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                context.startActivity(intent);
            } catch (Exception e) {
                ToastMessenger.show(context, R.string.warning);
            }
        } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(StringDecryptor.decrypt(""), title);
            intent.putExtra(StringDecryptor.decrypt(""), url);
            // The third extra is a boolean passed as false, and WebViewActivity decides what it
            // means.
            intent.putExtra(StringDecryptor.decrypt(""), false);
            context.startActivity(intent);
        }
    }
}
