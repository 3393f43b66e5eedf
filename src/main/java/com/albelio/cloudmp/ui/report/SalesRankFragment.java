/*
 * Shows a salesman ranking that can be filtered by date range and by store. request holds the
 * current filter: onLazyInitView creates it with a default seven-day range and loads once. Every
 * later change, whether from the time popup, a custom range or the store popup, updates request
 * and calls loadRankData again. The time popup is built on its first tap and toggled afterwards.
 * The store popup is never built in this class; it is assigned from outside through setSortPopup.
 * Because request is created in onLazyInitView, the listener methods assume that method has
 * already run.
 */
package com.albelio.cloudmp.ui.report;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.ui.report.adapter.RankAdapter;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.albelio.cloudmp.widget.popup.TimeSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.config.OptionLists;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.report.callback.SalesRankSubscriber;
import app.report.callback.SalesRankSortSubscriber;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * 业务员排行榜
 */
public class SalesRankFragment extends BaseBarFragment implements TimeSelectPopupView.onConfirmListener, SortPopupView.OnSortItemClickedListener {

    public RecyclerView recyclerView;

    public LinearLayout anchorView;
    public TextView startTimeView;
    public TextView sortView;

    public TimeSelectPopupView timePopup;
    public SortPopupView sortPopup;

    public RankAdapter rankAdapter;

    /**
     * Shared filter sent with every ranking query; it is created in onLazyInitView and changed in
     * place by the listener methods.
     */
    public NormalReq request;
    /**
     * Store filter chosen in the sort popup; it stays null until an item is picked and is
     * reapplied to request on every reload.
     */
    public String storeId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank;
    }


    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View view) {
        setTitle("业务员排行榜");

        recyclerView = view.findViewById(R.id.rv_report);

        anchorView = view.findViewById(R.id.ll_anchor);
        startTimeView = view.findViewById(R.id.tv_start_time);
        sortView = view.findViewById(R.id.tv_sort);

        // Each click is first passed to VdsAgent.lambdaOnClick before the popup logic runs.
        startTimeView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showTimePopup();
        });
        sortView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showSortPopup();
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        request = new NormalReq();

        // 默认查询近7天内的数据，相差一天
        request.setEndDate(TimeUtils.getStringByNow(-1L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000));
        // getStringByNow shifts the current time by the span times the unit, here one day in
        // milliseconds, and formats the result as yyyy-MM-dd. With offsets of -1 for the end and
        // -7 for the start, the default range is the seven days ending yesterday, with today
        // excluded.
        request.setStartDate(TimeUtils.getStringByNow(-7L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000));

        loadRankData();

        // Marks the time label as active, with orange text and an orange triangle.
        TextViewUtils.setTextColorAndRightIcon(startTimeView, R.drawable.ic_triangle_orange, R.color.color_ff7200);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(2));

        rankAdapter = new RankAdapter(new ArrayList<>());
        recyclerView.setAdapter(rankAdapter);
    }

    @Override
    public void onSortItemClicked(String id, int position) {
        TextViewUtils.setTextColorAndRightIcon(sortView, R.drawable.ic_triangle_orange, R.color.color_ff7200);

        // Kept in the field as well, so that later time changes go on filtering by the same store.
        storeId = id;

        request.setStoreId(storeId);
        loadRankData();
    }

    @Override
    public void onTimeConfirm(String type, String startTime, String endTime) {

        // Dates are compared as strings, which orders them correctly only when both are
        // zero-padded in the same yyyy-MM-dd form. A start later than the end shows a toast and
        // leaves request unchanged.
        if (startTime.compareTo(endTime) > 0) {
            ToastUtils.showShort("开始时间不能超过结束时间");
            return;
        }

        request.setStartDate(startTime);
        request.setEndDate(endTime);

        request.setStoreId(storeId);
        loadRankData();

        // The label changes only after a valid range has been applied.
        startTimeView.setText("历史时间");
    }

    @Override
    public void onTimeSelected(String time) {
        // Codes "1", "2" and "3" move the start back 7, 30 and 365 days, with the end always at
        // yesterday. Any other code does nothing, not even a reload.
        if ("1".equals(time)) {
            request.setEndDate(TimeUtils.getStringByNow(-1L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000));
            request.setStartDate(TimeUtils.getStringByNow(-7L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000));

            request.setStoreId(storeId);
            loadRankData();


            startTimeView.setText("过去7天");
        } else if ("2".equals(time)) {
            request.setEndDate(TimeUtils.getStringByNow(-1L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000));
            request.setStartDate(TimeUtils.getStringByNow(-30L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000));

            request.setStoreId(storeId);
            loadRankData();

            startTimeView.setText("过去30天");
        } else if ("3".equals(time)) {
            request.setEndDate(TimeUtils.getStringByNow(-1L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000));
            request.setStartDate(TimeUtils.getStringByNow(-365L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000));

            request.setStoreId(storeId);
            loadRankData();

            startTimeView.setText("过去12个月");
        }
    }


    public final void loadRankData() {
        // The subscriber receives this fragment and can reach the adapter through getRankAdapter.
        // The observer is passed to addDisposable after the request is started.
        ApiObserver observer = new ApiObserver<>(_mActivity, new SalesRankSubscriber(this));
        CloudApi.instance().selectSalesmanRanking(observer, request);

        addDisposable(observer);
    }


    public final void showSortPopup() {
        // While sortPopup is null, every tap starts another store-list fetch for page 1 with up to
        // 1000 stores; this method does not build the popup itself.
        if (sortPopup == null) {
            Map<String, Object> map = new HashMap<>(2);
            map.put("page", 1);
            map.put("size", 1000);

            ApiObserver observer = new ApiObserver<>(_mActivity, new SalesRankSortSubscriber(this));
            CloudApi.instance().fetchStoreList(observer, map);

            addDisposable(observer);
        } else {
            sortPopup.toggle();
        }
    }

    public final void showTimePopup() {
        if (timePopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(anchorView);
            // The popup is anchored to anchorView and shifted by one along the x axis.
            builder.offsetX(1);

            BasePopupView tempView = new TimeSelectPopupView(_mActivity, OptionLists.getTimeRangeOptions(), false);
            builder.asCustom(tempView);

            // Created once and anchored to anchorView. Later calls toggle it.
            timePopup = (TimeSelectPopupView) tempView.show();
            // The listener is attached right after show, so that the confirm and select callbacks
            // reach this fragment.
            timePopup.setListener(this);
        } else {
            timePopup.toggle();
        }
    }

    /**
     * These static accessors let helpers that hold only the fragment reach its adapter, activity,
     * anchor view and store popup, and set the popup once it exists. getBuilderContext and
     * getPopupContext return the same activity.
     */
    public static RankAdapter getRankAdapter(SalesRankFragment fragment) {
        return fragment.rankAdapter;
    }

    public static SupportActivity getBuilderContext(SalesRankFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getPopupContext(SalesRankFragment fragment) {
        return fragment._mActivity;
    }

    public static LinearLayout getAnchorView(SalesRankFragment fragment) {
        return fragment.anchorView;
    }

    public static SortPopupView getSortPopup(SalesRankFragment fragment) {
        return fragment.sortPopup;
    }

    public static void setSortPopup(SalesRankFragment fragment, SortPopupView popup) {
        fragment.sortPopup = popup;
    }
}
