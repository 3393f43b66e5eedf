/*
 * Completes a punch-in video upload to OSS. A failure is logged and the loading popup closed. A
 * success shows the local video in the fragment and records its remote address on the attendance
 * request. Both paths post their view work to the UI thread through the host activity, because
 * Android views may only be touched there. The local path and the remote object key are fixed at
 * construction, so each callback pairs with one upload.
 */
package app.mine.callback;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.albelio.cloudmp.ui.mine.LocationPunchFragment;

import java.util.ArrayList;

public class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    private final String localPath;
    private final String remoteKey;
    private final LocationPunchFragment fragment;

    public OssUploadCallback(LocationPunchFragment fragment, String localPath, String remoteKey) {
        this.fragment = fragment;
        this.localPath = localPath;
        this.remoteKey = remoteKey;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        if (clientExcepion != null) {
            // 本地异常如网络异常等
            clientExcepion.printStackTrace();
        }
        // The service exception fields are logged one by one, each under its own tag, so the
        // failed request can be traced on the server side.
        if (serviceException != null) {
            // 服务异常
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
        }
        // The null check covers the case where no loading popup exists; on failure the video
        // layout and the attendance request are left unchanged.
        LocationPunchFragment.getHostActivity(fragment).runOnUiThread(() -> {
            if (LocationPunchFragment.getLoadingPopup(fragment) != null) {
                LocationPunchFragment.getLoadingPopup(fragment).dismiss();
            }
        });
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        LocationPunchFragment.getHostActivity(fragment).runOnUiThread(() -> {
            // The video layout gets a fresh one-element list holding the local file path, which
            // replaces whatever it showed before.
            ArrayList<String> newData = new ArrayList<>();
            newData.add(localPath);
            LocationPunchFragment.getVideoLayout(fragment).setData(newData);
            // The stored URL joins a fixed host prefix with the remote key, so the key has to be
            // the object name used for this upload.
            LocationPunchFragment.getAttendanceReq(fragment).setVideoUrl("https://image.example/" + remoteKey);
            if (LocationPunchFragment.getLoadingPopup(fragment) != null) {
                LocationPunchFragment.getLoadingPopup(fragment).dismiss();
            }
        });
    }
}
