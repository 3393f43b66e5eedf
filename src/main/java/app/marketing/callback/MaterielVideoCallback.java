/*
 * Second step of a video upload: once the server returns a VideoBean, the file name and file path
 * captured at construction are handed together with it to MaterielActionFragment.uploadVideoFor,
 * which receives all three values.
 */
package app.marketing.callback;

import com.albelio.cloudmp.bean.VideoBean;
import com.albelio.cloudmp.ui.marketing.MaterielActionFragment;

import app.network.DefaultResultCallback;

public class MaterielVideoCallback extends DefaultResultCallback<VideoBean> {

    public final MaterielActionFragment fragment;
    public final String fileName;
    public final String filePath;

    public MaterielVideoCallback(MaterielActionFragment fragment, String fileName, String filePath) {
        this.fragment = fragment;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public void onNext(VideoBean videoBean) {
        MaterielActionFragment.uploadVideoFor(fragment, fileName, filePath, videoBean);
    }
}
