/*
 * Receives the result of an OSS put-object upload of a video for the village-info add screen. On
 * success it shows the local file in the video layout, stores a remote URL built from the object
 * key in the fragment's params, and closes the loading popup. On failure it logs the exception
 * details and only closes the popup.
 */
package app.mine.callback;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.albelio.cloudmp.ui.mine.VillageInfoAddFragment;

import java.util.ArrayList;

public class VideoUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    public final VillageInfoAddFragment fragment;
    public final String localPath;
    public final String objectKey;

    public VideoUploadCallback(VillageInfoAddFragment fragment, String localPath, String objectKey) {
        this.fragment = fragment;
        this.localPath = localPath;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
        // The work is posted to the host activity's UI thread, because it changes views and the
        // callback may arrive on another thread.
        VillageInfoAddFragment.getHostActivity(fragment).runOnUiThread(() -> {
            // A new one-item list replaces the layout data, so only the latest uploaded video is
            // kept.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(localPath);
            VillageInfoAddFragment.getVideoPhotoLayout(fragment).setData(arrayList);
            VillageInfoAddFragment.getParams(fragment).put("videoUrl", "https://media.example/" + objectKey);
            // The loading popup is dismissed only when it is not null, and onFailure makes the
            // same check.
            if (VillageInfoAddFragment.getLoadingPopup(fragment) != null) {
                VillageInfoAddFragment.getLoadingPopup(fragment).dismiss();
            }
        });
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        if (clientException != null) {
            clientException.printStackTrace();

        }
        if (serviceException != null) {
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
        }
        // On failure, the params and the video layout are left unchanged.
        VillageInfoAddFragment.getHostActivity(fragment).runOnUiThread(() -> {
            if (VillageInfoAddFragment.getLoadingPopup(fragment) != null) {
                VillageInfoAddFragment.getLoadingPopup(fragment).dismiss();
            }
        });
    }
}
