/*
 * Applies a saved query record to the completion-rate screen: first the date range and query
 * words, then the name view and a refresh, chosen by report type. For type "1" the name is fixed
 * to 全国 (nationwide) and a refresh starts. For any other type the completion-rate load runs, and
 * only when a preset parameter exists is it copied into the name view's text and tag before
 * refreshing.
 */
package app.report.callback;

import com.albelio.cloudmp.model.resp.SelectQueryRecordEntity;
import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;

public class StoreTargetQueryObserver extends DefaultResultCallback<SelectQueryRecordEntity> {

    public final StoreTargetCompleteRateFragment fragment;

    public StoreTargetQueryObserver(StoreTargetCompleteRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(SelectQueryRecordEntity entity) {
        StoreTargetCompleteRateFragment.applyDateRange(fragment, entity);
        // The field-name observer later reads this tag to mark the matching fields as selected.
        StoreTargetCompleteRateFragment.getWordView(fragment).setTag(entity.getQueryWordValue());
        if ("1".equals(StoreTargetCompleteRateFragment.getReportType(fragment))) {
            StoreTargetCompleteRateFragment.getNameView(fragment).setText("全国");
            StoreTargetCompleteRateFragment.getRefreshLayout(fragment).autoRefresh();
        } else {
            StoreTargetCompleteRateFragment.loadCompleteRateStatic(fragment);

            // Without a preset parameter, the name view stays untouched here; the organisation
            // observer fills it from the first entry of its list.
            if (StringUtils.isEmpty(StoreTargetCompleteRateFragment.getParamOne(fragment))) {
                return;
            }
            StoreTargetCompleteRateFragment.getNameView(fragment).setText(StoreTargetCompleteRateFragment.getExtraParam(fragment));
            StoreTargetCompleteRateFragment.getNameView(fragment).setTag(StoreTargetCompleteRateFragment.getParamOne(fragment));
            StoreTargetCompleteRateFragment.getRefreshLayout(fragment).autoRefresh();
        }
    }
}
