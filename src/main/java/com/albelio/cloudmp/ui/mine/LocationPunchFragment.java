/*
 * Runs a location punch-in screen. It follows the device location through the location SDK, lets
 * the user pick a punch tag, attach photos or a video and write a note, and then posts an
 * AddAttendanceReq. attendanceReq is the shared state: location callbacks write its address and
 * coordinates, the video delete path clears its video URL, and submitPunch adds the watermarked
 * picture URLs, tag key and note just before sending. The punch button only starts locating with
 * waitingLocation set, and the request is sent from onLocationChanged once a fix arrives. Network
 * results go to callback objects that receive this fragment and can reach its fields through the
 * public static methods.
 */
package com.albelio.cloudmp.ui.mine;

import me.yokeyword.fragmentation.SupportActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.SpanUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.StsAccessTokenBean;
import com.albelio.cloudmp.model.resp.AddAttendanceReq;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.CustomerLoadingPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lxj.xpopup.enums.PopupStatus;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import app.model.Permissions;
import app.model.PopupHelper;
import app.model.SpHelper;
import app.network.CloudApi;
import app.main.core.network.ProgressSubscriber;
import app.mine.callback.AttendancePopupObserver;
import app.mine.callback.FieldNameListObserver;
import app.mine.callback.LocationPunchCallback;
import app.mine.callback.OssUploadCallback;
import app.mine.callback.PhotoListCallback;
import app.mine.callback.StsTokenCallback;
import app.image.IntentHelper;
import app.image.MediaPathUtil;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 定位打卡
 */
