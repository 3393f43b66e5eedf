/*
 * Puts pending-approval counts onto the tools grid. It walks the adapter's items to the first one
 * with item type 1. Its children with ids "6", "10" and "13" get the clue, order and drainage
 * numbers. The adapter is then refreshed and the walk stops.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.ToolsBean;
import com.albelio.cloudmp.bean.ToolsItemBean;
import com.albelio.cloudmp.bean.ToolsUnApprovalEntity;
import com.albelio.cloudmp.ui.mine.ToolsFragment;

import app.network.DefaultResultCallback;

public class UnApprovalCountCallback extends DefaultResultCallback<ToolsUnApprovalEntity> {

    private final ToolsFragment fragment;

    public UnApprovalCountCallback(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ToolsUnApprovalEntity entity) {
        for (ToolsBean bean : ToolsFragment.getAdapter(fragment).getData()) {
            if (1 != bean.getItemType()) {
                continue;
            }
            for (ToolsItemBean toolsBean : bean.getChildBeans()) {
                String targetCount;
                if ("6".equals(toolsBean.getId())) {
                    targetCount = entity.getCluesNumber();
                } else if ("10".equals(toolsBean.getId())) {
                    targetCount = entity.getOrderNumber();
                } else if ("13".equals(toolsBean.getId())) {
                    targetCount = entity.getDrainageNumber();
                } else {
                    // Children with any other id are skipped and keep their counts.
                    continue;
                }
                toolsBean.setUnApprovalCount(targetCount);
            }
            // Only the first type 1 group is updated and refreshed; if there is none, the adapter
            // is not notified.
            ToolsFragment.getAdapter(fragment).notifyDataSetChanged();
            break;
        }
    }
}
