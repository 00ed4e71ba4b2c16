package app.create.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.helper.ViewCapture;
import app.lantazo.AdRegistry;
import app.lantazo.AiCreateSwitchConfig.AiCreateSwitch;
import app.model.Category;
import kotlin.Unit;
import solveDex.CreatingActivity;

/**
 * The text page of the create pager; its switch is kept in the arguments. Typed or spoken text goes
 * into the input, and the create starts a text create with it.
 */
public final class TextCreateFragment extends GarroDexResultFragment {
    public static final Companion Companion = new Companion();

    public String entryPage;

    public EditText inputView;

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
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        setupViews();
        setTitle(getString(R.string.create_2));
        setStyleVisible(true);
    }

    @Override
    public void setupViews() {
        inputView = new EditText(requireContext());
        contentLayout.addView(inputView);
    }

    // The host's typed or spoken text; an empty one clears the input.
    @Override
    public void onMessage(String message) {
        inputView.setText(message);
    }

    // The create runs only with some text.
    @Override
    public void onRetry() {
        if (inputView.length() > 0) {
            checkAndStartCreate("TextCreate", () -> {
                startCreate();
                return Unit.INSTANCE;
            });
        }
    }

    // A text create (type 0) with the emoji engine's parameters and the input as its keywords.
    public final void startCreate() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        CreatingActivity.Companion.setBackgroundBitmap(ViewCapture.capture(activity.getWindow().getDecorView()));
        Category request = new Category();
        request.setName(entryPage);
        request.setTag("TextCreate");
        CreatingActivity.Companion.startActivity(activity, 0, AdRegistry.instance.getValue(), null, null,
                inputView.getText().toString(), null, request, null, null);
    }

    public final void setEntryPage(String page) {
        this.entryPage = page;
    }
}
