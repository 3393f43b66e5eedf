/*
 * A form screen for creating or editing an old user who brings in orders. It starts in create mode
 * with a clue id, or in edit mode with a DiffDetailEntity. The arguments are read into detail and
 * clueId, the views are bound, and edit mode pre-fills every field from detail. Saving goes
 * validateAndSubmit, then saveOrLoadStores, then submit, which sends the form as a map to either
 * the add or the update endpoint. Store and sex choices arrive as EventBus events, and the view
 * tags carry the values that submit reads back.
 */
package com.albelio.cloudmp.ui.interior;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.model.resp.DiffDetailEntity;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.config.OptionLists;
import app.model.SpHelper;
import app.model.ChooserHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.interior.callback.OldUserClueSubscriber;
import app.interior.callback.OldUserKeywordSubscriber;
import app.interior.callback.OldUserSelectObserver;
import app.interior.callback.AddOldUserResultObserver;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 新增/编辑带单老用户
 */
public class InteriorAddDiffOldUserFragment extends BaseBarFragment {

    /**
     * Bundle keys. Each factory sets only one of them, so the other reads back as null in
     * initArguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public EditText nameInput;
    public EditText phoneInput;
    public TextView storeText;
    public TextView sexText;
    public TextView regionText;
    public EditText addressInput;
    public CheckBox agreeCheckBox;
    public EditText coContentInput;
    public EditText remarkInput;
    public EditText wechatInput;
    public BGASortableNinePhotoLayout photoLayout;
    public RelativeLayout coContentLayout;
    /**
     * Built in initData and set to null in onDestroyView, so setPhotos and other picker users must
     * run only while the view exists.
     */
    public ChooserHelper picker;
    /**
     * Non-null means edit mode. It switches the title, the toast, the endpoint in submit, and
     * whether the auditor lookup is skipped.
     */
    public DiffDetailEntity detail;
    /**
     * Clue id for create mode. When it is non-empty, onLazyInitView fetches the clue, and
     * bindOldUser sends it as userCluesId.
     */
    public String clueId;


