/*
 * Handles the organisation list for the completion-rate screen. If the fragment has no preset
 * parameter, the first entry becomes the default: its name goes into the name view, an id chosen
 * by report type goes into the view's tag, and a refresh starts. In every case the store-select
 * view is made visible and receives the whole list.
 */
package app.report.callback;

import android.view.View;

import com.albelio.cloudmp.model.resp.OrgEntity;
import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class OrgSelectObserver extends DefaultResultCallback<List<OrgEntity>> {

    public final StoreTargetCompleteRateFragment fragment;

    public OrgSelectObserver(StoreTargetCompleteRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<OrgEntity> list) {
        // list.get(0) is only read when the response has at least one entry.
        if (StringUtils.isEmpty(StoreTargetCompleteRateFragment.getParamOne(fragment)) && !list.isEmpty()) {
            StoreTargetCompleteRateFragment.getNameView(fragment).setText(list.get(0).getName());
            // The id kept in the tag depends on the report type. Type "2" stores the code, "6" and
            // "5" store orgId, and "4" stores id. Any other type, such as "1", sets only the name
            // and leaves the tag unchanged.
            if ("2".equals(StoreTargetCompleteRateFragment.getReportType(fragment))) {
                StoreTargetCompleteRateFragment.getNameView(fragment).setTag(list.get(0).getCode());
            } else if ("6".equals(StoreTargetCompleteRateFragment.getReportType(fragment))) {
                StoreTargetCompleteRateFragment.getNameView(fragment).setTag(list.get(0).getOrgId());
            } else if ("4".equals(StoreTargetCompleteRateFragment.getReportType(fragment))) {
                StoreTargetCompleteRateFragment.getNameView(fragment).setTag(list.get(0).getId());
            } else if ("5".equals(StoreTargetCompleteRateFragment.getReportType(fragment))) {
                StoreTargetCompleteRateFragment.getNameView(fragment).setTag(list.get(0).getOrgId());
            }
            // Starts only after the name and tag have been written.
            StoreTargetCompleteRateFragment.getRefreshLayout(fragment).autoRefresh();
        }
        // Runs whether or not a default was picked, including when the list is empty.
        StoreTargetCompleteRateFragment.getStoreSelectView(fragment).setVisibility(View.VISIBLE);
        StoreTargetCompleteRateFragment.showStoreSelect(fragment, list);
    }
}
