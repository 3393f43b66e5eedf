/*
 * Fills the company detail screen from one AddCompanyReq result. onNext decides whether to offer
 * an edit action and shows the audit code and audit actions. It then writes each field into the
 * fragment's views through the fragment's static accessors. Empty strings mostly render as "无".
 * The cooperation-agreement and exhibition-hall sections are shown or hidden, together with their
 * labels, based on flags in the result. The showCode flag is fixed at construction and decides
 * whether the audit code is displayed at all.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.bean.AddCompanyReq;
import com.albelio.cloudmp.ui.interior.InteriorAddCompanyFragment;
import com.albelio.cloudmp.ui.interior.InteriorCompanyDetailFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.Arrays;

public class CompanyDetailBinder extends DefaultResultCallback<AddCompanyReq> {
    public final InteriorCompanyDetailFragment fragment;
    /**
     * When true, onNext passes the audit status and code to showAuditCode; when false, that call
     * is skipped entirely.
     */
    public final boolean showCode;

    public CompanyDetailBinder(InteriorCompanyDetailFragment fragment, boolean showCode) {
        this.fragment = fragment;
        this.showCode = showCode;
    }

    /**
     * Each call overwrites the texts, visibilities and picture data listed below, so a later
     * result replaces what the previous one showed.
     */
    @Override
    public void onNext(AddCompanyReq req) {
        // 判断是否有编辑公司功能
        // 是 的话，且负责人是自己，才加编辑选项
        boolean canEdit = SpHelper.getMenu().isDecorate_company_detail_edit() && req.getChargeUserId().equals(SpHelper.getUserInfo().getId() + "");
        // The id comparison is between strings: the logged-in user's id is turned into text first,
        // so a user id of 42 matches only a charge user id of "42". The action opens the
        // add-company page pre-filled with this same result.
        if (canEdit) {
            InteriorCompanyDetailFragment.addTitleAction(fragment, "编辑",
                    v -> {
                        // Passes the click to VdsAgent before navigating.
                        VdsAgent.lambdaOnClick(v);
                        fragment.start(InteriorAddCompanyFragment.newInstance(req));
                    }, new int[0]
            );
        }
        if (showCode) {
            InteriorCompanyDetailFragment.showAuditCode(fragment, req.getAuditStatus(), req.getCode());
        }
        // Audit actions are refreshed on every call, whatever showCode is. They use the audit
        // status, the approval flag and the charge user id.
        InteriorCompanyDetailFragment.showAuditActions(fragment, req.getAuditStatus(), req.getIsApprovalUser(), req.getChargeUserId());
        InteriorCompanyDetailFragment.getNameView(fragment).setText(req.getName());
        // The charge user id is stored as the name view's tag, keeping it attached to the view
        // next to the displayed name.
        InteriorCompanyDetailFragment.getNameView(fragment).setTag(req.getChargeUserId());
        InteriorCompanyDetailFragment.getCategoryView(fragment).setText(req.getCategoryName());
        // An empty category hides the whole category view instead of showing a placeholder.
        InteriorCompanyDetailFragment.getCategoryView(fragment).setVisibility(StringUtils.isEmpty(req.getCategoryName()) ? View.GONE : View.VISIBLE);
        InteriorCompanyDetailFragment.getFollowStatusView(fragment).setText(req.getFollowStatusName());
        InteriorCompanyDetailFragment.getChargeUserView(fragment).setText(req.getChargeUserName());
        // Province, city, county and street address are joined with no separator. String.format
        // renders a null part as the text "null".
        InteriorCompanyDetailFragment.getAddressView(fragment).setText(String.format("%s%s%s%s", req.getProvicenName(), req.getCityName(), req.getCountyName(), req.getAddress()));
        // 公司基本信息
        InteriorCompanyDetailFragment.getFullNameView(fragment).setText(StringUtils.isEmpty(req.getFullName()) ? "无" : req.getFullName());
        InteriorCompanyDetailFragment.getLicenseCodeView(fragment).setText(StringUtils.isEmpty(req.getBusinessLicenseCode()) ? "无" : req.getBusinessLicenseCode());
        InteriorCompanyDetailFragment.getContactNameView(fragment).setText(StringUtils.isEmpty(req.getContactName()) ? "无" : req.getContactName());
        InteriorCompanyDetailFragment.getContactPhoneView(fragment).setText(StringUtils.isEmpty(req.getContactPhone()) ? "无" : req.getContactPhone());
        InteriorCompanyDetailFragment.getWechatView(fragment).setText(StringUtils.isEmpty(req.getWechat()) ? "无" : req.getWechat());
        // signCoAgreement is an int flag. Only the value 1 shows "是" and reveals the content and
        // validity rows with their labels. Any other value shows "否" and hides all four views.
        InteriorCompanyDetailFragment.getSignAgreementView(fragment).setText(1 == req.getSignCoAgreement() ? "是" : "否");
        if (1 == req.getSignCoAgreement()) {
            InteriorCompanyDetailFragment.getCoContentView(fragment).setText(req.getCoContent());
            InteriorCompanyDetailFragment.getCoContentLabel(fragment).setVisibility(View.VISIBLE);
            InteriorCompanyDetailFragment.getCoValidTimeView(fragment).setVisibility(View.VISIBLE);
            InteriorCompanyDetailFragment.getCoValidTimeLabel(fragment).setVisibility(View.VISIBLE);
            InteriorCompanyDetailFragment.getCoContentView(fragment).setVisibility(View.VISIBLE);
        } else {
            InteriorCompanyDetailFragment.getCoContentLabel(fragment).setVisibility(View.GONE);
            InteriorCompanyDetailFragment.getCoValidTimeView(fragment).setVisibility(View.GONE);
            InteriorCompanyDetailFragment.getCoValidTimeLabel(fragment).setVisibility(View.GONE);
            InteriorCompanyDetailFragment.getCoContentView(fragment).setVisibility(View.GONE);
        }
        // A null start or end is normalised to "" so the branches below only test for emptiness.
        // With start S and end E: neither set gives "无", only E gives "\r至E", only S gives "S\r至",
        // and both give "S\r至\rE".
        String start = StringUtils.isEmpty(req.getCoValidStartTime()) ? "" : req.getCoValidStartTime();
        String end = StringUtils.isEmpty(req.getCoValidEndTime()) ? "" : req.getCoValidEndTime();
        if (StringUtils.isEmpty(start) && StringUtils.isEmpty(end)) {
            InteriorCompanyDetailFragment.getCoValidTimeView(fragment).setText("无");
        } else if (StringUtils.isEmpty(start)) {
            InteriorCompanyDetailFragment.getCoValidTimeView(fragment).setText(String.format("\r至%s", end));
        } else if (StringUtils.isEmpty(end)) {
            InteriorCompanyDetailFragment.getCoValidTimeView(fragment).setText(String.format("%s\r至", start));
        } else {
            InteriorCompanyDetailFragment.getCoValidTimeView(fragment).setText(String.format("%s\r至\r%s", start, end));
        }
        InteriorCompanyDetailFragment.getRemarkView(fragment).setText(req.getRemark());
        InteriorCompanyDetailFragment.getCreatedDateView(fragment).setText(StringUtils.isEmpty(req.getCreatedDate()) ? "无" : req.getCreatedDate());
        String orderPics = req.getDecOrderPics();
        // Pictures are a comma-separated string; when it is empty the adapter is cleared.
        if (!StringUtils.isEmpty(orderPics)) {
            // String.split keeps the stored order, so "a,b" gives the adapter two entries. It also
            // drops trailing empty segments, so "a,b," still gives two.
            String[] pics = orderPics.split(",");
            InteriorCompanyDetailFragment.getPicAdapter(fragment).setNewData(Arrays.asList(pics));
        } else {
            InteriorCompanyDetailFragment.getPicAdapter(fragment).setNewData(new ArrayList<>());
        }
        InteriorCompanyDetailFragment.getAuditMsgView(fragment).setText(req.getAuditMsg());
        InteriorCompanyDetailFragment.getCustomerClassifyView(fragment).setText(StringUtils.isEmpty(req.getCustomerClassifyName()) ? "无" : req.getCustomerClassifyName());
        InteriorCompanyDetailFragment.getAreaStoresNumView(fragment).setText(StringUtils.isEmpty(req.getAreaStoresNum()) ? "无" : req.getAreaStoresNum());
        // The store text is "无" when the store name is empty. Otherwise it joins store code and
        // abbreviation with a slash, so code S1 and abbreviation AB give "S1/AB".
        String storeInfo = StringUtils.isEmpty(req.getStoreName()) ? "无" : req.getStoreCode() + "/" + req.getAbbreviation();
        InteriorCompanyDetailFragment.getStoreView(fragment).setText(storeInfo);
        InteriorCompanyDetailFragment.getYearOrderNumView(fragment).setText(StringUtils.isEmpty(req.getYearOrderNum()) ? "无" : req.getYearOrderNum());
        // These flags are strings compared against literals ("1", and "2" for cooperation mode). A
        // null value falls into the "否" or "无" branch, because equals is called on the literal.
        InteriorCompanyDetailFragment.getTopCustomerView(fragment).setText("1".equals(req.getIsTopCustomer()) ? "是" : "否");
        if ("1".equals(req.getCooperationMode())) {
            InteriorCompanyDetailFragment.getCooperationModeView(fragment).setText("标准化整装");
        } else if ("2".equals(req.getCooperationMode())) {
            InteriorCompanyDetailFragment.getCooperationModeView(fragment).setText("个性化整装");
        } else {
            InteriorCompanyDetailFragment.getCooperationModeView(fragment).setText("无");
        }
        InteriorCompanyDetailFragment.getExhibitionHallView(fragment).setText("1".equals(req.getHasMaterialExhibitionHall()) ? "是" : "否");
        // The hall name and acreage rows and their labels appear only for flag "1". Their text is
        // set only in that branch, so the hidden views keep whatever text they had before.
        if ("1".equals(req.getHasMaterialExhibitionHall())) {
            InteriorCompanyDetailFragment.getExhibitionHallNameView(fragment).setText(StringUtils.isEmpty(req.getExhibitionHallName()) ? "无" : req.getExhibitionHallName());
            InteriorCompanyDetailFragment.getExhibitionHallAcreageView(fragment).setText(StringUtils.isEmpty(req.getExhibitionHallAcreage()) ? "无" : req.getExhibitionHallAcreage());
            InteriorCompanyDetailFragment.getExhibitionHallNameLabel(fragment).setVisibility(View.VISIBLE);
            InteriorCompanyDetailFragment.getExhibitionHallNameView(fragment).setVisibility(View.VISIBLE);
            InteriorCompanyDetailFragment.getExhibitionHallAcreageLabel(fragment).setVisibility(View.VISIBLE);
            InteriorCompanyDetailFragment.getExhibitionHallAcreageView(fragment).setVisibility(View.VISIBLE);
        } else {
            InteriorCompanyDetailFragment.getExhibitionHallNameLabel(fragment).setVisibility(View.GONE);
            InteriorCompanyDetailFragment.getExhibitionHallNameView(fragment).setVisibility(View.GONE);
            InteriorCompanyDetailFragment.getExhibitionHallAcreageLabel(fragment).setVisibility(View.GONE);
            InteriorCompanyDetailFragment.getExhibitionHallAcreageView(fragment).setVisibility(View.GONE);
        }
        InteriorCompanyDetailFragment.getKitchenBrandView(fragment).setText(!StringUtils.isEmpty(req.getKitchenCooperationBrand()) ? req.getKitchenCooperationBrand() : "无");
    }

}
