/*
 * Shows a paged list of attendance check-in records, filtered by a time range and by a department
 * or person chosen elsewhere. All filters live in one shared query map. initData seeds it with a
 * page size of 50 and today's range, then the picker result and the time popup overwrite entries,
 * and each change calls autoRefresh on the refresh layout. refresh resets the page to 1 and
 * fetches with one observer, while loadMore reuses the current page number with a separate
 * observer. Static helpers expose the adapter, the page counter and the footer update to code that
 * is given the fragment.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.AttendanceListEntity;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.mine.adapter.AttendanceListAdapter;
import com.albelio.cloudmp.widget.popup.TimeSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.config.OptionLists;
import app.mine.callback.AttendanceListItemChildClickListener;
import app.mine.callback.AttendanceListMoreObserver;
import app.mine.callback.AttendanceListObserver;
import app.network.CloudApi;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 打卡记录
 */

public class AttendanceListFragment extends AbstractLoadMoreFragment implements TimeSelectPopupView.onConfirmListener {
    public RecyclerView recyclerView;
    public TextView principalView;
    public TextView timeRangeView;
    public TimeSelectPopupView timeSelectPopup;
    public AttendanceListAdapter adapter;
    public View footerView;
    /**
     * Request filters sent on every fetch: pageSize, startTime, endTime, pageNum and, after a
     * pick, principalIds and principalType. refresh and loadMore both write into this same map, so
     * it must exist before either runs.
     */
    public Map<String, Object> queryParams;
    /**
     * Page to request next; refresh sets it to 1, and only nextPageNum advances it.
     */
    public int pageNum;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_attendance_list;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View view) {
        // Registered here and unregistered in onDestroyView, so each view creation must be paired
        // with its destruction.
        EventBus.getDefault().register(this);
        setTitle("打卡记录");
        recyclerView = view.findViewById(R.id.recycler_view);
        principalView = view.findViewById(R.id.tv_principal);
        timeRangeView = view.findViewById(R.id.tv_timerange);
        principalView.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            openDepartmentPicker();
        });
        timeRangeView.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            showTimeSelectPopup();
        });
        // Inflated once with no parent, so the same view can be added to and removed from the
        // adapter repeatedly.
        footerView = View.inflate(_mActivity, R.layout.layout_mine_attendance_list_footer, null);
    }

    /**
     * 打开部门/人员选择器
     */
    public final void openDepartmentPicker() {
        Intent intent = new Intent();
        intent.putExtra("param1", "SubDepartmentsFragment");
        // Request code 1 is the one onActivityResult checks before it reads the picked ids.
        RouterActivity.startForResult(this, _mActivity, intent, 1);
    }

    /**
     * 弹出时间范围选择框
     */
    public final void showTimeSelectPopup() {
        // The popup is built and shown only on the first tap; later taps toggle the same instance,
        // which keeps its state and its listener.
        if (timeSelectPopup == null) {
            com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
            popupBuilder.atView(timeRangeView);
            popupBuilder.offsetX(1);
            BasePopupView popupView = new TimeSelectPopupView(_mActivity, OptionLists.getTodayRangeOptions(), true);
            popupBuilder.asCustom(popupView);
            timeSelectPopup = (TimeSelectPopupView) popupView.show();
            // Selections and confirmations come back to this fragment through onTimeSelected and
            // onTimeConfirm.
            timeSelectPopup.setListener(this);
        } else {
            timeSelectPopup.toggle();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new AttendanceListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new AttendanceListItemChildClickListener(this));
        queryParams = new HashMap<>(2);
        queryParams.put("pageSize", 50);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = TimeUtils.getNowString(format);
        // The default range covers the whole current day, from midnight to the last second, the
        // same as key "1" in onTimeSelected.
        queryParams.put("startTime", today + " 00:00:00");
        queryParams.put("endTime", today + " 23:59:59");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void refresh() {
        // A refresh always restarts from the first page, and the page number is written into the
        // map before the request is made.
        pageNum = 1;
        queryParams.put("pageNum", pageNum);
        AttendanceListObserver observer = new AttendanceListObserver(AttendanceListFragment.this);
        CloudApi.instance().fetchAttendanceList(observer, queryParams);
        addDisposable(observer);
    }

    @Override
    public void loadMore() {
        // Uses whatever pageNum currently holds, so the counter must have been advanced through
        // nextPageNum after the previous page.
        queryParams.put("pageNum", pageNum);
        AttendanceListMoreObserver observer = new AttendanceListMoreObserver(AttendanceListFragment.this);
        CloudApi.instance().fetchAttendanceList(observer, queryParams);
        addDisposable(observer);
    }

    @Override
    public void setEmptyViewContent(ImageView iconView, TextView msgView, Button btnView) {
    }

    /**
     * 返回满页(50条)时显示底部视图
     */
    public final void updateFooterView(List<AttendanceListEntity> list) {
        // Removing the footer first keeps it from being added twice when consecutive pages are
        // full.
        adapter.removeFooterView(footerView);
        // A result of 50 or more, equal to the requested pageSize, shows the footer; a shorter
        // result, including an empty one, leaves it off.
        if (list.size() >= 50) {
            adapter.addFooterView(footerView);
        } else {
            adapter.removeFooterView(footerView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Data is read only on RESULT_OK for request 1; a cancelled pick or another request code
        // leaves the filters unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            queryParams.put("principalIds", data.getStringExtra("param1"));
            queryParams.put("principalType", data.getStringExtra("param2"));
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTimeSelected(String key) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if ("1".equals(key)) {
            String today = TimeUtils.getNowString(format);
            queryParams.put("startTime", today + " 00:00:00");
            queryParams.put("endTime", today + " 23:59:59");
            timeRangeView.setText("今天");
        } else if ("2".equals(key)) {
            Calendar cal = Calendar.getInstance();
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            // With Monday as the first day of the week, setting DAY_OF_WEEK to 2 (Calendar.MONDAY)
            // moves to this week's Monday. Adding 6 days then lands on Sunday, so a Wednesday
            // yields Monday through Sunday of the same week.
            cal.set(Calendar.DAY_OF_WEEK, 2);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            Date beginDay = cal.getTime();
            cal.add(Calendar.DAY_OF_WEEK, 6);
            Date endDay = cal.getTime();
            queryParams.put("startTime", TimeUtils.date2String(beginDay, "yyyy-MM-dd") + " 00:00:00");
            queryParams.put("endTime", TimeUtils.date2String(endDay, "yyyy-MM-dd") + " 23:59:59");
            timeRangeView.setText("本周");
        } else if ("3".equals(key)) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, 0);
            // Jumps to day 1, then to getActualMaximum for the month, for example 30 in a 30-day
            // month or 28 or 29 in February. Both strings are plain dates with no time part.
            cal.set(Calendar.DATE, 1);
            String start = format.format(cal.getTime());
            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
            String end = format.format(cal.getTime());
            queryParams.put("startTime", start);
            queryParams.put("endTime", end);
            timeRangeView.setText("本月");
        }
        // Runs for any key, including an unknown one that leaves the range unchanged.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onTimeConfirm(String originText, String beginString, String endString) {
        // The values are compared as strings, which follows time order when both use the same
        // zero-padded format; equal values are accepted.
        if (beginString.compareTo(endString) > 0) {
            ToastUtils.showShort("开始时间不能超过结束时间");
            return;
        }
        queryParams.put("startTime", beginString);
        queryParams.put("endTime", endString);
        timeRangeView.setText("历史时间");
        refreshLayout.autoRefresh();
    }

    public static AttendanceListAdapter getAdapter(AttendanceListFragment fragment) {
        return fragment.adapter;
    }

    public static int nextPageNum(AttendanceListFragment fragment) {
        // Post-increment returns the current page and then advances the counter, so right after
        // refresh it returns 1 and pageNum becomes 2.
        return fragment.pageNum++;
    }

    public static void refreshFooter(AttendanceListFragment fragment, List<AttendanceListEntity> list) {
        fragment.updateFooterView(list);
    }
}
