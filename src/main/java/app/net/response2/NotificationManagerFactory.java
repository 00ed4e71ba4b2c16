/*
 * Factory that returns a new HttpTask for the given context, typed as RequestTask.
 */
package app.net.response2;

import android.content.Context;

import account.request.core.RequestTask;

public class NotificationManagerFactory {
	public static <T> RequestTask create(Context context) {
		return new HttpTask(context);
	}
}
