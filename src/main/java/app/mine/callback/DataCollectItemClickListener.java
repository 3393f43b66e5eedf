/*
 * Opens the detail screen for a tapped row of the data-collection list: it reads the row's bean
 * from the fragment's adapter by position and passes its fields to
 * DataCollectDetailFragment.newInstance.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.model.resp.DataCollectListBean;
import com.albelio.cloudmp.ui.mine.DataCollectDetailFragment;
import com.albelio.cloudmp.ui.mine.DataCollectListFragment;

public class DataCollectItemClickListener extends OnItemClickListener {
    private final DataCollectListFragment dataCollectFragment;

    public DataCollectItemClickListener(DataCollectListFragment dataCollectFragment) {
        this.dataCollectFragment = dataCollectFragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataCollectListBean bean = DataCollectListFragment.getAdapter(dataCollectFragment).getItem(position);
        // Launched with startForResult and request code 1 so the list fragment can get a result
        // back; the resubmit flag is true only for the exact string "1", so "0", "true" or null
        // all give false.
        dataCollectFragment.startForResult(DataCollectDetailFragment.newInstance(bean.getId(), bean.getTitle(), bean.getDescriptions(), "1".equals(bean.getResubmit()), bean.getSubmitCount()), 1);
    }
}
