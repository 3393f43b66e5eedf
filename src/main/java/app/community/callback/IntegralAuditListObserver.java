package app.community.callback;

import com.albelio.cloudmp.bean.RecommendBean;
import com.albelio.cloudmp.ui.community.CommunityIntegralAuditFragment;

import app.network.DefaultResultCallback;

import java.util.List;

/**
 * Description: 获取推荐人列表, 获取后显示推荐人的选择框
 */
public class IntegralAuditListObserver extends DefaultResultCallback<List<RecommendBean>> {
    public final CommunityIntegralAuditFragment integralAuditFragment ;

    public IntegralAuditListObserver(CommunityIntegralAuditFragment integralAuditFragment ) {
        this.integralAuditFragment = integralAuditFragment ;
    }

    @Override
    public void onNext(List<RecommendBean> recommendBeans) {
        // The list must be stored before the popup is shown, so the popup reads the fresh
        // recommender list.
        CommunityIntegralAuditFragment.setRecommendList(integralAuditFragment, recommendBeans);

        CommunityIntegralAuditFragment.showUserSortPopupFor(integralAuditFragment);
    }
}