    /**
     *  编辑
     * @param param1 老用户
     */
    public static InteriorAddDiffOldUserFragment newInstance(DiffDetailEntity param1) {
        // Edit-mode factory: only ARG_PARAM1 is set, so clueId stays null and loadDetail is never
        // triggered.
        InteriorAddDiffOldUserFragment fragment = new InteriorAddDiffOldUserFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     *  新建
     * @param param1 clueID
     */
    public static InteriorAddDiffOldUserFragment newInstanceWithClueId(String param1) {
        // Create-mode factory: only ARG_PARAM2 is set, so detail stays null and submit later calls
        // addDiffIndustry.
        InteriorAddDiffOldUserFragment fragment = new InteriorAddDiffOldUserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_add_diff_old_user;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // Registration lets the tag_choose_store and tag_choose_sex subscribers below receive
        // events; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        // The title reads detail, so it shows the edit wording only if initArguments has already
        // run.
        setTitle(detail == null ? "新建带单老用户" : "编辑带单老用户");

        nameInput = view.findViewById(R.id.et_interiad_new_name);
        phoneInput = view.findViewById(R.id.et_interiad_new_phone);
        addressInput = view.findViewById(R.id.et_interiad_new_address);
        coContentInput = view.findViewById(R.id.et_interiad_new_content);
        remarkInput = view.findViewById(R.id.et_interiad_new_remark);
        storeText = view.findViewById(R.id.tv_interiad_new_store);
        sexText = view.findViewById(R.id.tv_interiad_new_sex);
        regionText = view.findViewById(R.id.tv_interiad_new_region);
        photoLayout = view.findViewById(R.id.camera);
        agreeCheckBox = view.findViewById(R.id.cb_interiad_new_sign);
        coContentLayout = view.findViewById(R.id.rl_interiad_new_content);
        wechatInput = view.findViewById(R.id.et_interiad_new_wechat);

        view.findViewById(R.id.btn_interiad_new_save).setOnClickListener(btnView -> {
            VdsAgent.lambdaOnClick(btnView);
            validateAndSubmit();
        });
        // The co-operation content row is shown only while the agreement box is checked; submit
        // sends coContent under the same condition.
        agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            coContentLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // The listener is attached first, so if the box had been checked this change fires it and
        // hides the content row. Edit mode may re-check it in initData.
        agreeCheckBox.setChecked(false);
    }

    /**
     * Passes the URLs to the picker for upload; picker is null once the view is destroyed.
     */
    public void setPhotos(List<String> urls) {
        picker.uploadImages(urls);
    }

    @Override
    public void afterViewCreated(View view) {
        // Headings and buttons get size 18, while the field labels and inputs below get size 16.
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{
                R.id.tv_interiad_new_hint, R.id.tv_interiad_new_basic, R.id.tv_interiad_new_order, R.id.tv_interiad_new_photo,
                R.id.tv_interiad_new_sign, 2131296560, R.id.btn_interiad_new_cancel,
                R.id.btn_interiad_new_sign_agree, R.id.tv_interiad_new_wechat_title,R.id.tv_interiad_new_remark_title,
                2131297242
        });

        TextViewUtils.setTextSizeByIds(view, 16, new int[]{
                R.id.tv_interiad_new_name_title, R.id.et_interiad_new_name, R.id.et_interiad_new_phone,
                R.id.tv_interiad_new_store, R.id.tv_interiad_new_sex, R.id.tv_interiad_new_region,
                R.id.et_interiad_new_address, R.id.cb_interiad_new_sign, R.id.et_interiad_new_content, R.id.et_interiad_new_remark, R.id.et_interiad_new_wechat
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only create mode with a clue id fetches remote data; the result goes to
        // OldUserClueSubscriber.
        if (!StringUtils.isEmpty(clueId))
            loadDetail();
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        detail = bundle.getParcelable(ARG_PARAM1);
        clueId = bundle.getString(ARG_PARAM2);
    }

    @Override
    public void initData(Bundle arg) {
        // The selectors are bound to views found in initContent, so those views must already be
        // assigned.
        picker = new ChooserHelper(_mActivity);
        picker.bindCurrentStore(storeText);
        picker.bindFieldSelector(sexText, OptionLists.getGenderOptions(), 1048595);
        picker.bindAreaSelector(regionText);
        picker.setPhotoLayout(photoLayout);
        if (detail != null) {
            nameInput.setText(detail.getName());
            phoneInput.setText(detail.getPhone());
            sexText.setText(detail.getSexName());
            sexText.setTag(detail.getSex());
            // The visible region is the three names joined without separators, while the tag keeps
            // ids and names for submit.
            regionText.setText(detail.getProvicenName() + detail.getCityName() + detail.getCountyName());
            // Six comma-separated parts in id,name order for province, city and county, matching
            // the six-part split in submit.
            regionText.setTag(detail.getProvicenId()+ "," + detail.getProvicenName() + "," +
                    detail.getCityId() + "," + detail.getCityName() + "," +
                    detail.getCountyId() + "," + detail.getCountyName());
            addressInput.setText(detail.getAddress());
            // Only the value 1 counts as signed; any other value leaves the box unchecked and the
            // content row hidden.
            agreeCheckBox.setChecked(1 == detail.getSignCoAgreement());
            coContentInput.setText(detail.getCoContent());
            remarkInput.setText(detail.getRemark());
            wechatInput.setText(detail.getWechat());
            if (!StringUtils.isEmpty(detail.getDecOrderPics())) {
                // Stored pictures are one comma-joined string, which becomes the list the photo
                // layout shows, e.g. "a.jpg,b.jpg" becomes [a.jpg, b.jpg].
                String[] photo = detail.getDecOrderPics().split(",");
                ArrayList<String> imgs = new ArrayList<>(Arrays.asList(photo));
                photoLayout.setData(imgs);
            }
            // A StoreEntity is rebuilt from the detail's flat fields so the store view holds the
            // same tag type that onStoreSelected sets. The numeric store id becomes a string org
            // id.
            StoreEntity storeEntity = new StoreEntity();
            storeEntity.setOrgId(detail.getStoreId() + "");
            storeEntity.setCode(detail.getStoreCode());
            storeEntity.setName(detail.getStoreName());
            storeEntity.setAbbreviation(detail.getAbbreviation());
            picker.bindStore(storeText, storeEntity);
            // Rebinds the sex selector with the saved sex as its current value.
            picker.bindFieldSelector(sexText, OptionLists.getGenderOptions(), 1048595, detail.getSex());

        }
    }

    /**
     * Links the clue to an existing old user by id, sending the name currently typed in the form;
     * OldUserResult handling is done by AddOldUserResultObserver.
     */
    public final void bindOldUser(String id) {
        Map<String, String> map = new HashMap<>(3);
        map.put("userCluesId", clueId);
        map.put("withSingleOldUserId", id);
        map.put("withSingleOldUserName", nameInput.getText().toString());

        // Each request observer is passed to addDisposable, here and in the other request methods.
        ApiObserver observer = new ApiObserver<>(_mActivity, new AddOldUserResultObserver(this));
        CloudApi.instance().addUserCluesExtend(observer, map);
        addDisposable(observer);
    }


    public final void showConfirmDialog(String company) {
        final String title = "保存该信息将提交至" + company + "审核，\n请确保信息真实、准确\n如有虚假信息，将按门店规定处理";
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Confirm runs submit, and cancel has no action, so the popup just closes.
        BasePopupView popupView = new CenterHintPopupView(_mActivity, title, "确认", () -> submit(), "取消", null);
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Posts 1 on tag_add_diff so subscribers to that tag can react to the save, then leaves the
     * screen.
     */
    public final void onSaveSuccess() {
        ToastUtils.showShort(detail == null ? "新增成功" : "编辑成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        handleBack();
    }

    @Override
    public void onDestroyView() {
        picker = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscriber(tag = "tag_choose_store")
    public void onStoreSelected(StoreEntity store) {
        // Shows code/abbreviation, for example "S01/North", and keeps the whole entity as the tag
        // so submit can read its name and org id.
        storeText.setText(store.getCode() + "/" + store.getAbbreviation());
        storeText.setTag(store);
    }

    @Subscriber(tag = "tag_choose_sex")
    public void onSexSelected(CommonEvent entity) {
        sexText.setText(entity.getName());
        // The id tag, not the shown name, is what submit sends as sex.
        sexText.setTag(entity.getId());
    }

    public final void loadStores() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new OldUserKeywordSubscriber(this));
        // Looks up auditors for the logged-in user's company id; the reply is handled by
        // OldUserKeywordSubscriber.
        CloudApi.instance().findAuditor(observer, String.valueOf(SpHelper.getUserInfo().getCompanyId()));
        addDisposable(observer);
    }

    public final void saveOrLoadStores() {
        // Edits, and sessions without user info, go straight to submit; only new records with a
        // logged-in user look up auditors first.
        if (detail != null || SpHelper.getUserInfo() == null)
            submit();
        else
            loadStores();
    }

    public final void submit() {
        Map<String, Object> map = new HashMap<>(10);
        map.put("isFromApp", 1);
        map.put("category", 9);
        map.put("name", nameInput.getText().toString());
        map.put("phone", phoneInput.getText().toString());
        // Store fields are sent only when the tag is a StoreEntity, set either by the store event
        // or by initData.
        if(storeText.getTag() instanceof  StoreEntity){
            map.put("storeName", ((StoreEntity)storeText.getTag()).getName());
            map.put("storeId", ((StoreEntity)storeText.getTag()).getOrgId());
        }
        map.put("sex", sexText.getTag());
        map.put("sexName", sexText.getText().toString());
        if (regionText.getTag() != null) {
            // Example: "11,P,1101,C,110101,D" gives six parts that fill the six keys. Any other
            // count, such as a name that contains a comma, leaves all region keys out.
            String[] area = regionText.getTag().toString().split(",");
            if (area.length == 6) {
                map.put("provicenId", area[0]);
                map.put("provicenName",area[1]);
                map.put("cityId", area[2]);
                map.put("cityName", area[3]);
                map.put("countyId", area[4]);
                map.put("countyName",area[5]);
            }
        }
        map.put("address", addressInput.getText().toString());
        map.put("signCoAgreement", agreeCheckBox.isChecked() ? 1 : 0);
        if(agreeCheckBox.isChecked())
            map.put("coContent",coContentInput.getText().toString());
        map.put("remark", remarkInput.getText().toString());
        map.put("wechat", wechatInput.getText().toString());
        // Joins the photo paths with commas and cuts the trailing comma, e.g. [a.jpg, b.jpg] gives
        // "a.jpg,b.jpg". An empty list sends no decOrderPics key.
        if (photoLayout.getData().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String name : photoLayout.getData()) {
                builder.append(name).append(",");
            }
            map.put("decOrderPics", builder.substring(0, builder.length() - 1));
        }
        // New records default to auditStatus 1, and edits overwrite it below with the stored
        // status.
        map.put("auditStatus", 1);
        map.put("status", 1);
        if (detail != null) {
            map.put("id", detail.getId());
            map.put("auditStatus", detail.getAuditStatus());
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new OldUserSelectObserver(this));
        if (detail == null) {
            CloudApi.instance().addDiffIndustry(observer, map);
        } else {
            CloudApi.instance().updateDiffIndustry(observer, map);
        }
        addDisposable(observer);
    }

    /**
     * Checks run in order and stop at the first failure: name not blank, phone not blank, phone
     * matches RegexUtils.isMobileExact, then store text not blank.
     */
    public final void validateAndSubmit() {
        if (StringUtils.isTrimEmpty(nameInput.getText().toString())) {
            ToastUtils.showShort("名称不能为空，请重新输入");
        } else if (StringUtils.isTrimEmpty(phoneInput.getText().toString())) {
            ToastUtils.showShort("手机号不能为空，请重新输入");
        } else if (!StringUtils.isEmpty(phoneInput.getText().toString()) &&
                !RegexUtils.isMobileExact(phoneInput.getText().toString())) {
            ToastUtils.showShort("手机号输入错误，请重新输入");
        } else if (!StringUtils.isTrimEmpty(storeText.getText().toString())) {
            saveOrLoadStores();
        } else {
            ToastUtils.showShort("所属门店不能为空，请重新输入");
        }
    }

    /**
     * Fetches the clue for clueId; the reply is handled by OldUserClueSubscriber.
     */
    public final void loadDetail() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new OldUserClueSubscriber(this));
        CloudApi.instance().fetchClue(observer, clueId);
        addDisposable(observer);
    }

    /**
     * The static helpers from here to the end give outside code access to this fragment's fields
     * and methods without holding anything but the instance.
     */
    public static String getClueId(InteriorAddDiffOldUserFragment fragment) {
        return fragment.clueId;
    }

    public static void callBindOldUser(InteriorAddDiffOldUserFragment fragment, String id) {
        fragment.bindOldUser(id);
    }

    public static void callSaveSuccess(InteriorAddDiffOldUserFragment fragment) {
        fragment.onSaveSuccess();
    }

    public static void callShowConfirmDialog(InteriorAddDiffOldUserFragment fragment, String company) {
        fragment.showConfirmDialog(company);
    }

    public static void callSubmit(InteriorAddDiffOldUserFragment fragment) {
        fragment.submit();
    }

    public static EditText getNameInput(InteriorAddDiffOldUserFragment fragment) {
        return fragment.nameInput;
    }

    public static EditText getPhoneInput(InteriorAddDiffOldUserFragment fragment) {
        return fragment.phoneInput;
    }

    public static ChooserHelper getPicker(InteriorAddDiffOldUserFragment fragment) {
        return fragment.picker;
    }

    public static TextView getStoreText(InteriorAddDiffOldUserFragment fragment) {
        return fragment.storeText;
    }
}
