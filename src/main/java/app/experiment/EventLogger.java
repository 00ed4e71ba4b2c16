/*
 * Builds analytics Bundles for cloud-config activity and passes them to
 * ServiceController.getNetworkAction under TAG, using EVENT_METHOD or SEND_METHOD. Every log
 * method fills its keys and routes through sendEvent, which can drop the event according to the
 * enabled flag and rollout bucketing. sendRaw skips that gate and checks the cloud account's sync
 * setting instead. The enabled flag is read from CloudConfig once and cached in state.
 */
package app.experiment;

import android.os.Bundle;

import app.cache.base.CloudAccount;
import app.cache.base.store.ActivityHolder;
import app.cache.base.store.CloudConfig;
import app.cache.base.ServiceController;
import app.device2.NibbleSwap;
import app.device2.RolloutBucketer;
import experiment.ConfigRegistrarFive;

public final class EventLogger {
  public static final EventLogger INSTANCE = new EventLogger();

  public static final String TAG = NibbleSwap.decode(new byte[]{});

  private static final int EVENT_METHOD = 84045941;

  private static final int SEND_METHOD = 67247477;

  /**
   * -1 means not read yet; isEnabled replaces it with the CloudConfig value (default 1), and only
   * 1 counts as enabled. Later calls reuse it until the field is set back to -1.
   */
  public static int state = -1;

  public static final String getTag() {
    return TAG;
  }

  /**
   * Reports "1" when the entry's options came from the cloud, otherwise "0"; ref must not be null.
   */
  public static final String sourceFlag(ActivityHolder.Entry ref) {
    return ref.options.fromCloud ? "1" : "0";
  }

  public static final boolean isEnabled() {
    if (state == -1) {
      state = CloudConfig.getInt("", 1);
    }
    return state == 1;
  }

  public static final void sendEvent(Bundle bundle, boolean checkRollout) {
    // Returns early only when all three hold: a rollout check is requested, logging is enabled,
    // and the device is outside rollout bucket 1. A disabled flag therefore still sends, and
    // checkRollout false always sends.
    if (checkRollout && isEnabled() && !RolloutBucketer.isInRollout(ServiceController.getContext(), 1)) {
      return;
    }
    ServiceController.getNetworkAction(TAG, EVENT_METHOD, bundle);
  }

  /**
   * Passes false to sendEvent, so this event bypasses the rollout gate; number_l here carries 1
   * when online, else 0.
   */
  public static final void logCount(ActivityHolder.Entry ref, int count, int publishTime, String reason) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "");
    bundle.putString("source_s", sourceFlag(ref));
    bundle.putInt("count_l", count);
    bundle.putInt("number_l", ServiceController.isOnline() ? 1 : 0);
    bundle.putInt("publish_time_l", publishTime);
    // The reason is attached only in non-release builds.
    if (!ServiceController.isRelease())
      bundle.putString("reason_s",

              reason);
    sendEvent(bundle,false);
  }

  public static final void logCountOne(ActivityHolder.Entry ref, int count) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "");
    bundle.putString("source_s", sourceFlag(ref));
    bundle.putInt("count_l", count);
    sendEvent(bundle, true);
  }

  public static final void logCountTwo(ActivityHolder.Entry ref, int count) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "");
    bundle.putString("source_s", sourceFlag(ref));
    bundle.putInt("count_l", count);
    sendEvent(bundle, true);
  }

  public static final void logCountThree(ActivityHolder.Entry ref, int count) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "");
    bundle.putString("source_s", sourceFlag(ref));
    bundle.putInt("count_l", count);
    sendEvent(bundle, true);
  }

  public static final void logNumber(ActivityHolder.Entry ref, String name, int count, int number) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "");
    bundle.putString("source_s", sourceFlag(ref));
    // name_s is optional and is left out when name is null.
    if (name != null)
      bundle.putString("name_s", name);
    bundle.putInt("count_l", count);
    bundle.putInt("number_l", number);
    sendEvent(bundle, true);
  }

  public static final void logNamed(int count, String source, String name) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "");
    bundle.putString("source_s", source);
    bundle.putString("name_s", name);
    bundle.putInt("count_l", count);
    sendEvent(bundle, true);
  }

  public static final void logPublish(ActivityHolder.Entry ref, long receiveTime, ConfigRegistrarFive e, CacheRecord item) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "");
    bundle.putString("source_s", sourceFlag(ref));
    bundle.putString("name_s", e.getName());
    bundle.putString("key_s", item.key);
    bundle.putString("value_s", item.value);
    bundle.putLong("publish_time_l", e.getC4());
    // Cost is receive time minus publish time, e.g. 5000 - 4200 = 800; when no publish time is
    // stored (0) the cost is reported as 0 rather than the raw receive time.
    if (e.getC4() != 0L) {
      receiveTime -= e.getC4();
    } else {
      receiveTime = 0L;
    }
    bundle.putLong("receive_time_cost_l", receiveTime);
    sendEvent(bundle, true);
  }

  public static final void logDuration(String name, String value, long duration, int number) {
    Bundle bundle = new Bundle();
    bundle.putString("action_s", "");
    bundle.putString("name_s", name);
    bundle.putInt("number_l", number);
    bundle.putString("", value);
    bundle.putLong("duration_l", duration);
    sendEvent(bundle, true);
  }

  public static final void sendRaw(Bundle bundle) {
    CloudConfig config = CloudConfig.INSTANCE;
    CloudAccount account = CloudConfig.getAccount();
    // Nothing is sent without an account or with sync disabled.
    if (account == null)
      return;
    if (!account.isSyncEnabled())
      return;
    ServiceController.getNetworkAction(TAG, SEND_METHOD, bundle);
  }
}
