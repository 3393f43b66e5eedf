/*
 * Fills the friend detail screen from a DiffDetailEntity: it adds an edit action when the menu
 * allows it, binds audit info, writes each field into its view and loads the order photos into the
 * photo adapter. The showAudit flag chosen at construction decides whether audit info is also
 * bound with the record code. Agreement rows appear only when the agreement flag is 1, and empty
 * values hide or blank their views where checked.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.model.resp.DiffDetailEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffFriendFragment;
import com.albelio.cloudmp.ui.interior.InteriorDiffFriendDetailFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.Arrays;

public class DiffFriendDetailObserver extends DefaultResultCallback<DiffDetailEntity> {
    public final InteriorDiffFriendDetailFragment fragment;
    /**
     * Set by the caller; when true, audit info is also bound using the record code before the
     * general binding.
     */
    public final boolean showAudit;

    public DiffFriendDetailObserver(InteriorDiffFriendDetailFragment fragment, boolean showAudit) {
        this.fragment = fragment;
        this.showAudit = showAudit;
    }

    @Override
    public void onNext(DiffDetailEntity detailEntity) {
        // The edit button only appears if the stored menu permissions allow editing; it opens the
        // add form prefilled with this same entity.
        if (SpHelper.getMenu().isDiff_industries_detail_edit()) {
            InteriorDiffFriendDetailFragment.setTitleRightText(fragment, "编辑", view -> {
                VdsAgent.lambdaOnClick(view);
                fragment.start(InteriorAddDiffFriendFragment.newInstance(detailEntity));
            }, new int[0]);
        }
        if (showAudit) {
            // This call runs first, so the unconditional binding that follows is the one applied
            // last.
            InteriorDiffFriendDetailFragment.bindAuditInfo(fragment, detailEntity.getAuditStatus(), detailEntity.getCode(), detailEntity.getCode());
        }
        InteriorDiffFriendDetailFragment.bindAuditInfo(fragment, detailEntity.getAuditStatus(), String.valueOf(detailEntity.getIsApprovalUser()), detailEntity.getChargeUserId());
        InteriorDiffFriendDetailFragment.getNameView(fragment).setText(detailEntity.getName());
        InteriorDiffFriendDetailFragment.getCategoryView(fragment).setText(detailEntity.getCategoryName());
        // Hides the category view when the category name is null or empty, so no blank row is
        // left.
        InteriorDiffFriendDetailFragment.getCategoryView(fragment).setVisibility(StringUtils.isEmpty(detailEntity.getCategoryName()) ? View.GONE : View.VISIBLE);
        InteriorDiffFriendDetailFragment.getChargeUserView(fragment).setText(detailEntity.getChargeUserName());
        InteriorDiffFriendDetailFragment.getPhoneView(fragment).setText(detailEntity.getPhone());
        InteriorDiffFriendDetailFragment.getWechatView(fragment).setText(detailEntity.getWechat());
        // Store code and abbreviation are joined with a slash, e.g. code S01 and abbreviation Main
        // give S01/Main.
        InteriorDiffFriendDetailFragment.getStoreView(fragment).setText(detailEntity.getStoreCode() + "/" + detailEntity.getAbbreviation());
        InteriorDiffFriendDetailFragment.getWorkStoreView(fragment).setText(detailEntity.getWorkStoreName());
        InteriorDiffFriendDetailFragment.getWorkStoreBrandView(fragment).setText(detailEntity.getWorkStoreBrandName());
        InteriorDiffFriendDetailFragment.getBrandCategoryView(fragment).setText(detailEntity.getBrandCategoryName());
        // Sex is coded as a string: empty gives a blank, "0" shows male, and any other value shows
        // female.
        InteriorDiffFriendDetailFragment.getSexView(fragment).setText(StringUtils.isEmpty(detailEntity.getSex()) ? "" :
                "0".equals(detailEntity.getSex()) ? "男" : "女");
        InteriorDiffFriendDetailFragment.getStationTypeView(fragment).setText(detailEntity.getStationType());
        InteriorDiffFriendDetailFragment.getBirthdayView(fragment).setText(detailEntity.getBirthday());
        InteriorDiffFriendDetailFragment.getPersonalTagsView(fragment).setText(detailEntity.getPersonalTagsName());
        // The agreement flag must equal exactly 1 to show yes; any other number, including 0,
        // shows no.
        InteriorDiffFriendDetailFragment.getSignAgreementView(fragment).setText(1 == detailEntity.getSignCoAgreement() ? "是" : "否");
        if (1 == detailEntity.getSignCoAgreement()) {
            InteriorDiffFriendDetailFragment.getAgreementGradeView(fragment).setText(detailEntity.getCoAgreementGrade());
            // The validity period is shown as start, a carriage return, the word for "to", another
            // carriage return, then end.
            InteriorDiffFriendDetailFragment.getValidTimeView(fragment).setText(detailEntity.getCoValidStartTime() + "\r至\r" + detailEntity.getCoValidEndTime());
            InteriorDiffFriendDetailFragment.getCoContentView(fragment).setText(detailEntity.getCoContent());
            InteriorDiffFriendDetailFragment.getAgreementGradeLabel(fragment).setVisibility(View.VISIBLE);
            InteriorDiffFriendDetailFragment.getAgreementGradeView(fragment).setVisibility(View.VISIBLE);
            InteriorDiffFriendDetailFragment.getValidTimeLabel(fragment).setVisibility(View.VISIBLE);
            InteriorDiffFriendDetailFragment.getValidTimeView(fragment).setVisibility(View.VISIBLE);
            InteriorDiffFriendDetailFragment.getCoContentLabel(fragment).setVisibility(View.VISIBLE);
            InteriorDiffFriendDetailFragment.getCoContentView(fragment).setVisibility(View.VISIBLE);
        } else {
            // No agreement signed: hide the agreement rows
            InteriorDiffFriendDetailFragment.getAgreementGradeLabel(fragment).setVisibility(View.GONE);
            InteriorDiffFriendDetailFragment.getAgreementGradeView(fragment).setVisibility(View.GONE);
            InteriorDiffFriendDetailFragment.getValidTimeLabel(fragment).setVisibility(View.GONE);
            InteriorDiffFriendDetailFragment.getValidTimeView(fragment).setVisibility(View.GONE);
            InteriorDiffFriendDetailFragment.getCoContentLabel(fragment).setVisibility(View.GONE);
            InteriorDiffFriendDetailFragment.getCoContentView(fragment).setVisibility(View.GONE);
        }
        InteriorDiffFriendDetailFragment.getCreatedDateView(fragment).setText(detailEntity.getCreatedDate());
        InteriorDiffFriendDetailFragment.getRemarkView(fragment).setText(detailEntity.getRemark());
        InteriorDiffFriendDetailFragment.getAuditMsgView(fragment).setText(detailEntity.getAuditMsg());
        // Pictures arrive as one comma-separated string; for example "a.jpg,b.jpg" becomes two
        // photos, and String.split drops trailing empty parts.
        String decOrderPics = detailEntity.getDecOrderPics();
        // With no pictures the adapter is cleared.
        if (!StringUtils.isEmpty(decOrderPics)) {
            String[] datas = decOrderPics.split(",");
            // Copied into an ArrayList because Arrays.asList returns a fixed-size view of the
            // array, which add or remove calls would reject.
            ArrayList<String> photos = new ArrayList<>(Arrays.asList(datas));
            InteriorDiffFriendDetailFragment.getPhotoAdapter(fragment).setNewData(photos);
        } else {
            InteriorDiffFriendDetailFragment.getPhotoAdapter(fragment).setNewData(new ArrayList<>());
        }
    }
}
