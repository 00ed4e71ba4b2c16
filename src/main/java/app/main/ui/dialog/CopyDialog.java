package app.main.ui.dialog;

import androidx.fragment.app.DialogFragment;

// The customer-service bottom dialog the settings page's contact entry shows.
public final class CopyDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final CopyDialog newInstance() {
            return new CopyDialog();
        }
    }
}
