package app.experiment;

import android.os.Handler;
import android.os.Looper;

// The cloud config's handler of the events EventReceiver takes in (messages 2 to 5).
public class UpdateHandler extends Handler {

    public UpdateHandler(Looper looper) {
        super(looper);
    }
}
