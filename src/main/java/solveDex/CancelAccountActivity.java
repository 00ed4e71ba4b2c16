package solveDex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ad.config.core.Photo;
import ad.config.core.RequestCallback;
import ad.config.core.VipManager;

// The account withdrawal screen the settings page opens while logged in: the cancellation dialog
// (ad.config.core.Photo) asks once more; its confirm cancels the account on the server, and either
// button closes the screen.
public class CancelAccountActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Photo dialog = Photo.Companion.newInstance();
        dialog.thinkAgainListener = view -> finish();
        dialog.setLogoutListener(view -> VipManager.cancelAccount(this, new RequestCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String str) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        }));
        dialog.show(getSupportFragmentManager(), "CancelAccountDialog");
    }
}
