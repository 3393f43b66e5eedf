/*
 * Hosts the live-creation form and supplies it with a cover photo. The four extras of the launch
 * intent are passed unchanged into one CreateLiveFragment. When that fragment asks for a cover,
 * choosePhoto opens a single-image picker. Its result comes back through onActivityResult and is
 * handed to the fragment only if the fragment is still on top.
 */
package com.albelio.cloudmp.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.albelio.cloudmp.R;
import com.tencent.rtmp.TXLiveBase;

import com.albelio.cloudmp.base.BaseActivity;
import app.contract.DataListener;

import java.io.File;

public class CreateLiveActivity extends BaseActivity implements DataListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_live;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TXLiveBase.setLibraryPath("");
        // The fragment is loaded only when absent, so after recreation the restored instance is
        // kept rather than a second one being added.
        if (findFragment(CreateLiveFragment.class) == null) {
            // param4 is read as an int with default -1 and widened to the long noticeId, so a
            // launch without it gives -1, which the fragment treats as "no notice".
            loadRootFragment(R.id.fl_content, CreateLiveFragment.newInstance(getIntent().getStringExtra("param1"), getIntent().getStringExtra("param2"), getIntent().getStringExtra("param3"), getIntent().getIntExtra("param4", -1)));
        }
    }

    // 选择图片
    public void choosePhoto() {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "xingchu");

        BGAPhotoPickerActivity.IntentBuilder photoPickerIntentBuilder = new BGAPhotoPickerActivity.IntentBuilder(this);
        photoPickerIntentBuilder.cameraFileDir(takePhotoDir); // 拍照图片的保存目录
        photoPickerIntentBuilder.maxChooseCount(1); // 最多选择一张图片
        photoPickerIntentBuilder.selectedPhotos(null); // 当前没有已选中的图片
        photoPickerIntentBuilder.pauseOnScroll(false); // 滚动列表时不暂停加载图片
        Intent intent = photoPickerIntentBuilder.build();
        // Request code 1 is the value onActivityResult checks before taking the selected photo.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将选中的第一张图片设置为封面
        if (resultCode == RESULT_OK && requestCode == 1 && BGAPhotoPickerActivity.getSelectedPhotos(data).size() != 0) {
            if (findFragment(CreateLiveFragment.class) != null) {
                // If another fragment, such as a picker pushed from the form, is on top at this
                // point, the selected photo is ignored.
                if (getTopFragment() instanceof CreateLiveFragment) {
                    ((CreateLiveFragment) getTopFragment()).setCoverImage(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                }
            }
        }
    }
}
