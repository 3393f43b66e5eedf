/*
 * Appends the loaded work logs to the detail list as one extra row of kind 6, built with no detail
 * bean and carrying the whole log list.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.LogEntity;
import com.albelio.cloudmp.model.resp.CommunityWorksDetailEntity;
import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class CommunityWorkLogListCallback extends DefaultResultCallback<List<LogEntity>> {
    public final CommunityWorkDetailFragment workDetailFragment;

    public CommunityWorkLogListCallback(CommunityWorkDetailFragment fragment) {
        workDetailFragment = fragment;
    }

    @Override
    public void onNext(List<LogEntity> logEntityList) {
        CommunityWorksDetailEntity logsEntity = new CommunityWorksDetailEntity(6, null);
        logsEntity.setLogEntityList(logEntityList);
        // addData appends, so this row lands after whatever rows the adapter already holds.
        CommunityWorkDetailFragment.getDetailAdapter(workDetailFragment).addData(logsEntity);
    }
}
