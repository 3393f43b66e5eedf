/*
 * Replaces the store ranking list with the rows converted from each ranking reply by
 * RankBean.getList. Each reply discards the rows shown before.
 */
package app.report.callback;

import com.albelio.cloudmp.bean.RankBean;
import com.albelio.cloudmp.model.resp.StoreRankingEntity;
import com.albelio.cloudmp.ui.report.StoreRankFragment;

import app.network.DefaultResultCallback;

public class StoreRankSubscriber extends DefaultResultCallback<StoreRankingEntity> {
    public final StoreRankFragment fragment;

    public StoreRankSubscriber(StoreRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(StoreRankingEntity data) {
        StoreRankFragment.getRankAdapter(fragment).setNewData(RankBean.getList(data));
    }
}
