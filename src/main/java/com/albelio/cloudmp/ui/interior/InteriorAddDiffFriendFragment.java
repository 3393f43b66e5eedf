/*
 * Builds a form that creates a partner record when no DiffDetailEntity was passed in and edits
 * that record otherwise; the choice rests on whether diffDetail is null. initContent looks up the
 * views, and initData binds the choosers and fills in existing values. Picks made in chooser
 * screens come back through the tagged EventBus subscribers, which put the label in a TextView's
 * text and the id in its tag. Saving runs validateForm, then requestOrSubmit, which either fetches
 * company data first or goes straight to submitForm. submitForm collects text and tags into a map
 * for an add or update call. EventBus registration in initContent is paired with unregistration in
 * onDestroyView.
 */
package com.albelio.cloudmp.ui.interior;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.OptionLists;
import app.image.TextViewUtils;
import app.interior.callback.DiffFriendKeywordSubscriber;
import app.interior.callback.DiffFriendResultSubscriber;
import app.interior.callback.DiffFriendSaveSubscriber;
import app.model.ChooserHelper;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.model.resp.DiffDetailEntity;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.yalantis.ucrop.R;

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
 * 新建异业小伙伴
 */
public class InteriorAddDiffFriendFragment extends BaseBarFragment {

    /**
     * Binds the chooser TextViews and the photo layout. It is created in initData and set to null
     * in onDestroyView, so setPhotos must be called between those two points.
     */
    public ChooserHelper formHelper;
    /**
     * Record being edited, read from the "param1" argument. Null means a new record, which changes
     * the title, the prefill, whether company data is fetched, and whether add or update is
     * called.
     */
    public DiffDetailEntity diffDetail;
    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText stationTypeEdit;
    public EditText workStoreNameEdit;
    public EditText workStoreBrandEdit;
    public EditText coContentEdit;
    public EditText remarkEdit;
    /**
     * For storeText, brandCategoryText, sexText and personalTagsText, submitForm reads the value
     * to send from the view's tag rather than from its text.
     */
    public TextView personalTagsText;
    public TextView storeText;
    public TextView brandCategoryText;
    public TextView sexText;
    public TextView birthdayText;
    public TextView coValidStartText;
    public TextView coValidEndText;
    public TextView coAgreementGradeText;
    public CheckBox signCheckBox;
    /**
     * Its list of image strings is joined with commas into decOrderPics on submit, and refilled by
     * splitting that field on commas when editing.
     */
    public BGASortableNinePhotoLayout decOrderPhotoLayout;
    public EditText wechatEdit;
    /**
     * These four layouts follow signCheckBox's state, and the agreement fields inside them are
     * only sent while it is checked.
     */
    public RelativeLayout noAgreementLayout;
    public RelativeLayout coAgreementLayoutOne;
    public RelativeLayout coAgreementLayoutTwo;
    public RelativeLayout coAgreementLayoutThree;

    public InteriorAddDiffFriendFragment() {
    }

    /**
     * Stores the record to edit under "param1"; passing null opens the form in create mode.
     */
    public static InteriorAddDiffFriendFragment newInstance(DiffDetailEntity param1) {
        InteriorAddDiffFriendFragment fragment = new InteriorAddDiffFriendFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493066;
    }

