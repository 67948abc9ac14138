package com.netflix.android.api.msg;

import androidx.annotation.NonNull;

public interface NetflixMessaging {
    /**
     * These names are public API. Renaming one breaks callers and any code that matches on the
     * constant name.
     */
    public enum MessagingEventType {
        /**
         * Received only means the data arrived. Presented, Dismissed or Ignored report what
         * happened afterwards.
         */
        PushNotificationReceived,           // Push notification data has arrived to the device. Does not imply action.
        PushNotificationPresented,          // The push is presented to the user in either
                                            // the app or in the notifications shade
        PushNotificationAcknowledged,       // The message is a duplicate and should be ignored
        PushNotificationDismissed,          // User dismissed the notification either in app or
                                            // in the notifications shade
        PushNotificationIgnored,            // The messaging SDK has decided to ignore the push
        /**
         * The trailing comma is legal Java, so new event types can be appended after this one.
         */
        LocalNotificationScheduled,         // A local notification was scheduled
    }

    // Lets the messaging SDK know that the app was opened through a deeplink,
    // e.g. from a push notification
    public void onDeeplinkReceived(@NonNull String uri, boolean fromAction);

    // The token associated with a device used to send push notifications
    public void onPushToken(@NonNull String token);

    // Receives messaging events
    public void onMessagingEvent(
            @NonNull MessagingEventType type,
            String data);
}
