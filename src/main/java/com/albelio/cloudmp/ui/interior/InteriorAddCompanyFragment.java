/*
 * Runs a form screen for creating or editing a home-decoration company record and sending it
 * through CloudApi. The AddCompanyReq passed to newInstance comes back in initArguments, and
 * whether it is null decides the mode everywhere: the title, whether fillForm pre-fills the views,
 * and which endpoint submitForm calls. Picker results arrive through EventBus subscribers, which
 * put a display name in each TextView and its code in the view's tag. submitForm checks the fields
 * in a fixed order, reads the texts and tags into a fresh AddCompanyReq and sends it. Static
 * accessors give helper classes such as the name watcher and the save observer access to private
 * state.
 */
package com.albelio.cloudmp.ui.interior;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AddCompanyReq;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.config.OptionLists;
import app.model.ChooserHelper;
import app.model.DecimalInputFilter;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.interior.callback.CompanyEditObserver;
import app.interior.callback.CompanyNameWatcher;
import app.image.TextViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The view fields stay null until initContent looks them up, so nothing that reads them may run
 * before that. Picker views use their tag as a second value: a code string, a comma-joined
 * address, or a StoreEntity.
 */
public class InteriorAddCompanyFragment extends BaseBarFragment {
    public Button mSaveButton;
    public EditText mNameEdit;
    public EditText mFullNameEdit;
    public EditText mLicenseCodeEdit;
    public EditText mAddressDetailEdit;
    public EditText mContactNameEdit;
    public EditText mWechatEdit;
    public EditText mContactPhoneEdit;
    public TextView mCompanyTypeText;
    public TextView mAddressText;
    public TextView mValidStartText;
    public TextView mValidEndText;
    public BGASortableNinePhotoLayout mPhotoLayout;
    public CheckBox mCompanyCheckBox;
    public RelativeLayout mOptionOneLayout;
    public EditText mOwnStoreEdit;
    public RelativeLayout mOptionTwoLayout;
    public EditText mOtherStoreEdit;
    public TextView mStoreText;
    public EditText mRemarkEdit;
    public LinearLayout mHiddenLayout;
    public Button mQueryButton;
    public CheckBox mSignAgreementCheckBox;
    public EditText mCoContentEdit;
    public RelativeLayout mAgreementLayout;
    public RelativeLayout mAgreementDateLayout;
    public RelativeLayout mAgreementHiddenLayout;
    public EditText mAreaStoresEdit;
    public EditText mYearOrderEdit;
    public CheckBox mTopCustomerCheckBox;
    public TextView mCooperationModeText;
    public CheckBox mMaterialHallCheckBox;
    public EditText mExhibitionNameEdit;
    public EditText mExhibitionAcreageEdit;
    public EditText mKitchenBrandEdit;
    public RelativeLayout mExhibitionLayout;
    public RelativeLayout mExhibitionHiddenLayout;
    public TextView mCustomerClassifyText;
    private static final String ARG_PARAM1 = "param1";
    public AddCompanyReq companyRequest;
    public ChooserHelper formHelper;

