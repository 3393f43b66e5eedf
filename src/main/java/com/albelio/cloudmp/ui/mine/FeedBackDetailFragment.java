/*
 * Shows the message thread of one existing feedback entry and lets the user add text or picture
 * follow-ups and score replies. The thread is fetched the first time the fragment is lazily shown,
 * into an adapter that starts empty, and FeedBackDetailObserver receives the result. Text goes out
 * from the keyboard's send action as a follow-up with isPic "0". A picture is picked with request
 * code 2 and uploaded, and FeedBackUploadObserver receives the upload result. Scores come back
 * from the adapter through onSubmit and are sent by submitScore.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.AddFeedBackFollowUpReq;
import com.albelio.cloudmp.model.req.ScoringReq;
import com.albelio.cloudmp.ui.mine.adapter.FeedBackDetailAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.mine.callback.FeedBackDetailObserver;
import app.mine.callback.FeedBackImageClickListener;
import app.mine.callback.FeedBackSendObserver;
import app.mine.callback.FeedBackThanksObserver;
import app.mine.callback.FeedBackUploadObserver;
import app.model.Permissions;
import app.network.ApiObserver;
import app.network.CloudApi;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackDetailFragment extends BaseBarFragment implements FeedBackDetailAdapter.OnFeedbackSubmitListener {


    public RecyclerView messageList;

    public EditText inputEdit;
    public ImageView addPictureView;

    /**
     * Read from the "param1" argument; every request in this fragment uses it to name the thread.
     */
    public String feedbackId;
    public FeedBackDetailAdapter messageAdapter;


    public static FeedBackDetailFragment newInstance(String feedbackId) {

        FeedBackDetailFragment fragment = new FeedBackDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", feedbackId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_chat;
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View root) {
        setTitle("意见反馈聊天");
        messageList = (RecyclerView) root.findViewById(R.id.recycler_view);
        inputEdit = (EditText) root.findViewById(R.id.feed_back_describe);
        addPictureView = (ImageView) root.findViewById(R.id.iv_feed_back_add_pic);

        // Only IME_ACTION_SEND with non-empty text sends anything. The field is cleared as soon as
        // the request is issued, and the content and isPic are handed to FeedBackSendObserver.
        // Returning true consumes every editor action, whether it is a send or not.
        inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (!StringUtils.isEmpty(inputEdit.getText().toString())) {
                    addFollowUp(inputEdit.getText().toString(), "0");
                    inputEdit.setText("");
                }
            }
            return true;
        });
        addPictureView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            choosePicture();
        });
    }


    @Override
    public void initArguments(@NonNull Bundle arguments) {
        feedbackId = arguments.getString("param1");

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        messageList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter starts with an empty list and gets its data later through the detail fetch.
        // Setting this fragment as listener routes rating submissions to onSubmit.
        messageAdapter = new FeedBackDetailAdapter(new ArrayList<>());
        messageAdapter.setListener(this);
        messageList.setAdapter(messageAdapter);
        // FeedBackImageClickListener, built with this fragment, receives touch events on the
        // list's items.
        messageList.addOnItemTouchListener(new FeedBackImageClickListener(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Running the fetch from the lazy-init callback defers the network call until the fragment
        // is first shown, instead of doing it while views are set up.
        loadFeedbackDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches openPhotoPicker here. Cancelled picks are ignored; otherwise the
        // selected paths are uploaded as returned.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            // 获取选择的图片
            List<String> picturePaths = BGAPhotoPickerActivity.getSelectedPhotos(data);
            uploadPictures(picturePaths);
        }
    }

    public final void loadFeedbackDetail() {
        ApiObserver detailObserver = new ApiObserver<>(_mActivity, new FeedBackDetailObserver(this));
        CloudApi.instance().fetchFeedBackDetails(detailObserver, feedbackId);
        addDisposable(detailObserver);
    }

    @Override
    public void onSubmit(String id, String score) {
        submitScore(id, score);
    }

    /**
     * isPic is passed through unchanged; the keyboard send path uses "0" for text.
     */
    public final void addFollowUp(String content, String isPic) {
        AddFeedBackFollowUpReq req = new AddFeedBackFollowUpReq();
        req.setFeedbackId(feedbackId);
        req.setContent(content);
        req.setIsPic(isPic);

        ApiObserver followUpObserver = new ApiObserver<>(_mActivity, new FeedBackSendObserver(this, content, isPic));
        CloudApi.instance().submitFeedBackFollowUp(followUpObserver, req);
        addDisposable(followUpObserver);
    }

    public final void uploadPictures(List<String> paths) {
        ApiObserver uploadFeedbackObserver = new ApiObserver<>(_mActivity, new FeedBackUploadObserver(this));
        //上传
        CloudApi.instance().submitStringList(uploadFeedbackObserver, paths);
        addDisposable(uploadFeedbackObserver);
    }

    /**
     * The request's id is this thread's feedbackId, while its feedbackId is the item id from the
     * adapter. For example, onSubmit("42", "5") on thread "7" sends id "7", feedbackId "42" and
     * serviceScore "5".
     */
    public final void submitScore(String id, String score) {

        ScoringReq req = new ScoringReq();
        req.setId(feedbackId);
        req.setFeedbackId(id);
        req.setServiceScore(score);

        ApiObserver scoringObserver = new ApiObserver<>(_mActivity, new FeedBackThanksObserver(this));
        CloudApi.instance().submitScoring(scoringObserver, req);
        addDisposable(scoringObserver);
    }

    public final void choosePicture() {
        // Opens the picker directly when camera and storage are granted. Otherwise it requests
        // both and passes openPhotoPicker as the callback.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            openPhotoPicker();
        } else {
            Permissions.requestCameraAndStorage(this::openPhotoPicker);
        }
    }

    public final void openPhotoPicker() {
        // Camera shots go to a "CloudMp" folder under external storage. One photo at most, no
        // preselection, and request code 2, which onActivityResult expects.
        File photoFile = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
        builder.cameraFileDir(photoFile);
        builder.selectedPhotos(null);
        builder.maxChooseCount(1);
        builder.pauseOnScroll(false);
        startActivityForResult(builder.build(), 2);
    }

    /**
     * Reruns the fetch, so a caller holding only the fragment can refresh the thread.
     */
    public static void loadFeedbackDetail(FeedBackDetailFragment fragment) {
        fragment.loadFeedbackDetail();
    }

    public static Activity getHostActivity(FeedBackDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static FeedBackDetailAdapter getMessageAdapter(FeedBackDetailFragment fragment) {
        return fragment.messageAdapter;
    }

    public static RecyclerView getMessageList(FeedBackDetailFragment fragment) {
        return fragment.messageList;
    }
}