    @Override
    public void afterViewCreated(View rootView) {
        // Applies one text size to a group of views found by id under rootView; this call uses 18
        // and the next uses 16.
        TextViewUtils.setTextSizeByIds(rootView, 18, 2131297986, 2131297086, 2131297142, 2131297482, 2131297486,
                2131296386, 2131296388, 2131297428, 2131296953, 2131296381, 2131297141, 2131297353, R.id.start,
                R.id.end, 2131297354, 2131297242, 2131297355, 2131296560);
        TextViewUtils.setTextSizeByIds(rootView, 16, 2131297965, 2131296680, 2131296688, 2131297927, 2131296704,
                2131296637, 2131297591, 2131297900, 2131296676, 2131297588, 2131297834, 2131296484, 2131297923,
                2131297697, 2131296696, 2131296695, 2131297875, 2131296655);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // Yields null when newInstance was given null, which is how create mode is expressed.
        diffDetail = arguments.getParcelable("param1");
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // Registration here lets the @Subscriber methods below receive chooser results until
        // onDestroyView unregisters this fragment.
        EventBus.getDefault().register(this);
        setTitle(null == diffDetail ? "新建异业小伙伴" : "编辑异业小伙伴");
        nameEdit = rootView.findViewById(2131296680);
        phoneEdit = rootView.findViewById(2131296688);
        workStoreNameEdit = rootView.findViewById(2131296704);
        workStoreBrandEdit = rootView.findViewById(2131296637);
        stationTypeEdit = rootView.findViewById(2131296676);
        coContentEdit = rootView.findViewById(2131296696);
        personalTagsText = rootView.findViewById(2131297834);
        remarkEdit = rootView.findViewById(2131296695);
        storeText = rootView.findViewById(2131297927);
        brandCategoryText = rootView.findViewById(2131297591);
        sexText = rootView.findViewById(2131297900);
        birthdayText = rootView.findViewById(2131297588);
        coValidStartText = rootView.findViewById(2131297923);
        coValidEndText = rootView.findViewById(2131297697);
        signCheckBox = rootView.findViewById(2131296484);
        decOrderPhotoLayout = rootView.findViewById(2131296375);
        coAgreementLayoutThree = rootView.findViewById(2131297335);
        coAgreementLayoutOne = rootView.findViewById(2131297287);
        noAgreementLayout = rootView.findViewById(2131297326);
        coAgreementGradeText = rootView.findViewById(2131297875);
        coAgreementLayoutTwo = rootView.findViewById(2131297327);
        wechatEdit = rootView.findViewById(2131296655);

        // The save button only starts validation; validateForm decides whether any request is
        // made.
        rootView.findViewById(2131296432).setOnClickListener(v -> {
            validateForm();
        });

        // Ties the agreement sections' visibility to the checkbox. When editing, initData sets the
        // box from signCoAgreement, and CompoundButton runs this listener only if that changes the
        // checked state.
        signCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            coAgreementLayoutTwo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            coAgreementLayoutThree.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            coAgreementLayoutOne.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            noAgreementLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        signCheckBox.setChecked(false);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each bind call below attaches a picker to one TextView. In edit mode some of them are
        // bound again with the stored value as an extra argument.
        formHelper = new ChooserHelper(_mActivity);
        //所属门店
        formHelper.bindCurrentStore(storeText);
        //品牌类别
        formHelper.bindTypeSelector(brandCategoryText, "brand_category", 1048577);
        //性别
        formHelper.bindFieldSelector(sexText, OptionLists.getGenderOptions(), 1048595);
        //生日
        formHelper.bindDatePicker(birthdayText, "yyyy-MM-dd");
        //个人标签
        formHelper.bindTypeSelector(personalTagsText, "personal_tags", 1048594, true);
        //签署级别
        formHelper.bindFieldSelector(coAgreementGradeText, OptionLists.getLevelOptions(), 1048613);
        //签署时间
        formHelper.bindDatePicker(coValidStartText, "yyyy-MM-dd");
        //结束时间
        formHelper.bindDatePicker(coValidEndText, "yyyy-MM-dd");
        //线索订单图片
        formHelper.setPhotoLayout(decOrderPhotoLayout);
        //编辑回显数据
        if (null != diffDetail) {
            // Prefill copies text fields directly. For chooser fields it sets both the label text
            // and the id tag, matching what the EventBus handlers would store.
            nameEdit.setText(diffDetail.getName());
            phoneEdit.setText(diffDetail.getPhone());
            workStoreNameEdit.setText(diffDetail.getWorkStoreName());
            workStoreBrandEdit.setText(diffDetail.getWorkStoreBrandName());
            brandCategoryText.setText(diffDetail.getBrandCategoryName());
            brandCategoryText.setTag(diffDetail.getBrandCategory());
            sexText.setText(diffDetail.getSexName());
            sexText.setTag(diffDetail.getSex());
            stationTypeEdit.setText(diffDetail.getStationType());
            birthdayText.setText(diffDetail.getBirthday());
            personalTagsText.setText(diffDetail.getPersonalTagsName());
            personalTagsText.setTag(diffDetail.getPersonalTags());
            // Only the value 1 counts as signed; any other value leaves the box unchecked.
            signCheckBox.setChecked(1 == diffDetail.getSignCoAgreement());
            coValidStartText.setText(diffDetail.getCoValidStartTime());
            coValidEndText.setText(diffDetail.getCoValidEndTime());
            coContentEdit.setText(diffDetail.getCoContent());
            remarkEdit.setText(diffDetail.getRemark());
            wechatEdit.setText(diffDetail.getWechat());
            if (!StringUtils.isEmpty(diffDetail.getDecOrderPics())) {
                // Stored pictures are one comma-separated string, so "a.jpg,b.jpg" becomes a
                // two-item list. It is wrapped in a new ArrayList because the list from
                // Arrays.asList is fixed-size.
                ArrayList<String> pics = new ArrayList<>(Arrays.asList(diffDetail.getDecOrderPics().split(",")));

                decOrderPhotoLayout.setData(pics);
            }
            // The grade is restored as text only, without a tag. That is enough, because
            // submitForm sends this field's text.
            coAgreementGradeText.setText(diffDetail.getCoAgreementGrade());
            //所属门店
            StoreEntity store = new StoreEntity();
            // A StoreEntity is rebuilt from the flat store fields so storeText carries the same
            // tag type that onStoreSelected sets and that submitForm's instanceof check expects.
            // The numeric storeId becomes a string through + "".
            store.setOrgId(diffDetail.getStoreId() + "");
            store.setCode(diffDetail.getStoreCode());
            store.setName(diffDetail.getStoreName());
            store.setAbbreviation(diffDetail.getAbbreviation());
            formHelper.bindStore(storeText, store);
            //品牌类别
            formHelper.bindTypeSelector(brandCategoryText, "brand_category", 1048577, diffDetail.getBrandCategory());
            //性别
            formHelper.bindFieldSelector(sexText, OptionLists.getGenderOptions(), 1048595, diffDetail.getSex());
            //个人标签
            formHelper.bindTypeSelector(personalTagsText, "personal_tags", 1048594, diffDetail.getPersonalTags(), true);
            //签署级别
            formHelper.bindFieldSelector(coAgreementGradeText, OptionLists.getLevelOptions(), 1048613, diffDetail.getCoAgreementGrade());
        }

    }