    /**
     * A null param1 is allowed and puts the screen in create mode, because every mode check tests
     * companyRequest against null.
     */
    public static InteriorAddCompanyFragment newInstance(AddCompanyReq param1) {
        InteriorAddCompanyFragment fragment = new InteriorAddCompanyFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    // Accessors used by the name watcher and the save observer
    public static EditText getOwnStoreEdit(InteriorAddCompanyFragment fragment) {
        return fragment.mOwnStoreEdit;
    }

    public static AddCompanyReq getCompanyRequest(InteriorAddCompanyFragment fragment) {
        return fragment.companyRequest;
    }

    public static void finishPage(InteriorAddCompanyFragment fragment) {
        fragment.pop();
    }

    public static Button getSaveButton(InteriorAddCompanyFragment fragment) {
        return fragment.mSaveButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_add_company;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // Stays null when nothing was passed, which is what marks create mode.
        companyRequest = arguments.getParcelable(ARG_PARAM1);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View parentView) {
        // Registration happens before any subscriber can be needed and is undone in onDestroyView.
        EventBus.getDefault().register(this);
        // Title is "new company" when no request was passed and "edit company" otherwise.
        setTitle(companyRequest == null ? "新建家装公司" : "编辑家装公司");

        mSaveButton = (Button) parentView.findViewById(R.id.btn_company_commit);
        mNameEdit = (EditText) parentView.findViewById(R.id.et_company_name);
        mFullNameEdit = (EditText) parentView.findViewById(R.id.et_company_full_name);
        mLicenseCodeEdit = (EditText) parentView.findViewById(R.id.et_company_business_code);
        mAddressDetailEdit = (EditText) parentView.findViewById(R.id.et_company_address);
        mContactNameEdit = (EditText) parentView.findViewById(R.id.et_company_contact_name);
        mWechatEdit = (EditText) parentView.findViewById(R.id.et_company_wechat);
        mContactPhoneEdit = (EditText) parentView.findViewById(R.id.et_company_contact_phone);
        mCompanyTypeText = (TextView) parentView.findViewById(R.id.tv_company_type);
        mAddressText = (TextView) parentView.findViewById(R.id.tv_company_address);
        mValidStartText = (TextView) parentView.findViewById(R.id.tv_company_valid_start);
        mValidEndText = (TextView) parentView.findViewById(R.id.tv_company_valid_end);
        mPhotoLayout = (BGASortableNinePhotoLayout) parentView.findViewById(R.id.pl_choose_order);
        mCompanyCheckBox = (CheckBox) parentView.findViewById(R.id.cb_company_type);
        mOptionOneLayout = (RelativeLayout) parentView.findViewById(R.id.rl_company_dis);
        mOwnStoreEdit = (EditText) parentView.findViewById(R.id.et_company_dis_store);
        mOptionTwoLayout = (RelativeLayout) parentView.findViewById(R.id.rl_company_design);
        mOtherStoreEdit = (EditText) parentView.findViewById(R.id.et_company_design_store);
        mStoreText = (TextView) parentView.findViewById(R.id.tv_company_design_store);
        mRemarkEdit = (EditText) parentView.findViewById(R.id.et_company_remark);
        mHiddenLayout = (LinearLayout) parentView.findViewById(R.id.ll_hidden_cooperate);
        mQueryButton = (Button) parentView.findViewById(R.id.btn_company_query);
        mSignAgreementCheckBox = (CheckBox) parentView.findViewById(R.id.cb_company_sign);
        mCoContentEdit = (EditText) parentView.findViewById(R.id.et_company_agreement);
        mAgreementLayout = (RelativeLayout) parentView.findViewById(R.id.rl_company_agreement);
        mAgreementDateLayout = (RelativeLayout) parentView.findViewById(R.id.rl_company_agreement_time);
        mAgreementHiddenLayout = (RelativeLayout) parentView.findViewById(R.id.rl_company_hidden);
        mAreaStoresEdit = (EditText) parentView.findViewById(R.id.et_company_stores_num);
        mYearOrderEdit = (EditText) parentView.findViewById(R.id.et_company_year_order);
        mTopCustomerCheckBox = (CheckBox) parentView.findViewById(R.id.cb_company_top);
        mCooperationModeText = (TextView) parentView.findViewById(R.id.tv_company_design_mode);
        mMaterialHallCheckBox = (CheckBox) parentView.findViewById(R.id.cb_company_exhibition);
        mExhibitionNameEdit = (EditText) parentView.findViewById(R.id.et_company_exhibition_name);
        mExhibitionAcreageEdit = (EditText) parentView.findViewById(R.id.et_company_exhibition_acreage);
        mKitchenBrandEdit = (EditText) parentView.findViewById(R.id.et_company_kitchen_co);
        mExhibitionLayout = (RelativeLayout) parentView.findViewById(R.id.rl_company_exhibition);
        mExhibitionHiddenLayout = (RelativeLayout) parentView.findViewById(R.id.rl_company_exhibition_hidden);
        mCustomerClassifyText = (TextView) parentView.findViewById(R.id.tv_company_classify);

        mSaveButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submitForm();
        });
        // Hide the save button while the soft keyboard takes up the screen
        KeyboardUtils.registerSoftInputChangedListener(_mActivity, height -> mSaveButton.setVisibility(
                height < ScreenUtils.getScreenHeight() / 3 ? View.VISIBLE : View.GONE));
        // The watcher gets the fragment itself and reaches its state through the static accessors
        // above.
        mNameEdit.addTextChangedListener(new CompanyNameWatcher(InteriorAddCompanyFragment.this));
        mQueryButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            queryCompany();
        });
        // Checking the box shows both store option rows and unchecking hides them.
        mCompanyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            mOptionOneLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            mOptionTwoLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // Runs after the listener is attached, so a box the layout left checked fires the listener
        // and hides its rows. CompoundButton only notifies on a real change, so an already
        // unchecked box leaves the layout's own visibility in place. The same pattern repeats for
        // the other two boxes.
        mCompanyCheckBox.setChecked(false);
        mMaterialHallCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            mExhibitionLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            mExhibitionHiddenLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        mMaterialHallCheckBox.setChecked(false);
        mSignAgreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            mAgreementLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            mAgreementDateLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            mAgreementHiddenLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        mSignAgreementCheckBox.setChecked(false);

        // The exhibition-hall area is the only field given DecimalInputFilter.
        mExhibitionAcreageEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs the views found in initContent, since each bind call attaches a picker to one of
        // them.
        formHelper = new ChooserHelper(_mActivity);
        formHelper.bindTypeSelector(mCompanyTypeText,
                "decoration_company_class", 1048581);
        formHelper.bindTypeSelector(mCustomerClassifyText, "dc_classify", 1048616);
        formHelper.bindAreaSelector(mAddressText);
        formHelper.bindCurrentStore(mStoreText);
        formHelper.bindDatePicker(mValidStartText, "yyyy-MM-dd");
        formHelper.bindDatePicker(mValidEndText, "yyyy-MM-dd");
        formHelper.setPhotoLayout(mPhotoLayout);
        formHelper.bindFieldSelector(mCooperationModeText,
                OptionLists.getDecorateTypeOptions(), 1048612);
        // The pickers are bound with no preset first; in edit mode fillForm binds the type,
        // classify and mode pickers again with the stored codes.
        if (companyRequest != null) {
            fillForm(companyRequest);
        }
    }

    /**
     * Applies three text sizes: 18 to the views in the raw-id list, 16 to the input and value
     * views, and 14 to the query button.
     */
    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{
                2131296549, 2131296550, 2131296546, 2131296553,
                2131296545, 2131296547, 2131296552, 2131296551,
                2131296548, 2131296558, 2131296559, 2131297242,
                2131297353, 2131297354, 2131296617, 2131296560});
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{
                R.id.et_company_name, R.id.et_company_full_name,
                R.id.et_company_business_code, R.id.tv_company_type,
                R.id.tv_company_address, R.id.et_company_address,
                R.id.tv_company_design_store, R.id.tv_company_valid_start,
                R.id.tv_company_valid_end, R.id.et_company_contact_name,
                R.id.et_company_contact_phone, R.id.et_company_remark,
                R.id.et_company_agreement, R.id.tv_company_classify,
                R.id.et_company_wechat});
        TextViewUtils.setTextSizeByIds(view, 14, new int[]{
                R.id.btn_company_query});
    }

    public final void queryCompany() {
        // Opens the query screen with whatever name is typed, which may be empty.
        start(InteriorQueryCompanyFragment.newInstance(mNameEdit.getText().toString()));
    }

    public void setPhotoPaths(List<String> imgList) {
        // Image handling is delegated entirely to formHelper.
        formHelper.uploadImages(imgList);
    }

    /**
     * Each subscriber below fires only for its own tag string. It puts the chosen name in the
     * view's text and the id in its tag, which submitForm later reads as the value to send.
     */
    @Subscriber(tag = "tag_add_design_type")
    public void onCooperationModeSelected(CommonEvent event) {
        mCooperationModeText.setText(event.getName());
        mCooperationModeText.setTag(event.getId());
    }

    @Subscriber(tag = "tag_add_company_type")
    public void onTypeSelected(CommonEvent event) {
        mCompanyTypeText.setText(event.getName());
        mCompanyTypeText.setTag(event.getId());
    }

    @Subscriber(tag = "tag_add_distributor_type")
    public void onDistributorTypeSelected(CommonEvent event) {
        mCustomerClassifyText.setText(event.getName());
        mCustomerClassifyText.setTag(event.getId());
    }

    @Subscriber(tag = "tag_choose_store")
    public void onStoreSelected(StoreEntity store) {
        // Shows "code/abbreviation" but keeps the whole StoreEntity as the tag, so submitForm can
        // read the org id and name through its instanceof check.
        mStoreText.setText(store.getCode() + "/" + store.getAbbreviation());
        mStoreText.setTag(store);
    }

    /**
     * Copies a stored request into the views so that submitForm can rebuild the request from them.
     * The text and tag formats written here must match what submitForm reads back.
     */
    public final void fillForm(AddCompanyReq req) {
        mNameEdit.setText(req.getName());
        // The name can only be edited when the audit status is exactly "1"; any other or empty
        // status locks it.
        mNameEdit.setEnabled(!StringUtils.isEmpty(req.getAuditStatus()) && "1".equals(req.getAuditStatus()));
        mFullNameEdit.setText(req.getFullName());
        // The hint is only shown in that same "1" case, since otherwise the field is usually
        // locked.
        mLicenseCodeEdit.setHint(!StringUtils.isEmpty(req.getAuditStatus()) && "1".equals(req.getAuditStatus()) ? "请输入编码" : "");
        mLicenseCodeEdit.setText(req.getBusinessLicenseCode());
        // The license code is editable in two cases. One is audit status "1". The other is audit
        // status "2" together with the StringUtils.isEmpty test passing on the stored code.
        if ((!StringUtils.isEmpty(req.getAuditStatus()) && "1".equals(req.getAuditStatus())) || (StringUtils.isEmpty(req.getBusinessLicenseCode()) && !StringUtils.isEmpty(req.getAuditStatus()) && "2".equals(req.getAuditStatus()))) {
            mLicenseCodeEdit.setEnabled(true);
        } else {
            mLicenseCodeEdit.setEnabled(false);
        }
        mCompanyTypeText.setText(req.getCategoryName());
        mCompanyTypeText.setTag(req.getCategory());
        mCustomerClassifyText.setText(req.getCustomerClassifyName());
        mCustomerClassifyText.setTag(req.getCustomerClassifyCode());
        // Province, city and county names are joined with no separator for display. The tag keeps
        // all six parts comma-separated, and submitForm splits it back by position.
        mAddressText.setText(String.format("%s%s%s",
                req.getProvicenName(), req.getCityName(), req.getCountyName()));
        mAddressText.setTag(req.getProvicenId() + "," +
                req.getProvicenName() + "," +
                req.getCityId() + "," +
                req.getCityName() + "," +
                req.getCountyId() + "," +
                req.getCountyName());
        mAddressDetailEdit.setText(req.getAddress());
        mContactNameEdit.setText(req.getContactName());
        mContactPhoneEdit.setText(req.getContactPhone());
        mWechatEdit.setText(req.getWechat());
        String orderPics = req.getDecOrderPics();
        // Stored pictures are one comma-separated string, the same format submitForm writes, so
        // "a.jpg,b.jpg" becomes a two-item list. An empty string leaves the photo layout
        // untouched.
        if (!StringUtils.isEmpty(orderPics)) {
            String[] pics = orderPics.split(",");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(pics));
            mPhotoLayout.setData(list);
        }
        formHelper.bindTypeSelector(mCompanyTypeText,
                "decoration_company_class",
                1048581, req.getCategory());
        formHelper.bindTypeSelector(mCustomerClassifyText,
                "dc_classify",
                1048616, req.getCustomerClassifyCode());
        // Rebuilds a StoreEntity from the request's flat store fields and gives it to
        // formHelper.bindStore, so the edit-mode store has the same object form that
        // onStoreSelected produces.
        StoreEntity storeEntity = new StoreEntity();
        storeEntity.setOrgId(req.getStoreId());
        storeEntity.setCode(req.getStoreCode());
        storeEntity.setName(req.getStoreName());
        storeEntity.setAbbreviation(req.getAbbreviation());
        formHelper.bindStore(mStoreText, storeEntity);
        mRemarkEdit.setText(req.getRemark());

        // The collapsible cooperation section is always hidden once an existing record is loaded.
        mHiddenLayout.setVisibility(View.GONE);
        // The sign box is checked only when the stored value equals 1. Setting it fires the
        // listener above, so the agreement rows show or hide to match.
        mSignAgreementCheckBox.setChecked(1
                == companyRequest.getSignCoAgreement());
        mValidStartText.setText(req.getCoValidStartTime());
        mValidEndText.setText(req.getCoValidEndTime());
        mCoContentEdit.setText(companyRequest.getCoContent());
        mAreaStoresEdit.setText(companyRequest.getAreaStoresNum());
        mYearOrderEdit.setText(companyRequest.getYearOrderNum());
        mTopCustomerCheckBox.setChecked("1".equals(
                companyRequest.getIsTopCustomer()));
        // Only mode codes "1" and "2" get a label and tag here; any other value leaves the view as
        // it was.
        if ("1".equals(companyRequest.getCooperationMode())) {
            mCooperationModeText.setText("标准化整装");
            mCooperationModeText.setTag("1");
        } else if ("2".equals(companyRequest.getCooperationMode())) {
            mCooperationModeText.setText("个性化整装");
            mCooperationModeText.setTag("2");
        }
        formHelper.bindFieldSelector(mCooperationModeText,
                OptionLists.getDecorateTypeOptions(),
                1048612, companyRequest.getCooperationMode());
        // Checking the box fires its listener, so the exhibition rows appear when the stored flag
        // is "1".
        mMaterialHallCheckBox.setChecked("1".equals(
                companyRequest.getHasMaterialExhibitionHall()));
        mExhibitionNameEdit.setText(companyRequest.getExhibitionHallName());
        mExhibitionAcreageEdit.setText(companyRequest.getExhibitionHallAcreage());
        mKitchenBrandEdit.setText(companyRequest.getKitchenCooperationBrand());
    }

    /**
     * Validation stops at the first failing rule and shows its message in a toast; nothing is sent
     * unless every rule passes. The required fields are name, company type, customer classify,
     * stores count, store, yearly orders, cooperation mode and kitchen brand. Date,
     * exhibition-hall and phone rules apply only when their fields are filled or their box is
     * checked.
     */
    public final void submitForm() {
        String message = null;
        if (StringUtils.isEmpty(mNameEdit.getText().toString())) {
            message = "请输入公司名称";
        } else if (StringUtils.isEmpty(mCompanyTypeText.getText().toString())) {
            message = "请选择公司分类";
        } else if (StringUtils.isEmpty(mCustomerClassifyText.getText().toString())) {
            message = "请选择客户分类";
        } else if (StringUtils.isEmpty(mAreaStoresEdit.getText().toString())) {
            message = "请输入辖区内客户门店数量";
        } else if (mStoreText.getTag() == null || "".equals(mStoreText.getTag()) || "0".equals(mStoreText.getTag())) {
            message = "请选择所属门店";
        } else if (StringUtils.isEmpty(mYearOrderEdit.getText().toString())) {
            message = "请输入年度订单量";
        } else if (StringUtils.isEmpty(mCooperationModeText.getText().toString())) {
            message = "请选择与方太合作模式";
        } else if (StringUtils.isEmpty(mKitchenBrandEdit.getText().toString())) {
            message = "请输入厨电合作品牌";
        } else if (!StringUtils.isEmpty(mValidStartText.getText().toString())
                && !StringUtils.isEmpty(mValidEndText.getText().toString())
                && TimeUtils.getTimeSpan(
                mValidStartText.getText().toString(),
                mValidEndText.getText().toString(),
                new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 1000 * 60 * 60 * 24) > 0) {
            message = "有效期结束时间不能早于开始时间";
        } else if (mMaterialHallCheckBox.isChecked() && StringUtils.isEmpty(mExhibitionNameEdit.getText().toString())) {
            message = "请输入展厅名称";
        } else if (mMaterialHallCheckBox.isChecked() && StringUtils.isEmpty(mExhibitionAcreageEdit.getText().toString())) {
            message = "请输入展厅面积";
        } else if (!StringUtils.isEmpty(mContactPhoneEdit.getText().toString())
                && !RegexUtils.isMobileExact(mContactPhoneEdit.getText().toString())) {
            message = "联系人手机号输入错误，请重新输入";
        }
        if (message != null) {
            ToastUtils.showShort(message);
            return;
        }
        // The button is disabled before the request is built, so a second tap cannot send a
        // duplicate while this one is pending.
        mSaveButton.setEnabled(false);
        AddCompanyReq req = new AddCompanyReq();
        // These three flags are fixed for every submission, but in edit mode the audit status is
        // replaced further down with the stored one.
        req.setIsFromApp("1");
        req.setStatus("1");
        req.setAuditStatus("1");
        req.setName(mNameEdit.getText().toString());
        req.setFullName(mFullNameEdit.getText().toString());
        req.setBusinessLicenseCode(mLicenseCodeEdit.getText().toString());
        req.setCategory(mCompanyTypeText.getTag().toString());
        req.setCustomerClassifyCode(mCustomerClassifyText.getTag().toString());
        req.setCustomerClassifyName(mCustomerClassifyText.getText().toString());
        // The address tag must split into exactly six comma-separated parts: id and name for
        // province, city and county, in that order. Any other count, such as a name containing a
        // comma, leaves all six address fields unset.
        if (mAddressText.getTag() != null) {
            String[] mAddress = mAddressText.getTag().toString().split(",");
            if (mAddress.length == 6) {
                req.setProvicenId(mAddress[0]);
                req.setProvicenName(mAddress[1]);
                req.setCityId(mAddress[2]);
                req.setCityName(mAddress[3]);
                req.setCountyId(mAddress[4]);
                req.setCountyName(mAddress[5]);
            }
        }
        req.setAddress(mAddressDetailEdit.getText().toString());
        req.setContactName(mContactNameEdit.getText().toString());
        req.setContactPhone(mContactPhoneEdit.getText().toString());
        req.setWechat(mWechatEdit.getText().toString());
        // Store id and name are only sent when the tag is a StoreEntity; any other tag that passed
        // validation sends no store.
        if (mStoreText.getTag() instanceof StoreEntity) {
            req.setStoreId(((StoreEntity) mStoreText.getTag()).getOrgId());
            req.setStoreName(((StoreEntity) mStoreText.getTag()).getName());
        }
        req.setRemark(mRemarkEdit.getText().toString());
        req.setSignCoAgreement(mSignAgreementCheckBox.isChecked() ? 1 : 0);
        // Both pairs of date fields and the agreement content are filled only when the agreement
        // box is checked. Unchecked, they are left unset even if the views still hold text.
        if (mSignAgreementCheckBox.isChecked()) {
            req.setValidStartTime(mValidStartText.getText().toString());
            req.setValidEndTime(mValidEndText.getText().toString());
            req.setCoValidStartTime(mValidStartText.getText().toString());
            req.setCoValidEndTime(mValidEndText.getText().toString());
            req.setCoContent(mCoContentEdit.getText().toString());
        }
        // Paths are joined with a trailing comma that the substring drops, so two paths give
        // "a,b". An empty photo list sends no pictures.
        if (mPhotoLayout.getData().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String path : mPhotoLayout.getData()) {
                sb.append(path).append(",");
            }
            req.setDecOrderPics(sb.substring(0, sb.length() - 1));
        }
        req.setAreaStoresNum(mAreaStoresEdit.getText().toString());
        req.setYearOrderNum(mYearOrderEdit.getText().toString());
        req.setIsTopCustomer(mTopCustomerCheckBox.isChecked() ? "1" : "0");
        if (mCooperationModeText.getTag() != null) {
            req.setCooperationMode((String) mCooperationModeText.getTag());
        }
        req.setHasMaterialExhibitionHall(mMaterialHallCheckBox.isChecked() ? "1" : "0");
        req.setExhibitionHallName(mExhibitionNameEdit.getText().toString());
        req.setExhibitionHallAcreage(mExhibitionAcreageEdit.getText().toString());
        req.setKitchenCooperationBrand(mKitchenBrandEdit.getText().toString());

        // Create mode marks the record with createDesigner "0". Edit mode keeps the record's own
        // audit status in place of the "1" set above and carries its id, so the update targets
        // that record.
        if (companyRequest == null) {
            req.setCreateDesigner("0");
        } else {
            req.setAuditStatus(companyRequest.getAuditStatus());
            req.setId(companyRequest.getId());
        }
        // CompanyEditObserver receives this fragment, so its callbacks can reach the save button
        // and finishPage through the static accessors.
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new CompanyEditObserver(this));
        // The same null check as the title picks the endpoint: add for a new company, update for
        // an existing one.
        if (companyRequest == null) {
            CloudApi.instance().submitAddCompany(observer, req);
        } else {
            CloudApi.instance().updateDecorate(observer, req);
        }
        // Passes the observer to the base fragment's addDisposable.
        addDisposable(observer);
    }

    @Override
    public void onDestroyView() {
        formHelper = null;
        KeyboardUtils.unregisterSoftInputChangedListener(_mActivity.getWindow());
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public static AddCompanyReq getRequest(InteriorAddCompanyFragment fragment) {
        return fragment.companyRequest;
    }

    /**
     * Delegates to the base fragment's handleBack.
     */
    public static void invokeSave(InteriorAddCompanyFragment fragment) {
        fragment.handleBack();
    }
}
