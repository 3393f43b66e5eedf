/*
 * Shows a paged list of service work orders filtered by engineer, order status and a date range,
 * with all filters kept in the shared params map. initData builds the list and seeds params, then
 * shows a notice that can only be closed through its button. Each of the three header labels opens
 * its own anchored popup, built on first click and toggled afterwards. The engineer popup is only
 * built once its option list arrives from CloudApi. Selections and confirmed dates are written
 * into params before refresh is called, and static accessors let the callback classes reach the
 * adapter, labels and popup builder.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.ui.community.adapter.CEMWorksListAdapter;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.albelio.cloudmp.widget.popup.TimeRangeSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import app.model.BottomSpaceDecoration;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.community.callback.CEMWorksToastListener;
import app.community.callback.CEMWorksPopupListener;
import app.community.callback.CEMWorksItemClickListener;
import app.community.callback.CEMWorksSortSubscriber;
import app.community.callback.CEMWorksDialogListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CEMWorksListFragment extends AbstractLoadMoreFragment implements SortPopupView.OnSortItemClickedListener, TimeRangeSelectPopupView.onConfirmListener {

    public RecyclerView emptyRecyclerView;

    public CEMWorksListAdapter adapter;

    /**
     * Shared filter map: every handler below writes into it before calling refresh, so keys
     * persist across selections until overwritten.
     */
    public Map<String, String> params = new HashMap<>();
    public SortPopupView statusPopup;
    public SortPopupView engineerPopup;
    public TimeRangeSelectPopupView timeRangePopup;
    public TextView tvEngineer;
    public TextView tvStatus;
    public TextView tvDate;
    public SimpleDateFormat dateFormat;
    public String startDate;
    public String endDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_c_e_m_works_list;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }


    /**
     * Blocking notice: both back press and outside touch are disabled, so the only way out is the
     * button, whose action is this fragment's pop.
     */
    public final void showSafetyNotice() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        Boolean dismissible = false;
        builder.dismissOnBackPressed(dismissible);
        builder.dismissOnTouchOutside(dismissible);
        BasePopupView notice = new NoCancelPopupView(_mActivity, "", "按总部信息安全要求，直接电联用户的一切活动，暂时全面叫停。后续待相关通知再行安排，望各门店人员周知。",
                Gravity.CENTER, "知道了", this::pop);
        builder.asCustom(notice);
        notice.show();

    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("服务工单");
        emptyRecyclerView = rootView.findViewById(R.id.recycler_view);
        tvStatus = rootView.findViewById(R.id.tv_status);
        tvEngineer = rootView.findViewById(R.id.tv_engineer);
        tvDate = rootView.findViewById(R.id.tv_date);
        tvStatus.setOnClickListener(this::onStatusClick);
        tvEngineer.setOnClickListener(this::onEngineerClick);
        tvDate.setOnClickListener(this::onDateClick);
    }

    /**
     * Builds the engineer popup from a fetched list and stores it in engineerPopup, so later
     * clicks on the engineer label toggle it instead of fetching again; reached from callback
     * classes through forwardShowSortPopup.
     */
    public final void showSortPopup(View anchor, List<SortBean> sortList) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        builder.atView(anchor);
        builder.offsetY(1);
        builder.setPopupCallback(new CEMWorksPopupListener(this));
        // Type 57 is what onSortItemClicked reads to route a choice to engineerNumber.
        SortPopupView sortPopup = new SortPopupView(_mActivity, 57, sortList);
        builder.asCustom(sortPopup);
        engineerPopup = sortPopup;
        engineerPopup.setListener(this);
        engineerPopup.show();
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView tvContent, Button button) {

    }

    /**
     * Starts the asynchronous engineer-list fetch; the result goes to CEMWorksSortSubscriber with
     * the anchor view.
     */
    public final void requestEngineerList(View anchor) {
        ApiObserver<List<SortBean>> apiObserver = new ApiObserver<>(_mActivity, new CEMWorksSortSubscriber(this, anchor));
        CloudApi.instance().fetchSorts(apiObserver);
        // Registering the observer ties it to the fragment's disposable tracking.
        addDisposable(apiObserver);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts empty and the RecyclerView must have it before items are added.
        adapter = new CEMWorksListAdapter(new ArrayList<>());
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        emptyRecyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        emptyRecyclerView.setAdapter(adapter);
        emptyRecyclerView.addOnItemTouchListener(new CEMWorksItemClickListener(this));
        //初始化查询参数，服务中心按公司确定
        params.put("pageSize", String.valueOf(30));
        // Replaced by the later put of "5", so the first load filters on status "5".
        params.put("orderStatus", "");
        // A company id matching none of these branches leaves serviceCenter unset, so no center
        // filter is sent.
        if (71 == SpHelper.getUserInfo().getCompanyId() || 275 == SpHelper.getUserInfo().getCompanyId()) {
            params.put("serviceCenter", "上海服务中心");
        } else if (7 == SpHelper.getUserInfo().getCompanyId()) {
            params.put("serviceCenter", "北京服务中心");
        } else if (28 == SpHelper.getUserInfo().getCompanyId()) {
            params.put("serviceCenter", "杭州服务中心");
        } else if (89 == SpHelper.getUserInfo().getCompanyId()) {
            params.put("serviceCenter", "武汉服务中心");
        } else if (11 == SpHelper.getUserInfo().getCompanyId()) {
            params.put("serviceCenter", "成都服务中心");
        }

        // Dates travel as day strings; onTimeConfirm parses with this same format, so it must be
        // set before any date popup can confirm.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // With a one-day unit, an offset of -1 gives yesterday and +1 below gives tomorrow, a
        // two-day span that the confirm check still accepts.
        startDate = TimeUtils.getStringByNow(-1L, dateFormat, 86400000);
        params.put("startDate", startDate);
        endDate = TimeUtils.getStringByNow(1L, dateFormat, 86400000);
        params.put("endDate", endDate);
        params.put("orderStatus", "5");
        // Shown last, after all params are seeded.
        showSafetyNotice();
    }

    public final void onEngineerClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // Stays null until showSortPopup runs, so each click before the list arrives issues
        // another fetch.
        if (engineerPopup == null) {
            requestEngineerList(view);
        } else {
            engineerPopup.toggle();
        }
    }

    /**
     * Status popup needs no fetch: it is built on first click with type 56 and then toggled,
     * including on that first click.
     */
    public final void onStatusClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (statusPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(view);
            builder.offsetY(1);
            builder.setPopupCallback(new CEMWorksDialogListener(this));
            SortPopupView sortPopup = new SortPopupView(_mActivity, 56);
            builder.asCustom(sortPopup);
            statusPopup = sortPopup;
            statusPopup.setListener(this);
        }
        statusPopup.toggle();
    }

    /**
     * The range popup is seeded with the current startDate and endDate, taken only when it is
     * first built.
     */
    public final void onDateClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (timeRangePopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(view);
            builder.offsetY(2);
            builder.setPopupCallback(new CEMWorksToastListener(this));
            BasePopupView rangePopup = new TimeRangeSelectPopupView(_mActivity, startDate, endDate);
            builder.asCustom(rangePopup);
            // The cast relies on the popup built just above, which is a
            // TimeRangeSelectPopupView. The listener is attached before the popup is first
            // shown by the toggle below.
            timeRangePopup = (TimeRangeSelectPopupView) rangePopup;
            timeRangePopup.setListener(this);
        }
        timeRangePopup.toggle();
    }

    @Override
    public void onSortItemClicked(String name, int type) {
        // 57: engineer list, 56: order status list
        switch (type) {
            case 57:
                params.put("engineerNumber", name);
                break;
            case 56:
                params.put("orderStatus", name);
                break;
            default:
                return;
        }
        refresh();
    }

    @Override
    public void onTimeConfirm(String startTime, String endTime) {
        String toast;
        if (StringUtils.isEmpty(startTime)) {
            toast = "开始时间不能为空";
        } else if (StringUtils.isEmpty(endTime)) {
            toast = "结束时间不能为空";
        } else if (TimeUtils.getTimeSpan(endTime, startTime, dateFormat, 24 * 60 * 60 * 1000) > 2) {
            toast = "开始时间和结束时间不能超过2天";
        } else {
            // Fields are updated too so the stored range matches what params now hold.
            startDate = startTime;
            endDate = endTime;
            params.put("startDate", startTime);
            params.put("endDate", endTime);
            refresh();
            return;
        }
        ToastUtils.showShort(toast);
    }

    @Override
    public void refresh() {
        // Refreshing goes through the refresh layout's automatic trigger rather than calling the
        // request directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public void loadMore() {
        refreshLayout.autoLoadMore();
    }

    // 供回调类访问
    public static CEMWorksListAdapter getAdapter(CEMWorksListFragment fragment) {
        return fragment.adapter;
    }

    public static TextView getStatusTextView(CEMWorksListFragment fragment) {
        return fragment.tvStatus;
    }

    public static TextView getEngineerTextView(CEMWorksListFragment fragment) {
        return fragment.tvEngineer;
    }

    public static TextView getDateTextView(CEMWorksListFragment fragment) {
        return fragment.tvDate;
    }

    /**
     * Lets a callback class open the engineer popup once the list has loaded, since it holds only
     * the fragment and anchor.
     */
    public static void forwardShowSortPopup(CEMWorksListFragment fragment, View anchor, List<SortBean> sortList) {
        fragment.showSortPopup(anchor, sortList);
    }
}
