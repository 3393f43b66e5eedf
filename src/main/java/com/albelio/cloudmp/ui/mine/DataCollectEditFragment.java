/*
 * Shows the question items of one data-collection record, lets the user attach documents or photos
 * to items, and submits every answer in one request. Loading starts with fetchDataCollectTimes for
 * mDetailId. Answers for a chosen id load through fetchDetail, which onConfirmClicked calls when
 * the bottom popup confirms a type 1 choice. An adapter position serves as the activity request
 * code: the nine-photo layout's tag supplies the position, launchPicker starts a picker with it,
 * and onActivityResult reads the item type back from the adapter at that position before
 * uploadFiles sends the paths. The static accessors give other classes, such as the observer
 * callbacks, access to the fragment's fields and methods.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.DataCollectAnswerBean;
import com.albelio.cloudmp.model.resp.DataCollectDetailBean;
import com.albelio.cloudmp.ui.mine.adapter.DataCollectDetailAdapter;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.model.Permissions;
import app.model.BottomSpaceDecoration;
import app.model.PopupHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.DataCollectEditTimeObserver;
import app.mine.callback.DataCollectAnswerObserver;
import app.mine.callback.DataCollectSubmitObserver;
import app.mine.callback.DataCollectImageObserver;
import app.image.IntentHelper;
import app.image.MediaPathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Receives the nine-photo layout callbacks for every adapter row, because initData sets this
 * fragment as the adapter's delegate. It also receives the bottom popup's confirm events.
 */
