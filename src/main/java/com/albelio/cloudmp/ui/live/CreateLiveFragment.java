/*
 * Collects the details of a new live broadcast and submits them. Arguments from the host activity
 * prefill the title, phone and cover and lock those fields. Tapping the activity, store or product
 * field opens a picker fragment whose result lands in onFragmentResult. Confirm runs the
 * validator, then checks runtime permissions, then either uploads a new local cover first or calls
 * createLive directly with a cover that was passed in. createLive builds the request from the
 * picked responses, the form text and the stored user info.
 */
package com.albelio.cloudmp.ui.live;

import android.app.Activity;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.model.req.CreateLiveReq;
import com.albelio.cloudmp.model.resp.ActivityResp;
import com.albelio.cloudmp.model.resp.ProductResp;
import com.albelio.cloudmp.model.resp.StoreResp;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import app.model.Permissions;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.live.LiveCreateValidator;
import app.live.SubmitCallback;
import app.live.UploadCallback;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播开始界面
 */
public class CreateLiveFragment extends BaseFragment implements View.OnTouchListener {

    public ImageView coverImage;

    public EditText titleEdit;
    public EditText activityEdit;
    public EditText storeEdit;
    public EditText productEdit;
    public EditText mobileEdit;
    /**
     * Created in initData; the confirm button calls it, so it must exist before the form is
     * submitted.
     */
    public LiveCreateValidator presenter;
    /**
     * These three are set only by onFragmentResult, and createLive dereferences all of them, so
     * submitting relies on the validator having rejected the form while any is missing.
     */
    public ActivityResp activityResp;
    public StoreResp storeResp;
    public ProductResp productResp;

    /**
     * Holds either the path passed as param1 or a path chosen through the host's picker via
     * setCoverImage. It is uploaded when isNew is true and otherwise used as the cover URL as it
     * is.
     */
    public String imagePath;

    public String mobile = "";
    public String title = "";
    public Boolean isNew = true; // 封面是否需要先上传
    public long noticeId = -1; // 为 -1 时不设置 noticeId

    public RecyclerView recyclerView;

    /**
     * Keys param1 to param4 are the ones initArguments reads back; noticeId is stored as a long.
     */
    public static CreateLiveFragment newInstance(String imagePath, String title, String mobile, long noticeId) {
        CreateLiveFragment fragment = new CreateLiveFragment();
        Bundle args = new Bundle();
        args.putString("param1", imagePath);
        args.putString("param2", title);
        args.putString("param3", mobile);
        args.putLong("param4", noticeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Request codes 1, 2 and 3 match the activity, store and
        // product pickers started below. Each result is cast to the type that picker is expected
        // to return under param1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            activityResp = (ActivityResp) data.get("param1");
            activityEdit.setText(activityResp.getTitle());
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            storeResp = (StoreResp) data.get("param1");
            // The store field shows a fixed prefix followed by the store name in parentheses.
            storeEdit.setText("星厨" + "(" + storeResp.getName() + ")");
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            productResp = (ProductResp) data.get("param1");
            productEdit.setText(productResp.getProductName());
        }
    }

