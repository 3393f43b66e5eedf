/*
 * Lets the user add more images to an existing order through a sortable photo grid capped at 50
 * images minus those already uploaded. Tapping the grid's add cell checks camera and storage
 * permission, then opens the photo picker limited to the grid's remaining room. Photos picked
 * there return through onActivityResult and are sent as a list of strings with ImageListSubscriber
 * handling the reply. The submit button sends the order id and the grid's current data through
 * addPics. Each request's observer is registered with addDisposable.
 */
package com.albelio.cloudmp.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.Permissions;
import app.model.PopupHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.order.callback.ImageListSubscriber;
import app.order.callback.ImageUploadSubscriber;
import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传订单图片界面
 */
public class AddOrderImageFragment extends BaseBarFragment implements BGASortableNinePhotoLayout.Delegate {


    /**
     * Count of images already on the order, read from the "param1" argument, used only to shrink
     * the grid's capacity.
     */
    public int uploadedCount;
    public BGASortableNinePhotoLayout photoLayout;
    public String orderId;

    public AddOrderImageFragment() {
    }

    /**
     * The "param1" and "param2" keys must match those read back in initArguments.
     */
    public static AddOrderImageFragment newInstance(int uploadCount,String orderId) {
        AddOrderImageFragment fragment = new AddOrderImageFragment();
        Bundle args = new Bundle();
        args.putInt("param1", uploadCount);
        args.putString("param2", orderId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initArguments(@NonNull Bundle arguments) {
        uploadedCount = arguments.getInt("param1");
        orderId = arguments.getString("param2");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_order_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("补录图片");
        photoLayout = view.findViewById(R.id.photos);
        // For example, 12 images already uploaded leaves room for 38. The value is zero or below
        // once 50 or more are uploaded.
        photoLayout.setMaxItemCount(50 - uploadedCount);
        photoLayout.setDelegate(this);
        view.findViewById(R.id.mSubmit).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submitOrder();
        });
    }

    private void submitOrder() {
        // Two entries, the order id and the grid's current list, hence the initial capacity of 2.
        Map<String, Object> params = new HashMap<>(2);
        params.put("orderId", orderId);
        params.put("pics", photoLayout.getData());
        ApiObserver observer = new ApiObserver<>(_mActivity, new ImageUploadSubscriber(this));
        CloudApi.instance().addPics(observer, params);
        // Registers the observer with the base fragment's disposables, as uploadImages does for
        // its request.
        addDisposable(observer);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    // 预览点击的图片
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        PopupHelper.showImageGallery(_mActivity, (ImageView) view.findViewById(R.id.iv_item_nine_photo_photo), position, models);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout helper, View view, int pos, ArrayList<String> models) {
        requestPermissionsAndPick(models);
    }

    private void pickPhotos(ArrayList<String> models) {
        File imageDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder intent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
        intent.cameraFileDir(imageDir);
        // Allows only the grid's remaining room. With a cap of 38 and 10 photos already in the
        // grid, the picker allows 28 more.
        intent.maxChooseCount(photoLayout.getMaxItemCount() - photoLayout.getData().size());
        intent.pauseOnScroll(false);
        // Request code 1 is the one onActivityResult checks before taking the selected photos.
        startActivityForResult(intent.build(), 1);
    }

    private void uploadImages(List<String> photos) {
        ApiObserver observer = new ApiObserver<>(_mActivity, new ImageListSubscriber(this));
        // Sends the chosen photo paths as strings. The reply goes to ImageListSubscriber, which is
        // given this fragment.
        CloudApi.instance().submitStringList(observer, photos);
        addDisposable(observer);
    }

    // 删除图片
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes by position alone. The model and models arguments are not used.
        photoLayout.removeItem(position);
    }

    private void requestPermissionsAndPick(final ArrayList<String> models) {
        // With both permissions already granted the picker opens at once. Otherwise pickPhotos
        // runs as the callback of the permission request.
        if(PermissionUtils.isGranted("CAMERA","STORAGE")) {
            pickPhotos(models);
        }else {
            Permissions.requestCameraAndStorage(() -> pickPhotos(models));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and any other request code are ignored, so nothing is uploaded for them.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            uploadImages(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
    }


    /**
     * Static accessor for a fragment's grid. It returns null before initContent has assigned the
     * field.
     */
    public static BGASortableNinePhotoLayout getPhotoLayout(AddOrderImageFragment fragment) {
        return fragment.photoLayout;
    }
}
