/*
 * Fills the tools grid from the server's list of common tools. OptionLists builds the grid entries
 * from that list, and the same list is stored on the fragment as the selected ids. The adapter
 * gets the new data before the tools are reloaded, so the reload sees both.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.ToolsBean;
import com.albelio.cloudmp.model.resp.ToolsEntity;
import com.albelio.cloudmp.ui.mine.ToolsFragment;

import app.config.OptionLists;
import app.network.DefaultResultCallback;

import java.util.List;

public class ToolsListCallback extends DefaultResultCallback<ToolsEntity> {

    private final ToolsFragment fragment;

    public ToolsListCallback(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ToolsEntity entity) {
        List<ToolsBean> sourceList = OptionLists.getToolsByPermissions(entity.getCommontTools());
        ToolsFragment.setSelectedIds(fragment, entity.getCommontTools());
        ToolsFragment.getAdapter(fragment).setNewData(sourceList);
        ToolsFragment.reloadTools(fragment);
    }
}
