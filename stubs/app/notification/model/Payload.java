// Stand-in: the push SDK's look of its notifications (icons and channel).
package app.notification.model;

import android.app.NotificationChannel;

public class Payload {
    public int smallIcon;
    public int largeIcon;
    public String channelId;
    public NotificationChannel channel;
}
