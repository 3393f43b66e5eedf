/*
 * Shows a fixed list of marketing activity entries in a RecyclerView. initContent finds the list
 * view, initData attaches an empty ActivityAdapter, and onLazyInitView fills it through
 * loadActivities, so the adapter has to exist before the lazy load. Taps on list items are handled
 * by MarketingActivityItemClickListener, which receives this fragment and can reach its adapter
 * and host activity through the static accessors.
 */
package com.albelio.cloudmp.ui.marketing;

import me.yokeyword.fragmentation.SupportActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.ActivityBean;
import com.albelio.cloudmp.ui.marketing.adapter.ActivityAdapter;

import app.contract.DataListener;
import app.marketing.callback.MarketingActivityItemClickListener;
import app.model.SpHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销活动列表
 */
public class MarketingActivityFragment extends BaseBarFragment implements DataListener {


    public RecyclerView recyclerView;
    public ActivityAdapter adapter;


    public static ActivityAdapter getAdapter(MarketingActivityFragment fragment) {
        return fragment.adapter;
    }

    /**
     * This accessor, getContextOf, getHostOf and getBaseContext all return the same _mActivity.
     */
    public static SupportActivity getActivityOf(MarketingActivityFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getContextOf(MarketingActivityFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getHostOf(MarketingActivityFragment fragment) {
        return fragment._mActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_marketing_activity;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        setTitle("营销活动");
        recyclerView = contentView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadActivities();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts with an empty list, and loadActivities supplies the rows later.
        adapter = new ActivityAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new MarketingActivityItemClickListener( MarketingActivityFragment.this));
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    public final void loadActivities() {
        // The first two entries are always present and differ only in their titles. The third is
        // added only when the stored menu's isOverall_marketing_dis flag is true. Each call builds
        // a fresh list, so calling it again does not pile up entries.
        List<ActivityBean> arrayList = new ArrayList<>();
        arrayList.add(new ActivityBean("分公司活动", "s0011", "s0011c0002"));
        arrayList.add(new ActivityBean("总部活动", "s0011", "s0011c0002"));
        if (SpHelper.getMenu().isOverall_marketing_dis()) {
            arrayList.add(new ActivityBean("营销活动", "s0011", "s0011c0004"));
        }
        adapter.setNewData(arrayList);
    }

    public static SupportActivity getBaseContext(MarketingActivityFragment fragment) {
        return fragment._mActivity;
    }
}
