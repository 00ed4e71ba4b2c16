package app.camera.home.settings.web.page.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ui.policy.links.PolicyLinkHelper;
import solveDex.AboutActivity;

/**
 * The mine page's links: the about screen and the policy pages (placeholder host, as AboutActivity's).
 */
public final class WebLinks {
    private static final WebLinks INSTANCE = new WebLinks();

    public static WebLinks getInstance() {
        return INSTANCE;
    }

    public void openAbout(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void openAgreement(Context context) {
        PolicyLinkHelper.openLink(context, null, "https://policy.example/app/user_privacy.html");
    }

    public void openTermsService(Context context) {
        PolicyLinkHelper.openLink(context, null, "https://policy.example/app/privacy.html");
    }

    public void openThirdParty(Context context) {
        PolicyLinkHelper.openLink(context, null, "https://policy.example/app/Third-party-information-sharing-list.html");
    }

    public void openFeedback(Context context) {
        PolicyLinkHelper.openLink(context, null, "https://policy.example/app/feedback.html");
    }
}
