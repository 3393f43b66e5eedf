/*
 * Drives a form that loads, edits and saves a house record for one village id. The existing record
 * is requested on lazy init. The user then fills the form from popups, child fragments, chip
 * grids, a camera and video capture, and submit copies the widgets' text and tags into the shared
 * params map and posts it. Most pickers show display text on a widget and keep the matching id in
 * that widget's tag, so submit depends on those tags being set first. Server replies go to
 * callback objects built with this fragment, and the static accessors at the end expose its
 * widgets and helpers to any code that holds the fragment.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.StsAccessTokenBean;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.InteriorOrderSelectEntity;
import com.albelio.cloudmp.ui.clue.ClueSelectFragment;
import com.albelio.cloudmp.ui.interior.InteriorOrderSearchFragment;
import com.albelio.cloudmp.widget.adapter.FilterItemAdapter2;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.CustomerLoadingPopupView;
import com.albelio.cloudmp.widget.popup.FieldSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.model.Permissions;
import app.model.GridSpacingDecoration;
import app.model.PopupHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.VillageInfoFillCallback;
import app.mine.callback.VillageInfoSaveCallback;
import app.mine.callback.VillageInfoFieldNamesCallback;
import app.mine.callback.VillageInfoOptionsCallback;
import app.mine.callback.VillageInfoPicCallback;
import app.mine.callback.VillageInfoTokenCallback;
import app.mine.callback.VideoUploadCallback;
import app.image.IntentHelper;
import app.image.MediaPathUtil;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the listener for both popup kinds and as the delegate for both nine-photo grids, so each
 * callback must tell its source apart by the type argument or by comparing layout ids.
 */
