/*
 * Passes a fetched STS access token on to the fragment's OSS upload, together with the file name
 * captured when the token request was made.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.StsAccessTokenBean;
import com.albelio.cloudmp.ui.mine.LocationPunchFragment;

import app.network.DefaultResultCallback;

public class StsTokenCallback extends DefaultResultCallback<StsAccessTokenBean> {
    private final LocationPunchFragment fragment;
    private final String fileName;

    public StsTokenCallback(LocationPunchFragment fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public void onNext(StsAccessTokenBean tokenBean) {
        LocationPunchFragment.uploadToOss(fragment, tokenBean, fileName);
    }
}
