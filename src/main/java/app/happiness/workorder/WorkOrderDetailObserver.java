/*
 * Populates a work order detail screen from the server's detail response. It first uses the menu
 * permissions and the charge-user flag to decide whether to add an edit action and whether to show
 * the follow button. It then fills three header texts, hiding each one whose source value is
 * empty. Last, it rewrites every field's type to a display type before passing fields, follow-ups
 * and repair records to three adapters.
 */
package app.happiness.workorder;

import android.view.View;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.WorkDetailEntity;
import com.albelio.cloudmp.ui.happiness.AddWorkOrderFragment;
import com.albelio.cloudmp.ui.happiness.WorkOrderDetailFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

public class WorkOrderDetailObserver extends DefaultResultCallback<WorkDetailEntity> {

    public final WorkOrderDetailFragment fragment;

    public WorkOrderDetailObserver(WorkOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(WorkDetailEntity workDetailEntity) {
        // A null, empty or any value other than "1" means the user is not the charge user, which
        // then blocks both editing and following whatever the menu allows.
        boolean isChargeUser = !StringUtils.isEmpty(workDetailEntity.getIsChargeUser()) && "1".equals(workDetailEntity.getIsChargeUser());
        boolean isEdit = SpHelper.getMenu().isWork_order_edit() && isChargeUser;
        if (isEdit) {
            // The edit action opens the add-work-order screen for this same work order id; the
            // click is reported to the analytics agent before navigating.
            WorkOrderDetailFragment.addButtonAction(fragment, "\u7F16\u8F91", view -> {
                VdsAgent.lambdaOnClick(view);
                fragment.start(AddWorkOrderFragment.newInstance(WorkOrderDetailFragment.getWorkOrderId(fragment)));
            }, new int[0]);
        }
        boolean canFollow = SpHelper.getMenu().isWork_order_follow_insert() && isChargeUser;
        // GONE rather than INVISIBLE, so the button takes no layout space when following is not
        // allowed.
        WorkOrderDetailFragment.getFollowButton(fragment).setVisibility(canFollow ? View.VISIBLE : View.GONE);
        // Each header text is only ever hidden or given text here, never made visible again, so a
        // view hidden by an earlier response stays hidden even if a later one has a value.
        if (StringUtils.isEmpty(workDetailEntity.getWorkOrderStatus())) {
            WorkOrderDetailFragment.getNameText(fragment).setVisibility(View.GONE);
        } else {
            WorkOrderDetailFragment.getNameText(fragment).setText(fragment.formatStatus(workDetailEntity.getWorkOrderStatus()));
        }
        if (StringUtils.isEmpty(workDetailEntity.getServiceAction())) {
            WorkOrderDetailFragment.getPhoneText(fragment).setVisibility(View.GONE);
        } else {
            WorkOrderDetailFragment.getPhoneText(fragment).setText(workDetailEntity.getServiceAction());
        }
        if (StringUtils.isEmpty(workDetailEntity.getWorkOrderType())) {
            WorkOrderDetailFragment.getStatusText(fragment).setVisibility(View.GONE);
        } else {
            WorkOrderDetailFragment.getStatusText(fragment).setText(fragment.formatSource(workDetailEntity.getWorkOrderType()));
        }
        // Fields are shown read-only: type 12 becomes 15, all others 14
        for (FieldResp<FieldNameEntity> resp : workDetailEntity.getFieldOutDtoList()) {
            if (String.valueOf(7).equals(resp.getFieldType())) {
                resp.setFieldValue(resp.getFieldValue());
            }
            // Types are compared as strings, so a null or unrecognised type also becomes "14"; the
            // loop changes the response objects in place, so the clue adapter receives the
            // rewritten list.
            if (String.valueOf(12).equals(resp.getFieldType())) {
                resp.setFieldType("15");
            } else {
                resp.setFieldType("14");
            }
        }
        WorkOrderDetailFragment.getClueAdapter(fragment).setNewData(workDetailEntity.getFieldOutDtoList());
        WorkOrderDetailFragment.getFollowAdapter(fragment).setNewData(workDetailEntity.getWorkOrderFollowUpList());
        WorkOrderDetailFragment.getRepairAdapter(fragment).setNewData(workDetailEntity.getRepairRecordList());
    }
}
