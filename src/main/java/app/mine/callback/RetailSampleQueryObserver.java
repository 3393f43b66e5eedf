/*
 * Shows the sample query summary: the latest check date, the total count with a unit suffix, and
 * the per-model rows in the adapter.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.RetailSampleQueryEntity;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryFragment;

import app.network.DefaultResultCallback;

public class RetailSampleQueryObserver extends DefaultResultCallback<RetailSampleQueryEntity> {
    public final RetailSampleQueryFragment fragment;

    public RetailSampleQueryObserver(RetailSampleQueryFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onNext(RetailSampleQueryEntity retailSampleQueryEntity) {
        // A response without a list leaves every view unchanged, including the date and the total,
        // so earlier values stay on screen.
        if (retailSampleQueryEntity.getProtoNumsList() != null) {
            RetailSampleQueryFragment.getCheckDateView(fragment).setText("最新盘点时间：" + retailSampleQueryEntity.getLastCheckDate());
            RetailSampleQueryFragment.getTotalView(fragment).setText(retailSampleQueryEntity.getTotals() + "台");
            RetailSampleQueryFragment.getAdapter(fragment).setNewData(retailSampleQueryEntity.getProtoNumsList());
        }
    }
}
