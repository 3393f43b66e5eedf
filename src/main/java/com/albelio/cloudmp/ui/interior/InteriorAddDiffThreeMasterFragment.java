/*
 * Provides a form for creating or editing a three-trade master record, prefilled from a
 * DiffDetailEntity when one is passed in and blank otherwise. Pickers on ChooserHelper and
 * EventBus subscribers write the chosen values into the views, keeping the display label as text
 * and the id or StoreEntity as the view tag. The button runs validateInput, then saveOrCreate.
 * Saving a new record with a logged-in user first runs an auditor lookup through
 * requestCompanyInfo, and showConfirmDialog's confirm button runs submitForm. Other saves go
 * straight to submitForm, which builds the request map and calls the add or update endpoint
 * according to whether diffEntity is null.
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

import app.config.OptionLists;
import app.image.TextViewUtils;
import app.model.ChooserHelper;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.interior.callback.AddDiffThreeMasterNameObserver;
import app.interior.callback.AddDiffThreeMasterResultObserver;
import app.interior.callback.AddDiffThreeMasterSaveObserver;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Its static forwarders at the end let other classes, such as the observers, reach this fragment's
 * methods and its diffEntity.
 */
public class InteriorAddDiffThreeMasterFragment extends BaseBarFragment {

    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText employYearEdit;
    public EditText coDecorateEdit;
    public EditText introducerNameEdit;
    public EditText introducerPhoneEdit;
    public EditText coContentEdit;
    public EditText agentContentEdit;
    public EditText remarkEdit;
    public EditText wechatEdit;
    public TextView storeText;
    public TextView sexText;
    public TextView coStartText;
    public TextView coEndText;
    public TextView stationTypeText;
    public TextView coGradeText;
    public TextView agentStartText;
    public TextView agentEndText;
    public TextView agentGradeText;
    public CheckBox hasIntroducerCheck;
    public CheckBox signCoCheck;
    public CheckBox signAgentCheck;
    public RelativeLayout introducerLayout;
    public RelativeLayout introducerEmptyLayout;
    public RelativeLayout coTimeLayout;
    public RelativeLayout coGradeLayout;
    public RelativeLayout coContentLayout;
    public RelativeLayout coEmptyLayout;
    public RelativeLayout agentGradeLayout;
    public RelativeLayout agentStartLayout;
    public RelativeLayout agentEndLayout;
    public RelativeLayout agentEmptyLayout;
    public BGASortableNinePhotoLayout photoLayout;

    /**
     * Null means create mode and non-null means edit mode. submitForm, saveOrCreate and the page
     * title all branch on it.
     */
    public DiffDetailEntity diffEntity;
    /**
     * Made in initData and set to null in onDestroyView, so setPhotos only works between those two
     * points.
     */
    public ChooserHelper pickerHelper;

    /**
     * The entity may be null for a new record. It is stored under "param1", the same key
     * initArguments reads back.
     */
    public static InteriorAddDiffThreeMasterFragment newInstance(DiffDetailEntity entity) {

        InteriorAddDiffThreeMasterFragment fragment = new InteriorAddDiffThreeMasterFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("param1", entity);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_page_interior_add_difference_three_master;
    }

    /**
     * Registers for EventBus before any view is wired. The subscriber methods below depend on
     * this, and onDestroyView must undo it.
     */
    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        EventBus.getDefault().register(this);

        // Shows the edit title only if initArguments has already filled diffEntity when this runs.
        setTitle(diffEntity == null ? "新建三工师傅" : "编辑三工师傅");

