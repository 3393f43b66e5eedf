/*
 * Builds and sends a request to adjust a community member's points. The member bean comes in under
 * "param1" and fills the nickname, note-name and phone views. The user then picks a direction,
 * whose first radio button starts checked, sets a point count with the plus and minus buttons or
 * by typing, and chooses a change type from a bottom popup that is built once the type list has
 * loaded. Picked photos, up to nine in total, are uploaded through submitStringList, and
 * IntegralChangeImageObserver receives that result. validateAndSubmit gates submitApply, which
 * posts a single map holding an "apply" record and, when the photo layout has data, a "pictures"
 * list.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommunityMemberDetailBean;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.community.callback.IntegralChangeFieldObserver;
import app.community.callback.IntegralChangeImageObserver;
import app.community.callback.IntegralChangeSuccessObserver;
import app.image.TextViewUtils;
import app.model.Permissions;
import app.model.PopupHelper;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分调整申请
 */
public class IntegralChangeApplyFragment extends BaseBarFragment implements BottomSelectPopupView.onConfirmClickedListener, BGASortableNinePhotoLayout.Delegate {
    public TextView nicknameView;
    public TextView noteNameView;
    public TextView phoneView;
    public RadioGroup directionGroup;
    public EditText pointsInput;
    public TextView typeView;
    public EditText orderCodeInput;
    public EditText remarkInput;
    public BGASortableNinePhotoLayout photoLayout;

    /**
     * Member being adjusted; initContent reads it straight away, so a null "param1" would fail
     * there.
     */
    public CommunityMemberDetailBean member;
    /**
     * Cached type popup. Null means no popup has been built yet, and the type click handler uses
     * that to decide between fetching the list and reusing the popup.
     */
    public BottomSelectPopupView typePopup;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param member 会员详情
     * @return A new instance of fragment IntegralChangeApplyFragment.
     */
    public static IntegralChangeApplyFragment newInstance(CommunityMemberDetailBean member) {
        IntegralChangeApplyFragment fragment = new IntegralChangeApplyFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", member);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493060;
    }

