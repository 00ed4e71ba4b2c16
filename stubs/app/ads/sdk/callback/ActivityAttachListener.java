// Stand-in: the mediation SDK's (org.hulk.mediation) container a native ad attaches to; it carries nothing here.
package app.ads.sdk.callback;

public class ActivityAttachListener {
}