public class VillageInfoAddFragment extends BaseBarFragment implements FieldSelectPopupView.onConfirmClickedListener,
        BottomSelectPopupView.onConfirmClickedListener, BGASortableNinePhotoLayout.Delegate {

    /**
     * For buildingMaterialsText and clueText the tag holds the selected id; decorateProgressText's
     * tag instead holds the open first-level progress popup.
     */
    public TextView buildingMaterialsText;
    public TextView decorateProgressText;
    public TextView ourStoreYesText;
    public TextView ourStoreNoText;
    public TextView clueText;
    /**
     * decorateCompanyEdit's tag holds the company id chosen in the search fragment, while its text
     * stays editable.
     */
    public EditText buyBrandEdit;
    public EditText decorateCompanyEdit;
    public RecyclerView serviceProgressList;
    public RecyclerView followLabelList;
    public BGASortableNinePhotoLayout picPhotoLayout;
    public BGASortableNinePhotoLayout videoPhotoLayout;
    public EditText remarkEdit;

    /**
     * Built in initData from the fixed option lists below; their selected flags are read only at
     * submit.
     */
    public FilterItemAdapter2 serviceProgressAdapter;
    public FilterItemAdapter2 followLabelAdapter;
    /**
     * Created on the first upload and reused for later ones.
     */
    public CustomerLoadingPopupView loadingPopup;
    /**
     * Stays null until the materials list first arrives; after that, taps toggle this view instead
     * of fetching again, and its earlier selection is kept.
     */
    public BottomSelectPopupView bottomSelectPopup;
    /**
     * Set by openCamera and read in onActivityResult to find the captured photo; null means no
     * capture was started from here.
     */
    public BGAPhotoHelper cameraFileHelper;

    public String villageId;
    /**
     * Request body built up across interactions, for example ourStoreBuy and decorateProgress1/2,
     * then topped up at submit; keys are removed when their selection is empty.
     */
    public Map<String, Object> params = new HashMap<>();

    /**
     * Stores the id under the same argument key that initArguments reads back.
     */
    public static VillageInfoAddFragment newInstance(String villageId) {
        VillageInfoAddFragment fragment = new VillageInfoAddFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", villageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_village_info_add;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        villageId = arguments.getString("param1");
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // Registers for the clue event handled by afterAddClue; onDestroyView unregisters, and the
        // two calls must stay paired.
        EventBus.getDefault().register(this);

        decorateProgressText = rootView.findViewById(R.id.tv_decorateProgress);
        buildingMaterialsText = rootView.findViewById(R.id.tv_buildingMaterials);
        buyBrandEdit = rootView.findViewById(R.id.et_buyBrand);
        ourStoreYesText = rootView.findViewById(R.id.tv_ourStoreYes);
        ourStoreNoText = rootView.findViewById(R.id.tv_ourStoreNo);
        clueText = rootView.findViewById(R.id.tv_cluesId);
        decorateCompanyEdit = rootView.findViewById(R.id.et_decorateCompanyId);
        serviceProgressList = rootView.findViewById(R.id.rv_serviceProgress);
        followLabelList = rootView.findViewById(R.id.rv_followLabel);
        remarkEdit = rootView.findViewById(R.id.et_remark);
        picPhotoLayout = rootView.findViewById(R.id.npl_add_goods_item_photos);
        videoPhotoLayout = rootView.findViewById(R.id.npl_add_goods_item_video);

        // Both grids report to the same delegate methods, which branch on whether the layout id
        // equals videoPhotoLayout's id.
        picPhotoLayout.setDelegate(this);
        videoPhotoLayout.setDelegate(this);

        decorateProgressText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            loadDecorateProgress();
        });

        buildingMaterialsText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The first tap fetches the materials and shows the popup from the reply; later taps
            // only toggle the popup already built.
            if (bottomSelectPopup == null) {
                loadBuildingMaterials();
            } else {
                bottomSelectPopup.toggle();
            }
        });

        clueText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Request code 1 is handled in onFragmentResult, and it is separate from the activity
            // request codes 1 and 2 used for camera and video.
            startForResult(ClueSelectFragment.newInstance(4), 1);
        });

        rootView.findViewById(R.id.iv_decorateCompanySearch)
                .setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // Request code 2 returns a decorate company as JSON and is parsed in
                    // onFragmentResult.
                    startForResult(InteriorOrderSearchFragment.newInstance(1), 2);
                });

        rootView.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submit();
        });
        ourStoreYesText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            setOurStoreBuy(true);
        });
        ourStoreNoText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            setOurStoreBuy(false);
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The existing record is requested here, and its callback is given this fragment so it can
        // fill the form.
        loadVillageInfo();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both chip lists use three-column grids with the same spacing decoration.
        serviceProgressList.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        serviceProgressList.addItemDecoration(new GridSpacingDecoration(3, 30, false));

        followLabelList.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        followLabelList.addItemDecoration(new GridSpacingDecoration(3, 30, false));

        // The selected entries of these adapters are joined at submit into serviceProgress and
        // followLabel.
        serviceProgressAdapter = new FilterItemAdapter2("5", getServiceProgressOptions());
        serviceProgressList.setAdapter(serviceProgressAdapter);

        followLabelAdapter = new FilterItemAdapter2("4", getFollowStatusOptions());
        followLabelList.setAdapter(followLabelAdapter);
    }

    /**
     * Shows the clue as id and name joined by a slash (id 12 with name X gives "12/X") and keeps
     * the id in the tag, in the same format that request code 1 uses in onFragmentResult.
     */
    @Subscriber(tag = "mine_clue_list")
    private void afterAddClue(ClueEntity entity) {
        clueText.setText(String.format("%s/%s", entity.getId(), entity.getCustomerName()));
        clueText.setTag(entity.getId());
    }

    /**
     * Opens the first-level progress popup and stores it in decorateProgressText's tag, so
     * onFieldClicked can dismiss it after a second-level pick.
     */
    public final void showDecorateProgressPopup(List<FieldNameEntity> options) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        FieldSelectPopupView popupView = new FieldSelectPopupView(_mActivity, options, "decorateProgres", "装修进度", 1, 1);
        builder.asCustom(popupView);
        popupView.setListener(this);
        popupView.show();
        decorateProgressText.setTag(popupView);
    }

    /**
     * Passes the currently tagged material id so the new popup starts from the current choice; it
     * uses type 2, which is the only type onConfirmClicked acts on, and each call replaces
     * bottomSelectPopup.
     */
    public final void showBottomSelectPopup(List<FieldNameEntity> options) {
        FieldResp<FieldNameEntity> fieldResp = new FieldResp<>();
        fieldResp.setFieldType(String.valueOf(5));
        fieldResp.setAttributeDtoList(options);
        String materials = "";
        if (buildingMaterialsText.getTag() != null) {
            materials = (String) buildingMaterialsText.getTag();
        }
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        bottomSelectPopup = new BottomSelectPopupView(_mActivity, fieldResp,2, materials);
        builder.asCustom(bottomSelectPopup);
        bottomSelectPopup.setListener(this);
        bottomSelectPopup.show();
    }

    /**
     * These attribute ids are the values sent to the server; the list has no id 3.
     */
    public static List<FieldNameEntity> getServiceProgressOptions() {
        List<FieldNameEntity> entities = new ArrayList<>();
        entities.add(new FieldNameEntity("1", "不在家"));
        entities.add(new FieldNameEntity("2", "已进店"));
        entities.add(new FieldNameEntity("4", "已丢单"));
        entities.add(new FieldNameEntity("5", "上门设计"));
        entities.add(new FieldNameEntity("6", "预埋烟管"));
        return entities;
    }

    /**
     * Follow labels with ids 1 to 3.
     */
    public static List<FieldNameEntity> getFollowStatusOptions() {
        List<FieldNameEntity> entities = new ArrayList<>();
        entities.add(new FieldNameEntity("1", "有意向"));
        entities.add(new FieldNameEntity("2", "没机会"));
        entities.add(new FieldNameEntity("3", "已成交"));
        return entities;
    }

    /**
     * Like each CloudApi request in this class, the observer is passed to addDisposable.
     */
    public final void loadVillageInfo() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new VillageInfoFillCallback(VillageInfoAddFragment.this));
        CloudApi.instance().fetchVillageHouse(observer, villageId);
        addDisposable(observer);
    }

    /**
     * The reply options go to a callback that is given this fragment and can reach
     * showDecorateProgressPopup through the static forwarder.
     */
    public final void loadDecorateProgress() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new VillageInfoOptionsCallback(VillageInfoAddFragment.this));
        CloudApi.instance().fetchFieldNames(observer, "decorateProgres");
        addDisposable(observer);
    }

    public final void loadBuildingMaterials() {
        // Requests one page of at most 100 material entries, so any later pages are never fetched.
        Map<String, String> params = new HashMap<>(3);
        params.put("typeCode", "building_materials");
        params.put("pageNum", "1");
        params.put("pageSize", "100");
        ApiObserver observer = new ApiObserver<>(_mActivity, new VillageInfoFieldNamesCallback(this));
        CloudApi.instance().fetchFieldNamesByMap(observer, params);
        addDisposable(observer);
    }

    /**
     * Styles the pair as exclusive, with white text and background 04 on the chosen side and
     * indigo with 03 on the other; ourStoreBuy is absent from params until this runs.
     */
    public final void setOurStoreBuy(boolean isOurStore) {
        ourStoreYesText.setTextColor(ContextCompat.getColor(_mActivity, isOurStore ? R.color.white : R.color.indigo));
        ourStoreYesText.setBackgroundResource(isOurStore ? R.mipmap.img_cs_fillin_04 : R.mipmap.img_cs_fillin_03);
        ourStoreNoText.setTextColor(ContextCompat.getColor(_mActivity, isOurStore ? R.color.indigo : R.color.white));
        ourStoreNoText.setBackgroundResource(isOurStore ? R.mipmap.img_cs_fillin_03 : R.mipmap.img_cs_fillin_04);

        params.put("ourStoreBuy", isOurStore ? "1" : "0");
    }

    public final void submit() {
        // Decorate progress is the only required field; the check reads the displayed text, which
        // onFieldClicked sets.
        if (StringUtils.isEmpty(decorateProgressText.getText().toString())) {
            ToastUtils.showShort("请选择装修进度");
            return;
        }

        // Tags that were never set put a null value in the map instead of omitting the key.
        params.put("buildingMaterials", buildingMaterialsText.getTag());
        params.put("buyBrand", buyBrandEdit.getText().toString());
        // cluesName carries the whole displayed "id/name" text, not just the name.
        params.put("cluesName", clueText.getText().toString());
        params.put("cluesId", clueText.getTag());
        params.put("decorateCompanyName", decorateCompanyEdit.getText().toString());
        params.put("decorateCompanyId", decorateCompanyEdit.getTag());

        // Selected ids are joined with a trailing comma that is then cut off, for example ids 1
        // and 5 give "1,5,", sent as "1,5". With nothing selected the key is removed from the map.
        StringBuilder tempStr = new StringBuilder();
        for (FieldNameEntity entity : serviceProgressAdapter.getData()) {
            if (entity.isSelected()) {
                tempStr.append(entity.getAttributeId());
                tempStr.append(",");
            }
        }
        if (tempStr.length() > 0) {
            params.put("serviceProgress", tempStr.substring(0, tempStr.length() - 1));
        } else {
            params.remove("serviceProgress");
        }

        tempStr = new StringBuilder();
        for (FieldNameEntity entity : followLabelAdapter.getData()) {
            if (entity.isSelected()) {
                tempStr.append(entity.getAttributeId());
                tempStr.append(",");
            }
        }
        if (tempStr.length() > 0) {
            params.put("followLabel", tempStr.substring(0, tempStr.length() - 1));
        } else {
            params.remove("followLabel");
        }

        // Picture entries are joined with the same trailing-comma trim; with no pictures the key
        // is dropped.
        tempStr = new StringBuilder();
        if (picPhotoLayout.getData().size() > 0) {
            for (String pic : picPhotoLayout.getData()) {
                tempStr.append(pic);
                tempStr.append(",");
            }
            if (tempStr.length() > 0) {
                params.put("picUrl", tempStr.substring(0, tempStr.length() - 1));
            }
        } else {
            params.remove("picUrl");
        }
        params.put("remark", remarkEdit.getText().toString());

        // The save reply is handled by its callback, which is given this fragment.
        ApiObserver observer = new ApiObserver<>(_mActivity, new VillageInfoSaveCallback(VillageInfoAddFragment.this));
        CloudApi.instance().updateHouseType(observer, params);
        addDisposable(observer);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // For a clue, the bundle's param3 gives the id and param1 the name, shown as "id/name"
        // like afterAddClue.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            clueText.setText(String.format("%s/%s", data.getString("param3"), data.getString("param1")));
            clueText.setTag(data.getString("param3"));
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            // The result is parsed from JSON; if parsing yields null, the company fields stay
            // unchanged. Other codes and failed results go to the superclass.
            InteriorOrderSelectEntity selectEntity = GsonUtils.fromJson(data.getString("param1"), InteriorOrderSelectEntity.class);
            if (selectEntity != null) {
                decorateCompanyEdit.setText(selectEntity.getName());
                decorateCompanyEdit.setTag(selectEntity.getId());
            }
        } else {
            super.onFragmentResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfirmClicked(String itemId, String itemName, int type) {
        // Only the building materials popup uses type 2, so confirms from any other popup are
        // ignored.
        if (2 == type) {
            buildingMaterialsText.setText(itemName);
            buildingMaterialsText.setTag(itemId);
        }
    }

    @Override
    public void onNextField(List<FieldNameEntity> options, String field, String title, int position) {
        params.put("decorateProgress1", field);
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        FieldSelectPopupView popupView = new FieldSelectPopupView(_mActivity, options, field, title, 2, position);
        builder.asCustom(popupView);
        popupView.setListener(this);
        popupView.show();
    }

    @Override
    public void onFieldClicked(String field, String text, int position) {
        // An empty field leaves the text and decorateProgress2 unchanged, but the first-level
        // popup is still dismissed below.
        if (!StringUtils.isEmpty(field)) {
            decorateProgressText.setText(text);
            params.put("decorateProgress2", field);
        }
        if (decorateProgressText.getTag() instanceof FieldSelectPopupView) {
            ((FieldSelectPopupView) decorateProgressText.getTag()).dismiss();
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout photoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout photoLayout, View addView, int position, ArrayList<String> models) {
        // The video grid starts video capture (with a toast about the 30-second limit) through
        // requestPermissionAndPick(false); the photo grid starts the camera.
        if (photoLayout.getId() == videoPhotoLayout.getId()) {
            // 上传视频
            requestPermissionAndPick(false);
            ToastUtils.showShort("请注意，最长支持拍摄30秒");
        } else {
            requestPermissionAndPick(true);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout photoLayout, View view, int position, String model, ArrayList<String> models) {
        // For the video grid, removing the item also drops videoUrl, so a later tap does not play
        // the removed clip.
        photoLayout.removeItem(position);
        if (photoLayout.getId() == videoPhotoLayout.getId()) {
            params.remove("videoUrl");
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout photoLayout, View view, int position, String model, ArrayList<String> models) {
        // A video tap plays whatever URL params holds under videoUrl; a photo tap opens the image
        // gallery at the tapped position.
        if (photoLayout.getId() == videoPhotoLayout.getId()) {
            IntentHelper.openVideo(_mActivity, (String) params.get("videoUrl"));
        } else {
            PopupHelper.showImageGallery(_mActivity, (ImageView) view.findViewById(R.id.iv_item_nine_photo_photo), position, models);
        }
    }

    public final void requestPermissionAndPick(final boolean isPhotograph) {
        // When the camera and storage groups are not both granted, the same branch runs from the
        // grant callback instead.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            if (isPhotograph) {
                openCamera();
            } else {
                openGallery();
            }
        } else {
            Permissions.requestCameraAndStorage(() -> {
                if (isPhotograph) {
                    openCamera();
                } else {
                    openGallery();
                }
            });
        }

    }

    public final void openCamera() {
        try {
            // Photos go to a CloudMp folder on external storage; any exception while building the
            // helper or its intent shows the no-camera toast. Activity request code 1.
            File file = new File(Environment.getExternalStorageDirectory(), "CloudMp");
            cameraFileHelper = new BGAPhotoHelper(file);
            startActivityForResult(cameraFileHelper.getTakePhotoIntent(), 1);
        } catch (Exception e) {
            BGAPhotoPickerUtil.show(R.string.toast_no_camera);
        }
    }

    public final void openGallery() {
        // Nothing starts if no capture intent can be built; activity request code 2.
        Intent intent = IntentHelper.createVideoCaptureIntent(_mActivity);
        if (null != intent) {
            startActivityForResult(intent, 2);
        }
    }

    public final void requestStsToken(String videoUri) {
        // The local video path travels with the token request, so the token callback has both
        // values that uploadToOss needs.
        ApiObserver observer = new ApiObserver<>(_mActivity, new VillageInfoTokenCallback(VillageInfoAddFragment.this, videoUri));
        CloudApi.instance().fetchStsToken(observer);
        addDisposable(observer);
    }

    public final void uploadToOss(StsAccessTokenBean tokenBean, String filePath) {
        // The loading popup is shown before the upload starts.
        if (null == loadingPopup) {
            loadingPopup = CustomerLoadingPopupView.newInstance(_mActivity);
        }
        loadingPopup.show();

        // Builds temporary credentials from the three values in the token reply.
        OSSStsTokenCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(
                tokenBean.getCredentials().getAccessKeyId(),
                tokenBean.getCredentials().getAccessKeySecret(),
                tokenBean.getCredentials().getSecurityToken());

        // 15-second connect and socket timeouts, at most 5 concurrent requests and 2 retries after
        // a failure.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSS oss = new OSSClient(_mActivity, "https://oss-cn-shanghai.aliyuncs.com", ossCredentialProvider, conf);

        // The object key is the file name after the last slash under a fixed prefix, so
        // "/a/b/v.mp4" gives "yglapp-sp/v.mp4"; a path with no slash is used whole.
        String[] filePaths = filePath.split("/");
        String objectKey = "yglapp-sp/" + filePaths[filePaths.length - 1];
        PutObjectRequest put = new PutObjectRequest("hsp-prod", objectKey, filePath);
        // Progress is only logged.
        put.setProgressCallback((request, currentSize, totalSize) ->
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize));
        // The upload runs asynchronously; its callback receives the local path and the object key.
        oss.asyncPutObject(put, new VideoUploadCallback(VillageInfoAddFragment.this, filePath, objectKey));
    }

    public final void uploadPicture(String filePath) {
        // The single path is sent as a one-element list, and the reply goes to the picture
        // callback.
        List<String> imageArray = new ArrayList<>();
        imageArray.add(filePath);

        ApiObserver observer = new ApiObserver<>(_mActivity, new VillageInfoPicCallback(VillageInfoAddFragment.this));
        CloudApi.instance().submitStringList(observer, imageArray);
        addDisposable(observer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK, such as a cancelled capture, are ignored for both request
        // codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                //拍照返回
                if (cameraFileHelper == null) {
                    return;
                }
                // The photo path comes from the helper that openCamera created, not from the
                // returned intent.
                String uri = cameraFileHelper.getCameraFilePath();
                if (!StringUtils.isEmpty(uri)) {
                    uploadPicture(uri);
                }
            } else if (requestCode == 2) {
                //拍摄视频返回
                if (data == null || data.getData() == null) {
                    return;
                }
                Uri uri = data.getData();
                // A result without a video URI or without a resolvable path is ignored.
                String videoUri = MediaPathUtil.getPathFromUri(_mActivity, uri);
                if (!StringUtils.isEmpty(videoUri)) {
                    requestStsToken(videoUri);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass tears down the view, matching the register call in
        // initContent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * This static accessor and the ones below return fields directly with no checks, so views and
     * adapters read before initContent or initData has run are still null.
     */
    public static TextView getBuildingMaterialsText(VillageInfoAddFragment fragment) {
        return fragment.buildingMaterialsText;
    }

    public static EditText getBuyBrandEdit(VillageInfoAddFragment fragment) {
        return fragment.buyBrandEdit;
    }

    public static TextView getClueText(VillageInfoAddFragment fragment) {
        return fragment.clueText;
    }

    public static EditText getDecorateCompanyEdit(VillageInfoAddFragment fragment) {
        return fragment.decorateCompanyEdit;
    }

    public static TextView getDecorateProgressText(VillageInfoAddFragment fragment) {
        return fragment.decorateProgressText;
    }

    public static FilterItemAdapter2 getFollowLabelAdapter(VillageInfoAddFragment fragment) {
        return fragment.followLabelAdapter;
    }

    /**
     * Returns the host activity held by the base fragment.
     */
    public static Activity getHostActivity(VillageInfoAddFragment fragment) {
        return fragment._mActivity;
    }

    public static CustomerLoadingPopupView getLoadingPopup(VillageInfoAddFragment fragment) {
        return fragment.loadingPopup;
    }

    public static Map<String, Object> getParams(VillageInfoAddFragment fragment) {
        return fragment.params;
    }

    public static BGASortableNinePhotoLayout getPicPhotoLayout(VillageInfoAddFragment fragment) {
        return fragment.picPhotoLayout;
    }

    public static EditText getRemarkEdit(VillageInfoAddFragment fragment) {
        return fragment.remarkEdit;
    }

    public static FilterItemAdapter2 getServiceProgressAdapter(VillageInfoAddFragment fragment) {
        return fragment.serviceProgressAdapter;
    }

    public static BGASortableNinePhotoLayout getVideoPhotoLayout(VillageInfoAddFragment fragment) {
        return fragment.videoPhotoLayout;
    }

    /**
     * Static forwarders like this one let code that holds the fragment trigger its UI updates.
     */
    public static void setOurStoreBuy(VillageInfoAddFragment fragment, boolean isOurStore) {
        fragment.setOurStoreBuy(isOurStore);
    }

    public static void showBottomSelectPopup(VillageInfoAddFragment fragment, List<FieldNameEntity> options) {
        fragment.showBottomSelectPopup(options);
    }

    public static void showDecorateProgressPopup(VillageInfoAddFragment fragment, List<FieldNameEntity> options) {
        fragment.showDecorateProgressPopup(options);
    }

    /**
     * Sets the bar title from the given text.
     */
    public static void updateFromString(VillageInfoAddFragment fragment, String title) {
        fragment.setTitle(title);
    }

    /**
     * Entry point for starting the object-storage upload once a token reply and a local path are
     * available.
     */
    public static void uploadToOss(VillageInfoAddFragment fragment, StsAccessTokenBean tokenBean, String filePath) {
        fragment.uploadToOss(tokenBean, filePath);
    }
}