public class DataCollectEditFragment extends BaseBarFragment
    implements BGASortableNinePhotoLayout.Delegate,
               BottomSelectPopupView.onConfirmClickedListener{
    /**
     * Taken from the "param1" argument and sent by loadCollectDetail; triggerRefresh reloads from
     * it as well.
     */
    public String mDetailId;
    /**
     * Taken from the "param2" argument; in this class it is read only through getSubtitle.
     */
    public String subtitle;

    public TextView mTitleView;
    public RecyclerView mRecyclerView;
    public DataCollectDetailAdapter mAdapter;

    /**
     * Never created in this class; it is assigned through setPopupView and read through
     * getPopupView.
     */
    public BottomSelectPopupView mPopupView;

    public DataCollectEditFragment() {
        // Required empty public constructor
    }

    /**
     * The keys "param1" and "param2" must match the ones initArguments reads. param1 becomes
     * mDetailId and param2 becomes subtitle.
     */
    public static DataCollectEditFragment newInstance(String param1, String param2) {
        DataCollectEditFragment fragment = new DataCollectEditFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493043;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        mDetailId = arguments.getString("param1");
        subtitle = arguments.getString("param2");
    }

    @Override
    public void initContent(@Nullable Bundle content, View rootView) {
        setTitle("数据搜集历史记录");

        mTitleView = (TextView) rootView.findViewById(2131297949);
        mRecyclerView = (RecyclerView) rootView.findViewById(2131297357);

        // VdsAgent.lambdaOnClick runs first, then every answer is validated and submitted.
        rootView.findViewById(2131296404).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submitAnswers();
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle data) {
        // Starts the first step only, the times request for mDetailId; the answer list stays empty
        // until fetchDetail runs.
        loadCollectDetail();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(new BottomSpaceDecoration(10));

        // The adapter starts empty, so submitAnswers returns at once if it is pressed before data
        // arrives.
        mAdapter = new DataCollectDetailAdapter(new ArrayList<>());
        // Routes every nine-photo click, add, delete and exchange in the list rows to the
        // callbacks below.
        mAdapter.setDelegate(this);
        mRecyclerView.setAdapter(mAdapter);
    }


    public final void loadCollectDetail() {
        ApiObserver observer
                = new ApiObserver<>(_mActivity, new DataCollectEditTimeObserver(this));
        CloudApi.instance().fetchDataCollectTimes(observer, mDetailId);
        addDisposable(observer);
    }

    public final void fetchDetail(String detailId) {
        ApiObserver observer
                = new ApiObserver<>(_mActivity, new DataCollectAnswerObserver(this));
        CloudApi.instance().fetchDataCollectAnswers(observer, detailId);
        addDisposable(observer);
    }

    /**
     * 上传文件
     * @param files 文件或照片
     * @param requestCode 请求码
     */
    public final void uploadFiles(List<String> files, int requestCode) {
        ApiObserver observer
                = new ApiObserver<>(_mActivity, new DataCollectImageObserver(this, requestCode));
        if (6 == getItemType(requestCode)) {
            CloudApi.instance().submitStringListAlt(observer, files);
        } else if (7 == getItemType(requestCode)) {
            CloudApi.instance().submitStringList(observer, files);
        }
        addDisposable(observer);
    }

    /**
     * For type 6 the system chooser is opened and limited to PDF, Word, PowerPoint and Excel MIME
     * types, and photos is not used. For type 7 the photo picker saves camera shots under a
     * CloudMp folder in external storage. It allows 9 minus the photos already present, so a row
     * that holds 4 photos can add at most 5.
     */
    public final void launchPicker(int requestCode, ArrayList<String> photos) {
        if (6 == getItemType(requestCode)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.template",
                    "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
                    "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.template"});
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, requestCode);
        } else if (7 == getItemType(requestCode)) {
            File camera = new File(Environment.getExternalStorageDirectory(), "CloudMp");
            BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
            builder.cameraFileDir(camera);
            builder.maxChooseCount(9-photos.size());
            builder.pauseOnScroll(false);
            startActivityForResult(builder.build(), requestCode);
        }
    }

    // 条目类型：6 为文件，7 为照片
    public final int getItemType(int position) {
        return mAdapter.getItem(position).getItemType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code is ignored. A file pick with no data or no Uri ends silently. A
        // Uri that MediaPathUtil cannot turn into a path shows a toast with the raw Uri and
        // uploads nothing. A photo pick uploads the whole selected list in one call.
        if (resultCode == Activity.RESULT_OK) {
            List<String> files;
            if (6 == getItemType(requestCode)) {
                Uri uri = data != null ? data.getData() : null;
                if (uri != null) {
                    String srcPath = MediaPathUtil.getPathFromUri(_mActivity, uri);
                    if (StringUtils.isEmpty(srcPath)) {
                        ToastUtils.showShort("未能识别文件路径，请联系管理员\n原文件路径：" + data.getData());
                        return;
                    }
                    files = Collections.singletonList(srcPath);
                } else {
                    return;
                }
            } else if (7 == getItemType(requestCode)) {
                files = BGAPhotoPickerActivity.getSelectedPhotos(data);
            } else {
                return;
            }
            uploadFiles(files, requestCode);
        }
    }

    public final void submitAnswers() {
        List<DataCollectAnswerBean> body = new ArrayList<>();
        // An empty list returns with no message. Items are checked in order, and the first one
        // with an empty showValueId stops the method with a "code：title" toast, so nothing is sent
        // unless all items are filled. For example, with three items where the second is empty,
        // only its toast appears. The submit id of the first item is used for the whole batch.
        if (mAdapter.getData().size() == 0) return;
        for (DataCollectDetailBean bean : mAdapter.getData()) {
            if (StringUtils.isEmpty(bean.getShowValueId())) {
                ToastUtils.showShort(bean.getCode() + "：" + bean.getTitle() + "未填写");
                return;
            }
            DataCollectAnswerBean answerBean = new DataCollectAnswerBean();
            answerBean.setQuestionId(bean.getQuestionId());
            answerBean.setValue(bean.getShowValueId());
            body.add(answerBean);
        }

        ApiObserver observer
                = new ApiObserver<>(_mActivity, new DataCollectSubmitObserver(this));
        CloudApi.instance().submitDataCollectAnswers(observer, mAdapter.getData().get(0).getSubmitId(), body);
        addDisposable(observer);
    }

    /**
     * 打开文件链接
     *
     * @param aUrl 文件url
     */
    public final void openFile(String aUrl) {
        IntentHelper.openUrlInBrowser(_mActivity, aUrl);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The layout's tag must hold an Integer adapter position; the cast unboxes it to find the
        // row's type.
        int index = (int) sortableNinePhotoLayout.getTag();
        // For a file row the model string is opened in the browser as a URL. For a photo row the
        // gallery opens at the clicked position and uses the image view inside the clicked cell.
        if (6 == getItemType(index)) {
            // 文件 → 打开
            openFile(models.get(position));
        } else if (7 == getItemType(index)) {
            // 照片 → 图库
            PopupHelper.showImageGallery(_mActivity, (ImageView) view.findViewById(2131296921), position, models);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // 添加 → 选择
        launchPickerWithPermission((int) sortableNinePhotoLayout.getTag(), models);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // 无处理
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // 删除 → 更新
        int index = (int) sortableNinePhotoLayout.getTag();
        // The item is removed first, so the rebuilt string covers only the remaining entries.
        sortableNinePhotoLayout.removeItem(position);
        // showValueId 与 showValueName 均保存以逗号分隔的路径
        StringBuilder imgPaths = new StringBuilder();
        for(String each : sortableNinePhotoLayout.getData()) {
            imgPaths.append(each).append(",");
        }
        // The trailing comma is cut off: ["a.jpg", "b.jpg"] builds "a.jpg,b.jpg," and is stored as
        // "a.jpg,b.jpg". Deleting the last entry stores empty strings, and submitAnswers then
        // rejects that item as unfilled.
        if (imgPaths.length() > 0) {
            imgPaths = new StringBuilder(imgPaths.substring(0, imgPaths.length() - 1));
            Objects.requireNonNull(mAdapter.getItem(index)).setShowValueId(imgPaths.toString());
            Objects.requireNonNull(mAdapter.getItem(index)).setShowValueName(imgPaths.toString());
        } else {
            Objects.requireNonNull(mAdapter.getItem(index)).setShowValueId("");
            Objects.requireNonNull(mAdapter.getItem(index)).setShowValueName("");
        }
    }

    public final void launchPickerWithPermission(int index, ArrayList<String> models) {
        // With both permissions granted the picker opens at once; otherwise it opens from the
        // callback of the permission request.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            launchPicker(index, models);
        } else {
            Permissions.requestCameraAndStorage(() -> launchPicker(index, models));
        }
    }

    @Override
    public void onConfirmClicked(String title, String value, int itemType) {
        // Only type 1 confirmations are handled. title is used as the id passed to fetchDetail,
        // and value becomes the visible heading. Other types do nothing.
        if (itemType == 1) {
            mTitleView.setText(value);
            fetchDetail(title);
        }
    }

    /**
     * Static wrappers that expose the fragment's methods and fields to other classes.
     */
    public static void fetchDetail(DataCollectEditFragment fragment, String detailId) {
        fragment.fetchDetail(detailId);
    }

    public static DataCollectDetailAdapter getAdapter(DataCollectEditFragment fragment) {
        return fragment.mAdapter;
    }

    public static Activity getHostContext(DataCollectEditFragment fragment) {
        return fragment._mActivity;
    }

    public static BottomSelectPopupView getPopupView(DataCollectEditFragment fragment) {
        return fragment.mPopupView;
    }

    public static String getSubtitle(DataCollectEditFragment fragment) {
        return fragment.subtitle;
    }

    public static TextView getTitleView(DataCollectEditFragment fragment) {
        return fragment.mTitleView;
    }

    public static void setPopupView(DataCollectEditFragment fragment, BottomSelectPopupView popupView) {
        fragment.mPopupView = popupView;
    }

    /**
     * Reloads from the first step, the times request, and not from the answers request.
     */
    public static void triggerRefresh(DataCollectEditFragment fragment) {
        fragment.loadCollectDetail();
    }
}
