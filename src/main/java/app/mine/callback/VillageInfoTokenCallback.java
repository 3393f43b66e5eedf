/*
 * Receives an access token for object storage and starts uploading the file named when the
 * callback was built, so each upload needs its own callback.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.StsAccessTokenBean;
import com.albelio.cloudmp.ui.mine.VillageInfoAddFragment;

import app.network.DefaultResultCallback;

public class VillageInfoTokenCallback extends DefaultResultCallback<StsAccessTokenBean> {
    public final VillageInfoAddFragment fragment;
    public final String fileName;

    public VillageInfoTokenCallback(VillageInfoAddFragment fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public void onNext(StsAccessTokenBean stsAccessTokenBean) {
        VillageInfoAddFragment.uploadToOss(fragment, stsAccessTokenBean, fileName);
    }
}
