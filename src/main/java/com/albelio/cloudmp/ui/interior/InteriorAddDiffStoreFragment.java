/*
 * A form screen that creates a new record or edits an existing one, depending on whether a
 * DiffDetailEntity arrived in the arguments. initContent finds the views and wires the submit
 * button and the co-sign checkbox. initData then binds pickers to those views and, when editing,
 * fills every field, so it needs initContent to have run first. Submitting goes validateInput,
 * then save, then submitDiff, which packs the views' text and tags into a map and calls the add or
 * update API. Picker results come back through EventBus subscribers, which write the display text
 * and store the chosen id or entity in each view's tag.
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
import com.lxj.xpopup.XPopup;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.config.OptionLists;
import app.model.SpHelper;
import app.model.ChooserHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.interior.callback.AddStoreObserver;
import app.interior.callback.AddDiffStoreResultObserver;
import app.interior.callback.AddDiffStoreNameObserver;
import app.image.TextViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InteriorAddDiffStoreFragment extends BaseBarFragment {
    
    /**
     * Null means a new record, non-null means editing. It decides the title, the path save takes,
     * whether id and auditStatus are sent, and whether add or update is called.
     */
    public DiffDetailEntity diffDetail;

    /**
     * Created in initData and set to null in onDestroyView, so setPhotos only works between those
     * two calls.
     */
    public ChooserHelper pickerHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_add_diff_store;
    }

    public static DiffDetailEntity getDiffDetail(InteriorAddDiffStoreFragment fragment) {
        return fragment.diffDetail;
    }

    /**
     * The entity goes in under "param1", the same key initArguments reads it back from.
     */
    public static InteriorAddDiffStoreFragment newInstance(DiffDetailEntity param1) {
        InteriorAddDiffStoreFragment fragment = new InteriorAddDiffStoreFragment();

        Bundle args = new Bundle();
        args.putParcelable("param1", param1);
        fragment.setArguments(args);

        return fragment;
    }

    public static void verifyStore(InteriorAddDiffStoreFragment fragment, String code) {
        fragment.verifyStore(code);
    }

    public static void goBack(InteriorAddDiffStoreFragment fragment) {
        fragment.handleBack();
    }

    public static void showConfirmDialog(InteriorAddDiffStoreFragment fragment, String type) {
        fragment.showConfirm(type);
    }

    /**
     * A null or empty code returns without a request. Otherwise the code is sent with the fixed
     * "005" value, and the response is handled by AddDiffStoreResultObserver.
     */
    public final void verifyStore(String code) {
        if (StringUtils.isEmpty(code)) {
            return;
        }

        ApiObserver observer = new ApiObserver<>(_mActivity, new AddDiffStoreResultObserver(this), false);

        CloudApi.instance().submitApplicationSource(observer, "005", code);
        addDisposable(observer);
    }

    public static void submitDiff(InteriorAddDiffStoreFragment fragment) {
        fragment.submitDiff();
    }

    /**
     * A new record with a logged-in user first fetches the auditor for the user's company.
     * Editing, or a new record with no user info, goes straight to submitDiff, which in the second
     * case still calls add because diffDetail is null.
     */
    public final void save() {
        if (diffDetail == null && SpHelper.getUserInfo() != null) { //新增
            loadCompanyStore();
        } else {
            submitDiff();
        }
    }

    /**
     * Needs SpHelper.getUserInfo() to be non-null; save checks this before calling here. The
     * company id is sent as a string, and the reply goes to AddDiffStoreNameObserver.
     */
    public final void loadCompanyStore() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new AddDiffStoreNameObserver(this));
        CloudApi.instance().findAuditor(observer, String.valueOf(SpHelper.getUserInfo().getCompanyId()));
        addDisposable(observer);
    }

    /**
     * The company name is spliced into the fixed notice, so "X" yields "保存该信息将提交至X审核，…". Only the
     * confirm button submits; cancel has no action.
     */
    public final void showConfirm(String company) {
        //保存该信息将提交至{*****}审核，\n请确保信息真实、准确\n如有虚假信息，将按门店规定处理
        final String content = "保存该信息将提交至"+ company + "审核，\n请确保信息真实、准确\n如有虚假信息，将按门店规定处理";
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        CenterHintPopupView hintPopupView = new CenterHintPopupView(_mActivity, content, "确认", () -> submitDiff(), "取消", null);
        builder.asCustom(hintPopupView);
        hintPopupView.show();
    }

    /**
     * All these view fields are assigned in initContent, and the four co-sign layouts are shown or
     * hidden together by signCheckBox.
     */
    public RelativeLayout layoutCoContent; //会签说明
    public RelativeLayout layoutCoGrade;
    public RelativeLayout layoutCoValidTime;
    public EditText nameEdit;
    public TextView storeView;
    public EditText workStoreBrandNameEdit;
    public TextView brandCategoryView;
    public TextView regionView;
    public EditText addressEdit;
    public EditText contactNameEdit;
    public EditText contactPhoneEdit;
    public EditText wechatEdit;
    public CheckBox signCheckBox;
    public RelativeLayout layoutCoAgreement;
    public TextView coGradeView;
    public TextView coValidStartView;
    public TextView coValidEndView;
    public EditText coContentEdit;
    public EditText remarkEdit;
    public BGASortableNinePhotoLayout photoLayout;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // Needed for the @Subscriber methods below to receive picker results; onDestroyView
        // unregisters it, so the two calls must stay paired.
        EventBus.getDefault().register(this);

        setTitle(diffDetail == null ? "新建异业门店" : "编辑异业门店");

        nameEdit = (EditText) view.findViewById(R.id.diffStoreNameEdit);
        storeView = (TextView) view.findViewById(R.id.diffStoreOwnerStoreView);
        workStoreBrandNameEdit = (EditText) view.findViewById(R.id.diffStoreBrandName);
        brandCategoryView = (TextView) view.findViewById(R.id.layout_diff_store_brand_category);
        regionView = (TextView) view.findViewById(R.id.layout_diff_store_addr);
        addressEdit = (EditText) view.findViewById(R.id.diffStoreAddressEdit);
        contactNameEdit = (EditText) view.findViewById(R.id.diffStoreContactEdit);
        contactPhoneEdit = (EditText) view.findViewById(R.id.diffStorePhoneEdit);
        wechatEdit = (EditText) view.findViewById(R.id.diffStoreWechatEdit);
        signCheckBox = (CheckBox) view.findViewById(R.id.signCoCheckBox);
        layoutCoGrade = (RelativeLayout) view.findViewById(R.id.layout_diff_store_co_grade);
        layoutCoValidTime = (RelativeLayout) view.findViewById(R.id.layout_diff_store_co_valid_time);
        layoutCoAgreement = (RelativeLayout) view.findViewById(R.id.layout_diff_store_co_agreement);
        coGradeView = (TextView) view.findViewById(R.id.diffStoreCoAgreementGradeView);
        coValidStartView = (TextView) view.findViewById(R.id.diffStoreCoValidStartView);
        coValidEndView = (TextView) view.findViewById(R.id.diffStoreCoValidEndView);
        coContentEdit = (EditText) view.findViewById(R.id.diffStoreCoContentEdit);
        remarkEdit = (EditText) view.findViewById(R.id.diffStoreRemarkEdit);
        photoLayout = (BGASortableNinePhotoLayout) view.findViewById(R.id.spl_diff_store_pics);

        layoutCoContent = (RelativeLayout) view.findViewById(R.id.layout_diff_store_co_content);

        // The button goes through validateInput, so nothing is saved until every check passes.
        view.findViewById(R.id.tvDiffStoreSubmit).setOnClickListener((v) -> validateInput());

        signCheckBox.setOnCheckedChangeListener((btn, isChecked) -> {
            layoutCoContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            layoutCoGrade.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            layoutCoValidTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            layoutCoAgreement.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // The listener fires only when the checked state actually changes, so if the box is
        // already unchecked, the co-sign layouts keep whatever visibility the layout file gives
        // them.
        signCheckBox.setChecked(false);
    }

    public void setPhotos(List<String> photos) {
        pickerHelper.uploadImages(photos);
    }

    @Override
    public void afterViewCreated(View view) {
        // Headings and labels get size 18; the inputs and value views in the next call get 16.
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{R.id.tv_basicInfo, R.id.tv_diffStore, R.id.tv_storeInfo,
                R.id.tv_addr, R.id.tv_contact, R.id.tv_extendInfo, R.id.tv_worry, R.id.tv_sign,
                R.id.diffStoreCoAgreementGradeLabel, R.id.diffStoreCoValidLabel, R.id.start, R.id.end,
                R.id.diffStoreCoContentLabel, R.id.store_info_pics_label, R.id.diffStoreRemarkLabel, R.id.tv_shui});

        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.tvIndStore,
                R.id.diffStoreNameEdit, R.id.diffStoreOwnerStoreView, R.id.diffStoreBrandName, R.id.layout_diff_store_brand_category,
                R.id.layout_diff_store_addr, R.id.diffStoreAddressEdit, R.id.diffStoreContactEdit, R.id.diffStorePhoneEdit,
                R.id.diffStoreCoValidStartView, R.id.diffStoreCoValidEndView, R.id.diffStoreCoContentEdit,
                R.id.diffStoreRemarkEdit,
                R.id.diffStoreCoAgreementGradeView, R.id.diffStoreWechatEdit});
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        // May be null, which marks a new record.
        diffDetail = args.getParcelable("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pickerHelper = new ChooserHelper(_mActivity);

        // Binds every picker before any data is filled in; the edit branch below binds the store,
        // category and grade again using the saved values.
        pickerHelper.bindCurrentStore(storeView);
        //门店品牌类别
        pickerHelper.bindTypeSelector(brandCategoryView, "brand_category", 1048577);
        //地址
        pickerHelper.bindAreaSelector(regionView);
        //会签协议等级
        pickerHelper.bindFieldSelector(coGradeView,
                    OptionLists.getLevelOptions(), 1048613);
        //会签协议开始时间
        pickerHelper.bindDatePicker(coValidStartView, "yyyy-MM-dd");
        //会签协议结束时间
        pickerHelper.bindDatePicker(coValidEndView, "yyyy-MM-dd");
        //异业门店照片
        pickerHelper.setPhotoLayout(photoLayout);

        if (null != diffDetail) {
            nameEdit.setText(diffDetail.getName());
            workStoreBrandNameEdit.setText(diffDetail.getWorkStoreBrandName());
            brandCategoryView.setText(diffDetail.getBrandCategoryName());
            // The text shows the category name, while the tag holds the category id that
            // submitDiff sends as brandCategory.
            brandCategoryView.setTag(diffDetail.getBrandCategory());
            regionView.setText(diffDetail.getProvicenName() + diffDetail.getCityName() + diffDetail.getCountyName());
            // The tag packs six comma-separated parts (id and name for province, city and county),
            // which submitDiff splits again. "p1,P,c1,C,d1,D" gives six parts, but a name that
            // contains a comma gives more, and then every region field is left out.
            regionView.setTag(diffDetail.getProvicenId() + "," +  diffDetail.getProvicenName() + "," +
                    diffDetail.getCityId() + "," +  diffDetail.getCityName() + "," +
                    diffDetail.getCountyId() + "," +  diffDetail.getCountyName());
            addressEdit.setText(diffDetail.getAddress());
            contactNameEdit.setText(diffDetail.getContactName());
            contactPhoneEdit.setText(diffDetail.getContactPhone());
            // A value of 1 checks the box, and the listener then shows the co-sign sections.
            signCheckBox.setChecked(1 == diffDetail.getSignCoAgreement());
            coValidStartView.setText(diffDetail.getCoValidStartTime());
            coValidEndView.setText(diffDetail.getCoValidEndTime());
            coContentEdit.setText(diffDetail.getCoContent());
            remarkEdit.setText(diffDetail.getRemark());
            wechatEdit.setText(diffDetail.getWechat());

            // Stored pictures are one comma-separated string; they are split into a list here and
            // joined back the same way in submitDiff.
            if (!StringUtils.isEmpty(diffDetail.getDecOrderPics())) {
                String[] pics = diffDetail.getDecOrderPics().split(",");
                ArrayList<String> list = new ArrayList<String>(Arrays.asList(pics));
                photoLayout.setData(list);
            }

            coGradeView.setText(diffDetail.getCoAgreementGrade());

            // Rebuilds a store entity from the detail's flat fields; the store id is turned into a
            // string by appending "".
            StoreEntity store = new StoreEntity();
            store.setOrgId(diffDetail.getStoreId()+"");
            store.setCode(diffDetail.getStoreCode());
            store.setName(diffDetail.getStoreName());
            store.setAbbreviation(diffDetail.getAbbreviation());
            pickerHelper.bindStore(storeView, store);

            pickerHelper.bindTypeSelector(brandCategoryView, "brand_category",
                    1048577, diffDetail.getBrandCategory());

            pickerHelper.bindFieldSelector(coGradeView,
                    OptionLists.getLevelOptions(), 1048613, diffDetail.getCoAgreementGrade());
        }
    }

    public final void submitDiff() {
        Map<String, Object> params = new HashMap<>(10);
        // isFromApp, category, status and a default auditStatus are fixed values sent with every
        // save.
        params.put("isFromApp", 1);
        params.put("category", 4);
        params.put("name", nameEdit.getText().toString());
        // Store id and name are sent only when the tag holds a StoreEntity; the text alone is not
        // enough.
        if (storeView.getTag() instanceof StoreEntity) {
            params.put("storeId", ((StoreEntity) storeView.getTag()).getOrgId());
            params.put("storeName", ((StoreEntity) storeView.getTag()).getName());
        }
        params.put("workStoreBrandName", workStoreBrandNameEdit.getText().toString());
        // The tag may still be null if no category was picked, and null is then put as the value.
        params.put("brandCategory", brandCategoryView.getTag());
        params.put("brandCategoryName", brandCategoryView.getText().toString());
        if (regionView.getTag() != null) {
            String addr = regionView.getTag().toString();
            String[] areas = addr.split(",");
            if (areas.length == 6) {
                params.put("provicenId", areas[0]);
                params.put("provicenName", areas[1]);
                params.put("cityId", areas[2]);
                params.put("cityName", areas[3]);
                params.put("countyId", areas[4]);
                params.put("countyName", areas[5]);
            }
        }
        params.put("address", addressEdit.getText().toString());
        params.put("contactName", contactNameEdit.getText().toString());
        params.put("contactPhone", contactPhoneEdit.getText().toString());
        params.put("signCoAgreement", signCheckBox.isChecked() ? 1 : 0); //1:是会签 0:不是会签
        // Co-sign fields are sent only while the box is checked; anything typed into them while
        // unchecked is dropped.
        if (signCheckBox.isChecked()) { //会签
            params.put("coAgreementGrade", coGradeView.getText().toString());
            params.put("coValidStartTime", coValidStartView.getText().toString());
            params.put("coValidEndTime", coValidEndView.getText().toString());
            params.put("coContent", coContentEdit.getText().toString());
        }
        params.put("remark", remarkEdit.getText().toString());
        params.put("wechat", wechatEdit.getText().toString());
        // The size check matters: on an empty builder, substring(0, -1) would throw. For ["a",
        // "b"] the builder holds "a,b," and the trailing comma is cut off, giving "a,b".
        if (photoLayout.getData().size() > 0) {
            StringBuilder urls = new StringBuilder();
            for (String item : photoLayout.getData()) {
                urls.append(item).append(",");
            }
            params.put("decOrderPics", urls.substring(0, urls.length()-1));
        }
        params.put("auditStatus", 1);
        params.put("status", 1);
        // When editing, the id is added and the default auditStatus of 1 is replaced by the
        // record's current status.
        if (diffDetail != null) {
            params.put("id", diffDetail.getId());
            params.put("auditStatus", diffDetail.getAuditStatus());
        }
        //提交网络请求
        ApiObserver observer = new ApiObserver<>(_mActivity, new AddStoreObserver(this));
        // Uses the same null test as save and initData to pick add or update.
        if (diffDetail == null) {
            CloudApi.instance().addDiffIndustry(observer, params);
        } else {
            CloudApi.instance().updateDiffIndustry(observer, params);
        }
        addDisposable(observer);
    }

    @Override
    public void onDestroyView() {
        // The helper is released and the EventBus subscription removed before the base class tears
        // down the view.
        pickerHelper = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Shows "code/abbreviation" and keeps the whole entity in the tag, which is where submitDiff
     * reads the store id and name.
     */
    @Subscriber(tag = "tag_choose_store")
    public void onStoreSelected(StoreEntity choice) {
        storeView.setText(choice.getCode()+ "/" + choice.getAbbreviation());
        storeView.setTag(choice);
    }

    @Subscriber(tag = "tag_add_diff_store_brand_type")
    public void onBrandTypeSelected(CommonEvent choice) {
        brandCategoryView.setText(choice.getName());
        // Text gets the display name; the tag gets the id, which submitDiff sends as
        // brandCategory.
        brandCategoryView.setTag(choice.getId());
    }

    @Subscriber(tag = "tag_choose_rule_level")
    public void onRuleLevelSelected(CommonEvent choice) {
        coGradeView.setText(choice.getName());
        // Like the brand category, but submitDiff sends the grade's text, not this tag.
        coGradeView.setTag(choice.getId());
    }

    /**
     * Only the first failing check is reported, in this order: name, store, phone, dates. The
     * store check looks only at the text, and the date check runs even when the co-sign box is
     * unchecked.
     */
    public final void validateInput() {
        String message = null;
        //检查数据完整度
        if (StringUtils.isTrimEmpty(nameEdit.getText().toString())) {
            message = "名称不能为空，请重新输入";
        } else if (StringUtils.isTrimEmpty(storeView.getText().toString())) {
            message = "所属门店不能为空，请重新输入";
        }
        //联系电话 - 手机号格式
        else if (!StringUtils.isEmpty(contactPhoneEdit.getText().toString())
                && !RegexUtils.isMobileExact(contactPhoneEdit.getText().toString())) {
            message = "手机号输入错误，请重新输入";
        }
        //保证有效期结束时间不早于开始时间
        else if (!StringUtils.isEmpty(coValidStartView.getText().toString())
                && !StringUtils.isEmpty(coValidEndView.getText().toString())) {
            // getTimeSpan returns start minus end in days here. A start one day after the end
            // gives 1 and is rejected, while the same day gives 0 and passes.
            if (TimeUtils.getTimeSpan(coValidStartView.getText().toString(),
                    coValidEndView.getText().toString(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA),
                    86400000) > 0) {
                message = "有效期结束时间不能早于开始时间";
            }
        }
        //输入数据有误
        if (message != null) {
            ToastUtils.showShort(message);
            return;
        }
        //数据检查完成，准备提交
        save();
    }

    /**
     * Despite the name, this passes the id to verifyStore.
     */
    public static void setStoreId(InteriorAddDiffStoreFragment fragment, String id) {
        fragment.verifyStore(id);
    }

    /**
     * Returns the whole diffDetail, not an id.
     */
    public static DiffDetailEntity getStoreId(InteriorAddDiffStoreFragment fragment) {
        return fragment.diffDetail;
    }

    /**
     * Same as goBack: both call handleBack.
     */
    public static void closePage(InteriorAddDiffStoreFragment fragment) {
        fragment.handleBack();
    }
}
