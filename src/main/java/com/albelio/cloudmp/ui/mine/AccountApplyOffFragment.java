/*
 * Form for requesting that an account be disabled. The account is either chosen from a popup list,
 * fetched on the first tap of the phone field, or prefilled from JSON passed at creation.
 * fillAccountInfo copies its fields into the views, keeping the full JSON in the phone view's tag
 * and the company id in the company view's tag. Photos are picked through a photo-picker activity
 * and uploaded when an ImageAddEvent arrives on the event bus. submitAccountApply validates the
 * form, reads the tags back and posts the request, while the parent fragment decides when the
 * event-bus subscription is active.
 */
package com.albelio.cloudmp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.ImageAddEvent;
import com.albelio.cloudmp.model.resp.AccountEntity;
import com.albelio.cloudmp.widget.popup.AccountSelectPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.model.Permissions;
import app.model.PopupHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.contract.DataListener;
import app.mine.callback.AccountListCallback;
import app.mine.callback.AccountApplyOffCallback;
import app.mine.callback.AccountPicCallback;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import android.app.Activity;

public class AccountApplyOffFragment extends BaseFragment implements
        DataListener,
        BGASortableNinePhotoLayout.Delegate,
        AccountSelectPopupView.onAccountSelectedListener {
    /**
     * Holds the attachment entries that submitAccountApply joins into "pics"; its max item count
     * limits how many the picker may add.
     */
    public BGASortableNinePhotoLayout photoLayout;
    public TextView phoneText, nameText, companyText;
    public TextView storeText;
    public EditText remarkEdit;
    /**
     * Null until the account list has loaded once. After that, a tap on the phone field only
     * toggles the existing popup instead of fetching again.
     */
    public AccountSelectPopupView accountPopup;
    public String accountJson;

    public static AccountApplyOffFragment newInstance(String param1) {
        AccountApplyOffFragment fragment = new AccountApplyOffFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle savedInstanceState) {
        // Reads the "param1" string that newInstance stored.
        accountJson = savedInstanceState.getString("param1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_apply_off;
    }

    @Override
    public void initBar(View root, @Nullable Bundle savedInstanceState) {
        phoneText = root.findViewById(R.id.phone);
        nameText = root.findViewById(R.id.name);
        companyText = root.findViewById(R.id.company);
        storeText = root.findViewById(R.id.bornStore);
        remarkEdit = root.findViewById(R.id.remark);
        photoLayout = root.findViewById(R.id.photoLayout);
        photoLayout.setDelegate(this);
        phoneText.setOnClickListener(v -> {
            if (accountPopup == null) {
                loadAccountList();
            } else {
                accountPopup.toggle();
            }
        });
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing an item frees a slot, which raises the count openPhotoPicker allows next time.
        sortableNinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        checkPermissionAndPick();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        PopupHelper.showImageGallery(_mActivity, (ImageView) view.findViewById(R.id.iv_item_nine_photo_photo), position, models);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    public final void checkPermissionAndPick() {
        // When both permission groups are already granted, the picker opens at once; otherwise
        // openPhotoPicker is passed as the callback of the permission request.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            openPhotoPicker();
        } else {
            Permissions.requestCameraAndStorage(this::openPhotoPicker);
        }
    }

    public final void openPhotoPicker() {
        // Camera shots are written to a "CloudMp" folder on external storage.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");

        BGAPhotoPickerActivity.IntentBuilder intentBuilder = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
        intentBuilder.cameraFileDir(takePhotoDir);
        // Only the free slots may be chosen: with a maximum of 9 and 3 photos present, the picker
        // allows 6.
        int maxCount = photoLayout.getMaxItemCount() - photoLayout.getData().size();
        intentBuilder.maxChooseCount(maxCount);
        intentBuilder.pauseOnScroll(false);
        Intent photoPickerIntent = intentBuilder.build();
        // Started on the activity, so the result with request code 16678 is delivered to the
        // activity's onActivityResult rather than to this fragment.
        _mActivity.startActivityForResult(photoPickerIntent, 16678);
    }

    public final void loadAccountList() {
        Map<String, String> formMap = new HashMap<>(2);
        // One request for up to 1000 accounts from page 1 supplies the whole list, and
        // AccountListCallback receives the result.
        formMap.put("page", "1");
        formMap.put("size", "1000");
        ApiObserver<List<AccountEntity>> observer = new ApiObserver<>(_mActivity, new AccountListCallback(this));
        CloudApi.instance().fetchAccounts(observer, formMap);
        addDisposable(observer);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onAccountSelected(String accountJson) {
        // Accounts picked in the popup fill the name from getName, unlike the prefilled path.
        fillAccountInfo(accountJson, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (!StringUtils.isEmpty(accountJson)) {
            // A prefilled account uses its first name and gets a fixed default remark.
            fillAccountInfo(accountJson, true);
            remarkEdit.setText("确认已离职");
        }
    }

    public final void fillAccountInfo(String json, boolean resetFirstName) {
        // The raw JSON is kept as the phone view's tag because submitAccountApply parses it again
        // for the id, user entity id and store code. The store line reads "code/abbreviation".
        AccountEntity entity = GsonUtils.fromJson(json, AccountEntity.class);
        phoneText.setText(entity.getPhone());
        phoneText.setTag(json);
        nameText.setText(resetFirstName ? entity.getFirstName() : entity.getName());
        companyText.setText(entity.getCompanyName());
        companyText.setTag(entity.getCompanyId());
        storeText.setText(entity.getStoreCode() + "/" + entity.getAbbreviation());
    }

    public final void showAccountSelectPopup(List<AccountEntity> accounts) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView popup = new AccountSelectPopupView(_mActivity, accounts);
        builder.asCustom(popup);
        // Kept so that later taps toggle this popup. The fragment is set as listener so that a
        // selection reaches onAccountSelected.
        accountPopup = (AccountSelectPopupView) popup;
        accountPopup.setListener(this);
        accountPopup.show();
    }

    public final void uploadPics(List<String> compressedFiles) {
        // Sends the list to submitStringList, and AccountPicCallback handles the response.
        ApiObserver observer = new ApiObserver<>(_mActivity, new AccountPicCallback(this));
        CloudApi.instance().submitStringList(observer, compressedFiles);
        addDisposable(observer);
    }

    /**
     * Delivered only while this fragment is registered, which toggleEventBus and onDestroyView
     * control.
     */
    @Subscriber(tag = "tag_add_pic")
    public void dispatch(ImageAddEvent event) {
        uploadPics(event.getSelectedPhotos());
    }

    @Override
    public String getPageName() {
        return "账号禁用";
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void toggleEventBus(boolean isOn) {
        if (isOn) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    public void submitAccountApply() {
        // A null tag means no account was selected or prefilled, even if the phone text is
        // non-empty, so both are checked before the tag is parsed.
        if (StringUtils.isEmpty(phoneText.getText().toString()) || phoneText.getTag() == null) {
            ToastUtils.showShort("账号不能为空");
        } else if (StringUtils.isEmpty(nameText.getText().toString())) {
            ToastUtils.showShort("姓名不能为空");
        } else {
            Map<String, Object> formMap = new HashMap<>(3);
            AccountEntity entity = GsonUtils.fromJson(((String) phoneText.getTag()), AccountEntity.class);
            formMap.put("id", entity.getId());
            formMap.put("userEntityId", entity.getUserEntityId());
            formMap.put("phone", phoneText.getText().toString());
            formMap.put("firstName", nameText.getText().toString());
            formMap.put("companyId", companyText.getTag());
            formMap.put("companyName", companyText.getText().toString());
            // The remark is sent twice, under "errorMsg" and under "note".
            formMap.put("errorMsg", remarkEdit.getText().toString());
            formMap.put("note", remarkEdit.getText().toString());
            formMap.put("storeCode", entity.getStoreCode());
            ArrayList<String> urls = photoLayout.getData();
            StringBuilder builder = new StringBuilder();
            // Entries are joined with ";" and the trailing separator is dropped: ["a", "b"] gives
            // "a;b;" and then "a;b". With no photos the builder stays empty and "pics" is left out
            // of the request.
            for (String url : urls) {
                builder.append(url).append(";");
            }
            if (builder.length() > 1) {
                formMap.put("pics", builder.substring(0, builder.length() - 1));
            }

            ApiObserver observer = new ApiObserver<>(_mActivity, new AccountApplyOffCallback(this));
            CloudApi.instance().disableUserApply(observer, formMap);
            addDisposable(observer);
        }
    }

    public final void handleBack2() {
        // Leaves the whole parent screen: with no previous fragment on the stack the activity is
        // finished, otherwise the parent is popped. Nothing happens if the parent is another type.
        if (getParentFragment() instanceof AccountApplyFragment) {
            AccountApplyFragment parent = (AccountApplyFragment) getParentFragment();
            if (parent.getPreFragment() == null) {
                parent.getActivity().finish();
            } else {
                parent.pop();
            }
        }
    }

    /**
     * These static accessors and forwarders let code outside the fragment reach its activity,
     * photo layout, back handling and account popup.
     */
    public static Activity getHostActivity(AccountApplyOffFragment fragment) {
        return fragment._mActivity;
    }

    public static BGASortableNinePhotoLayout getPhotoLayout(AccountApplyOffFragment fragment) {
        return fragment.photoLayout;
    }

    public static void handleBackFor(AccountApplyOffFragment fragment) {
        fragment.handleBack2();
    }

    public static void showAccountSelectFor(AccountApplyOffFragment fragment, List<AccountEntity> accounts) {
        fragment.showAccountSelectPopup(accounts);
    }
}
