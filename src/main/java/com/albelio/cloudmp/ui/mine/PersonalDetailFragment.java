/*
 * Shows and edits the signed-in user's profile. initArguments takes the MineResp passed by
 * newInstance, and initData falls back to the stored user info before filling the views. Sex,
 * education and marital status keep their display label as text and their code as the view's tag.
 * The popups write both through onConfirmClicked, keyed by the popup index 1, 2 or 3, and
 * submitProfile checks the four editable fields and sends the id, the codes and the birthday.
 * Changing the portrait runs a permission check, a single-photo picker with request code 1,
 * onActivityResult, then a square UCrop crop. uploadPortraitFile and uploadAvatar send their data
 * with callback subscribers that reach back through the static accessors at the end.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.AvatarReq;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.yalantis.ucrop.UCrop;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.model.Permissions;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.contract.DataListener;
import app.mine.callback.PersonalDetailSubscriber;
import app.mine.callback.AvatarSaveSubscriber;
import app.mine.callback.PortraitUploadSubscriber;
import app.image.ImageLoader;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * ---------------------Description---------------------
 * <p>
 * 个人详情界面
 */
public class PersonalDetailFragment extends BaseBarFragment implements BottomSelectPopupView.onConfirmClickedListener, DataListener {

    /**
     * Profile data shown by the screen. submitProfile and uploadAvatar read its id, so both
     * require it to be non-null.
     */
    public MineResp mineResp;
    public ImageView portraitView;
    public TextView nameView;
    public TextView phoneView;
    public TextView departmentView;
    public TextView stationView;
    public TextView storeView;
    public TextView roleView;
    public TextView sexView;
    public TextView birthdayView;
    public TextView educationView;
    public TextView maritalView;
    public TextView parentNameView;

    /**
     * Selection popups. Each is built on its first tap and reused afterwards, so it keeps its own
     * state between openings.
     */
    public BottomSelectPopupView sexPopup;
    public BottomSelectPopupView educationPopup;
    public BottomSelectPopupView maritalPopup;

