// Stand-in for JPush's NotificationMessage: the fields the app reads from a delivered notification.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {

    public int notificationBuilderId;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationBuilderId=" + notificationBuilderId
                + ", notificationExtras='" + notificationExtras + "'}";
    }
}
