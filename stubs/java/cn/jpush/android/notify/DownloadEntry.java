// Stand-in for JPush's DownloadEntry: the in-app download task fields the notifier reads.
package cn.jpush.android.notify;

public class DownloadEntry {

    public String id;
    public String title;
    public String iconUrl;
    public boolean cancelable;
    public int downloadedSize;
    public int totalSize;
    public int progress;
}