    /**
     * The "param1" key must match the one read in initArguments.
     */
    public static PersonalDetailFragment newInstance(MineResp param1) {
        PersonalDetailFragment fragment = new PersonalDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        mineResp = (MineResp) arguments.getParcelable("param1");
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View parentView) {
        setTitle("个人详情");
        portraitView = parentView.findViewById(R.id.iv_portrait);
        nameView = parentView.findViewById(R.id.tv_name);
        phoneView = parentView.findViewById(R.id.tv_phone);
        departmentView = parentView.findViewById(R.id.tv_department);
        stationView = parentView.findViewById(R.id.tv_station);
        storeView = parentView.findViewById(R.id.tv_store);
        roleView = parentView.findViewById(R.id.tv_role);
        sexView = parentView.findViewById(R.id.tv_gender);
        birthdayView = parentView.findViewById(R.id.tv_date);
        educationView = parentView.findViewById(R.id.tv_education);
        maritalView = parentView.findViewById(R.id.tv_marital);
        parentNameView = parentView.findViewById(R.id.tv_recommend_man);

        portraitView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            checkPermissionAndPick();
        });
        parentView.findViewById(R.id.tv_gender).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showSexPopup();
        });
        parentView.findViewById(R.id.tv_date).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showBirthdayPicker();
        });
        parentView.findViewById(R.id.tv_education).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showEducationPopup();
        });
        parentView.findViewById(R.id.tv_marital).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showMaritalPopup();
        });
        parentView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submitProfile();
        });
    }

    @Override
    public void afterViewCreated(View parentView) {
        TextViewUtils.setTextSizeByIds(parentView, 18, new int[]{
                R.id.tv_info, R.id.tv_job_info, R.id.tv_belong,
                R.id.tv_name_hint, R.id.tv_address_hint, R.id.tv_phone_hint,
                R.id.tv_department_hint, R.id.tv_station_hint, R.id.tv_role_hint,
                R.id.tv_gender_hint, R.id.tv_date_hint, R.id.top
        });
        TextViewUtils.setTextSizeByIds(parentView, 16, new int[]{
                R.id.tv_name, R.id.tv_phone, R.id.tv_department,
                R.id.tv_store, R.id.tv_station, R.id.tv_role,
                R.id.tv_gender, R.id.tv_date, R.id.tv_education,
                R.id.tv_marital, R.id.tv_recommend_man});
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When no argument was passed, the stored user info is used instead. If that is also null,
        // the views are left untouched.
        if (mineResp == null) {
            mineResp = SpHelper.getUserInfo();
        }
        if (mineResp != null) {
            ImageLoader.loadImage(_mActivity, mineResp.getPortrait(), R.mipmap.side_avatar, R.mipmap.side_avatar, portraitView, false);
            nameView.setText(mineResp.getName());
            phoneView.setText(mineResp.getPhone());
            departmentView.setText(mineResp.getDepartmentName());
            stationView.setText(mineResp.getStationName());
            storeView.setText(mineResp.getStoreName());
            roleView.setText(mineResp.getRoleName());
            sexView.setText(sexLabel(mineResp.getSex()));
            // The raw code goes into the tag because submitProfile sends tags, not the labels. For
            // example, sex "2" shows its label and submits "2".
            sexView.setTag(mineResp.getSex());
            birthdayView.setText(mineResp.getBirthday());
            educationView.setText(educationLabel(mineResp.getEducation()));
            educationView.setTag(mineResp.getEducation());
            maritalView.setText(maritalLabel(mineResp.getMarital()));
            maritalView.setTag(mineResp.getMarital());
            parentNameView.setText(mineResp.getParentName());
        }
    }

    /**
     * Maps education codes "0" to "4" to labels. Any other value, including null, gives an empty
     * string, which submitProfile treats as not chosen; for example "5" leads to the
     * select-education toast.
     */
    public final String educationLabel(String education) {
        if ("0".equals(education)) {
            return "初中及以下";
        } else {
            if ("1".equals(education)) {
                return "高中";
            } else {
                if ("2".equals(education)) {
                    return "大专";
                } else {
                    if ("3".equals(education)) {
                        return "本科";
                    } else {
                        if ("4".equals(education)) {
                            return "硕士及以上";
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Only "0" and "1" have labels. Anything else yields "", just as in educationLabel.
     */
    public final String maritalLabel(String marital) {
        if ("0".equals(marital)) {
            return "未婚";
        } else {
            if ("1".equals(marital)) {
                return "已婚";
            }
        }
        return "";
    }

    /**
     * Sex codes start at 1: "1" and "2" have labels, while "0", null or any other value yield "".
     */
    public final String sexLabel(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "";
    }

    /**
     * Sends one local file path as a single-element list. The response is handled by
     * PortraitUploadSubscriber, which receives this fragment.
     */
    public void uploadPortraitFile(String path) {
        List<String> imageList = new ArrayList<>();
        imageList.add(path);
        ApiObserver observer = new ApiObserver<>(_mActivity, new PortraitUploadSubscriber(this));
        CloudApi.instance().submitStringList(observer, imageList);
        // Registering the observer with addDisposable adds the pending request to this fragment's
        // tracked subscriptions.
        addDisposable(observer);
    }

    @Override
    public void onConfirmClicked(String tag, String text, int index) {
        // index identifies which popup fired: 1 comes from showSexPopup, 2 from showEducationPopup
        // and 3 from showMaritalPopup, and other values are ignored. tag is the selected code and
        // text is its label.
        if (1 == index) {
            sexView.setText(text);
            sexView.setTag(tag);
        } else if (2 == index) {
            educationView.setText(text);
            educationView.setTag(tag);
        } else if (3 == index) {
            maritalView.setText(text);
            maritalView.setTag(tag);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_detail;
    }

    /**
     * Opens the photo picker limited to one photo, with no photos preselected. Camera shots are
     * stored in a CloudMp folder on external storage.
     */
    public final void openPhotoPicker() {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder cameraBuilder = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
        cameraBuilder.cameraFileDir(takePhotoDir);
        cameraBuilder.maxChooseCount(1);
        cameraBuilder.selectedPhotos(null);
        cameraBuilder.pauseOnScroll(false);
        // Request code 1 is the one onActivityResult matches.
        startActivityForResult(cameraBuilder.build(), 1);
    }

    /**
     * Refuses to start when no profile is loaded. With camera and storage already granted the
     * picker opens at once; otherwise it opens from the grant callback passed to
     * Permissions.requestCameraAndStorage.
     */
    public final void checkPermissionAndPick() {
        if (mineResp == null) {
            ToastUtils.showShort("账号异常");
            return;
        }
        boolean granted = PermissionUtils.isGranted(
                "CAMERA",
                "STORAGE");
        if (granted) {
            openPhotoPicker();
        } else {
            Permissions.requestCameraAndStorage(this::openPhotoPicker);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's successful result is handled, so a cancel leaves the portrait
        // unchanged. Because maxChooseCount is 1, the first path is the chosen photo.
        if (resultCode == Activity.RESULT_OK && 1 == requestCode) {
            ArrayList<String> images = BGAPhotoPickerActivity.getSelectedPhotos(data);
            String imagePath = images.get(0);
            startCrop(Uri.fromFile(new File(imagePath)));
        }
    }

    /**
     * Configures UCrop for a JPEG at quality 100 with the bottom controls hidden, then crops to a
     * 1:1 ratio capped at 200 by 200 pixels.
     */
    public void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(Color.parseColor("#303D42"));
        options.setStatusBarColor(Color.BLACK);
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG); //设置压缩后的图片为jpeg格式
        //设置图片压缩质量，取值0-100。数值越小，照片的清晰度越差
        options.setCompressionQuality(100);
        //是否让用户调整范围，
        // 如果开启，可能会造成剪切的图片的长宽比不是设定的
        //如果不开启，用户不能拖动选框，只能缩放图片
        options.setFreeStyleCropEnabled(true);
        File outFile = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        // The file name is the current millisecond time, so each crop writes a new file in the
        // CloudMp folder. The crop is started from the hosting activity, so its result returns
        // there under UCrop's own request code, not code 1.
        UCrop.of(uri, Uri.fromFile(new File(outFile, System.currentTimeMillis() + ".jpg")))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(200, 200)
                .withOptions(options)
                .start(_mActivity);


    }

    /**
     * Checks the four editable fields in order and stops at the first empty one with a toast, so
     * only one message shows per tap. The checks read the displayed label while the request sends
     * the tag, so a code with no label counts as missing.
     */
    public final void submitProfile() {
        if (StringUtils.isEmpty(sexView.getText().toString())) {
            ToastUtils.showShort("请选择性别");
            return;
        }
        if (StringUtils.isEmpty(birthdayView.getText().toString())) {
            ToastUtils.showShort("请选择生日");
            return;
        }
        if (StringUtils.isEmpty(educationView.getText().toString())) {
            ToastUtils.showShort("请选择学历");
            return;
        }
        if (StringUtils.isEmpty(maritalView.getText().toString())) {
            ToastUtils.showShort("请选择婚姻状况");
            return;
        }
        // Five entries are sent: the id from mineResp, the three codes from the tags, and the
        // birthday text in yyyy-MM-dd form.
        Map<String, Object> map = new HashMap<>(6);
        map.put("id", mineResp.getId());
        map.put("sex", sexView.getTag());
        map.put("birthday", birthdayView.getText().toString());
        map.put("education", educationView.getTag());
        map.put("marital", maritalView.getTag());

        // The response goes to PersonalDetailSubscriber with this fragment. The observer is
        // tracked through addDisposable, as in uploadPortraitFile.
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new PersonalDetailSubscriber(this));
        CloudApi.instance().updateSalesman(apiObserver, map);
        addDisposable(apiObserver);
    }

    /**
     * The first tap builds the popup with codes "1" and "2", passes the profile's current sex (or
     * null) and index 1, and shows it. Later taps toggle the same instance.
     */
    public final void showSexPopup() {
        if (sexPopup == null) {
            List<FieldNameEntity> data = new ArrayList<>();
            data.add(new FieldNameEntity("1", "男"));
            data.add(new FieldNameEntity("2", "女"));
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            BottomSelectPopupView popupView = new BottomSelectPopupView(_mActivity, data, mineResp == null ? null : mineResp.getSex(), 1);
            builder.asCustom(popupView);
            sexPopup = popupView;
            sexPopup.setListener(this);
            sexPopup.show();
        } else {
            sexPopup.toggle();
        }
    }

    public final void showEducationPopup() {
        if (educationPopup == null) {
            List<FieldNameEntity> data = new ArrayList<>();
            // Same lazy pattern with index 2. The list puts code "0" last, after "1" to "4", so
            // the order shown differs from the numeric order of the codes.
            data.add(new FieldNameEntity("1", "高中"));
            data.add(new FieldNameEntity("2", "大专"));
            data.add(new FieldNameEntity("3", "本科"));
            data.add(new FieldNameEntity("4", "硕士及以上"));
            data.add(new FieldNameEntity("0", "初中及以下"));
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            BottomSelectPopupView popupView = new BottomSelectPopupView(_mActivity, data, mineResp == null ? null : mineResp.getEducation(), 2);
            builder.asCustom(popupView);
            educationPopup = popupView;
            educationPopup.setListener(this);
            educationPopup.show();
        } else {
            educationPopup.toggle();
        }
    }

    public final void showMaritalPopup() {
        if (maritalPopup == null) {
            List<FieldNameEntity> data = new ArrayList<>();
            // Same lazy pattern with index 3, using the codes that maritalLabel maps.
            data.add(new FieldNameEntity("0", "未婚"));
            data.add(new FieldNameEntity("1", "已婚"));
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            BottomSelectPopupView popupView = new BottomSelectPopupView(_mActivity, data, mineResp == null ? null : mineResp.getMarital(), 3);
            builder.asCustom(popupView);
            maritalPopup = popupView;
            maritalPopup.setListener(this);
            maritalPopup.show();
        } else {
            maritalPopup.toggle();
        }
    }

    public final void showBirthdayPicker() {
        // A new picker is built on every tap, starting at today's date.
        Calendar currentDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so the range is 1 January 1970 to 31 December 2050.
        startDate.set(1970, 0, 1);
        endDate.set(2050, 11, 31);

        // The chosen date is written as yyyy-MM-dd; for example, 5 March 1990 becomes
        // "1990-03-05". submitProfile sends this text as the birthday.
        TimePickerBuilder builder = new TimePickerBuilder(_mActivity, (d, v) -> birthdayView.setText(TimeUtils.date2String(d, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))));
        // The flags show only the year, month and day wheels. The hour, minute and second labels
        // are set but not shown.
        builder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleText("")
                .setSubmitColor(-13382452)
                .setCancelColor(-6710887)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build().show();
    }

    /**
     * 更新头像
     */
    public final void uploadAvatar(String avatarUrl) {
        // Builds the request from the profile id and the new portrait URL. AvatarSaveSubscriber
        // gets both this fragment and the URL.
        AvatarReq req = new AvatarReq();
        req.setId(mineResp.getId());
        req.setPortrait(avatarUrl);
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new AvatarSaveSubscriber(this, avatarUrl));
        CloudApi.instance().submitAvatar(apiObserver, req);
        addDisposable(apiObserver);
    }

    /**
     * Static accessors give the callback classes the host activity, the portrait view, and a way
     * to run handleBack on this fragment.
     */
    public static Activity getBaseField(PersonalDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static ImageView getPortraitView(PersonalDetailFragment fragment) {
        return fragment.portraitView;
    }

    public static void invokeReload(PersonalDetailFragment fragment) {
        fragment.handleBack();
    }
}
