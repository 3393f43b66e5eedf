/*
 * Listens to a VOD upload client for one video file and reports the outcome on the EventBus under
 * the tag tag_upload_video. When the upload starts, it gives the client the upload auth and
 * address from the VideoBean and shows the fragment's loading popup. Success posts an
 * UploadVodEvent carrying the file name, the uploaded file's path and the video id. Failure posts
 * an event with none of these set, so subscribers must tell the two cases apart by the missing
 * fields.
 */
package app.marketing.callback;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.blankj.utilcode.util.LogUtils;
import com.albelio.cloudmp.bean.UploadVodEvent;
import com.albelio.cloudmp.bean.VideoBean;
import com.albelio.cloudmp.ui.marketing.MaterielActionFragment;
import com.albelio.cloudmp.widget.popup.CustomerLoadingPopupView;

import org.simple.eventbus.EventBus;

public class MaterielVideoUploadCallback extends VODUploadCallback {
    public final MaterielActionFragment fragment;
    public final String fileName;
    public final VideoBean video;
    public final VODUploadClient uploader;

    public MaterielVideoUploadCallback(MaterielActionFragment fragment, String fileName, VideoBean video, VODUploadClient uploader) {
        this.fragment = fragment;
        this.fileName = fileName;
        this.video = video;
        this.uploader = uploader;
    }

    @Override
    public void onUploadSucceed(UploadFileInfo info, VodUploadResult result) {
        UploadVodEvent event = new UploadVodEvent();
        event.setFileName(fileName);
        // The file URL field is filled from the upload info's file path.
        event.setFileUrl(info.getFilePath());
        // The video id comes from the VideoBean passed at construction, not from the upload
        // result.
        event.setVideoId(video.getVideoId());
        EventBus.getDefault().post(event, "tag_upload_video");
    }

    @Override
    public void onUploadFailed(UploadFileInfo info, String code, String message) {
        // 失败时发送空事件
        EventBus.getDefault().post(new UploadVodEvent(), "tag_upload_video");
    }

    @Override
    public void onUploadStarted(UploadFileInfo info) {
        LogUtils.d("onUploadStarted");
        // The upload auth and address are handed to the client here, as this file's upload starts.
        uploader.setUploadAuthAndAddress(info, video.getUploadAuth(), video.getUploadAddress());
        // The popup is created on first use and stored on the fragment, so later uploads reuse the
        // same instance.
        if (MaterielActionFragment.getLoadingPopup(fragment) == null) {
            MaterielActionFragment.setLoadingPopup(fragment, CustomerLoadingPopupView.newInstance(MaterielActionFragment.getHost(fragment)));
        }
        MaterielActionFragment.getLoadingPopup(fragment).show();
    }
}
