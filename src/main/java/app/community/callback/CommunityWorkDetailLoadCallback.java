/*
 * Turns one loaded work-order detail into the detail list's rows, each a
 * CommunityWorksDetailEntity wrapping the same bean. It replaces the adapter data with these rows,
 * then asks the fragment to reload work records.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.CommunityWorksDetailBean;
import com.albelio.cloudmp.model.resp.CommunityWorksDetailEntity;
import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class CommunityWorkDetailLoadCallback extends DefaultResultCallback<CommunityWorksDetailBean> {
    public final CommunityWorkDetailFragment workDetailFragment;

    public CommunityWorkDetailLoadCallback(CommunityWorkDetailFragment fragment) {
        workDetailFragment = fragment;
    }

    @Override
    public void onNext(CommunityWorksDetailBean worksDetailBean) {
        List<CommunityWorksDetailEntity> entityList = new ArrayList<>();
        entityList.add(new CommunityWorksDetailEntity(1, worksDetailBean));
        // Row kinds are added in display order: 1, then 7 only for service type "3", then 2 and 3,
        // then 4 only when appraise status is "1". Type "3" with status "0" gives 1,7,2,3.
        if ("3".equals(worksDetailBean.getServiceType())) {
            entityList.add(new CommunityWorksDetailEntity(7, worksDetailBean));
        }
        entityList.add(new CommunityWorksDetailEntity(2, worksDetailBean));
        entityList.add(new CommunityWorksDetailEntity(3, worksDetailBean));
        if ("1".equals(worksDetailBean.getAppraiseStatus())) {
            entityList.add(new CommunityWorksDetailEntity(4, worksDetailBean));
        }
        CommunityWorkDetailFragment.getDetailAdapter(workDetailFragment).setNewData(entityList);
        CommunityWorkDetailFragment.reloadWorkRecords(workDetailFragment);
    }
}