public class LocationPunchFragment extends BaseBarFragment implements TencentLocationListener,
        BottomSelectPopupView.onConfirmClickedListener, BGASortableNinePhotoLayout.Delegate {

    public TextView nameText;
    public TextView addressText;
    public TextView dateTimeText;
    public TextView punchTagText;
    public EditText noteEdit;
    public BGASortableNinePhotoLayout photoLayout;
    public BGASortableNinePhotoLayout videoLayout;

    /**
     * Started in startLocating and stopped in onDestroyView, or when onStatusUpdate sees the gps
     * provider drop before any address was found.
     */
    public TencentLocationManager locationManager;

    /**
     * One request object for the fragment's whole life. Each successful location fix overwrites
     * its address and coordinates, and submitPunch fills the other fields just before sending.
     */
    public AddAttendanceReq attendanceReq;
    /**
     * Null until something installs it through setTagSelectPopup. Until then, toggleTagSelect
     * fetches tags again instead of toggling.
     */
    public BottomSelectPopupView tagSelectPopup;
    public CenterHintPopupView locationHintPopup;
    public CustomerLoadingPopupView loadingPopup;
    /**
     * Assigned only in takePhoto. onActivityResult reads the captured file path from it.
     */
    public BGAPhotoHelper cameraHelper;

    // 是否等待定位结果后提交打卡
    public boolean waitingLocation;

    public static BottomSelectPopupView getTagSelectPopup(LocationPunchFragment fragment) {
        return fragment.tagSelectPopup;
    }

    /**
     * Returns the popup it was given, so the caller can use the assignment's result directly.
     */
    public static BottomSelectPopupView setTagSelectPopup(LocationPunchFragment fragment, BottomSelectPopupView popup) {
        fragment.tagSelectPopup = popup;
        return popup;
    }

    public static void uploadToOss(LocationPunchFragment fragment, StsAccessTokenBean tokenBean, String path) {
        fragment.uploadPhotoToOss(tokenBean, path);
    }

    public static void loadFieldNamesFrom(LocationPunchFragment fragment, boolean updateDefaultText, List tags) {
        fragment.loadFieldNames(updateDefaultText, tags);
    }

    public static BGASortableNinePhotoLayout getVideoLayout(LocationPunchFragment fragment) {
        return fragment.videoLayout;
    }

    public static AddAttendanceReq getAttendanceReq(LocationPunchFragment fragment) {
        return fragment.attendanceReq;
    }

    public static BGASortableNinePhotoLayout getPhotoLayout(LocationPunchFragment fragment) {
        return fragment.photoLayout;
    }

    public static SupportActivity getHostActivity(LocationPunchFragment fragment) {
        return fragment._mActivity;
    }

    public static TextView getPunchTagText(LocationPunchFragment fragment) {
        return fragment.punchTagText;
    }

    /**
     * Forwards to the base class's handleBack.
     */
    public static void refreshPunchState(LocationPunchFragment fragment) {
        fragment.handleBack();
    }

    public static CustomerLoadingPopupView getLoadingPopup(LocationPunchFragment fragment) {
        return fragment.loadingPopup;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location_punch;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View rootView) {
        setTitle("定位打卡");
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        addressText = (TextView) rootView.findViewById(R.id.tv_address);
        dateTimeText = (TextView) rootView.findViewById(R.id.tv_time);
        noteEdit = (EditText) rootView.findViewById(R.id.et_note);

        photoLayout = (BGASortableNinePhotoLayout) rootView.findViewById(R.id.nineLayout_photo);
        videoLayout = (BGASortableNinePhotoLayout) rootView.findViewById(R.id.nineLayout_video);
        photoLayout.setDelegate(this);
        videoLayout.setDelegate(this);

        rootView.findViewById(R.id.iv_location).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The location icon refreshes the position without punching.
            startLocating(false);
        });
        rootView.findViewById(R.id.tv_punch_in).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The punch button locates first, and the submission itself happens in
            // onLocationChanged.
            startLocating(true);
        });

        punchTagText = (TextView) rootView.findViewById(R.id.tv_punch_tag);
        punchTagText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleTagSelect();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        attendanceReq = new AddAttendanceReq();
        locationManager = TencentLocationManager.getInstance(_mActivity);

        // Date text such as "3月05日". The weekday comes from TimeUtils, and "周" in it is replaced
        // by "星期" below.
        String dateFormat = TimeUtils.getNowString(new SimpleDateFormat("M月dd日", Locale.CHINA));
        String date = TimeUtils.getChineseWeek(new Date());
        int dateTextSize = 16, timeTextSize = 12;
        // Font size setting 2 selects the larger pair, 18 and 14 instead of 16 and 12, passed as
        // dp.
        if (2 == SpHelper.getFontSize()) {
            dateTextSize = 18;
            timeTextSize = 14;
        }
        SpanUtils spanUtils = SpanUtils.with(dateTimeText);
        // The clock time is captured once when data is initialised. Nothing in this class
        // refreshes it later.
        spanUtils.append(TimeUtils.getNowString(new SimpleDateFormat("HH:mm:ss", Locale.CHINA)));
        spanUtils.setBold();
        spanUtils.setFontSize(dateTextSize, true);
        spanUtils.setForegroundColor(ContextCompat.getColor(_mActivity, R.color.main_tx_title));
        // The two carriage returns separate the time from the date on the first line, and the
        // weekday follows on its own line.
        spanUtils.append("\r\r" + dateFormat + "\n");
        spanUtils.setFontSize(dateTextSize, true);
        spanUtils.setForegroundColor(ContextCompat.getColor(_mActivity, R.color.main_tx_title));
        spanUtils.append(date.replace("周", "星期"));
        spanUtils.setFontSize(timeTextSize, true);
        spanUtils.setForegroundColor(ContextCompat.getColor(_mActivity, R.color.main_tx_main));
        spanUtils.create();

        // Locating starts right away if permission is already held. Otherwise it starts from the
        // callback after the permission request.
        if (PermissionUtils.isGranted(new String[]{"LOCATION"})) {
            startLocating(false);
        } else {
            Permissions.requestLocation(() -> startLocating(false));
        }
    }

    @Override
    public void afterViewCreated(View view) {
        // Fixed sizes for specific views, applied after the view is created.
        TextViewUtils.setTextSizeByIds(view, 24, new int[]{R.id.iv_location});
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{R.id.tv_office_address, R.id.tv_name});
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.et_note});
        TextViewUtils.setTextSizeByIds(view, 14, new int[]{R.id.tv_address, R.id.tv_punch_in});
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first tag fetch passes true as loadDefaultFlag. Later fetches from toggleTagSelect
        // pass false.
        loadPunchTags(true);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
        // The video grid goes through the false branch of runWithCameraPermission, and the photo
        // grid through the true branch.
        if (layout.getId() == R.id.nineLayout_video) {
            runWithCameraPermission(false);
            ToastUtils.showShort("请注意，最长支持拍摄30秒");
        } else {
            runWithCameraPermission(true);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
        if (layout.getId() == R.id.nineLayout_video) {
            // For the video grid, any item opens the single URL stored on attendanceReq, whatever
            // position was clicked.
            IntentHelper.openVideo(_mActivity, attendanceReq.getVideoUrl());
        } else {
            PopupHelper.showImageGallery(_mActivity,
                    (ImageView) view.findViewById(R.id.iv_item_nine_photo_photo),
                    position, models);
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout layout, int from, int to, ArrayList<String> models) {
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
        layout.removeItem(position);
        if (layout.getId() == R.id.nineLayout_video) {
            // Clearing the URL means submitPunch no longer counts the removed video. Photos need
            // no extra step here, because submitPunch reads them from photoLayout at send time.
            attendanceReq.setVideoUrl(null);
        }
    }

    /**
     * 开始定位,waitingForPunch 为 true 时定位成功后提交打卡
     */
    public void startLocating(boolean waitingForPunch) {
        // A punch press with no tag chosen stops here, before any location request is made.
        if (waitingForPunch && StringUtils.isEmpty(punchTagText.getText().toString())) {
            ToastUtils.showShort("请选择打卡标签");
            return;
        }
        waitingLocation = waitingForPunch;
        // Asks for updates every 5 seconds with GPS allowed. They keep arriving until
        // removeUpdates is called, and each one rewrites the address on attendanceReq.
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(5 * 1000)
                .setAllowGPS(true)
                .setRequestLevel(1);
        locationManager.requestLocationUpdates(request, this, Looper.getMainLooper());
    }

    public final void loadPunchTags(boolean loadDefaultFlag) {
        // Only the first page of at most 100 "clock" tags is requested.
        Map<String, String> params = new HashMap<>(3);
        params.put("typeCode", "clock");
        params.put("pageNum", "1");
        params.put("pageSize", "100");

        ProgressSubscriber observer = new ProgressSubscriber<>(_mActivity, new FieldNameListObserver(this, loadDefaultFlag));
        CloudApi.instance().fetchFieldNamesByMap(observer, params);
        addDisposable(observer);
    }

    public final void loadFieldNames(boolean updateDefaultText, List<FieldNameEntity> tags) {
        ProgressSubscriber observer = new ProgressSubscriber<>(_mActivity,
                new AttendancePopupObserver(this, tags, updateDefaultText));
        CloudApi.instance().fetchAttendanceLv1(observer);
        addDisposable(observer);
    }

    public final void toggleTagSelect() {
        if (tagSelectPopup == null) {
            loadPunchTags(false);
        } else {
            tagSelectPopup.toggle();
        }
    }

    @Override
    public void onConfirmClicked(String key, String value, int position) {
        punchTagText.setText(value);
        punchTagText.setTag(key);
    }

    public final void runWithCameraPermission(boolean takePicture) {
        // Both permissions are needed. If they are missing, the same branch runs from the
        // permission-granted callback.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            if (takePicture) {
                takePhoto();
            } else {
                pickPhotoFromGallery();
            }
        } else {
            Permissions.requestCameraAndStorage(() -> {
                if (takePicture) {
                    takePhoto();
                } else {
                    pickPhotoFromGallery();
                }
            });
        }
    }

    /**
     * 调用相机拍照
     */
    public final void takePhoto() {
        try {
            // Photos are written under a "CloudMp" folder in external storage. If building or
            // starting the capture intent fails, a privacy-settings hint is shown instead.
            File takeFile = new File(Environment.getExternalStorageDirectory(), "CloudMp");
            cameraHelper = new BGAPhotoHelper(takeFile);
            // Request code 1 must match the camera branch in onActivityResult.
            startActivityForResult(cameraHelper.getTakePhotoIntent(), 1);
        } catch (Exception e) {
            BGAPhotoPickerUtil.show(R.string.privacy_setting_tips);
        }
    }

    public final void pickPhotoFromGallery() {
        Intent intent = IntentHelper.createVideoCaptureIntent(_mActivity);
        // A null intent means nothing can be launched, so the tap does nothing. Request code 2
        // goes to the video branch of onActivityResult.
        if (null != intent) {
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Without a helper there is no captured path to read, so the result is dropped.
                if (null != cameraHelper) {
                    String picPath = cameraHelper.getCameraFilePath();
                    boolean hasPhoto = !StringUtils.isEmpty(picPath);
                    if (hasPhoto) {
                        submitPhotoPath(picPath);
                    }
                }
            } else if (requestCode == 2) {
                Uri selectedImage = data.getData();
                String videoPath = MediaPathUtil.getPathFromUri(_mActivity, selectedImage);
                // The video's local path is kept while an upload token is fetched. The static
                // uploadToOss then forwards that token and path to uploadPhotoToOss.
                requestStsToken(videoPath);
            }
        }
    }

    public final void submitPhotoPath(String picPath) {
        List<String> list = new ArrayList<>();
        // The single captured path is sent as a one-element list, and PhotoListCallback handles
        // the response.
        list.add(picPath);

        ProgressSubscriber observer = new ProgressSubscriber<>(_mActivity, new PhotoListCallback(this));
        CloudApi.instance().submitStringList(observer, list);
        addDisposable(observer);
    }

    public final void requestStsToken(String videoPath) {
        ProgressSubscriber observer = new ProgressSubscriber<>(_mActivity, new StsTokenCallback(this, videoPath));
        CloudApi.instance().fetchStsToken(observer);
        addDisposable(observer);
    }

    /**
     * 上传资源到Oss
     */
    public final void uploadPhotoToOss(StsAccessTokenBean tokenBean, String path) {
        // The loading popup is created on first upload and reused after that. It is exposed
        // through getLoadingPopup.
        if (null == loadingPopup) {
            loadingPopup = CustomerLoadingPopupView.newInstance(_mActivity);
        }
        loadingPopup.show();

        // Temporary credentials from the token response sign this upload only. A new client is
        // built for each call.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                tokenBean.getCredentials().getAccessKeyId(),
                tokenBean.getCredentials().getAccessKeySecret(),
                tokenBean.getCredentials().getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // 15-second connect and socket timeouts, up to 5 concurrent requests and 2 retries on
        // error.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSS oss = new OSSClient(_mActivity, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider, conf);

        // The object key is a fixed folder plus the last path segment, e.g.
        // "/storage/DCIM/clip.mp4" becomes that folder plus "clip.mp4". Two files with the same
        // name therefore map to the same key.
        String[] filename = path.split("/");
        String ossPath = "yglapp-sp/" + filename[filename.length - 1];
        // 构造上传请求
        PutObjectRequest putObjectRequest = new PutObjectRequest("hsp-prod", ossPath, path);
        // Progress is only logged. The outcome is handled by OssUploadCallback, which gets both
        // the local path and the object key.
        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        });
        oss.asyncPutObject(putObjectRequest, new OssUploadCallback(this, path, ossPath));
    }

    public final void showLocationHint() {
        // The hint popup is built once. Its button opens the system location settings and shows a
        // toast if no settings screen can be started.
        if (locationHintPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            CenterHintPopupView popupView = new CenterHintPopupView(_mActivity,
                    "无法获取您的位置信息\n请尝试开启定位",
                    "开启定位",
                    () -> {
                        try {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            _mActivity.startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showShort("无法找到您的定位设置\n请尝试手动开启");
                        }
                    },
                    null, null);
            builder.asCustom(popupView);
            locationHintPopup = popupView;
        }
        // Show is only called when the popup is dismissed or dismissing, so repeated status
        // updates do not show it again while it is open.
        if (locationHintPopup.popupStatus.equals(PopupStatus.Dismiss) ||
                locationHintPopup.popupStatus.equals(PopupStatus.Dismissing)) {
            locationHintPopup.show();
        }
    }

    @Override
    public void onDestroyView() {
        // Updates are removed before the views go away, because onLocationChanged writes into
        // those text views.
        locationManager.removeUpdates(this);
        super.onDestroyView();
    }

    @Override
    @Instrumented
    public void onLocationChanged(TencentLocation location, int errCode, String desc) {
        VdsAgent.onLocationChanged(this, location, errCode, desc);
        // Failed fixes are ignored. waitingLocation then stays set, so the next successful fix
        // still submits the punch.
        if (errCode == TencentLocation.ERROR_OK) {
            nameText.setText(location.getName());
            addressText.setText(location.getAddress());
            // The request values are read back from the text views just set, so they match what is
            // shown on screen.
            attendanceReq.setAddressNote(nameText.getText().toString());
            attendanceReq.setPunchInAddress(addressText.getText().toString());
            attendanceReq.setLongitude(String.valueOf(location.getLongitude()));
            attendanceReq.setLatitude(String.valueOf(location.getLatitude()));
            if (waitingLocation) {
                // Submits at most once per punch press: the flag is cleared right after, so later
                // periodic fixes only refresh the address.
                submitPunch();
                waitingLocation = false;
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        if (name.equals("gps")) {
            // Updates stop only when the gps provider reports status 0 before any address has been
            // recorded. Once an address exists, this status is ignored.
            if (status == 0 && StringUtils.isEmpty(attendanceReq.getPunchInAddress())) {
                showLocationHint();
                locationManager.removeUpdates(this);
            }
        }
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    public final void submitPunch() {
        ArrayList<String> photoList = photoLayout.getData();
        // At least one photo or a stored video URL is required. The location was already filled in
        // before this runs.
        if ((null == photoList || photoList.size() == 0) &&
                StringUtils.isEmpty(attendanceReq.getVideoUrl())) {
            ToastUtils.showShort("请上传图片或视频");
            return;
        }
        if (null != photoList && photoList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String photoUrl : photoList) {
                // The tag text is Base64-encoded and made URL-safe: '+' becomes '-', '/' becomes
                // '_' and '=' padding is dropped, so "ab+c/d==" would become "ab-c_d". The value
                // is the same for every photo.
                String words = ConvertUtils.bytes2String(
                        EncodeUtils.base64Encode(punchTagText.getText().toString()))
                        .replace("+", "-")
                        .replace("/", "_")
                        .replace("=", "");
                // Each photo URL gets a watermark processing suffix carrying the tag text, and
                // entries are joined with ';'.
                sb.append(photoUrl)
                        .append("?x-oss-process=image/watermark")
                        .append(",text_").append(words)
                        .append(",g_ne,x_10,y_10,size_60")
                        .append(";");
            }
            if (sb.length() > 0) {
                // Drops the trailing ';'. For photos a and b, the result is "a?...;b?...".
                attendanceReq.setPictureUrl(sb.substring(0, sb.length() - 1));
            }
        }
        // The flag is the tag key stored by onConfirmClicked, not the visible tag text.
        attendanceReq.setFlag(punchTagText.getTag());
        attendanceReq.setNote(noteEdit.getText().toString());

        ProgressSubscriber observer = new ProgressSubscriber<>(_mActivity, new LocationPunchCallback(this));
        CloudApi.instance().submitAddAttendance(observer, attendanceReq);
        addDisposable(observer);
    }
}
