/*
 * Writes pending-approval counts from a ToolsUnApprovalEntity onto the tool entries of the
 * HomeFragment list's tools row, then redraws the whole list.
 */
package app.home.listener;

import com.albelio.cloudmp.bean.HomeBean;
import com.albelio.cloudmp.bean.ToolsItemBean;
import com.albelio.cloudmp.bean.ToolsUnApprovalEntity;
import com.albelio.cloudmp.ui.home.HomeFragment;

import app.network.DefaultResultCallback;

public class UnApprovalCountObserver extends DefaultResultCallback<ToolsUnApprovalEntity> {

    public final HomeFragment fragment;

    public UnApprovalCountObserver(HomeFragment context) {
        this.fragment = context;
    }

    @Override
    public void onNext(ToolsUnApprovalEntity value) {
        for (HomeBean item : HomeFragment.getAdapter(fragment).getData()) {
            // Only the first row with item type 0 is updated, since the loop breaks after it; if
            // no such row exists, nothing changes and nothing is redrawn.
            if (item.getItemType()== 0){
                for (ToolsItemBean child : item.getToolsItemBeans()) {
                    // Tool ids "6", "10" and "13" take getCluesNumber, getOrderNumber and
                    // getDrainageNumber in turn; entries with other ids keep their counts.
                    if ("6".equals(child.getId())){
                        child.setUnApprovalCount(value.getCluesNumber());
                    }else if ("10".equals(child.getId())){
                        child.setUnApprovalCount(value.getOrderNumber());
                    }else if ("13".equals(child.getId())){
                        child.setUnApprovalCount(value.getDrainageNumber());
                    }
                }
                HomeFragment.getAdapter(fragment).notifyDataSetChanged();
                break;
            }
        }
    }

}
