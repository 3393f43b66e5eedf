/*
 * Shows a two-tab summary screen whose list is filled with placeholder rows. initContent sets the
 * title, finds the views and sets up the tabs, and initData creates an empty ReportSummaryAdapter.
 * onLazyInitView then pushes two fixed ReportSummaryBean items into that adapter. It therefore
 * depends on initData having run first; otherwise adapter is still null.
 */
package com.albelio.cloudmp.ui.report;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.ReportSummaryBean;
import com.albelio.cloudmp.bean.SummaryDetailBean;
import com.albelio.cloudmp.ui.report.adapter.ReportSummaryAdapter;

import app.report.callback.ReportSummaryTabListener;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表简览
 */
public class ReportSummaryFragment extends BaseBarFragment {

    public SegmentTabLayout tabLayout;

    public RecyclerView recyclerView;

    public ReportSummaryAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_summary;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View view) {

        setTitle("报表简览");

        tabLayout = view.findViewById(R.id.tab_layout);
        recyclerView = view.findViewById(R.id.rv_report);

        // initTabs uses tabLayout, so it must stay after the findViewById call above.
        initTabs();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        List<ReportSummaryBean> summaryBeans = new ArrayList<>();

        // Both summary items are given the same detailBeans object, which holds five empty
        // SummaryDetailBean entries. The first item keeps the default type and the second is set
        // to type 1.
        ReportSummaryBean summaryBean = new ReportSummaryBean();
        List<SummaryDetailBean> detailBeans = new ArrayList<>();
        detailBeans.add(new SummaryDetailBean());
        detailBeans.add(new SummaryDetailBean());
        detailBeans.add(new SummaryDetailBean());
        detailBeans.add(new SummaryDetailBean());
        detailBeans.add(new SummaryDetailBean());
        summaryBean.setList(detailBeans);
        summaryBeans.add(summaryBean);

        ReportSummaryBean secondSummaryBean = new ReportSummaryBean();
        secondSummaryBean.setType(1);
        secondSummaryBean.setList(detailBeans);
        summaryBeans.add(secondSummaryBean);


        // Replaces the adapter's content with the two items built here.
        adapter.setNewData(summaryBeans);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));


        adapter = new ReportSummaryAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }


    public final void initTabs() {
        tabLayout.setTabData(new String[]{"过去7天", "我的部门"});
        // The listener receives the fragment and can reach the tab bar through getTabLayout.
        tabLayout.setOnTabSelectListener(new ReportSummaryTabListener(this));

        // Tab 0 starts with the orange triangle and tab 1 with the gray one, in the same order as
        // the two titles set above.
        TextViewUtils.setRightDrawable(tabLayout.getTitleView(0), R.drawable.ic_triangle_orange);
        TextViewUtils.setRightDrawable(tabLayout.getTitleView(1), R.drawable.ic_triangle_gray);
    }

    public static SegmentTabLayout getTabLayout(ReportSummaryFragment fragment) {
        return fragment.tabLayout;
    }
}