        nameEdit = (EditText) contentView.findViewById(R.id.et_master_name);
        phoneEdit = (EditText) contentView.findViewById(R.id.et_master_phone);
        employYearEdit = (EditText) contentView.findViewById(R.id.et_working_years);
        stationTypeText = (TextView) contentView.findViewById(R.id.tv_job_category);
        coDecorateEdit = (EditText) contentView.findViewById(R.id.et_cooperation_company);
        introducerNameEdit = (EditText) contentView.findViewById(R.id.et_introducer_name);
        introducerPhoneEdit = (EditText) contentView.findViewById(R.id.et_introducer_phone);
        coContentEdit = (EditText) contentView.findViewById(R.id.et_coop_content);
        agentContentEdit = (EditText) contentView.findViewById(R.id.et_agent_agreement_content);
        remarkEdit = (EditText) contentView.findViewById(R.id.et_supplement_content);
        storeText = (TextView) contentView.findViewById(R.id.tv_cooperative_store);
        sexText = (TextView) contentView.findViewById(R.id.tv_master_sex);
        coGradeText = (TextView) contentView.findViewById(R.id.tv_coop_rule_rank);
        coStartText = (TextView) contentView.findViewById(R.id.tv_coop_agreement_start_date);
        coEndText = (TextView) contentView.findViewById(R.id.tv_agreement_end_date);
        agentGradeText = (TextView) contentView.findViewById(R.id.tv_agent_rule_rank);
        agentStartText = (TextView) contentView.findViewById(R.id.tv_agent_agreement_start_date);
        agentEndText = (TextView) contentView.findViewById(R.id.tv_agreement_date);
        hasIntroducerCheck = (CheckBox) contentView.findViewById(R.id.ck_introducer_sign);
        signCoCheck = (CheckBox) contentView.findViewById(R.id.ck_sign_coop_agreement);
        signAgentCheck = (CheckBox) contentView.findViewById(R.id.ck_sign_agent_agreement);
        introducerLayout = (RelativeLayout) contentView.findViewById(R.id.ll_introducer_sign);
        introducerEmptyLayout = (RelativeLayout) contentView.findViewById(R.id.rl_empty_introducer_sign);
        coTimeLayout = (RelativeLayout) contentView.findViewById(R.id.ll_agreement_date_layer);
        coGradeLayout = (RelativeLayout) contentView.findViewById(R.id.ll_coop_rules_layer);
        coContentLayout = (RelativeLayout) contentView.findViewById(R.id.ll_coop_check_content);
        coEmptyLayout = (RelativeLayout) contentView.findViewById(R.id.rl_empty_coop_agreement);
        agentGradeLayout = (RelativeLayout) contentView.findViewById(R.id.ll_agent_rule_layer);
        agentStartLayout = (RelativeLayout) contentView.findViewById(R.id.ll_agent_agreement_sign_date_layer);
        agentEndLayout = (RelativeLayout) contentView.findViewById(R.id.ll_agent_agreement_destination_layer);
        agentEmptyLayout = (RelativeLayout) contentView.findViewById(R.id.rl_empty_agent_agreement);
        wechatEdit = (EditText) contentView.findViewById(R.id.et_wechat_id);
        photoLayout = (BGASortableNinePhotoLayout) contentView.findViewById(R.id.snpl_store_product_image_upload);

        // Each box is checked before its listener is attached. The setChecked(false) calls at the
        // end are then a real state change, and CompoundButton only notifies listeners on a
        // change.
        hasIntroducerCheck.setChecked(true);
        signCoCheck.setChecked(true);
        signAgentCheck.setChecked(true);

