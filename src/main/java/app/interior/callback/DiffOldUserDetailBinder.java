/*
 * Renders a DiffDetailEntity into InteriorDiffOldUserDetailFragment. With the edit menu right, an
 * edit button opens InteriorAddDiffOldUserFragment with this entity. Text views are filled field
 * by field: sex and the agreement flag become labels, and the agreement content shows only when
 * the agreement is signed. Last, the comma-separated picture string becomes the adapter's list.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.model.resp.DiffDetailEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffOldUserFragment;
import com.albelio.cloudmp.ui.interior.InteriorDiffOldUserDetailFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.Arrays;

public class DiffOldUserDetailBinder extends DefaultResultCallback<DiffDetailEntity> {

    public final InteriorDiffOldUserDetailFragment fragment;
    public final boolean showAudit;

    public DiffOldUserDetailBinder(InteriorDiffOldUserDetailFragment fragment, boolean showAudit) {
        this.fragment = fragment;
        this.showAudit = showAudit;
    }

    @Override
    public void onNext(DiffDetailEntity rtn) {

        if (SpHelper.getMenu().isDiff_industries_detail_edit()) {
            // The lambda keeps the loaded entity, so the editor starts from exactly this response.
            InteriorDiffOldUserDetailFragment.invokeSetButtons(fragment, "编辑", v -> {
                VdsAgent.lambdaOnClick(v);
                fragment.start(InteriorAddDiffOldUserFragment.newInstance(rtn));
            });
        }

        if (showAudit) {
            // With showAudit set, this first call passes the code in both of its last two slots.
            // The call below then runs for every result, with the approval flag turned into text
            // and the charge user id.
            InteriorDiffOldUserDetailFragment.invokeUpdateTabs(fragment,rtn.getAuditStatus(), rtn.getCode(), rtn.getCode());
        }

        InteriorDiffOldUserDetailFragment.invokeUpdateTabs(fragment,rtn.getAuditStatus(), String.valueOf(rtn.getIsApprovalUser()), rtn.getChargeUserId());

        InteriorDiffOldUserDetailFragment.getTvDiffCount(fragment).setText(rtn.getName());
        // Store code and abbreviation are joined with a slash; for example, A01 and North give
        // A01/North, and a null part appears as the text null.
        InteriorDiffOldUserDetailFragment.getTvDiffDetail(fragment).setText(rtn.getStoreCode() + "/" + rtn.getAbbreviation());
        InteriorDiffOldUserDetailFragment.getTvDiffTag(fragment).setText(rtn.getCategoryName());
        InteriorDiffOldUserDetailFragment.getTvDiffTag(fragment).setVisibility(StringUtils.isEmpty(rtn.getCategoryName()) ? View.GONE : View.VISIBLE);
        InteriorDiffOldUserDetailFragment.getTvDiffIndustry(fragment).setText(rtn.getChargeUserName());
        InteriorDiffOldUserDetailFragment.getTvDiffType(fragment).setText(rtn.getPhone());
        // An empty sex shows nothing, "0" shows 男, and any other value, for example "1", shows 女.
        InteriorDiffOldUserDetailFragment.getTvRegion(fragment).setText (StringUtils.isEmpty(rtn.getSex() ) ? "" : ("0".equals(rtn.getSex()) ? "男" : "女"));
        // Province, city and county are joined with no separator between them.
        InteriorDiffOldUserDetailFragment.getTvOwnerName(fragment).setText(rtn.getProvicenName() + rtn.getCityName() + rtn.getCountyName());
        InteriorDiffOldUserDetailFragment.getTvOwnerPhone(fragment).setText(rtn.getAddress());
        // Only a value of exactly 1 counts as signed; 0 or any other number shows 否 and hides the
        // two agreement rows below.
        InteriorDiffOldUserDetailFragment.getTvCreateTime(fragment).setText( 1 == rtn.getSignCoAgreement() ? "是" : "否");
        if (1 == rtn.getSignCoAgreement()) {
            InteriorDiffOldUserDetailFragment.getTvSource(fragment).setText(rtn.getCoContent());
            InteriorDiffOldUserDetailFragment.getTvCompany(fragment).setVisibility(View.VISIBLE);
            InteriorDiffOldUserDetailFragment.getTvSource(fragment).setVisibility(View.VISIBLE);
        }else{
            InteriorDiffOldUserDetailFragment.getTvCompany(fragment).setVisibility(View.GONE);
            InteriorDiffOldUserDetailFragment.getTvSource(fragment).setVisibility(View.GONE);
        }
        InteriorDiffOldUserDetailFragment.getTvFollowCount(fragment).setText(rtn.getCreatedDate());
        InteriorDiffOldUserDetailFragment.getTvNextFollow(fragment).setText(rtn.getRemark());
        InteriorDiffOldUserDetailFragment.getTvLastFollow(fragment).setText(rtn.getAuditMsg());
        InteriorDiffOldUserDetailFragment.getTvRemark(fragment).setText(rtn.getWechat());

        // pictures arrive as a comma-separated list
        String decOrderPics = rtn.getDecOrderPics();
        // With no pictures the adapter is cleared and the method returns early.
        if (StringUtils.isEmpty(decOrderPics)) {
            InteriorDiffOldUserDetailFragment.getAdapter(fragment).setNewData(new ArrayList<>());
            return;
        }

        // split drops trailing empty strings, so "a.jpg,b.jpg," yields two entries, while
        // "a.jpg,,b.jpg" keeps an empty middle entry.
        String[] split = decOrderPics.split(",");
        // Arrays.asList returns a fixed-size view of the array, so it is copied into a new
        // ArrayList before reaching the adapter.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(split));
        InteriorDiffOldUserDetailFragment.getAdapter(fragment).setNewData(list);
    }
}
