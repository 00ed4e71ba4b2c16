package solveDex;

import androidx.appcompat.app.AppCompatActivity;

// The account withdrawal screen the settings page opens while logged in.
public class CancelAccountActivity extends AppCompatActivity {
}
