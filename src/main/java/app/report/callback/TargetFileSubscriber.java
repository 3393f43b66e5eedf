/*
 * Shares a file received from a request. The file is turned into a Uri with UriUtils.file2Uri and
 * passed, with the fragment's share context, to IntentHelper.shareFile.
 */
package app.report.callback;

import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import app.image.IntentHelper;
import app.network.DefaultResultCallback;

import java.io.File;

public class TargetFileSubscriber extends DefaultResultCallback<File> {
    public final StoreTargetCompleteRateFragment fragment;

    public TargetFileSubscriber(StoreTargetCompleteRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(File data) {
        IntentHelper.shareFile(StoreTargetCompleteRateFragment.getShareContext(fragment), com.blankj.utilcode.util.UriUtils.file2Uri(data));
    }
}
