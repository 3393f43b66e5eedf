/*
 * Shows and updates a single status-bar notification that tracks an app package download. A
 * process-wide instance is obtained through getInstance, and callers drive it through
 * updateProgress. On the first call, and again after each cancelNotification, updateProgress
 * builds the builder and manager through buildNotification. Every later call only rewrites the
 * text and progress and reposts under the fixed id 10020. Any failure is logged and reported with
 * the last task id rather than thrown.
 */
package cn.jpush.android.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.action.ActionIntentFactory;
import cn.jpush.android.helper.ErrorReporter;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.resource.ResourceLoader;
import cn.jpush.android.resource.ResourceResult;
import cn.jpush.android.stats.StatReporter;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Locale;

public class DownloadNotifier {
    public Context context;
    /**
     * Id of the entry from the latest updateProgress call; error and stat reports use it.
     */
    public String taskId;
    /**
     * True unless the default locale's language lacks "zh". It selects the Chinese or English text
     * strings.
     */
    public boolean chinese;
    public static volatile DownloadNotifier instance;
    /**
     * Non-null only after buildNotification has run, so it doubles as the "already built" flag.
     * cancelNotification clears it to force a rebuild.
     */
    public NotificationManager manager;
    public Notification.Builder builder;

    public DownloadNotifier(Context context) {
        this.context = context;
        this.chinese = true;
        Locale locale = Locale.getDefault();
        if (locale != null && !locale.getLanguage().contains("zh")) {
            this.chinese = false;
        }
    }

