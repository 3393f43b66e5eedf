/*
 * For a downloaded File, converts it to a Uri with UriUtils.file2Uri and passes it to
 * IntentHelper.shareFile with the Html5Activity. Errors use the inherited default handling.
 */
package app.ui.listener;

import com.albelio.cloudmp.ui.Html5Activity;

import app.image.IntentHelper;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class FileDownloadObserver extends DefaultResultCallback<File> {

    public final Html5Activity activity;

    public FileDownloadObserver(Html5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(File file) {
        IntentHelper.shareFile(activity, UriUtils.file2Uri(file));
    }
}
