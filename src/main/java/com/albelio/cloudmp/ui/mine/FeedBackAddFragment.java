/*
 * Shows a form for sending a new feedback entry with a type, a description, a contact phone and
 * one optional picture, and sends a review for an existing entry. A picture can come from the
 * photo picker (request code 1) or from a Bitmap posted on EventBus under tag "tag_bitmap". Either
 * way its local path goes into picturePath and the file is uploaded at once. pictureUrl stays
 * empty until setPictureUrl assigns it, and submitFeedback adds it to the request only when it is
 * non-empty. The static helpers expose fields and actions to code that holds a fragment reference,
 * such as the observers this class builds with itself.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.AddFeedBackReq;
import com.albelio.cloudmp.ui.snapshot.SnapShotEditActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.image.ImageLoader;
import app.image.TextViewUtils;
import app.image.UploadUtil;
import app.mine.callback.FeedBackAddObserver;
import app.mine.callback.FeedBackAddResultObserver;
import app.mine.callback.FeedBackImageObserver;
import app.model.Permissions;
import app.model.PopupHelper;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FeedBackAddFragment extends BaseBarFragment {

    public RadioGroup feedbackTypeGroup;
    public EditText describeEdit;
    public EditText phoneEdit;
    public ImageView pictureView;
    public ImageView removePictureView;
    public TextView editSnapView;


    /**
     * snapShotPath and feedbackId come from the factory arguments. picturePath is the local file
     * shown in the preview, and pictureUrl is the value sent with the feedback.
     */
    public String snapShotPath;
    public String picturePath;
    public String pictureUrl;
    public String feedbackId;

    /**
     * The "param1" key is read back by initArguments into snapShotPath. A non-empty value makes
     * initData open the snapshot editor right away.
     */
    public static FeedBackAddFragment newInstanceWithSnapShotPath(String snapShotPath) {

        FeedBackAddFragment fragment = new FeedBackAddFragment();
        Bundle args = new Bundle();
        args.putString("param1", snapShotPath);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The "param2" key becomes feedbackId, which submitReview uses as the id. snapShotPath stays
     * null, so no editor is launched.
     */
    public static FeedBackAddFragment newInstanceWithFeedbackId(String feedbackId) {

        FeedBackAddFragment fragment = new FeedBackAddFragment();
        Bundle args = new Bundle();
        args.putString("param2", feedbackId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives a Bitmap posted on the default EventBus with tag "tag_bitmap", but only while
     * registered, between initContent and onDestroyView. The bitmap is written to a file. When at
     * least one path comes back, the first becomes picturePath and the whole list is uploaded. Any
     * exception is printed and dropped, which leaves the picture state unchanged.
     */
    @Subscriber(tag = "tag_bitmap")
    private void updateImage(Bitmap bitmap) {
        try {
            List<String> result = UploadUtil.saveBitmapToFile(bitmap);
            if (result != null && result.size() > 0) {
                picturePath = result.get(0);
                uploadPictures(result);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_add;
    }


    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View root) {
        // This registration pairs with the unregister in onDestroyView. Without it, updateImage
        // never receives bitmaps.
        EventBus.getDefault().register(this);
        setTitle("意见反馈");
        feedbackTypeGroup = (RadioGroup) root.findViewById(R.id.feed_back_type_group);
        describeEdit = (EditText) root.findViewById(R.id.feed_back_describe);
        phoneEdit = (EditText) root.findViewById(R.id.feed_back_user_phone);
        pictureView = (ImageView) root.findViewById(R.id.iv_feed_back_add_pic);
        removePictureView = (ImageView) root.findViewById(R.id.iv_feed_back_remove_pic);
        editSnapView = (TextView) root.findViewById(R.id.tv_edit_snapshot);
        root.findViewById(R.id.btn_feed_back_submit).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submitFeedback();
        });
        pictureView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // With no local picture, a tap starts picking. Once picturePath is set, the same tap
            // previews the image instead.
            if (!StringUtils.isEmpty(picturePath))
                PopupHelper.showImage(_mActivity, pictureView, picturePath);
            else {
                checkPermissionAndPick();
            }
        });
        removePictureView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Restores the placeholder and hides the remove and edit controls. Clearing both path
            // and URL means the next tap picks again and submitFeedback leaves the picture out.
            ImageLoader.loadResource(_mActivity, R.drawable.viewpage_default, pictureView);
            removePictureView.setVisibility(View.GONE);
            editSnapView.setVisibility(View.GONE);
            picturePath = "";
            pictureUrl = "";

        });
        editSnapView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Opens the snapshot editor on the current local picture under extra key "param1",
            // with request code 2. An OK result from it is handled in onActivityResult.
            startActivityForResult(new Intent(_mActivity, SnapShotEditActivity.class)
                            .putExtra("param1", picturePath),
                    2);
        });
    }

    @Override
    public void afterViewCreated(View root) {
        TextViewUtils.setTextSizeByIds(root, 18, new int[]{R.id.feed_back_type_title});
        TextViewUtils.setTextSizeByIds(root, 16, new int[]{R.id.feed_back_user_phone});
        TextViewUtils.setTextSizeByIds(root, 14, new int[]{R.id.feed_back_describe});
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {

        // Each factory sets only one key, so the other field stays null.
        snapShotPath = arguments.getString("param1");
        feedbackId = arguments.getString("param2");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Checks the first type button so that submitFeedback finds a checked button. This assumes
        // the group has at least one child.
        feedbackTypeGroup.check(feedbackTypeGroup.getChildAt(0).getId());
        // Prefills the phone from stored user info when it exists; the user can still edit it.
        if (SpHelper.getUserInfo() != null)
            phoneEdit.setText(SpHelper.getUserInfo().getPhone());

        // When the fragment was opened with a snapshot path, the editor starts immediately, using
        // extra key "snap_shot_path_key" and request code 2.
        if (!StringUtils.isEmpty(snapShotPath)) {
            startActivityForResult(new Intent(_mActivity, SnapShotEditActivity.class)
                            .putExtra("snap_shot_path_key", snapShotPath),
                    2);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the picker from openPhotoPicker. Only the first path becomes the
        // preview while the whole list is uploaded, and maxChooseCount(1) keeps that list to one
        // entry. Cancelled or empty results change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {

            // 获取选择的图片
            List<String> picturePaths = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (picturePaths != null && picturePaths.size() > 0) {
                picturePath = picturePaths.get(0);
                uploadPictures(picturePaths);

            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            handleBack();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops bitmap events from reaching the fragment after its view
        // is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /* 提交意见反馈
     * */
    public final void submitFeedback() {
        AddFeedBackReq req = new AddFeedBackReq();
        // The type value is the checked button's tag, so every RadioButton in the group must carry
        // a String tag or the cast fails.
        View typeButton = feedbackTypeGroup.findViewById(feedbackTypeGroup.getCheckedRadioButtonId());
        req.setType((String) typeButton.getTag());
        req.setDescribe(describeEdit.getText().toString());
        req.setUserPhone(phoneEdit.getText().toString());
        if (!StringUtils.isEmpty(pictureUrl))
            req.setPictureUrl(pictureUrl);
        req.setFlag("01");
        //提交
        ApiObserver addObserver = new ApiObserver<>(_mActivity, new FeedBackAddObserver(this));
        CloudApi.instance().submitFeedBack(addObserver, req);
        addDisposable(addObserver);
    }

    //提交反馈评价
    public final void submitReview(Integer serviceScore) {
        // The capacity of 3 matches the three entries. The id is feedbackId, which is null unless
        // the fragment was made with newInstanceWithFeedbackId. The score goes in as reviewId,
        // next to withReview set to 1.
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", feedbackId);
        params.put("withReview", 1);
        params.put("reviewId", serviceScore);
        ApiObserver addObserver = new ApiObserver<>(_mActivity, new FeedBackAddResultObserver(this), false);
        CloudApi.instance().updateSysFuncReview(addObserver, params);
    }

    public final void openPhotoPicker() {
        // Camera shots go to a "CloudMp" folder under the external storage root. At most one photo
        // can be chosen, none is preselected, and the result returns with request code 1.
        File photoFile = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
        builder.cameraFileDir(photoFile);
        builder.maxChooseCount(1);
        builder.selectedPhotos(null);
        builder.pauseOnScroll(false);
        startActivityForResult(builder.build(), 1);
    }

    public final void checkPermissionAndPick() {
        // Opens the picker directly when both camera and storage are granted. Otherwise it
        // requests both and passes openPhotoPicker as the callback.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            openPhotoPicker();
        } else {
            Permissions.requestCameraAndStorage(this::openPhotoPicker);
        }
    }

    /**
     * Sends the local files through submitStringList. FeedBackImageObserver, built with this
     * fragment, receives the response.
     */
    public final void uploadPictures(List<String> paths) {
        ApiObserver uploadFeedbackObserver = new ApiObserver<>(_mActivity, new FeedBackImageObserver(this));
        //上传
        CloudApi.instance().submitStringList(uploadFeedbackObserver, paths);
        addDisposable(uploadFeedbackObserver);
    }

    public static TextView getEditSnapView(FeedBackAddFragment fragment) {
        return fragment.editSnapView;
    }

    public static String getFeedbackId(FeedBackAddFragment fragment) {
        return fragment.feedbackId;
    }

    public static Activity getHostActivity(FeedBackAddFragment fragment) {
        return fragment._mActivity;
    }

    public static String getPictureUrl(FeedBackAddFragment fragment) {
        return fragment.pictureUrl;
    }

    public static ImageView getPictureView(FeedBackAddFragment fragment) {
        return fragment.pictureView;
    }

    public static ImageView getRemoveView(FeedBackAddFragment fragment) {
        return fragment.removePictureView;
    }

    /**
     * Calls handleBack, the same step onActivityResult runs after an OK snapshot edit.
     */
    public static void refreshSnapshot(FeedBackAddFragment fragment) {
        fragment.handleBack();
    }

    /**
     * Apart from the remove button, which clears pictureUrl, this is the only place in the class
     * that assigns it.
     */
    public static void setPictureUrl(FeedBackAddFragment fragment, String pictureUrl) {
        fragment.pictureUrl = pictureUrl;
    }

    public static void submitReviewOf(FeedBackAddFragment fragment, Integer serviceScore) {
        fragment.submitReview(serviceScore);
    }
}
