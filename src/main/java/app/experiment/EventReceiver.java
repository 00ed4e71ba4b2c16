/*
 * Receives broadcasts and turns each recognised action into work. Most actions become numbered
 * messages on the injected UpdateHandler. Some post a user-tags-updated event through
 * CopyDialog.ServiceController, and one schedules that post after a delay. Nothing runs unless
 * AppContext.isActive() returns true. The scheduled flag lets the delayed post be queued only once
 * for each receiver.
 */
package app.experiment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.cache.base.CopyDialog;
import app.cache8.AppContext;
import app.mdid.supplier.MdidHelper;
import app.sync.worker.ConfigManager;
import bolts.Task;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventReceiver extends BroadcastReceiver {
  @Override
  @SuppressLint(
      value = {"LongLogTag"}
  )
  public final void onReceive(Context context, Intent intent) {
    if (intent == null) {
      return;
    } else {
      // Ignore intents whose extras cannot be read
      try {
        intent.getSerializableExtra("evs");
      } catch (Exception e) {
        return;
      }

      String action = intent.getAction();
      if (!AppContext.isActive()) {
        return;
      }
      // Message 2 carries the map taken from the "evs" extra. A missing or non-map extra ends
      // handling without sending anything.
      if ("buxhyxUgmDcduMm".equals(action)) {
        Serializable serializable = intent.getSerializableExtra("evs");

        if (serializable != null && serializable instanceof HashMap) {
          HashMap hashMap = (HashMap) serializable;
          this.updateHandler.sendMessage(
              this.updateHandler.obtainMessage(2, hashMap));
        } else {
          return;
        }

      } else if ("HRFEOCxrrEmv.CAs".equals(action)) {

        Serializable serializable = intent.getSerializableExtra("evs");
        // Works like the branch above with message code 3, except that a missing or non-map value
        // is dropped silently.
        if (serializable != null && serializable instanceof HashMap) {
          HashMap hashMap = (HashMap) serializable;
          this.updateHandler.sendMessage(
              this.updateHandler.obtainMessage(3, hashMap));
        }

      } else if (!TextUtils.equals("dCflzpOv", action)
          && !TextUtils.equals(
          CopyDialog.ServiceController.getNetworkAction(), action)) {
        // Reached only when the action is neither "dCflzpOv" nor the network action. Those two
        // fall through to the last branch, which forwards a CopyDialog event instead.
        if (TextUtils.equals("XYrYdsFoexiWPaYisTmBThOOvWqWKV", action)) {
          // Removing pending 4 messages first means repeated broadcasts leave at most one of them
          // queued.
          this.updateHandler.removeMessages(4);
          this.updateHandler.sendEmptyMessage(4);
        } else if (TextUtils.equals("CQdau.YCaVGDpMFaaXCGULzughthSr", action)) {
          String string = intent.getStringExtra("ens");
          if (string == null) {
            return;
          }
          // Any still-pending 5 message is dropped, so only the newest "ens" string gets handled.
          this.updateHandler.removeMessages(5);
          this.updateHandler.sendMessage(this.updateHandler
              .obtainMessage(5, string));
        } else if (TextUtils
            .equals(ConfigManager.ACTION_CHANGED, action)) {
          CopyDialog.ServiceController.postEvent(CopyDialog.USER_TAGS_UPDATED);
        } else if (TextUtils
            .equals(MdidHelper.Companion.ACTION_UPDATE, action)) {
          // The flag is never reset, so only the first update broadcast on this receiver schedules
          // the post. It runs 3000 ms later on the Bolts background executor.
          if (!this.scheduled.get()) {
            Task.delay(3000L).continueWith(ReceiverContinuation.INSTANCE, Task.BACKGROUND_EXECUTOR);
            this.scheduled.set(true);
          }
        } else {
          return;

        }

      } else {
        // This branch reads the "ef" extra, not "evs", and passes the event straight to
        // ServiceController.handleEvent.
        Serializable serializable = intent.getSerializableExtra("ef");
        if (serializable != null && serializable instanceof CopyDialog) {
             CopyDialog event = (CopyDialog) serializable;
          CopyDialog.ServiceController.handleEvent(event);
        } else {
            return;
        }
      }

    }
  }

   /**
    * Every message-sending branch uses this handler. The flag starts false so that the first
    * update broadcast schedules the delayed post.
    */
   public EventReceiver(UpdateHandler updateHandler) {
      this.updateHandler = updateHandler;
      this.scheduled = new AtomicBoolean(false);
   }

   public final UpdateHandler updateHandler;
   public final AtomicBoolean scheduled;
}
