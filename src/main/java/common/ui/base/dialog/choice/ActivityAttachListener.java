package common.ui.base.dialog.choice;

import android.content.Context;

/** Holder of the option dialog builder that the editor screens open. */
public final class ActivityAttachListener {
    private ActivityAttachListener() {
    }

    public static final class Builder extends ChoiceBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
