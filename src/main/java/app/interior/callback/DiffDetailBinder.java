/*
 * Fills the peer third-level detail screen from one loaded DiffDetailEntity. Plain fields go
 * straight into the fragment's labels. The co-agreement and agent-agreement sections are each
 * shown or hidden as a block of six views, depending on whether that agreement is signed, and the
 * comma-separated order pictures feed the image adapter. An edit button is bound only with menu
 * permission, and the sub-fragments are set up only when the binder was made editable.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.model.resp.DiffDetailEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffThreeMasterFragment;
import com.albelio.cloudmp.ui.interior.InteriorDiffThreeMasterDetailFragment;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 将同行三级的详情数据填充到页面
 */
public class DiffDetailBinder extends DefaultResultCallback<DiffDetailEntity> {

    public final InteriorDiffThreeMasterDetailFragment fragment;
    /**
     * Chosen by the caller; when true, each result also sets up the detail's sub-fragments.
     */
    public final boolean editable;

    public DiffDetailBinder(InteriorDiffThreeMasterDetailFragment fragment, boolean editable) {
        this.fragment = fragment;
        this.editable = editable;
    }

    @Override
    public void onNext(DiffDetailEntity value) {
        if (SpHelper.getMenu().isDiff_industries_detail_edit()) {
            // The edit action opens the add fragment with this loaded entity, so the form starts
            // from the current values; without the isDiff_industries_detail_edit menu flag no
            // button is bound here.
            InteriorDiffThreeMasterDetailFragment.bindButtons(fragment, "编辑", v ->  fragment.start(InteriorAddDiffThreeMasterFragment.newInstance(value)));
        }

        if (editable) {
            // The entity's code is passed for both of the last two arguments.
            InteriorDiffThreeMasterDetailFragment.setupFragmentsFromFragment(fragment, value.getAuditStatus(), value.getCode(), value.getCode());
        }
        // The approval-user flag is turned into a string before it is handed on, together with the
        // audit status and the id of the person in charge.
        InteriorDiffThreeMasterDetailFragment.updateAuditStatusFromFragment(fragment, value.getAuditStatus(), String.valueOf(value.getIsApprovalUser()), value.getChargeUserId());
        InteriorDiffThreeMasterDetailFragment.getNameLabel(fragment).setText(value.getName());
        InteriorDiffThreeMasterDetailFragment.getCategoryLabel(fragment).setText(value.getCategoryName());
        // The category label is hidden when its name is empty or null, after its text has already
        // been set.
        InteriorDiffThreeMasterDetailFragment.getCategoryLabel(fragment).setVisibility(StringUtils.isEmpty(value.getCategoryName()) ? View.GONE : View.VISIBLE);

        InteriorDiffThreeMasterDetailFragment.getChargeUserLabel(fragment).setText(value.getChargeUserName());

        InteriorDiffThreeMasterDetailFragment.getPhoneLabel(fragment).setText(value.getPhone());
        InteriorDiffThreeMasterDetailFragment.getWechatLabel(fragment).setText(value.getWechat());

        // Shown as store code and abbreviation joined by a slash; for example S01 and East give
        // S01/East.
        InteriorDiffThreeMasterDetailFragment.getStoreLabel(fragment).setText(value.getStoreCode() + "/" + value.getAbbreviation());

        // Sex code 0 reads 男, any other non-empty code reads 女, and an empty or null code leaves
        // the label blank.
        InteriorDiffThreeMasterDetailFragment.getSexLabel(fragment).setText(StringUtils.isEmpty(value.getSex()) ? "" :
                "0".equals(value.getSex()) ? "男" : "女");

        InteriorDiffThreeMasterDetailFragment.getStationTypeLabel(fragment).setText(value.getStationType());
        InteriorDiffThreeMasterDetailFragment.getIntroducerNameLabel(fragment).setText(value.getIntroducerName());
        InteriorDiffThreeMasterDetailFragment.getIntroducerPhoneLabel(fragment).setText(value.getIntroducerPhone());

        // The co-agreement flag is numeric and counts as signed only when it equals 1; the agent
        // flag below is a string compared with "1" instead.
        InteriorDiffThreeMasterDetailFragment.getSignCoAgreementLabel(fragment).setText(1 == value.getSignCoAgreement() ? "是" : "否");
        // When signed, the grade, validity period and content are filled and all six co-agreement
        // title and value views are shown; the period reads start, 至, end, separated by carriage
        // returns.
        if (1 == value.getSignCoAgreement()) {
            InteriorDiffThreeMasterDetailFragment.getCoGradeLabel(fragment).setText(value.getCoAgreementGrade());
            InteriorDiffThreeMasterDetailFragment.getCoValidTimeLabel(fragment).setText(value.getCoValidStartTime() + "\r至\r" + value.getCoValidEndTime());
            InteriorDiffThreeMasterDetailFragment.getCoContentLabel(fragment).setText(value.getCoContent());
            InteriorDiffThreeMasterDetailFragment.getCoGradeTitle(fragment).setVisibility(View.VISIBLE);
            InteriorDiffThreeMasterDetailFragment.getCoGradeLabel(fragment).setVisibility(View.VISIBLE);
            InteriorDiffThreeMasterDetailFragment.getTimeLabel(fragment).setVisibility(View.VISIBLE);
            InteriorDiffThreeMasterDetailFragment.getCoValidTimeLabel(fragment).setVisibility(View.VISIBLE);
            InteriorDiffThreeMasterDetailFragment.getCoContentTitle(fragment).setVisibility(View.VISIBLE);
            InteriorDiffThreeMasterDetailFragment.getCoContentLabel(fragment).setVisibility(View.VISIBLE);
        } else {
            // Without a co-agreement, its grade, time and content rows are hidden; a signed one
            // shows them again.
            InteriorDiffThreeMasterDetailFragment.getCoGradeTitle(fragment).setVisibility(View.GONE);
            InteriorDiffThreeMasterDetailFragment.getCoGradeLabel(fragment).setVisibility(View.GONE);
            InteriorDiffThreeMasterDetailFragment.getTimeLabel(fragment).setVisibility(View.GONE);
            InteriorDiffThreeMasterDetailFragment.getCoValidTimeLabel(fragment).setVisibility(View.GONE);
            InteriorDiffThreeMasterDetailFragment.getCoContentTitle(fragment).setVisibility(View.GONE);
            InteriorDiffThreeMasterDetailFragment.getCoContentLabel(fragment).setVisibility(View.GONE);
        }
        // Putting the literal first makes a null agent flag count as not signed instead of
        // throwing.
        InteriorDiffThreeMasterDetailFragment.getSignAgentAgreementLabel(fragment).setText("1".equals(value.getSignAgentAgreement()) ? "是" : "否");
        // Same pattern as the co-agreement block. Both branches set every view, so a later result
        // never keeps the visibility left by an earlier one.
        if ("1".equals(value.getSignAgentAgreement())) {
            InteriorDiffThreeMasterDetailFragment.getAgentGradeLabel(fragment).setText(value.getAgentAgreementGrade());
            InteriorDiffThreeMasterDetailFragment.getAgentValidTimeLabel(fragment).setText(value.getAgentValidStartTime() + "\r至\r" + value.getAgentValidEndTime());
            InteriorDiffThreeMasterDetailFragment.getAgentContentLabel(fragment).setText(value.getAgentContent());
            InteriorDiffThreeMasterDetailFragment.getAgentGradeTitle(fragment).setVisibility(View.VISIBLE);
            InteriorDiffThreeMasterDetailFragment.getAgentGradeLabel(fragment).setVisibility(View.VISIBLE);
            InteriorDiffThreeMasterDetailFragment.getAgentTimeTitle(fragment).setVisibility(View.VISIBLE);
            InteriorDiffThreeMasterDetailFragment.getAgentValidTimeLabel(fragment).setVisibility(View.VISIBLE);
            InteriorDiffThreeMasterDetailFragment.getAgentContentTitle(fragment).setVisibility(View.VISIBLE);
            InteriorDiffThreeMasterDetailFragment.getAgentContentLabel(fragment).setVisibility(View.VISIBLE);
        } else {
            InteriorDiffThreeMasterDetailFragment.getAgentGradeTitle(fragment).setVisibility(View.GONE);
            InteriorDiffThreeMasterDetailFragment.getAgentGradeLabel(fragment).setVisibility(View.GONE);
            InteriorDiffThreeMasterDetailFragment.getAgentTimeTitle(fragment).setVisibility(View.GONE);
            InteriorDiffThreeMasterDetailFragment.getAgentValidTimeLabel(fragment).setVisibility(View.GONE);
            InteriorDiffThreeMasterDetailFragment.getAgentContentTitle(fragment).setVisibility(View.GONE);
            InteriorDiffThreeMasterDetailFragment.getAgentContentLabel(fragment).setVisibility(View.GONE);
        }
        InteriorDiffThreeMasterDetailFragment.getCreatedDateLabel(fragment).setText(value.getCreatedDate());
        InteriorDiffThreeMasterDetailFragment.getRemarkLabel(fragment).setText(value.getRemark());
        InteriorDiffThreeMasterDetailFragment.getAuditMsgLabel(fragment).setText(value.getAuditMsg());


        // Pictures arrive as one comma-separated string: a.jpg,b.jpg becomes two entries, and
        // String.split drops trailing empty pieces.
        String pics = value.getDecOrderPics();
        // Empty or null pics clear the adapter's images.
        if (!StringUtils.isEmpty(pics)) {
            String[] urls = pics.split(",");
            // Arrays.asList is fixed-size, so the URLs are copied into an ArrayList and the
            // adapter receives a list it can grow.
            List<String> imageList = new ArrayList<>(Arrays.asList(urls));
            InteriorDiffThreeMasterDetailFragment.getAdapter(fragment).setNewData(imageList);
        } else {
            InteriorDiffThreeMasterDetailFragment.getAdapter(fragment).setNewData(new ArrayList<>());
        }
    }
}
