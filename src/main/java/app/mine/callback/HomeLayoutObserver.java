/*
 * Loads the home page layout. The pageLayout JSON string from the response is parsed into
 * HomeLayoutBean items. The raw string is saved on the fragment, and the parsed list replaces the
 * adapter's data.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.HomeLayoutBean;
import com.albelio.cloudmp.model.resp.ToolsEntity;
import com.albelio.cloudmp.ui.mine.HomeLayoutFragment;

import app.config.OptionLists;
import app.network.DefaultResultCallback;

import java.util.List;

public class HomeLayoutObserver extends DefaultResultCallback<ToolsEntity> {
    public final HomeLayoutFragment fragment;

    public HomeLayoutObserver(HomeLayoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ToolsEntity toolsEntity) {
        List<HomeLayoutBean> entities = OptionLists.getHomeLayoutsFromJson(toolsEntity.getPageLayout());
        // The fragment keeps the raw JSON string, not the parsed list.
        HomeLayoutFragment.setSavedLayout(fragment, toolsEntity.getPageLayout());
        HomeLayoutFragment.getLayoutAdapter(fragment).setNewData(entities);
    }
}
