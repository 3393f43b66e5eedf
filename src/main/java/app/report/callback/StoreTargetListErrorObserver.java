package app.report.callback;

import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.StoreTargetCompleteRateEntity;
import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;
import com.tencent.wwapi.R;

import app.model.SpHelper;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Refresh observer for the completion-rate list. A successful load replaces the adapter data and
 * advances the page number. A DataException clears the list, shows an empty view and toasts the
 * message instead of using the base error handling; any other error goes to the base class.
 */
public class StoreTargetListErrorObserver extends AbstractLoadMoreFragment.ListRefreshObserver<StoreTargetCompleteRateEntity> {

    public final StoreTargetCompleteRateFragment fragment;

    public StoreTargetListErrorObserver(StoreTargetCompleteRateFragment fragment) {
        // A qualified super call is required because the base observer is an inner class of the
        // fragment's base class.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<StoreTargetCompleteRateEntity> list) {
        super.onNext(list);
        StoreTargetCompleteRateFragment.getAdapter(fragment).setNewData(list);
        StoreTargetCompleteRateFragment.nextPageNum(fragment);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof DataException) {
            // The data is cleared so that the empty view set below is what the list shows.
            StoreTargetCompleteRateFragment.getAdapter(fragment).setNewData(new ArrayList<>());
            View emptyView = View.inflate(StoreTargetCompleteRateFragment.getHostActivity(fragment), 2131493503, null);
            // Only report type "4" gets its own empty text. The wording depends on whether the
            // stored menu allows store completion editing: one version points the user to the
            // target edit action, the other to staff who can set targets.
            if ("4".equals(StoreTargetCompleteRateFragment.getReportType(fragment))) {
                TextView tvEmpty = (TextView) emptyView.findViewById(R.id.text);
                tvEmpty.setText(SpHelper.getMenu().isStore_completion_edit() ?
                        "当前门店还未制定目标\n请前往页面右上角的'目标编辑'添加" :
                        "当前门店还未制定目标\n请联系相关人员设置门店目标值");
            }
            StoreTargetCompleteRateFragment.getAdapter(fragment).setEmptyView(emptyView);
            // The refresh indicator is stopped here because super.onError is not called on this
            // branch.
            StoreTargetCompleteRateFragment.getRefreshLayout(fragment).finishRefresh();
            ToastUtils.showShort(e.getMessage());
        } else {
            super.onError(e);
        }
    }
}
