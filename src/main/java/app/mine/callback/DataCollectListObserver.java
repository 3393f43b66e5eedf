/*
 * Loads the result of a data-collection list request into the list fragment's adapter, replacing
 * the rows already shown.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.model.resp.DataCollectListBean;
import com.albelio.cloudmp.ui.mine.DataCollectListFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class DataCollectListObserver extends DefaultResultCallback<List<DataCollectListBean>> {
    private final DataCollectListFragment dataCollectFragment;

    public DataCollectListObserver(DataCollectListFragment dataCollectFragment) {
        this.dataCollectFragment = dataCollectFragment;
    }

    @Override
    public void onError(Context context, Throwable e) {
        // The base handling runs first, then the list is emptied so rows from an earlier load are
        // not left on screen after a failed request.
        super.onError(context, e);
        DataCollectListFragment.getAdapter(dataCollectFragment).setNewData(new ArrayList<>());
    }

    @Override
    public void onNext(List<DataCollectListBean> result) {
        DataCollectListFragment.getAdapter(dataCollectFragment).setNewData(result);
    }
}
