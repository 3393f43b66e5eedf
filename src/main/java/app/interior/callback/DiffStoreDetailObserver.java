/*
 * Fills the store detail screen once the detail request returns a DiffDetailEntity. It first sets
 * up the title edit action and the audit tabs, then the status view, then copies each field into
 * the fragment's text views and toggles the agreement rows. Last, it loads the comma-separated
 * picture list into the fragment's adapter. Every view is reached through the fragment's static
 * getters.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.model.resp.DiffDetailEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffStoreFragment;
import com.albelio.cloudmp.ui.interior.InteriorDiffStoreDetailFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.SpHelper;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;

/** 异业角色-门店详情内容获取到之后的观察者类实现。 */
public class DiffStoreDetailObserver extends DefaultResultCallback<DiffDetailEntity> {
  public final InteriorDiffStoreDetailFragment fragment;
  /**
   * When false, the audit tab fragments are not shown for this load.
   */
  public final boolean showAuditInfo;

  public DiffStoreDetailObserver(InteriorDiffStoreDetailFragment fragment, boolean showAuditInfo) {
    this.fragment = fragment;
    this.showAuditInfo = showAuditInfo;
  }

  @Override
  public void onNext(DiffDetailEntity entity) {
    // The edit action is bound only when the menu permission allows editing. The lambda captures
    // this response, so the edit page opens with the entity loaded here.
    if (SpHelper.getMenu().isDiff_industries_detail_edit()) {
      InteriorDiffStoreDetailFragment.bindTitleClick(fragment, "编辑", v -> {
        VdsAgent.lambdaOnClick(v);
        fragment.start(InteriorAddDiffStoreFragment.newInstance(entity));
      }, new int[0]);
    }
    if (showAuditInfo) {
      InteriorDiffStoreDetailFragment.callShowTabFragments(
          fragment, entity.getAuditStatus(), entity.getCode());
    }
    // The approval-user flag is passed on as a string through String.valueOf, next to the audit
    // status and the charge user id.
    InteriorDiffStoreDetailFragment.callUpdateStatusView(
        fragment,
        entity.getAuditStatus(),
        String.valueOf(entity.getIsApprovalUser()),
        entity.getChargeUserId());
    InteriorDiffStoreDetailFragment.getNameView(fragment).setText(entity.getName());
    InteriorDiffStoreDetailFragment.getCategoryView(fragment).setText(entity.getCategoryName());
    // The category view is hidden when the category name is null or empty, so no blank row is
    // left.
    InteriorDiffStoreDetailFragment.getCategoryView(fragment).setVisibility(StringUtils.isEmpty(entity.getCategoryName()) ? View.GONE : View.VISIBLE);
    InteriorDiffStoreDetailFragment.getChargeUserView(fragment).setText(entity.getChargeUserName());
    // Code and abbreviation are joined by a slash, e.g. code S01 and abbreviation HQ give
    // "S01/HQ".
    InteriorDiffStoreDetailFragment.getStoreCodeView(fragment).setText(entity.getStoreCode() + "/" + entity.getAbbreviation());
    InteriorDiffStoreDetailFragment.getStoreBrandView(fragment).setText(entity.getWorkStoreBrandName());
    InteriorDiffStoreDetailFragment.getBrandCategoryView(fragment).setText(entity.getBrandCategoryName());
    // Province, city, county and street address are concatenated with no separator between them.
    InteriorDiffStoreDetailFragment.getAddressView(fragment).setText(entity.getProvicenName() + entity.getCityName() + entity.getCountyName() + entity.getAddress());
    InteriorDiffStoreDetailFragment.getContactNameView(fragment).setText(entity.getContactName());
    InteriorDiffStoreDetailFragment.getContactPhoneView(fragment).setText(entity.getContactPhone());
    InteriorDiffStoreDetailFragment.getWechatView(fragment).setText(entity.getWechat());
    // A value of 1 shows "是"; any other value, including 0, shows "否".
    InteriorDiffStoreDetailFragment.getSignAgreementView(fragment).setText(1 == entity.getSignCoAgreement() ? "是" : "否");
    // The grade, validity period and content rows, labels included, show only for a signed
    // agreement. Both branches set the visibility explicitly, so a reload of the same views always
    // matches the current data.
    if (1 == entity.getSignCoAgreement()) {
      InteriorDiffStoreDetailFragment.getAgreementGradeView(fragment).setText(entity.getCoAgreementGrade());
      // The start and end times are joined by "\r至\r", with carriage returns around the word.
      InteriorDiffStoreDetailFragment.getValidTimeView(fragment).setText(entity.getCoValidStartTime() + "\r至\r" + entity.getCoValidEndTime());
      InteriorDiffStoreDetailFragment.getCoContentView(fragment).setText(entity.getCoContent());
      InteriorDiffStoreDetailFragment.getAgreementGradeLabel(fragment).setVisibility(View.VISIBLE);
      InteriorDiffStoreDetailFragment.getAgreementGradeView(fragment).setVisibility(View.VISIBLE);
      InteriorDiffStoreDetailFragment.getValidTimeLabel(fragment).setVisibility(View.VISIBLE);
      InteriorDiffStoreDetailFragment.getValidTimeView(fragment).setVisibility(View.VISIBLE);
      InteriorDiffStoreDetailFragment.getCoContentLabel(fragment).setVisibility(View.VISIBLE);
      InteriorDiffStoreDetailFragment.getCoContentView(fragment).setVisibility(View.VISIBLE);
    } else {
      InteriorDiffStoreDetailFragment.getAgreementGradeLabel(fragment).setVisibility(View.GONE);
      InteriorDiffStoreDetailFragment.getAgreementGradeView(fragment).setVisibility(View.GONE);
      InteriorDiffStoreDetailFragment.getValidTimeLabel(fragment).setVisibility(View.GONE);
      InteriorDiffStoreDetailFragment.getValidTimeView(fragment).setVisibility(View.GONE);
      InteriorDiffStoreDetailFragment.getCoContentLabel(fragment).setVisibility(View.GONE);
      InteriorDiffStoreDetailFragment.getCoContentView(fragment).setVisibility(View.GONE);
    }
    InteriorDiffStoreDetailFragment.getRemarkView(fragment).setText(entity.getRemark());
    InteriorDiffStoreDetailFragment.getAuditMsgView(fragment).setText(entity.getAuditMsg());
    String structurePic = entity.getDecOrderPics();
    // On null or empty pictures the adapter is cleared.
    if (!StringUtils.isEmpty(structurePic)) {
      // Pictures arrive as one comma-separated string, e.g. "a.jpg,b.jpg" becomes two items. They
      // are copied into an ArrayList because Arrays.asList is fixed-size.
      String[] picArray = structurePic.split(",");
      ArrayList<String> structureList = new ArrayList<>(Arrays.asList(picArray));
      InteriorDiffStoreDetailFragment.getAdapter(fragment).setNewData(structureList);
    } else {
      InteriorDiffStoreDetailFragment.getAdapter(fragment).setNewData(new ArrayList<>());
    }
  }
}