    @Override
    public String getPageName() {
        return "社区服务-会员详情-积分调整申请";
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        member = bundle.getParcelable("param1");
    }


    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("积分调整申请");
        nicknameView = view.findViewById(R.id.tv_mobile_name);
        noteNameView = view.findViewById(R.id.tv_name);
        phoneView = view.findViewById(R.id.tv_tel);
        directionGroup = view.findViewById(R.id.rg_change_type);
        pointsInput = view.findViewById(R.id.input_integration);
        typeView = view.findViewById(R.id.tv_integral_type);
        orderCodeInput = view.findViewById(R.id.et_order_num);
        remarkInput = view.findViewById(R.id.et_order_des);
        photoLayout = view.findViewById(R.id.photos_ngrid_view);
        // submitApply later rereads these views' text, so the values shown here are the ones sent.
        nicknameView.setText(member.getNickname());
        noteNameView.setText(member.getNoteName());
        phoneView.setText(member.getPhone());
        // Checks the first child by default; submitApply maps that child to direction 1 and any
        // other checked button to -1.
        directionGroup.check(directionGroup.getChildAt(0).getId());
        photoLayout.setDelegate(this);
        typeView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The first tap fetches the type list; later taps toggle the cached popup and pass a
            // null list, which is never read because no popup is built.
            if (typePopup == null) {
                loadApplyTypes();
            } else {
                showTypeSelector(null);
            }
        });
        view.findViewById(R.id.btn_immediate_provisions).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            validateAndSubmit();
        });
        view.findViewById(R.id.tv_subtract).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            adjustPoints(false);
        });
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            adjustPoints(true);
        });
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(
                view, 18, new int[]{
                        R.id.tv_involved,
                        R.id.tv_number,
                        R.id.tv_integral_info,
                        R.id.tv_change_type,
                        R.id.tv_appliance_identification,
                        R.id.tv_appliance_number,
                        R.id.tv_image
                }
        );
        TextViewUtils.setTextSizeByIds(
                view, 16, new int[]{
                        R.id.tv_mobile_name,
                        R.id.tv_name,
                        R.id.tv_tel,
                        R.id.input_integration,
                        R.id.tv_integral_type,
                        R.id.et_order_num,
                        R.id.et_order_des
                }
        );
        TextViewUtils.setTextSizeByIds(
                view, 14, new int[]{
                        R.id.rb_increase,
                        R.id.rb_decrease,
                        R.id.tv_tel
                }
        );
    }

    /**
     * Reads the current text and treats empty as 0. For example, empty then plus gives "1", and
     * "0" then minus stays "0" because the count never goes below zero.
     */
    public final void adjustPoints(boolean isAdd) {
        String intString = pointsInput.getText().toString();
        int ticketNum = Integer.parseInt(StringUtils.isEmpty(intString) ? "0" : intString);
        if (isAdd) {
            ticketNum++;
        } else {
            if (ticketNum > 0) {
                ticketNum--;
            } else {
                ticketNum = 0;
            }
        }
        pointsInput.setText(String.valueOf(ticketNum));
    }

    public final void pickPhotosWithPermission(ArrayList<String> photos) {
        // With both permission groups granted the picker opens at once; otherwise it opens from
        // the callback given to Permissions.requestCameraAndStorage.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            pickPhotos(photos);
        } else {
            Permissions.requestCameraAndStorage(() -> pickPhotos(photos));
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        PopupHelper.showImageGallery(_mActivity, view.findViewById(R.id.iv_item_photo_gallery_photo), i, arrayList);
    }

    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;


    public final void pickPhotos(ArrayList<String> photos) {
        // Photos taken with the camera are stored in a "CloudMp" folder under the external storage
        // root.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
        builder.cameraFileDir(takePhotoDir);
        // Keeps the total at nine: with 3 photos already in the layout, at most 6 more can be
        // chosen, and with 9 the limit is 0.
        builder.maxChooseCount(9 - photoLayout.getData().size());
        builder.pauseOnScroll(false);
        startActivityForResult(builder.build(), REQUEST_CODE_CHOOSE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for request code 1 are handled; a cancelled picker changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                List<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                // The chosen local paths are uploaded rather than added to the layout here.
                uploadPictures(photos);
            }
        }
    }

    public final void uploadPictures(List<String> photos) {
        ApiObserver subscriber = new ApiObserver<>(_mActivity, new IntegralChangeImageObserver(this));
        CloudApi.instance().submitStringList(subscriber, photos);
        addDisposable(subscriber);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The add cell goes through the permission check before the picker opens.
        pickPhotosWithPermission(models);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Deleting only removes the cell from the layout; no request is sent, and submitApply
        // sends whatever remains.
        photoLayout.removeItem(position);
    }


    public final void validateAndSubmit() {
        String hint = "";
        // Checks run in order and only the first failing hint is shown: points that are empty or
        // exactly "0" come first, then an empty type. For example, "5" with no type shows the type
        // hint.
        if (StringUtils.isEmpty(pointsInput.getText().toString())
                || "0".equals(pointsInput.getText().toString())) {
            hint = "请输入积分";
        } else if (StringUtils.isEmpty(typeView.getText().toString())) {
            hint = "请选择变动类型";
        } else {
            submitApply();
            return;
        }
        ToastUtils.showShort(hint);
    }


    public final void submitApply() {
        // The outer map carries "apply" and, when there are photos, "pictures".
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> apply = new HashMap<>(17);
        apply.put("communityCustomerId", member.getId());
        apply.put("customerId", member.getCustomerId());
        apply.put("customerPhone", phoneView.getText().toString());
        apply.put("customerNickname", nicknameView.getText().toString());
        apply.put("customerNoteName", noteNameView.getText().toString());
        // The count is sent as entered text; the sign is carried separately by "direction".
        apply.put("pointValue", pointsInput.getText().toString());
        // typeCode is the key stored as the tag in onConfirmClicked, and typeName is the visible
        // text of the same choice.
        apply.put("typeCode", typeView.getTag());
        apply.put("typeName", typeView.getText().toString());
        apply.put("channelCode", "s0011");
        apply.put("channelName", "云管理");
        apply.put("channelId", "11");
        // Company and store fields come from the CommunityHomeFragment found in the fragment
        // stack; if there is none, these four keys are left out.
        CommunityHomeFragment homeFragment = findFragment(CommunityHomeFragment.class);
        if (homeFragment != null) {
            apply.put("companyId", homeFragment.getSelectedShopBean().getCompanyMainId());
            apply.put("companyName", homeFragment.getSelectedShopBean().getCompanyName());
            apply.put("storeId", homeFragment.getSelectedShopBean().getOrgId());
            apply.put("storeName", homeFragment.getSelectedShopBean().getName());
        }
        apply.put("direction", directionGroup.getCheckedRadioButtonId() == directionGroup.getChildAt(0).getId() ? 1 : -1);
        apply.put("orderCode", orderCodeInput.getText().toString());
        apply.put("remark", remarkInput.getText().toString());
        apply.put("applySource", 2);
        apply.put("applyBy", SpHelper.getUserInfo().getId());
        apply.put("applyName", SpHelper.getUserInfo().getName());
        map.put("apply", apply);
        // Each URL in the layout becomes one entry with id 0 and its url. For example, two photos
        // give a two-entry "pictures" list, and no photos leave the key out.
        if (photoLayout.getData() != null && photoLayout.getData().size() > 0) {
            ArrayList<String> stored = photoLayout.getData();
            List<Map<String, Object>> array = new ArrayList<>();

            for (String url : stored) {
                Map<String, Object> imageObj = new HashMap<>(2);
                imageObj.put("id", 0);
                imageObj.put("url", url);
                array.add(imageObj);
            }
            map.put("pictures", array);
        }
        ApiObserver subscriber = new ApiObserver<>(_mActivity, new IntegralChangeSuccessObserver(this));
        CloudApi.instance().createApplyRecord(
                subscriber, map
        );
        addDisposable(subscriber);
    }


    public final void loadApplyTypes() {
        Map<String, String> map = new HashMap<>(3);
        // Asks for the first page of up to 100 entries of type "task_type_community".
        map.put("typeCode", "task_type_community");
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        ApiObserver subscriber = new ApiObserver<>(_mActivity, new IntegralChangeFieldObserver(this));
        CloudApi.instance().fetchFieldNamesByMap(
                subscriber, map
        );
        addDisposable(subscriber);
    }

    public final void showTypeSelector(List<FieldNameEntity> orgLevel) {
        // orgLevel is used only when the popup is first created; after that the cached popup keeps
        // its original list.
        if (typePopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            BottomSelectPopupView popup = new BottomSelectPopupView(
                    _mActivity, orgLevel, 0
            );
            popup.setListener(this);
            typePopup = (BottomSelectPopupView) builder.asCustom(popup);
        }
        // Toggling shows a hidden popup or hides a visible one.
        typePopup.toggle();
    }

    @Override
    public void onConfirmClicked(String targetKey, String targetValue, int which) {
        // The visible text feeds typeName and validation; the key in the tag feeds typeCode in
        // submitApply.
        typeView.setText(targetValue);
        typeView.setTag(targetKey);
    }

    // 供回调类访问
    public static void showTypeSelectorOf(IntegralChangeApplyFragment fragment, List<FieldNameEntity> orgLevel) {
        // Lets callback code pass a freshly loaded type list so the first popup can be built.
        fragment.showTypeSelector(orgLevel);
    }

    public static BGASortableNinePhotoLayout getPhotoLayout(IntegralChangeApplyFragment fragment) {
        return fragment.photoLayout;
    }
}
