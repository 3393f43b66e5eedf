/*
 * Shows punch records for one user, grouped by date, with refresh and load-more paging.
 * newInstance stores the user id and name as arguments and initArguments reads them back. initData
 * then builds a query map with size 50, plus chargeUserId when an id was given. refresh() and
 * loadMore() write the page into that map and call fetchAttendances with different observers,
 * which use the static accessors to turn results into date groups and update the footer. The
 * fragment registers on the default EventBus in initContent and unregisters in onDestroyView.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.AttendanceLv0Bean;
import com.albelio.cloudmp.model.resp.AttendanceEntity;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.mine.adapter.AttendanceAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.CloudApi;
import app.mine.callback.AttendanceDetailLoadObserver;
import app.mine.callback.AttendanceDetailMoreObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 考勤记录
 */
public class AttendanceDetailFragment extends AbstractLoadMoreFragment{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public RecyclerView recyclerView;

    public String userId;
    public String userName;

    public AttendanceAdapter adapter;

    public View footerView;

    /**
     * Values have mixed types: size and page are Integers, while chargeUserId is a String.
     */
    public Map<String,Object> queryParams;
    /**
     * Starts at 0 as a field default. refresh() sets it to 1 before the first request, and
     * nextPageNum returns the current value and then adds one.
     */
    public int pageNum;

    public AttendanceDetailFragment() {
        // Required empty public constructor
    }

    // static accessors
    public static AttendanceAdapter getAdapter(AttendanceDetailFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Takes raw Lists: the input must hold AttendanceEntity items, and the result holds date-group
     * entities.
     */
    public static List convertList(AttendanceDetailFragment fragment, List list) {
        return fragment.buildItems(list);
    }

    public static int nextPageNum(AttendanceDetailFragment fragment) {
        return fragment.pageNum++;
    }

    public static void refreshFooter(AttendanceDetailFragment fragment, List list) {
        fragment.updateFooter(list);
    }

    public static SmartRefreshLayout getRefreshLayout(AttendanceDetailFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AttendanceDetailFragment.
     */
    public static AttendanceDetailFragment newInstance(String param1, String param2) {
        AttendanceDetailFragment fragment = new AttendanceDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContent(@NonNull Bundle bundle, View v) {
        // The subscription follows the view: it is registered here and removed in onDestroyView,
        // so a second registration can't pile up.
        EventBus.getDefault().register(this);
        String title = "打卡记录";
        // The name is added in front of the title only when initArguments found a non-empty name.
        if (!StringUtils.isEmpty(userName)) {
            title = userName+"-"+title;
        }
        setTitle(title);
        recyclerView= v.findViewById(2131297357);
        footerView = View.inflate(_mActivity, 2131493182, null);

    }

    @Override
    public void setEmptyViewContent(ImageView emptyImage, TextView emptyText, Button toolsBtn) {
        // The empty view keeps its default content unless the user is viewing their own records
        // and the punch-location menu flag is set. The id match compares strings, e.g. a stored id
        // 42 becomes "42" and matches userId "42".
        boolean isSelf = false;
        // 1. 是否是查询自己的
        if (SpHelper.getUserInfo() != null
                && userId != null
                && userId.equals(SpHelper.getUserInfo().getId() + "")) {
            isSelf = true;
        }
        // 2. 是否有权限
        if (isSelf && SpHelper.getMenu().isTools_punch_location()) {
            emptyImage.setImageResource(2131231212);
            emptyText.setText("外出工作，记得打卡噢");
            toolsBtn.setVisibility(View.VISIBLE);
            toolsBtn.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // start location punch fragment
                start(new LocationPunchFragment());
            });
        }
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        userId = args.getString(ARG_PARAM1);
        userName = args.getString(ARG_PARAM2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new AttendanceAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // prepare data for fetching attendance list
        queryParams = new HashMap<>(2);
        // Page size 50 is the same count that updateFooter tests.
        queryParams.put("size", 50);
        // query the records of the given user
        if (!StringUtils.isEmpty(userId)) {
            // With no user id the map has no chargeUserId key, and the query is sent without it.
            queryParams.put("chargeUserId", userId);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public int getLayoutId() {
        return 2131492979;
    }

    @Override
    public void refresh() {
        pageNum = 1;
        queryParams.put("page", pageNum);

        AttendanceDetailLoadObserver loadObserver =new  AttendanceDetailLoadObserver(this);
        CloudApi.instance().fetchAttendances(loadObserver, queryParams);

        addDisposable(loadObserver);
    }

    @Override
    public void loadMore() {

        // pageNum is used as it is. Moving forward is left to callers of nextPageNum.
        queryParams.put("page", pageNum);

        AttendanceDetailMoreObserver moreObserver =new  AttendanceDetailMoreObserver(this);
        CloudApi.instance().fetchAttendances(moreObserver, queryParams);

        addDisposable(moreObserver);
    }

    /**
     * The ClueEntity payload is not read: any event posted with the tag "punch" simply reloads the
     * list.
     */
    @Subscriber(tag = "punch")
    private void updateList(ClueEntity v) {
        refreshLayout.autoRefresh();
    }

    public final void updateFooter(List<AttendanceEntity> data) {
        // The footer is removed first so it is never added twice. It then shows only when the
        // records across all date groups total 50 or more, e.g. groups of 30 and 20 show it, but
        // 30 and 19 do not.
        adapter.removeFooterView(footerView);
        int c = 0;
        if (data != null) {
            for (AttendanceEntity item : data) {
                if (item.getList() !=null) {
                    c += item.getList().size();
                }
            }
            if (c >= 50) {
                adapter.addFooterView(footerView);
            } else {
                adapter.removeFooterView(footerView);
            }
        } else {
            adapter.removeFooterView(footerView);
        }
    }

    /**
     * Each AttendanceEntity becomes one level-0 group keyed by its date, holding its records as
     * sub items in input order. Both data and each getList() must be non-null here.
     */
    public final List<MultiItemEntity> buildItems(List<AttendanceEntity> data) {
        List<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            AttendanceLv0Bean item = new AttendanceLv0Bean(data.get(i).getDate());
            // accept sub items.
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                item.addSubItem(data.get(i).getList().get(j));
            }
            res.add(item);
        }
        return res;
    }
}
