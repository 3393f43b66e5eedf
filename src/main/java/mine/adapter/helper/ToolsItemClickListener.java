/*
 * Handles taps on tool items, and does nothing unless the tools adapter has a listener. Outside
 * edit mode a tap reports the item's id to that listener. In edit mode it moves items between
 * group 0 and the other groups of the adapter's data and then redraws the whole adapter.
 */
package mine.adapter.helper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.ToolsBean;
import com.albelio.cloudmp.bean.ToolsItemBean;
import com.albelio.cloudmp.ui.mine.adapter.ToolsAdapter;

public class ToolsItemClickListener extends OnItemClickListener {
    public final ToolsAdapter toolsAdapter;

    public ToolsItemClickListener(ToolsAdapter adapter) {
        this.toolsAdapter = adapter;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        ToolsItemBean item = (ToolsItemBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (ToolsAdapter.getListener(toolsAdapter) != null) {
            if (item.isEdit()) {
                // A type 0 item is taken out of group 0, and items with the same name in groups 1
                // and 2 are unmarked; matching is by name, not by object.
                if (item.getType() == 0) {
                    ((ToolsBean) toolsAdapter.getData().get(0)).getChildBeans().remove(item);
                    for (ToolsItemBean bean : ((ToolsBean) toolsAdapter.getData().get(1)).getChildBeans()) {
                        if (bean.getName().equals(item.getName())) {
                            bean.setSelected(false);
                        }
                    }
                    for (ToolsItemBean bean : ((ToolsBean) toolsAdapter.getData().get(2)).getChildBeans()) {
                        if (bean.getName().equals(item.getName())) {
                            bean.setSelected(false);
                        }
                    }
                } else {
                    // For other types, a tap toggles membership: a selected item has its first
                    // same-named entry removed from group 0, and an unselected one is marked and
                    // added there.
                    if (item.isSelected()) {
                        for (ToolsItemBean bean : ((ToolsBean) toolsAdapter.getData().get(0)).getChildBeans()) {
                            if (bean.getName().equals(item.getName())) {
                                ((ToolsBean) toolsAdapter.getData().get(0)).getChildBeans().remove(bean);
                                // Stopping right after the removal keeps the loop from going on
                                // over a list it has just changed.
                                break;
                            }
                        }
                        item.setSelected(!item.isSelected());
                    } else {
                        item.setSelected(!item.isSelected());
                        ((ToolsBean) toolsAdapter.getData().get(0)).getChildBeans().add(item);
                    }
                }
                toolsAdapter.notifyDataSetChanged();
            } else {
                ToolsAdapter.getListener(toolsAdapter).onItemSelected(item.getId());
            }
        }
    }
}
