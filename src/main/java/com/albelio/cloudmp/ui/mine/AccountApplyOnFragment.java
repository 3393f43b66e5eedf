/*
 * Runs an account application form. Text fields are typed in. Station, gender, education, marital
 * status, store and two dates are chosen from bottom popups and date pickers. Each choice writes a
 * display label into a TextView and, for coded fields, a code into the view's tag. submit checks
 * the required fields in a fixed order, builds a map from labels, tags and the stored user info,
 * and posts it through CloudApi. Photos enter the grid through a permission check and a picker,
 * and an EventBus event carrying selected photos starts an upload. initContent binds the views and
 * registers with EventBus, and onDestroyView unregisters.
 */
package com.albelio.cloudmp.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.ImageAddEvent;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.StoreSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.config.OptionLists;
import app.model.Permissions;
import app.model.SpHelper;
import app.model.PopupHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.contract.DataListener;
import app.mine.callback.AccountApplySubscriber;
import app.mine.callback.AccountApplyImageSubscriber;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import android.app.Activity;

/**
 * The fragment is its own delegate for the photo grid and its own listener for the bottom-select
 * and store popups, so every choice comes back through onConfirmClicked or onStoreSelected.
 */
public class AccountApplyOnFragment extends BaseBarFragment
        implements BGASortableNinePhotoLayout.Delegate,
        DataListener, BottomSelectPopupView.onConfirmClickedListener, StoreSelectPopupView.onStoreSelectedListener {
    public EditText phoneEdit;
    public EditText nameEdit;
    public EditText emailEdit;
    /**
     * Selection fields hold two values: the visible label as text and, where the server needs a
     * code or entity, that value as the view's tag.
     */
    public TextView stationText;
    public TextView companyText;
    public TextView storeText;
    public TextView entryTimeText;
    public EditText leaderEdit;
    public EditText noteEdit;
    public BGASortableNinePhotoLayout photoLayout;
    public TextView sexText;
    public TextView birthdayText;
    public TextView educationText;
    public TextView maritalText;
    /**
     * Popups start null and are built on first use, then kept and toggled on later taps instead of
     * being rebuilt.
     */
    public BottomSelectPopupView stationPopup;
    public StoreSelectPopupView storePopup;
    public BottomSelectPopupView genderPopup;
    public BottomSelectPopupView educationPopup;
    public BottomSelectPopupView maritalPopup;

    /**
     * If camera and storage are already granted, the picker opens at once; otherwise the
     * permission request gets openCameraPicker as its callback.
     */
    public final void requestPhotoPermission() {
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            openCameraPicker();
            return;
        }
        Permissions.requestCameraAndStorage(this::openCameraPicker);
    }

    public final void showBirthdayPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and month 11 is December, and the
        // range covers both end years in full.
        startDate.set(1970, 0, 1);//起始日期
        endDate.set(2050, 11, 31);//结束日期
        // The chosen date is written as yyyy-MM-dd text, and submit sends that text unchanged as
        // birthday.
        TimePickerBuilder pvTime = new TimePickerBuilder(_mActivity,
                (date, v) -> birthdayText.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))));
        //只选年月日
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setCancelText("取消");//取消按钮文字
        pvTime.setSubmitText("确定");//确认按钮文字
        // The numeric colour values are packed ARGB ints written as signed decimals. For example,
        // -6710887 is 0xFF999999.
        pvTime.setContentTextSize(16);
        pvTime.setTitleText("");
        pvTime.setSubmitColor(-13382452);
        pvTime.setCancelColor(-6710887);
        pvTime.setTitleBgColor(Color.WHITE);
        pvTime.setBgColor(Color.WHITE);
        // The picker opens on the current date, because selectedDate is a fresh Calendar instance.
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.isCenterLabel(false);
        pvTime.isDialog(false);
        pvTime.build().show();
    }

    /**
     * The first call builds the education list, sets this fragment as listener and shows it, and
     * later calls only toggle the cached popup. The constructor's type argument 2 comes back in
     * onConfirmClicked and routes the choice to educationText.
     */
    public final void showEducationPicker() {
        if (educationPopup == null) {
            List<FieldNameEntity> results = new ArrayList<>();
            results.add(new FieldNameEntity("1", "高中"));
            results.add(new FieldNameEntity("2", "大专"));
            results.add(new FieldNameEntity("3", "本科"));
            results.add(new FieldNameEntity("4", "硕士及以上"));
            results.add(new FieldNameEntity("0", "初中及以下"));
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            educationPopup = (BottomSelectPopupView) builder
                    .asCustom(new BottomSelectPopupView(_mActivity, results, 2));
            educationPopup.setListener(this);
            educationPopup.show();
        } else {
            educationPopup.toggle();
        }
    }

    /**
     * This uses the same lazy pattern as the education picker, and type 3 routes the choice to
     * maritalText.
     */
    public final void showMaritalPicker() {
        if (maritalPopup == null) {
            List<FieldNameEntity> results = new ArrayList<>();
            results.add(new FieldNameEntity("0", "未婚"));
            results.add(new FieldNameEntity("1", "已婚"));
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            maritalPopup = (BottomSelectPopupView) builder
                    .asCustom(new BottomSelectPopupView(_mActivity, results, 3));
            maritalPopup.setListener(this);
            maritalPopup.show();
        } else {
            maritalPopup.toggle();
        }
    }

    /**
     * This uses the same lazy pattern again, and type 1 routes the choice to sexText.
     */
    public final void showGenderPicker() {
        if (genderPopup == null) {
            List<FieldNameEntity> results = new ArrayList<>();
            results.add(new FieldNameEntity("1", "男"));
            results.add(new FieldNameEntity("2", "女"));
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            genderPopup = (BottomSelectPopupView) builder
                    .asCustom(new BottomSelectPopupView(_mActivity, results, 1));
            genderPopup.setListener(this);
            genderPopup.show();
        } else {
            genderPopup.toggle();
        }
    }


    /**
     * Unlike the other pickers, this one uses toggle for the first display too. The signed-in
     * user's store id is turned into a String by concatenation before it is passed to the popup.
     */
    public final void showStorePicker() {
        if (storePopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            storePopup = (StoreSelectPopupView) builder
                    .asCustom(new StoreSelectPopupView(_mActivity, 2,
                            SpHelper.getUserInfo().getStoreId() + "", 5));
            storePopup.setListener(this);
        }
        storePopup.toggle();
    }

    /**
     * The range, styling and format match the birthday picker, but the result goes to
     * entryTimeText and is sent as entryTime.
     */
    public final void showEntryTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);//起始日期
        endDate.set(2050, 11, 31);//结束日期
        TimePickerBuilder pvTime;

        pvTime = new TimePickerBuilder(_mActivity,
                (date, v) -> entryTimeText.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))));

        //只选年月日
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setCancelText("取消");//取消按钮文字
        pvTime.setSubmitText("确定");//确认按钮文字
        pvTime.setContentTextSize(16);
        pvTime.setTitleText("");
        pvTime.setSubmitColor(-13382452);
        pvTime.setCancelColor(-6710887);
        pvTime.setTitleBgColor(Color.WHITE);
        pvTime.setBgColor(Color.WHITE);
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.isCenterLabel(false);
        pvTime.isDialog(false);
        pvTime.build().show();
    }

    /**
     * Nine fields are checked in this order, and only the first empty one is reported by a toast,
     * so nothing is sent until all nine have text. Email, leader, note, company and photos are not
     * checked.
     */
    public void submit() {
        if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils.showShort("手机号不能为空");
        } else if (StringUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtils.showShort("姓名不能为空");
        } else if (StringUtils.isEmpty(stationText.getText().toString())) {
            ToastUtils.showShort("岗位不能为空");
        } else if (StringUtils.isEmpty(storeText.getText().toString())) {
            ToastUtils.showShort("门店不能为空");
        } else if (StringUtils.isEmpty(sexText.getText().toString())) {
            ToastUtils.showShort("性别不能为空");
        } else if (StringUtils.isEmpty(birthdayText.getText().toString())) {
            ToastUtils.showShort("生日不能为空");
        } else if (StringUtils.isEmpty(educationText.getText().toString())) {
            ToastUtils.showShort("学历不能为空");
        } else if (StringUtils.isEmpty(maritalText.getText().toString())) {
            ToastUtils.showShort("婚姻状况不能为空");
        } else if (StringUtils.isEmpty(entryTimeText.getText().toString())) {
            ToastUtils.showShort("入职时间不能为空");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phoneEdit.getText().toString());
            map.put("firstName", nameEdit.getText().toString());
            map.put("email", emailEdit.getText().toString());
            // Station, sex, education and marital are sent as the codes kept in the tags, and
            // station also sends its label. companyId is the tag that initData set.
            map.put("station", stationText.getTag());
            map.put("stationName", stationText.getText().toString());
            map.put("companyId", companyText.getTag());
            map.put("companyName", companyText.getText().toString());
            // A StoreEntity tag exists only after onStoreSelected. Until then the store fields
            // fall back to the signed-in user's store from SpHelper, which matches the text
            // initData shows.
            if (storeText.getTag() instanceof StoreEntity) {
                map.put("storeId", ((StoreEntity) storeText.getTag()).getOrgId());
                map.put("code", ((StoreEntity) storeText.getTag()).getCode());
                map.put("storeName", ((StoreEntity) storeText.getTag()).getName());
            } else {
                map.put("storeId", SpHelper.getUserInfo().getStoreId());
                map.put("code", SpHelper.getUserInfo().getStoreCode());
                map.put("storeName", SpHelper.getUserInfo().getStoreName());
            }
            map.put("leaderName", leaderEdit.getText().toString());
            // The note text is sent twice, under both errorMsg and note.
            map.put("errorMsg", noteEdit.getText().toString());
            map.put("note", noteEdit.getText().toString());
            map.put("entryTime", entryTimeText.getText().toString());
            //处理切掉结尾的分号
            ArrayList<String> pics = photoLayout.getData();
            // The paths are joined with semicolons and the trailing one is cut. For example, [a,
            // b] builds a;b; and then sends a;b.
            StringBuilder picStr = new StringBuilder();
            for (String pic : pics
            ) {
                picStr.append(pic).append(";");
            }
            // With no photos the builder is empty and the pics key is left out of the map. A lone
            // empty path gives a single semicolon, which this check also skips.
            if (picStr.length() > 1) {
                map.put("pics", picStr.substring(0, picStr.length() - 1));
            }
            map.put("sex", sexText.getTag());
            map.put("birthday", birthdayText.getText().toString());
            map.put("education", educationText.getTag());
            map.put("marital", maritalText.getTag());
            // AccountApplySubscriber receives this fragment and handles the response, and the
            // observer is handed to addDisposable.
            ApiObserver apiObserver = new ApiObserver<>(_mActivity, new AccountApplySubscriber(this));
            CloudApi.instance().createUserApply(apiObserver, map);
            addDisposable(apiObserver);
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceStateView, View view) {
        // This registration is undone in onDestroyView, so tag_add_pic events reach the fragment
        // while its view exists.
        EventBus.getDefault().register(this);
        phoneEdit = view.findViewById(R.id.et_phone);
        nameEdit = view.findViewById(R.id.et_name);
        emailEdit = view.findViewById(R.id.et_email);
        stationText = view.findViewById(R.id.tv_station);
        companyText = view.findViewById(R.id.tv_company);
        storeText = view.findViewById(R.id.tv_store);
        entryTimeText = view.findViewById(R.id.tv_entry_time);
        leaderEdit = view.findViewById(R.id.et_leader);
        noteEdit = view.findViewById(R.id.et_note);
        photoLayout = view.findViewById(R.id.photo_list);
        // With this delegate set, taps on add, delete and photo items in the grid call the three
        // onClick...NinePhotoItem methods below.
        photoLayout.setDelegate(this);
        sexText = view.findViewById(R.id.tv_gender);
        birthdayText = view.findViewById(R.id.tv_birthday);
        educationText = view.findViewById(R.id.tv_education);
        maritalText = view.findViewById(R.id.tv_marital);

        // The first tap builds the station list through showBottomSelectStationOnly, and later
        // taps toggle the existing popup.
        stationText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (stationPopup == null) {
                showBottomSelectStationOnly();
            } else {
                stationPopup.toggle();
            }
        });
        storeText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showStorePicker();
        });
        entryTimeText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showEntryTimePicker();
        });
        // tv_gender and the three ids below are the same views already bound to sexText,
        // birthdayText, educationText and maritalText.
        view.findViewById(R.id.tv_gender).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showGenderPicker();
        });
        view.findViewById(R.id.tv_birthday).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showBirthdayPicker();
        });
        view.findViewById(R.id.tv_education).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showEducationPicker();
        });
        view.findViewById(R.id.tv_marital).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showMaritalPicker();
        });
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int oldPosition, int newPosition, ArrayList<String> models) {
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The gallery opens at the tapped position over the full list of paths, anchored on that
        // item's image view.
        PopupHelper.showImageGallery(_mActivity, (ImageView) view.findViewById(R.id.iv_item_nine_photo_photo), position, models);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Adding a photo always passes through the permission check before the picker opens.
        requestPhotoPermission();
    }

    /**
     * Each call builds a new station popup with type 0 and replaces the cached one, and
     * onConfirmClicked then fills stationText.
     */
    public final void showBottomSelect(List<FieldNameEntity> results) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        stationPopup = (BottomSelectPopupView) builder
                .asCustom(
                        new BottomSelectPopupView(_mActivity, results, 0));
        stationPopup.setListener(this);
        stationPopup.show();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // This removes the tapped photo from the grid, whose data submit later reads for pics.
        sortableNinePhotoLayout.removeItem(position);
    }

    /**
     * All selected paths go out in one submitStringList call, and AccountApplyImageSubscriber
     * handles the result.
     */
    public final void uploadPics(final List<String> result) {
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new AccountApplyImageSubscriber(this));
        CloudApi.instance().submitStringList(apiObserver, result);
        addDisposable(apiObserver);
    }

    /**
     * Outside code can register or unregister the fragment here, which pairs with the register in
     * initContent and the unregister in onDestroyView.
     */
    public void setEventBusEnabled(boolean enabled) {
        if (enabled) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Events posted with the tag tag_add_pic are delivered here, and their selected photos are
     * uploaded.
     */
    @Subscriber(tag = "tag_add_pic")
    public void dispatch(ImageAddEvent event) {
        uploadPics(event.getSelectedPhotos());
    }


    /**
     * This needs companyText and storeText bound by initContent. The company id goes into the tag
     * that submit sends as companyId, and the store text uses the same code/abbreviation form as
     * onStoreSelected.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        companyText.setText(SpHelper.getUserInfo().getCompanyName());
        companyText.setTag(SpHelper.getUserInfo().getCompanyId());
        storeText.setText(SpHelper.getUserInfo().getStoreCode() + "/" + SpHelper.getUserInfo().getAbbreviation());
    }

    @Override
    public void onConfirmClicked(String content, String value, int type) {
        // type: 0 岗位, 1 性别, 2 学历, 3 婚姻状况
        switch (type) {
            case 0:
                stationText.setText(value);
                stationText.setTag(content);
                break;
            case 1:
                sexText.setText(value);
                sexText.setTag(content);
                break;
            case 2:
                educationText.setText(value);
                educationText.setTag(content);
                break;
            case 3:
                maritalText.setText(value);
                maritalText.setTag(content);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here balances the register in initContent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onStoreSelected(StoreEntity entity, int pos) {
        storeText.setText(entity.getCode() + "/" + entity.getAbbreviation());
        // Storing the whole entity as the tag lets submit read the org id, code and name from it
        // instead of the signed-in user's store.
        storeText.setTag(entity);
    }

    @Override
    public String getPageName() {
        return "账号申请";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_apply_on;
    }

    public final void exitParentFragment() {
        // Only an AccountApplyFragment parent is handled. Without account JSON its host activity
        // is finished; otherwise the parent refreshes its account state.
        if (getParentFragment() instanceof AccountApplyFragment) {
            AccountApplyFragment parent = (AccountApplyFragment) getParentFragment();
            if (parent.getAccountJson() == null) {
                parent.getActivity().finish();
            } else {
                parent.refreshAccountState();
            }
        }
    }

    public final void openCameraPicker() {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
        builder.cameraFileDir(takePhotoDir);
        // The picker allows only the slots the grid has left. For example, with a maximum of 9 and
        // 3 present, it allows 6.
        builder.maxChooseCount(photoLayout.getMaxItemCount() - photoLayout.getData().size());
        builder.pauseOnScroll(false);
        Intent intent = builder.build();
        // Camera shots go to a CloudMp folder on external storage. The request is started from the
        // host activity, so the result arrives in that activity's onActivityResult under request
        // code 16678.
        _mActivity.startActivityForResult(intent, 16678);
    }

    public final void showBottomSelectStationOnly() {
        List<FieldNameEntity> results = OptionLists.getRoleOptions();
        showBottomSelect(results);
    }

    /**
     * These static accessors let code that holds only the fragment reach its exit logic, host
     * activity and photo grid.
     */
    public static void exitParent(AccountApplyOnFragment fragment) {
        fragment.exitParentFragment();
    }

    public static Activity getHostActivity(AccountApplyOnFragment fragment) {
        return fragment._mActivity;
    }

    public static BGASortableNinePhotoLayout getPhotoLayout(AccountApplyOnFragment fragment) {
        return fragment.photoLayout;
    }
}
