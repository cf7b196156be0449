/*
 * Static wrappers for looking up a notification channel by a fixed id and for registering
 * receivers with RECEIVER_NOT_EXPORTED, which restricts delivery to broadcasts from this app or
 * the system.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class NotificationUtils {
    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        // Returns null when no channel with this id has been created.
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static Intent getStickyIntent(Context context, IntentFilter filter) {
        // Passing a null receiver registers nothing and just returns the current sticky intent
        // that matches the filter, or null if there is none.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerNotificationReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
