package app.create.ui;

import android.os.Bundle;

import app.lantazo.AiCreateSwitchConfig.AiCreateSwitch;

/**
 * The text page of the create pager; its switch is kept in the arguments.
 */
public final class TextCreateFragment extends GarroDexResultFragment {
    public static final Companion Companion = new Companion();

    public String entryPage;

    public static final class Companion {
        public final TextCreateFragment newInstance(AiCreateSwitch info) {
            TextCreateFragment fragment = new TextCreateFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentKeyInfo", info);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void setupViews() {
    }

    public final void setEntryPage(String page) {
        this.entryPage = page;
    }
}
