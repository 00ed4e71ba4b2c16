package app.device2;

import android.content.Context;
import android.widget.TextView;

import app.ui.policy.links.PolicyLinkHelper;

// Makes a policy text open its document: 1 the privacy policy, 2 the user agreement (the addresses AboutActivity opens).
public final class ServiceRequests {
    public static void bind(Context context, TextView textView, int type) {
        String url = type == 1 ? "https://policy.example/app/privacy.html" : "https://policy.example/app/user_privacy.html";
        textView.setOnClickListener(v -> PolicyLinkHelper.openLink(context, textView.getText().toString(), url));
    }
}