    public void setPhotos(List<String> photos) {
        // Passes the picked photo paths to the helper for upload.
        formHelper.uploadImages(photos);
    }

    @Override
    public void onDestroyView() {
        formHelper = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public final void validateForm() {
        // Checks run in order and stop at the first failure, so at most one message is toasted.
        // errorMsg stays empty when the form is passed on to requestOrSubmit.
        String errorMsg = "";
        if (StringUtils.isTrimEmpty(nameEdit.getText().toString())) {
            errorMsg = "名称不能为空，请重新输入";
        } else if (StringUtils.isTrimEmpty(phoneEdit.getText().toString())) {
            errorMsg = "手机号不能为空，请重新输入";
        } else if (!StringUtils.isEmpty(phoneEdit.getText().toString()) && !RegexUtils.isMobileExact(phoneEdit.getText().toString())) {
            errorMsg = "手机号输入错误，请重新输入";
        } else if (StringUtils.isTrimEmpty(storeText.getText().toString())) {
            errorMsg = "所属门店不能为空，请重新输入";
        } else {
            // The dates are compared only when both the start and end fields are filled.
            boolean compareDay = !StringUtils.isEmpty(coValidStartText.getText().toString()) && !StringUtils.isEmpty(coValidEndText.getText().toString());
            // getTimeSpan gives start minus end in whole days, using a unit of 86400000 ms. A
            // start five days after the end yields 5 and blocks the save, while equal dates yield
            // 0 and pass.
            long dates = TimeUtils.getTimeSpan(coValidStartText.getText().toString(), coValidEndText.getText().toString(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000);
            if (compareDay && dates > 0) {
                errorMsg = "协议有效期结束时间不能早于开始时间";
            } else {
                requestOrSubmit();
            }
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
        }
    }

    /**
     * 新建时先查询公司信息，编辑时直接提交
     */
    public final void requestOrSubmit() {
        // Create mode with a stored user fetches company data first. Edit mode, or no stored user,
        // submits directly. requestCompanyData reads the company id from that same user info,
        // which is why it is checked for null here.
        if (diffDetail == null && SpHelper.getUserInfo() != null) {
            requestCompanyData();
        } else {
            submitForm();
        }
    }

    //查询重复手机号
    public final void doCheckPhone(String phone) {
        // No lookup request is made when StringUtils.isEmpty holds for the phone.
        if (StringUtils.isEmpty(phone))
            return;
        // Sends the phone to submitApplicationSource, and DiffFriendResultSubscriber, built with
        // this fragment, handles the reply.
        ApiObserver observer = new ApiObserver<>(_mActivity, new DiffFriendResultSubscriber(this), false);
        CloudApi.instance().submitApplicationSource(observer, "007", phone);
    }

    public final void requestCompanyData() {
        // Queries by the stored user's company id, so it must only run when SpHelper.getUserInfo()
        // is non-null, as requestOrSubmit ensures. DiffFriendKeywordSubscriber receives the reply.
        ApiObserver observer = new ApiObserver<>(_mActivity, new DiffFriendKeywordSubscriber(this));
        CloudApi.instance().findAuditor(observer, String.valueOf(SpHelper.getUserInfo().getCompanyId()));
        addDisposable(observer);
    }

    public final void submitForm() {
        // isFromApp and category have the same fixed values on every request. The capacity of 10
        // is only a sizing hint, and the map grows past it.
        Map<String, Object> params = new HashMap<>(10);
        params.put("isFromApp", 1);
        params.put("category", 8);
        params.put("name", nameEdit.getText().toString());
        params.put("phone", phoneEdit.getText().toString());
        // storeName and storeId are only sent when the tag is a StoreEntity, as set by
        // onStoreSelected or the edit prefill.
        if (storeText.getTag() instanceof StoreEntity) {
            params.put("storeName", ((StoreEntity) storeText.getTag()).getName());
            params.put("storeId", ((StoreEntity) storeText.getTag()).getOrgId());
        }
        params.put("workStoreName", workStoreNameEdit.getText().toString());
        params.put("workStoreBrandName", workStoreBrandEdit.getText().toString());
        params.put("brandCategory", brandCategoryText.getTag());
        params.put("brandCategoryName", brandCategoryText.getText().toString());
        params.put("sex", sexText.getTag());
        params.put("sexName", sexText.getText().toString());
        params.put("stationType", stationTypeEdit.getText().toString());
        params.put("birthday", birthdayText.getText().toString());
        // personalTags is sent as the tag's string form and left out when no tag is set. The
        // brandCategory and sex tags are put in as they are, even when null.
        if (personalTagsText.getTag() != null) {
            params.put("personalTags", personalTagsText.getTag().toString());
        }
        params.put("signCoAgreement", signCheckBox.isChecked() ? 1 : 0);
        // An unchecked box sends signCoAgreement 0 and leaves out the grade, validity dates and
        // content.
        if (signCheckBox.isChecked()) {
            params.put("coAgreementGrade", coAgreementGradeText.getText().toString());
            params.put("coValidStartTime", coValidStartText.getText().toString());
            params.put("coValidEndTime", coValidEndText.getText().toString());
            params.put("coContent", coContentEdit.getText().toString());
        }
        params.put("remark", remarkEdit.getText().toString());
        params.put("wechat", wechatEdit.getText().toString());
        // Each picture is followed by a comma, then the final comma is cut off, so ["a","b"]
        // builds "a,b," and sends "a,b". The size check keeps substring from being given -1 on an
        // empty list.
        if (decOrderPhotoLayout.getData().size() > 0) {
            StringBuilder decorderPics = new StringBuilder();
            for (String s : decOrderPhotoLayout.getData()) {
                decorderPics.append(s);
                decorderPics.append(",");
            }
            params.put("decOrderPics", decorderPics.substring(0, decorderPics.length() - 1));
        }
        //新增数据默认待审核状态，编辑沿用原审核状态
        params.put("auditStatus", 1);//信息审核状态
        params.put("status", 1);
        // Because put replaces the value under an existing key, the edit branch overwrites the
        // default auditStatus of 1 and adds the record id.
        if (null != diffDetail) {
            params.put("id", diffDetail.getId());
            params.put("auditStatus", diffDetail.getAuditStatus());
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new DiffFriendSaveSubscriber(this));
        // The same map goes to addDiffIndustry in create mode and to updateDiffIndustry in edit
        // mode; DiffFriendSaveSubscriber handles either reply.
        if (diffDetail == null) {
            CloudApi.instance().addDiffIndustry(observer, params);
        } else {
            CloudApi.instance().updateDiffIndustry(observer, params);
        }
        addDisposable(observer);
    }

    public final void showSubmitConfirm(String pagerName) {
        // pagerName is inserted into the warning text. The confirm button calls submitForm, and
        // the cancel button is given no action.
        String text = "保存该信息将提交至" + pagerName + "审核，\n请确保信息真实、准确\n如有虚假信息，将按门店规定处理";
        XPopup.Builder blurDialog = new XPopup.Builder(_mActivity);
        BasePopupView dialog = new CenterHintPopupView(_mActivity, text, "确认", this::submitForm, "取消", null);
        blurDialog.asCustom(dialog);
        dialog.show();
    }

    @Subscriber(tag = "tag_choose_store")
    public void onStoreSelected(StoreEntity store) {
        // The label joins code and abbreviation with a slash, so code S01 and abbreviation East
        // show "S01/East". The whole entity goes in the tag for submitForm, while validateForm
        // checks only the text.
        storeText.setText(store.getCode() + "/" + store.getAbbreviation());
        storeText.setTag(store);
    }

    @Subscriber(tag = "tag_add_diff_store_brand_type")
    public void onBrandTypeSelected(CommonEvent event) {
        // Each handler listens for its own tag string, so events meant for other choosers do not
        // reach it.
        brandCategoryText.setText(event.getName());
        brandCategoryText.setTag(event.getId());
    }

    @Subscriber(tag = "tag_choose_rule_level")
    public void onRuleLevelSelected(CommonEvent event) {
        // The id stored here is not sent, because submitForm sends this view's text as
        // coAgreementGrade.
        coAgreementGradeText.setText(event.getName());
        coAgreementGradeText.setTag(event.getId());
    }


    @Subscriber(tag = "tag_add_design_personal_tag")
    public void onPersonalTagSelected(CommonEvent event) {
        personalTagsText.setText(event.getName());
        personalTagsText.setTag(event.getId());
    }

    @Subscriber(tag = "tag_choose_sex")
    public void onSexSelected(CommonEvent event) {
        sexText.setText(event.getName());
        sexText.setTag(event.getId());
    }

    /**
     * These static forwarders let any caller holding a fragment reference reach its instance
     * methods and the diffDetail field.
     */
    public static void showConfirmDialog(InteriorAddDiffFriendFragment fragment, String pagerName) {
        fragment.showSubmitConfirm(pagerName);
    }

    public static void callSubmitForm(InteriorAddDiffFriendFragment fragment) {
        fragment.submitForm();
    }

    public static void checkPhone(InteriorAddDiffFriendFragment fragment, String phone) {
        fragment.doCheckPhone(phone);
    }

    public static DiffDetailEntity getDiffDetail(InteriorAddDiffFriendFragment fragment) {
        return fragment.diffDetail;
    }

    public static void runBaseAction(InteriorAddDiffFriendFragment fragment) {
        // handleBack is not declared in this class, so it comes from BaseBarFragment or a class
        // above it; this method only forwards the call.
        fragment.handleBack();
    }
}
