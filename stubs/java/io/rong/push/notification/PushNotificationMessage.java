// Stand-in for the RongCloud push SDK (io.rong.push), not served: a push notification (the app reads nothing from it).
package io.rong.push.notification;

public class PushNotificationMessage {
}
