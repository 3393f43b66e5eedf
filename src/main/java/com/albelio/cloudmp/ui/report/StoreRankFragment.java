/*
 * Shows a store ranking list whose date range comes either from the selected tab or from a
 * time-range popup. Layout views are found in initContent, and initData fills the tabs and
 * attaches an empty RankAdapter. The first lazy load sends a request built from the current tab.
 * Each request goes through CloudApi with a StoreRankSubscriber that holds this fragment, and the
 * fragment's static forwarders expose the adapter, the popup toggle and the request method to code
 * holding a fragment reference.
 */
package com.albelio.cloudmp.ui.report;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.ui.report.adapter.RankAdapter;
import com.albelio.cloudmp.widget.popup.TimeSelectPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.config.OptionLists;
import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.report.callback.StoreRankSubscriber;
import app.report.callback.StoreRankTabItem;
import app.report.callback.StoreRankTabListener;
import app.image.TextViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class StoreRankFragment extends BaseBarFragment implements TimeSelectPopupView.onConfirmListener {

    public RecyclerView recyclerView;
    public CommonTabLayout tabLayout;

    /**
     * Starts empty in initData and is exposed to other code through getRankAdapter.
     */
    public RankAdapter rankAdapter;
    /**
     * Created on the first showTimePopup call and reused afterwards.
     */
    public TimeSelectPopupView timeSelectPopup;

    @Override
    public int getLayoutId() {
        return R.layout.common_fragment_bar_recycler;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View content) {
        setTitle("门店排行榜");

        recyclerView = content.findViewById(R.id.recycler_view);
        tabLayout = content.findViewById(R.id.tab_layout);
    }

    /**
     * The subscriber receives this fragment, so the response is handled against this instance. The
     * observer is passed to addDisposable after the call is started.
     */
    public final void requestData(NormalReq normalReq) {
        ApiObserver observer = new ApiObserver<>(_mActivity, new StoreRankSubscriber(this));
        CloudApi.instance().selectStoreRanking(observer, normalReq);
        addDisposable(observer);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // buildRequest reads the current tab, so tabLayout must already have been found in
        // initContent.
        requestData(buildRequest());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTabs();

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(2));
        rankAdapter = new RankAdapter(new ArrayList<>());
        recyclerView.setAdapter(rankAdapter);
    }

    @Override
    public void onTimeConfirm(String comment, String startTime, String endTime) {
        // The check compares text, not dates, so it only orders correctly when both strings share
        // one zero-padded format such as yyyy-MM-dd. If the start is later than the end, a toast
        // is shown and no request is sent.
        if (startTime.compareTo(endTime) > 0) {
            ToastUtils.showShort("开始时间不能超过结束时间");
            return;
        }
        NormalReq req = new NormalReq();
        req.setStartDate(startTime);
        req.setEndDate(endTime);
        requestData(req);
    }

    @Override
    public void onTimeSelected(String time) {
    }

    /**
     * Every range ends one day before now. For example, with tab 1 selected, the end date is
     * yesterday and the start date is 30 days back, both formatted as yyyy-MM-dd. Any tab index
     * outside 0 to 3 returns a request with no dates set.
     */
    public NormalReq buildRequest() {
        NormalReq req = new NormalReq();
        String startDate;
        switch (tabLayout.getCurrentTab()) {
            case 0://过去7天
                // TimeUtils.getStringByNow multiplies the span by the unit, and 3600*1000*24 is
                // 86,400,000 ms, which is one day. So -1L gives the date one day back.
                req.setEndDate(TimeUtils.getStringByNow(-1L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 3600*1000*24));
                startDate = TimeUtils.getStringByNow(-7L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 3600*1000*24);
                break;
            case 1://过去30天
                req.setEndDate(TimeUtils.getStringByNow(-1L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 3600*1000*24));
                startDate = TimeUtils.getStringByNow(-30L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 3600*1000*24);
                break;
            case 2://过去12个月
                req.setEndDate(TimeUtils.getStringByNow(-1L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 3600*1000*24));
                startDate = TimeUtils.getStringByNow(-365L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 3600*1000*24);
                break;
            case 3://历史
                req.setEndDate(TimeUtils.getStringByNow(-1L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 3600*1000*24));
                // Tab 3 sends the same seven-day range as tab 0.
                startDate = TimeUtils.getStringByNow(-7L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 3600*1000*24);
                break;
            default:
                return req;
        }
        req.setStartDate(startDate);
        return req;
    }

    public final void initTabs() {
        String[] tabTitle = {"过去7天", "过去30天", "过去12个月", "历史时间"};
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String s : tabTitle) {
            tabs.add(new StoreRankTabItem(this, s));
        }
        tabLayout.setTabData(tabs);
        // The fourth tab's title (index 3) gets a down-arrow drawable, and that same TextView is
        // handed to the tab listener.
        TextView views = tabLayout.getTitleView(3);
        TextViewUtils.setRightDrawable(views, R.mipmap.arrow_down_single);
        tabLayout.setOnTabSelectListener(new StoreRankTabListener(this, views));
    }

    public final void showTimePopup() {
        // The popup is built and shown once, anchored below the tab layout, with this fragment as
        // its confirm listener. Later calls only toggle the existing popup.
        if (timeSelectPopup == null) {
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
            builder.atView(tabLayout);
            builder.offsetX(1);
            BasePopupView view = new TimeSelectPopupView(_mActivity, OptionLists.getHistoryTimeRange(), false);
            builder.asCustom(view);
            // The value returned by show() is cast back to TimeSelectPopupView so that the
            // listener can be set on it.
            timeSelectPopup = (TimeSelectPopupView) view.show();
            timeSelectPopup.setListener(this);
        } else {
            timeSelectPopup.toggle();
        }
    }

    /**
     * Static accessors that take the fragment as an argument and forward to its field or instance
     * methods.
     */
    public static RankAdapter getRankAdapter(StoreRankFragment fragment) {
        return fragment.rankAdapter;
    }

    public static void showTimePopup(StoreRankFragment fragment) {
        fragment.showTimePopup();
    }

    public static void requestData(StoreRankFragment fragment, NormalReq normalReq) {
        fragment.requestData(normalReq);
    }
}
