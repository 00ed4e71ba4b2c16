package app.wallpaper.fragment;

import app.discover.ads.AdManager;

// Whether the preview grid shows the author line: while the discover page offers the membership.
public final class AdPresenter {
    public static final AdPresenter INSTANCE = new AdPresenter();

    public final boolean isEqual() {
        return AdManager.isMemberShow();
    }
}
