/*
 * Renders a DiffDetailEntity into InteriorDiffSalesmanDetailFragment. With the edit menu right, an
 * edit button opens InteriorAddDiffSalesmanFragment with this entity. showAudit adds a
 * tab-fragment load, while applyAuditStatusFor runs for every result. Text views are then filled
 * one field each, with sex turned into a label, and the comma-separated picture string becomes the
 * horizontal adapter's list.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.model.resp.DiffDetailEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffSalesmanFragment;
import com.albelio.cloudmp.ui.interior.InteriorDiffSalesmanDetailFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.Arrays;

public class DiffSalesmanDetailBinder extends DefaultResultCallback<DiffDetailEntity> {

    public final InteriorDiffSalesmanDetailFragment fragment;
    public final boolean showAudit;

    public DiffSalesmanDetailBinder(InteriorDiffSalesmanDetailFragment fragment, boolean showAudit) {
        this.fragment = fragment;
        this.showAudit = showAudit;
    }

    @Override
    public void onNext(DiffDetailEntity data) {

        if (SpHelper.getMenu().isDiff_industries_detail_edit()) {
            InteriorDiffSalesmanDetailFragment.bindClickIds(fragment, "编辑", v -> {
                VdsAgent.lambdaOnClick(v);
                // The lambda captures data, so the editor gets this response exactly as loaded.
                fragment.start(InteriorAddDiffSalesmanFragment.newInstance(data));
            });
        }

        if (showAudit) {
            // With showAudit set, the tab fragments are loaded with the code in both id slots.
            InteriorDiffSalesmanDetailFragment.loadTabFragmentsFor(fragment, data.getAuditStatus(), data.getCode(), data.getCode());
        }

        // The status view and the buttons follow the audit status; the approval flag goes in as text.
        InteriorDiffSalesmanDetailFragment.applyAuditStatusFor(fragment, data.getAuditStatus(), String.valueOf(data.getIsApprovalUser()), data.getChargeUserId());

        InteriorDiffSalesmanDetailFragment.getGroupText(fragment).setText(data.getName());
        InteriorDiffSalesmanDetailFragment.getCountText(fragment).setText(data.getCategoryName());
        // The category view is hidden when the name is null or empty, instead of showing a blank
        // line.
        InteriorDiffSalesmanDetailFragment.getCountText(fragment).setVisibility(StringUtils.isEmpty(data.getCategoryName()) ? View.GONE : View.VISIBLE);
        InteriorDiffSalesmanDetailFragment.getDateText(fragment).setText(data.getChargeUserName());
        InteriorDiffSalesmanDetailFragment.getContactText(fragment).setText(data.getPhone());

        // Store code and abbreviation are joined with a slash; for example, A01 and North give
        // A01/North, and a null part shows as null.
        InteriorDiffSalesmanDetailFragment.getAuditRemarkText(fragment).setText(data.getStoreCode() + "/" + data.getAbbreviation());

        InteriorDiffSalesmanDetailFragment.getStatusValueText(fragment).setText(data.getLinkDiffStoreName());
        InteriorDiffSalesmanDetailFragment.getOwnerText(fragment).setText(data.getWorkStoreName());
        // An empty sex shows nothing, "0" shows 男, and any other value, such as "1", shows 女.
        InteriorDiffSalesmanDetailFragment.getNameText(fragment).setText(StringUtils.isEmpty(data.getSex()) ? "" : ("0".equals(data.getSex()) ? "男" : "女"));
        // These fields have no placeholder, so an empty value leaves its view blank.
        InteriorDiffSalesmanDetailFragment.getPhoneText(fragment).setText(data.getStationType());
        InteriorDiffSalesmanDetailFragment.getStoreText(fragment).setText(data.getBirthday());
        InteriorDiffSalesmanDetailFragment.getPositionText(fragment).setText(data.getPersonalTagsName());
        InteriorDiffSalesmanDetailFragment.getCreateTimeText(fragment).setText(data.getCreatedDate());
        InteriorDiffSalesmanDetailFragment.getIndustryText(fragment).setText(data.getRemark());
        InteriorDiffSalesmanDetailFragment.getRemarkText(fragment).setText(data.getAuditMsg());
        InteriorDiffSalesmanDetailFragment.getSourceText(fragment).setText(data.getWechat());

        // pictures arrive as a comma-separated list
        String decOrderPics = data.getDecOrderPics();
        // An empty picture string clears the adapter and returns early.
        if (StringUtils.isEmpty(decOrderPics)) {
            InteriorDiffSalesmanDetailFragment.getHorizontalAdapter(fragment).setNewData(new ArrayList<>());
            return;
        }
        // split drops trailing empty parts, so "p1,p2," yields two pictures, while "p1,,p2" keeps
        // an empty middle entry.
        String[] split = decOrderPics.split(",");
        // Arrays.asList is fixed-size, so it is copied into an ArrayList before reaching the
        // adapter.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(split));
        InteriorDiffSalesmanDetailFragment.getHorizontalAdapter(fragment).setNewData(list);
    }
}