        // Each listener shows or hides its whole optional section. initData later sets the boxes
        // from the entity, which fires these same listeners to show the sections a record already
        // has.
        hasIntroducerCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            introducerLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            introducerEmptyLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        signCoCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            coTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            coGradeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            coContentLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            coEmptyLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        signAgentCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            agentGradeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            agentStartLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            agentEndLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            agentEmptyLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // Validation is the only way this button leads to saving.
        contentView.findViewById(R.id.btn_nexts).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            validateInput();
        });
        // unchecking now fires the listeners above, hiding the optional sections
        hasIntroducerCheck.setChecked(false);
        signCoCheck.setChecked(false);
        signAgentCheck.setChecked(false);
    }

    /**
     * Hands the URLs to pickerHelper for upload. It must not be called after onDestroyView has
     * cleared the helper.
     */
    public void setPhotos(List<String> urls) {

        pickerHelper.uploadImages(urls);
    }

    /**
     * Sizes the section titles and question labels at 18 and the input and value views at 16
     * through TextViewUtils.
     */
    @Override
    public void afterViewCreated(View view) {

        int[] fsTitleIds = new int[]{R.id.tv_baseinfo_title, R.id.tv_difference_feature_title,
                R.id.tv_difference_post_title, R.id.tv_custom_maintain, R.id.tv_question1,
                R.id.tv_question2, R.id.tv_question3, R.id.tv_question4,
                R.id.tv_question5, R.id.tv_question6, R.id.tv_question7,
                R.id.tv_question8, R.id.tv_question9, R.id.tv_question10,
                R.id.start, R.id.end, R.id.tv_question11, R.id.tv_question12,
                R.id.tv_question13, R.id.tv_question14, R.id.tv_question15, R.id.tv_question16, R.id.tv_question17};

        TextViewUtils.setTextSizeByIds(view, 18, fsTitleIds);

        // The id list mixes R.id constants with one literal id. Both are resolved against the
        // given view in the same way.
        int[] fsTextIds = new int[]{R.id.tv_product_order_sign, R.id.et_master_name, R.id.et_master_phone,
                R.id.tv_cooperative_store, R.id.tv_master_sex, R.id.et_working_years,
                2131296676, R.id.et_cooperation_company, R.id.et_introducer_name,
                R.id.et_introducer_phone, R.id.tv_coop_rule_rank, R.id.et_coop_content,
                R.id.tv_coop_agreement_start_date, R.id.tv_agreement_end_date, R.id.et_agent_agreement_content,
                R.id.et_wechat_id, R.id.tv_agent_rule_rank, R.id.tv_agent_agreement_start_date,
                R.id.tv_agreement_date, R.id.et_supplement_content};
        TextViewUtils.setTextSizeByIds(view, 16, fsTextIds);
    }

    /**
     * Reads back the entity that newInstance stored. The value stays null when nothing was passed
     * in.
     */
    @Override
    public void initArguments(@NonNull Bundle data) {

        diffEntity = data.getParcelable("param1");
    }

    /**
     * Binds every picker first with no preselected value. In edit mode the code then fills the
     * views and binds the selectors again with the record's current value.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        pickerHelper = new ChooserHelper(_mActivity);

        pickerHelper.bindCurrentStore(storeText);
        pickerHelper.bindFieldSelector(sexText, OptionLists.getGenderOptions(), 1048595);
        pickerHelper.bindDatePicker(coStartText, "yyyy-MM-dd");
        pickerHelper.bindDatePicker(coEndText, "yyyy-MM-dd");
        pickerHelper.bindTypeSelector(stationTypeText, "station_type_code", 1048615);
        pickerHelper.bindFieldSelector(coGradeText, OptionLists.getLevelOptions(), 1048613);
        pickerHelper.bindDatePicker(agentStartText, "yyyy-MM-dd");
        pickerHelper.bindDatePicker(agentEndText, "yyyy-MM-dd");
        pickerHelper.bindFieldSelector(agentGradeText, OptionLists.getLevelOptions(), 1048614);

        pickerHelper.setPhotoLayout(photoLayout);

        // Text fields are filled directly, and selector views also get their id in the tag,
        // because submitForm sends the tag, not the text, for sex and station type.
        if (diffEntity != null) {
            nameEdit.setText(diffEntity.getName());
            phoneEdit.setText(diffEntity.getPhone());
            sexText.setText(diffEntity.getSexName());
            sexText.setTag(diffEntity.getSex());
            employYearEdit.setText(diffEntity.getEmployYear());
            stationTypeText.setText(diffEntity.getStationType());
            stationTypeText.setTag(diffEntity.getStationTypeCode());
            coDecorateEdit.setText(diffEntity.getCoDecorate());
            // The record's getters return two kinds of flag. hasIntroducer and signAgentAgreement
            // are compared as the string "1", while signCoAgreement is compared as the int 1.
            hasIntroducerCheck.setChecked("1".equals(diffEntity.getHasIntroducer()));
            introducerNameEdit.setText(diffEntity.getIntroducerName());
            introducerPhoneEdit.setText(diffEntity.getIntroducerPhone());
            signCoCheck.setChecked(1 == diffEntity.getSignCoAgreement());
            coContentEdit.setText(diffEntity.getCoContent());
            coStartText.setText(diffEntity.getCoValidStartTime());
            coEndText.setText(diffEntity.getCoValidEndTime());
            signAgentCheck.setChecked("1".equals(diffEntity.getSignAgentAgreement()));
            agentContentEdit.setText(diffEntity.getAgentContent());
            agentStartText.setText(diffEntity.getAgentValidStartTime());
            agentEndText.setText(diffEntity.getAgentValidEndTime());
            remarkEdit.setText(diffEntity.getRemark());
            coGradeText.setText(diffEntity.getCoAgreementGrade());
            agentGradeText.setText(diffEntity.getAgentAgreementGrade());
            wechatEdit.setText(diffEntity.getWechat());

            // The stored pictures are one comma-joined string. For example, "a.jpg,b.jpg" splits
            // into a list of two entries for the photo grid, and an empty or null string leaves
            // the grid untouched.
            if (!StringUtils.isEmpty(diffEntity.getDecOrderPics())) {

                String[] imgArray = diffEntity.getDecOrderPics().split(",");

                ArrayList<String> listImg = new ArrayList<>(Arrays.asList(imgArray));

                photoLayout.setData(listImg);
            }

            // Builds a StoreEntity from the record's flat store fields so the store view holds the
            // same tag type as one picked through onStoreSelected. The id is turned into a string
            // by concatenation.
            StoreEntity store = new StoreEntity();
            store.setOrgId("" + diffEntity.getStoreId());
            store.setCode(diffEntity.getStoreCode());
            store.setName(diffEntity.getStoreName());
            store.setAbbreviation(diffEntity.getAbbreviation());
            pickerHelper.bindStore(storeText, store);
            // Binds these selectors again, this time with the record's stored value, replacing the
            // empty bindings made above.
            pickerHelper.bindFieldSelector(sexText, OptionLists.getGenderOptions(), 1048595, diffEntity.getSex());
            pickerHelper.bindTypeSelector(stationTypeText, "station_type_code", 1048615, diffEntity.getStationTypeCode());
            pickerHelper.bindFieldSelector(coGradeText, OptionLists.getLevelOptions(), 1048613, diffEntity.getCoAgreementGrade());
            pickerHelper.bindFieldSelector(agentGradeText, OptionLists.getLevelOptions(), 1048614, diffEntity.getAgentAgreementGrade());

        }
    }

    /**
     * Returns at once for an empty or null argument. Otherwise it sends the argument with the
     * fixed code "008" to submitApplicationSource, and AddDiffThreeMasterResultObserver handles
     * the reply. The observer is passed to addDisposable.
     */
    public final void fetchStore(String s) {

        if (StringUtils.isEmpty(s)) return;

        ApiObserver observer = new ApiObserver<>(_mActivity, new AddDiffThreeMasterResultObserver(this), false);
        CloudApi.instance().submitApplicationSource(observer, "008", s);

        addDisposable(observer);
    }

    /**
     * Puts the given name into the confirmation text. Only the confirm button runs submitForm, and
     * cancel has no callback, so no request is sent on cancel.
     */
    public final void showConfirmDialog(String s) {

        String msg = "保存该信息将提交至" + s + "审核，\n请确保信息真实、准确\n如有虚假信息，将按门店规定处理";

        XPopup.Builder dialog = new XPopup.Builder(_mActivity);

        BasePopupView popup = new CenterHintPopupView(_mActivity, msg, "确认", this::submitForm, "取消", null);

        dialog.asCustom(popup);

        popup.show();
    }

    /**
     * Unregistering here pairs with the registration in initContent, so no tagged events reach
     * views that have been destroyed.
     */
    @Override
    public void onDestroyView() {
        pickerHelper = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Each subscriber below stores the shown label as text and the id as tag. The save keeps both,
     * for example coAgreementGrade from text, or sex from tag with sexName from text.
     */
    @Subscriber(tag = "tag_choose_proxy_rule_level")
    public void onProxyRuleLevelSelected(CommonEvent rule) {
        agentGradeText.setText(rule.getName());
        agentGradeText.setTag(rule.getId());
    }

    @Subscriber(tag = "tag_choose_rule_level")
    public void onRuleLevelSelected(CommonEvent rule) {
        coGradeText.setText(rule.getName());
        coGradeText.setTag(rule.getId());
    }

    @Subscriber(tag = "tag_choose_sex")
    public void onSexSelected(CommonEvent option) {
        sexText.setText(option.getName());
        sexText.setTag(option.getId());
    }

    @Subscriber(tag = "tag_choose_station_type")
    public void onStationTypeSelected(CommonEvent occupation) {
        stationTypeText.setText(occupation.getName());
        stationTypeText.setTag(occupation.getId());
    }

    /**
     * Keeps the whole StoreEntity as the tag. submitForm reads its name and orgId from the tag,
     * while the view shows only code/abbreviation.
     */
    @Subscriber(tag = "tag_choose_store")
    public void onStoreSelected(StoreEntity store) {
        storeText.setText(store.getCode() + "/" + store.getAbbreviation());
        storeText.setTag(store);
    }

    /**
     * Builds the request from the current view state. isFromApp and category are always fixed at 1
     * and 5.
     */
    public final void submitForm() {

        Map<String, Object> params = new HashMap<>(10);

        params.put("isFromApp", 1);
        params.put("category", 5);
        params.put("name", nameEdit.getText().toString());
        params.put("phone", phoneEdit.getText().toString());

        // Without a StoreEntity tag, the request carries no storeName or storeId at all.
        if (storeText.getTag() instanceof StoreEntity) {
            params.put("storeName", ((StoreEntity) storeText.getTag()).getName());
            params.put("storeId", ((StoreEntity) storeText.getTag()).getOrgId());
        }

        params.put("sex", sexText.getTag());
        params.put("sexName", sexText.getText().toString());
        params.put("employYear", employYearEdit.getText().toString());
        params.put("stationType", stationTypeText.getText().toString());
        params.put("stationTypeCode", stationTypeText.getTag());
        params.put("coDecorate", coDecorateEdit.getText().toString());
        params.put("hasIntroducer", hasIntroducerCheck.isChecked() ? 1 : 0);
        // Fields of each optional section are sent only while its box is checked, so text left in
        // a hidden section is not sent. The flag itself is always sent as 1 or 0.
        if (hasIntroducerCheck.isChecked()) {
            params.put("introducerName", introducerNameEdit.getText().toString());
            params.put("introducerPhone", introducerPhoneEdit.getText().toString());
        }
        params.put("signCoAgreement", signCoCheck.isChecked() ? 1 : 0);
        if (signCoCheck.isChecked()) {
            params.put("coAgreementGrade", coGradeText.getText().toString());
            params.put("coValidStartTime", coStartText.getText().toString());
            params.put("coValidEndTime", coEndText.getText().toString());
            params.put("coContent", coContentEdit.getText().toString());
        }
        params.put("signAgentAgreement", signAgentCheck.isChecked() ? 1 : 0);
        if (signAgentCheck.isChecked()) {
            params.put("agentAgreementGrade", agentGradeText.getText().toString());
            params.put("agentValidStartTime", agentStartText.getText().toString());
            params.put("agentValidEndTime", agentEndText.getText().toString());
            params.put("agentContent", agentContentEdit.getText().toString());
        }
        params.put("remark", remarkEdit.getText().toString());
        params.put("wechat", wechatEdit.getText().toString());

        // 表单图片数据
        List<String> jobDocList = photoLayout.getData();
        // Joins the photo paths with commas, then drops the trailing one. For example, [a, b]
        // builds "a,b," and sends "a,b". An empty grid leaves out decOrderPics.
        if (jobDocList.size() > 0) {
            StringBuilder decOrderPics = new StringBuilder();
            for (String photo : jobDocList) {
                decOrderPics.append(photo).append(",");
            }
            params.put("decOrderPics", decOrderPics.substring(0, decOrderPics.length() - 1));
        }

        // New records go out with auditStatus 1. When editing, the id is added and auditStatus is
        // replaced by the record's current value.
        params.put("auditStatus", 1);
        params.put("status", 1);
        if (diffEntity != null) {
            params.put("id", diffEntity.getId());
            params.put("auditStatus", diffEntity.getAuditStatus());
        }

        ApiObserver observer = new ApiObserver<>(_mActivity, new AddDiffThreeMasterSaveObserver(this));

        // The same map and observer go to the add endpoint or the update endpoint, chosen by
        // diffEntity alone. A present id does not decide it.
        if (diffEntity == null) {
            CloudApi.instance().addDiffIndustry(observer, params);
        } else {
            CloudApi.instance().updateDiffIndustry(observer, params);
        }

        addDisposable(observer);
    }

    /**
     * Checks run in a fixed order and only the first failure is shown as a toast. Only when all
     * checks pass does it call saveOrCreate and return without a toast.
     */
    public final void validateInput() {

        String errorMsg;

        // Name and phone are rejected when empty or only whitespace. The phone must then match
        // RegexUtils.isMobileExact.
        if (StringUtils.isTrimEmpty(nameEdit.getText().toString())) {
            errorMsg = "名称不能为空，请重新输入";
        } else if (StringUtils.isTrimEmpty(phoneEdit.getText().toString())) {
            errorMsg = "手机号不能为空，请重新输入";
        } else if (!StringUtils.isEmpty(phoneEdit.getText().toString()) && !RegexUtils.isMobileExact(phoneEdit.getText().toString())) {
            errorMsg = "手机号输入错误，请重新输入";
        } else if (StringUtils.isTrimEmpty(storeText.getText().toString())) {
            errorMsg = "所属门店不能为空，请重新输入";
        } else {
            // A date range is checked only when both its ends are filled in. The spans below are
            // computed in any case, but are read only under these flags.
            boolean hasCoTime = !StringUtils.isEmpty(coStartText.getText().toString())
                    && !StringUtils.isEmpty(coEndText.getText().toString());

            boolean hasAgentTime = !StringUtils.isEmpty(agentStartText.getText().toString())
                    && !StringUtils.isEmpty(agentEndText.getText().toString());

            String pattern = "yyyy-MM-dd";

            // getTimeSpan gives start minus end in whole days, using 86400000 ms per day. For
            // example, a start five days after its end gives 5, which is rejected. The same day
            // gives 0 and passes.
            long coDays = TimeUtils.getTimeSpan(coStartText.getText().toString(), coEndText.getText().toString(),
                    new SimpleDateFormat(pattern, Locale.CHINA), 86400000);

            long agentDays = TimeUtils.getTimeSpan(agentStartText.getText().toString(), agentEndText.getText().toString(),
                    new SimpleDateFormat(pattern, Locale.CHINA), 86400000);

            if (hasCoTime && coDays > 0) {
                errorMsg = "合作协议有效期结束时间不能早于开始时间";
            } else if (hasAgentTime && agentDays > 0) {
                errorMsg = "代理协议有效期结束时间不能早于开始时间";
            } else {
                saveOrCreate();
                return;
            }
        }

        ToastUtils.showShort(errorMsg);
    }

    /**
     * A new record with stored user info goes to requestCompanyInfo first. An edit, or a missing
     * user, calls submitForm directly with no confirmation dialog.
     */
    public final void saveOrCreate() {

        if (diffEntity == null && SpHelper.getUserInfo() != null) {
            requestCompanyInfo();
        } else {
            submitForm();
        }
    }

    /**
     * Looks up the auditor by the stored user's company id. saveOrCreate only calls this after
     * checking that getUserInfo is not null. AddDiffThreeMasterNameObserver handles the result.
     */
    public final void requestCompanyInfo() {

        ApiObserver<String> observer = new ApiObserver<>(_mActivity, new AddDiffThreeMasterNameObserver(this));
        CloudApi.instance().findAuditor(observer, String.valueOf(SpHelper.getUserInfo().getCompanyId()));

        addDisposable(observer);
    }

    /**
     * These static forwarders give outside callers access to this fragment's methods and to
     * diffEntity. forwardRefresh calls handleBack.
     */
    public static void forwardFetch(InteriorAddDiffThreeMasterFragment fragment, String id) {
        fragment.fetchStore(id);
    }

    public static DiffDetailEntity getDiffEntity(InteriorAddDiffThreeMasterFragment fragment) {
        return fragment.diffEntity;
    }

    public static void forwardRefresh(InteriorAddDiffThreeMasterFragment fragment) {
        fragment.handleBack();
    }

    public static void forwardConfirm(InteriorAddDiffThreeMasterFragment fragment, String auditor) {
        fragment.showConfirmDialog(auditor);
    }

    public static void forwardSubmit(InteriorAddDiffThreeMasterFragment fragment) {
        fragment.submitForm();
    }
}