    /**
     * Double-checked locking on the volatile field creates one instance. Only the context passed
     * on the first call is kept, and later arguments are ignored.
     */
    public static DownloadNotifier getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier(context);
                }
            }
        }
        return instance;
    }

    private void buildNotification(DownloadEntry entry) {
        try {
            // Skipped once built, so later progress updates reuse the same builder and keep its
            // title, icon and intents.
            if (this.manager == null && entry != null) {
                this.builder = new Notification.Builder(this.context);
                this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                // From Android O a channel is required. Low importance keeps download updates
                // quiet. Older versions from Jelly Bean get default priority and a zero-length
                // vibration pattern instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelId = "jpush_download_channel";
                    String channelName = "JPushDownloadDefaultName";
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.setDescription("jpush apk download");
                    notificationChannel.enableVibration(false);
                    this.manager.createNotificationChannel(notificationChannel);
                    this.builder.setChannelId(channelId);
                    Logger.d("InAppDataChanger", "notification create channel, channelId: " + channelId + ", channelName: " + channelName);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    this.builder.setPriority(Notification.PRIORITY_DEFAULT);
                    this.builder.setVibrate(new long[]{0L});
                }

                String appName = entry.title;
                String icon = entry.iconUrl;
                if (TextUtils.isEmpty(appName)) {
                    // With no title in the entry, the application's label resource is used.
                    appName = this.context.getString(context.getApplicationInfo().labelRes);
                }

                this.builder.setContentTitle(appName);
                boolean iconSetSuccess = false;
                int appIcon = this.context.getApplicationInfo().icon;
                if (!TextUtils.isEmpty(icon)) {
                    ResourceResult resourceResult = ResourceLoader.load(JPushConstants.mApplicationContext, icon);
                    // A status of 0 means the resource loaded. Any other status is reported under
                    // code 1308, and the app icon is used.
                    if (resourceResult.getStatus() == 0) {
                        int resourceType = resourceResult.getType();
                        // 102: ready-made Icon, 100: Bitmap
                        if (resourceType == 102) {
                            // Icon-based small icons need Android M. Below that both branches
                            // leave iconSetSuccess false.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                this.builder.setSmallIcon((Icon) resourceResult.getIcon());
                                iconSetSuccess = true;
                            }
                        } else if (resourceType == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            this.builder.setSmallIcon(Icon.createWithBitmap(resourceResult.getBitmap()));
                            iconSetSuccess = true;
                        }
                    } else {
                        ErrorReporter.report(this.taskId, 1308, this.context);
                    }
                }

                // Falls back to the application's own icon resource, so the builder always has a
                // small icon.
                if (!iconSetSuccess) {
                    Logger.d("InAppDataChanger", "set notification small icon failed and use app default icon, appIconUrl: "+icon);
                    this.builder.setSmallIcon(appIcon);
                }

                String mText;
                if (this.chinese) {
                    mText = "准备下载";
                } else {
                    mText = "Prepare Download";
                }

                this.builder.setContentText(mText);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // Starts a determinate bar at 0 out of 100. updateProgress later fills it with
                    // the entry's percentage.
                    this.builder.setProgress(100, 0, false);
                }

                // The tap target is an empty Intent, wrapped with cancel-current and immutable
                // flags. The paired hook calls run around each PendingIntent creation.
                Intent intent = new Intent();
                VdsAgent.onPendingIntentGetActivityShortBefore(context,
                        0,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent pending = PendingIntent.getActivity(context,
                        0,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                VdsAgent.onPendingIntentGetActivityShortAfter(context,
                        0,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE,
                        pending);
                this.builder.setContentIntent(pending);
                // Only cancelable downloads get a delete intent. It starts a service with the
                // "download_cancel" action when the user dismisses the notification.
                if (entry.cancelable) {
                    Intent cancelIntent = ActionIntentFactory.getInstance(this.context).createIntent(entry, "download_cancel");
                    if (cancelIntent != null) {
                        Logger.d("InAppDataChanger", "notification set delete intent, action: " + "download_cancel");
                        VdsAgent.onPendingIntentGetServiceBefore(context,
                                0,
                                cancelIntent,
                                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        PendingIntent deleteIntent = PendingIntent.getService(context,
                                0,
                                cancelIntent,
                                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        VdsAgent.onPendingIntentGetServiceAfter(context,
                                0,
                                cancelIntent,
                                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE,
                                deleteIntent);
                        this.builder.setDeleteIntent(deleteIntent);
                    }
                }
            }
        } catch (Throwable e) {
            // A failure here is reported under code 1258. Because the manager may already be
            // assigned, the build is not retried on the next update.
            Logger.w("InAppDataChanger", "build progress notification failed, " + e.getMessage());
            ErrorReporter.report(this.taskId, 1258, this.context);
        }
    }

    public void cancelNotification() {
        if (this.manager != null) {
            Logger.d("InAppDataChanger", "cancel notification");
            // Removes the notification posted under the shared id 10020. Nulling the manager makes
            // the next updateProgress rebuild from scratch.
            this.manager.cancel(10020);
            this.manager = null;
        }
    }

    public void updateProgress(DownloadEntry entry) {
        try {
            if (entry != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // The task id is stored before building so that reports from buildNotification
                // carry this entry's id.
                this.taskId = entry.id;
                this.buildNotification(entry);
                int downloadedSize = entry.downloadedSize;

                int progress = entry.progress;
                int totalSize = entry.totalSize;
                // Until bytes arrive, the text stays as set earlier, e.g. "Prepare Download", but
                // the notification is still shown below.
                if (downloadedSize > 0) {
                    int totalSizeMB = totalSize / 1024 / 1024;
                    int downloadedSizeMB = downloadedSize / 1024 / 1024;
                    String unit = "MB";
                    // Totals under 5 MiB (5,242,880 bytes) are shown in KB, using truncating
                    // integer division. For example, 1,500,000 of 3,000,000 bytes gives
                    // "1464KB/2929KB  Downloading". A 20,971,520-byte total gives "…/20MB".
                    if (totalSize < 5 * 1024 * 1024) {
                        totalSizeMB = totalSize / 1024;
                        downloadedSizeMB = downloadedSize / 1024;
                        unit = "KB";
                    }
                    String sizeStr = downloadedSizeMB + unit + "/" + totalSizeMB + unit + "  ";
                    sizeStr += chinese ? "正在下载" : "Downloading";
                    // The bar maximum is 100, so entry.progress is taken as a percentage.
                    builder.setContentText(sizeStr).setProgress(100, progress, false);
                }
                showNotification(entry);
            }
        } catch (Throwable throwable) {
            Logger.w("InAppDataChanger", "get resource download progress failed:" + throwable.getMessage());
        }
    }

    /**
     * Expects buildNotification to have set the builder. When called before that, the null builder
     * ends up in the catch block and is reported under code 1259.
     */
    public void showNotification(DownloadEntry entry) {
        try {
            if (entry == null) {
                Logger.w("InAppDataChanger", "download entry is null, show notification failed");
                StatReporter.report(this.context, "showNotification", this.taskId);
                return;
            }
            Notification notification = null;
            // Jelly Bean and later use build(), Honeycomb through Ice Cream Sandwich use
            // getNotification(). Below Honeycomb nothing is produced and nothing is posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification = this.builder.build();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                notification = this.builder.getNotification();
            }
            if (!entry.cancelable && notification != null) {
                // Replaces all flags so a non-cancelable download can't be swiped away or cleared.
                notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            }
            if (this.manager != null && notification != null) {
                // Reusing id 10020 replaces the previous notification each time, so only one
                // download notification exists at once.
                this.manager.notify(10020, notification);
                VdsAgent.onNotify(this.manager, 10020, notification);
            }
        } catch (Throwable throwable) {
            Logger.w("InAppDataChanger", "progress notification display failed, " + throwable.getMessage());
            ErrorReporter.report(this.taskId, 1259, this.context);
        }

    }
}