    @Override
    public void initBar(View container, @Nullable Bundle savedInstanceState) {
        container.setOnTouchListener(this);
        recyclerView = (RecyclerView) container.findViewById(R.id.rv);
        mobileEdit = (EditText) container.findViewById(R.id.et_phone);
        activityEdit = (EditText) container.findViewById(R.id.et_active);
        storeEdit = (EditText) container.findViewById(R.id.et_store);
        productEdit = (EditText) container.findViewById(R.id.et_product);
        coverImage = (ImageView) container.findViewById(R.id.iv_cover);
        titleEdit = (EditText) container.findViewById(R.id.et_title);
        container.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Validation runs first, then permissions. When permissions are missing, the request
            // dialog is shown and nothing is submitted, so the user has to press confirm again
            // after granting.
            if (presenter.validate(imagePath, titleEdit, activityResp, storeResp, productResp, mobileEdit)) {
                if (checkPermissions()) {
                    // isNew is false only when a cover path arrived as an argument; in that case
                    // the path is sent without uploading.
                    if (isNew) {
                        uploadImages();
                    } else {
                        createLive(imagePath);
                    }
                }
            }
        });
        container.findViewById(R.id.tv_back).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            getActivity().finish();
        });
        activityEdit.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            startForResult(SelectActivityFragment.newInstance(""), 1);
        });
        storeEdit.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            startForResult(StoreFragment.newInstance(""), 2);
        });
        productEdit.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            startForResult(ProductFragment.newInstance(""), 3);
        });
        coverImage.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            chooseCoverImage();
        });
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // getLong returns 0 for a missing key, but newInstance always writes all four keys, so
        // noticeId keeps the caller's value, for example -1 from the activity's default.
        imagePath = arguments.getString("param1");
        title = arguments.getString("param2");
        mobile = arguments.getString("param3");
        noticeId = arguments.getLong("param4");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new LiveCreateValidator();
        // Each prefilled value is locked by making its view unfocusable. Comparing from the
        // literal side means a null argument does not throw.
        if (!"".equals(title)) {
            titleEdit.setText(title);
            titleEdit.setFocusable(false);
        }
        if (!"".equals(mobile)) {
            mobileEdit.setText(mobile);
            mobileEdit.setFocusable(false);
        }
        // A passed-in cover is treated as already uploaded: isNew becomes false, and the cover can
        // no longer be tapped to replace it.
        if (!"".equals(imagePath)) {
            isNew = false;
            ImageLoader.load(_mActivity, imagePath, coverImage);
            coverImage.setFocusable(false);
            coverImage.setClickable(false);
        }
    }

    /**
     * Called by the host activity after its picker returns. isNew is left unchanged, so a newly
     * chosen cover is still uploaded on confirm.
     */
    public void setCoverImage(String path) {
        imagePath = path;
        ImageLoader.load(_mActivity, path, coverImage);
    }

    public final void uploadImages() {
        // The upload API takes a list, so the single cover path is wrapped in a one-element list.
        List<String> listData = new ArrayList<>();
        listData.add(imagePath);

        // The response is handled by UploadCallback, which is given this fragment; the observer is
        // then registered through addDisposable.
        ApiObserver observer = new ApiObserver<>(getActivity(), new UploadCallback(this));
        CloudApi.instance().submitStringList(observer, listData);
        addDisposable(observer);
    }

    public final void createLive(String imgUrl) {
        // An empty or null URL sends nothing.
        if (!StringUtils.isEmpty(imgUrl)) {
            CreateLiveReq req = new CreateLiveReq();
            req.setTitle(titleEdit.getText().toString());
            // Portrait, company, store and host identity come from the user info stored by
            // SpHelper, not from the store picked in the form. The picked store only supplies the
            // location address.
            req.setHeadImage(SpHelper.getUserInfo().getPortrait());
            // -1 means no notice, so setNoticeId is not called and the request keeps its default
            // value.
            if (noticeId != -1) {
                req.setNoticeId(noticeId);
            }
            req.setCompanyId((long) SpHelper.getUserInfo().getCompanyId());
            req.setStoreId(String.valueOf(SpHelper.getUserInfo().getStoreId()));
            req.setStoreName(SpHelper.getUserInfo().getStoreName());
            req.setMasterUserId(String.valueOf(SpHelper.getUserInfo().getId()));
            req.setMasterUserName(SpHelper.getUserInfo().getName());
            req.setMobile(mobileEdit.getText().toString());
            req.setShowLocation(true);
            // The company, county and address parts are joined with no separator.
            req.setLocationAddress(storeResp.getCompanyName() + storeResp.getCountyName() + storeResp.getAddress());
            req.setLogo(imgUrl);
            req.setActiveId(activityResp.getId());
            req.setActiveName(activityResp.getTitle());
            req.setActiveType(activityResp.getType());
            req.setPurchaseUrl(productResp.getPurchaseUrl());

            ApiObserver observer = new ApiObserver<>(getActivity(), new SubmitCallback(this));
            CloudApi.instance().createLive(observer, req);
            addDisposable(observer);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_start_live;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true; //消费事件不向下传递
    }

    public final boolean checkPermissions() {
        // Runtime permissions exist only from Android 6.0 (API 23); below that this returns true
        // without checking.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                // Only the missing permissions are requested, with request code 100. The method
                // returns false at once, without waiting for the user's answer.
                ActivityCompat.requestPermissions(getActivity(), permissions.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    public final void openPicker() {
        // Casts the host to CreateLiveActivity, so cover picking works only inside that activity.
        CreateLiveActivity activity = (CreateLiveActivity) getActivity();
        activity.choosePhoto();
    }

    public final void requestPermissionsThenOpen() {
        Permissions.requestStorage(this::openPicker);
    }

    public final void chooseCoverImage() {
        // Storage and camera must both already be granted to open the picker directly. Otherwise
        // the camera request runs first, with requestPermissionsThenOpen (storage request, then
        // picker) passed as its follow-up.
        if (PermissionUtils.isGranted(new String[]{"STORAGE"}) && PermissionUtils.isGranted(new String[]{"CAMERA"})) {
            openPicker();
        } else {
            Permissions.requestCamera(this::requestPermissionsThenOpen);
        }
    }

    public static EditText getTitleEdit(CreateLiveFragment fragment) {
        return fragment.titleEdit;
    }
}
