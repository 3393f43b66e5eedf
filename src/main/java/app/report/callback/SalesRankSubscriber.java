/*
 * Replaces the sales ranking list with the rows converted from each ranking reply by
 * RankBean.getList. Each reply discards the rows shown before.
 */
package app.report.callback;

import com.albelio.cloudmp.bean.RankBean;
import com.albelio.cloudmp.model.resp.StoreRankingEntity;
import com.albelio.cloudmp.ui.report.SalesRankFragment;

import app.network.DefaultResultCallback;

public class SalesRankSubscriber extends DefaultResultCallback<StoreRankingEntity> {
    public final SalesRankFragment fragment;

    public SalesRankSubscriber(SalesRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(StoreRankingEntity data) {
        SalesRankFragment.getRankAdapter(fragment).setNewData(RankBean.getList(data));
    }
}
