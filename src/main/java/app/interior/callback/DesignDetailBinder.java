/*
 * Fills InteriorDesignDetailFragment from a loaded design record. With the edit menu right, an
 * edit button opens InteriorAddDesignFragment with this same record. When showAudit is set, the
 * tabs and audit status are prepared from the record. Each text view then gets one response field,
 * and the picture list goes straight into the tab adapter.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.bean.AddDesignReq;
import com.albelio.cloudmp.ui.interior.InteriorAddDesignFragment;
import com.albelio.cloudmp.ui.interior.InteriorDesignDetailFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

public class DesignDetailBinder extends DefaultResultCallback<AddDesignReq> {

    public final InteriorDesignDetailFragment fragment;
    /**
     * Given by the caller; decides whether tabs and audit status are built for this record.
     */
    public final boolean showAudit;

    public DesignDetailBinder(InteriorDesignDetailFragment fragment, boolean showAudit) {
        this.fragment = fragment;
        this.showAudit = showAudit;
    }

    @Override
    public void onNext(AddDesignReq rtn) {

        if (SpHelper.getMenu().isDesigner_detail_edit()) {
            // The lambda captures rtn, so the editor receives this response object along with its
            // company id and name.
            InteriorDesignDetailFragment.bindClicks(fragment, "编辑", v -> {
                VdsAgent.lambdaOnClick(v);
                fragment.start(InteriorAddDesignFragment.newInstance(rtn.getDecorateCompanyId(), rtn.getDecorateName(), rtn));
            });
        }

        if (showAudit) {
            // Tabs are set up before the audit status is applied, using the audit status plus the
            // record and company codes.
            InteriorDesignDetailFragment.setupTabsOf(fragment, rtn.getAuditStatus(), rtn.getCode(), rtn.getDecorateCode());
            InteriorDesignDetailFragment.applyAuditStatus(fragment, rtn.getAuditStatus(), rtn.getAuditFlag());
        }

        InteriorDesignDetailFragment.getMappingText(fragment).setText(rtn.getName());
        // The mapping id rides along as the view's tag, so it can be read back from the same view
        // that shows the name.
        InteriorDesignDetailFragment.getMappingText(fragment).setTag(rtn.getMappingId());
        InteriorDesignDetailFragment.getAddressText(fragment).setText(rtn.getDesignerCategoryName());
        // The category line is hidden when its name is null or empty, rather than showing a blank
        // line.
        InteriorDesignDetailFragment.getAddressText(fragment).setVisibility(StringUtils.isEmpty(rtn.getDesignerCategoryName()) ? View.GONE : View.VISIBLE);
        InteriorDesignDetailFragment.getLevelText(fragment).setText(rtn.getFollowStatusName());
        InteriorDesignDetailFragment.getDesignCountText(fragment).setText(rtn.getChargeUserName());
        // From here on, an empty value shows 无 as a placeholder; for example, a record with no
        // phone shows 无 instead of a blank.
        InteriorDesignDetailFragment.getStyleText(fragment).setText(StringUtils.isEmpty(rtn.getPhone()) ? "无" : rtn.getPhone());
        InteriorDesignDetailFragment.getPriceText(fragment).setText(StringUtils.isEmpty(rtn.getEmployedAge()) ? "无" : rtn.getEmployedAge());
        InteriorDesignDetailFragment.getNameText(fragment).setText(StringUtils.isEmpty(rtn.getDecorateName()) ? "无" : rtn.getDecorateName());
        InteriorDesignDetailFragment.getAreaText(fragment).setText(StringUtils.isEmpty(rtn.getMainAttackName()) ? "无" : rtn.getMainAttackName());
        InteriorDesignDetailFragment.getExperienceText(fragment).setText(StringUtils.isEmpty(rtn.getBankAccountNumber()) ? "无" : rtn.getBankAccountNumber());
        InteriorDesignDetailFragment.getScoreText(fragment).setText(StringUtils.isEmpty(rtn.getPersonalTagsName()) ? "无" : rtn.getPersonalTagsName());
        InteriorDesignDetailFragment.getCompanyText(fragment).setText(StringUtils.isEmpty(rtn.getCreatedDate()) ? "无" : rtn.getCreatedDate());
        InteriorDesignDetailFragment.getRatingText(fragment).setText(StringUtils.isEmpty(rtn.getWechat()) ? "无" : rtn.getWechat());
        InteriorDesignDetailFragment.getTabAdapter(fragment).setNewData(rtn.getPictures());
        // The audit remark and the remark have no placeholder and stay blank when empty.
        InteriorDesignDetailFragment.getPhoneText(fragment).setText(rtn.getAuditRemark());
        InteriorDesignDetailFragment.getTagText(fragment).setText(rtn.getRemark());
    }
}
