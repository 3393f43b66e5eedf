/*
 * Shows a manager's work schedule as a vertically scrolling month pager above a list of schedule
 * items for one day. The year and month text views hold the displayed month. loadSchedules reads
 * them back and asks the server which days of that month have schedules, while loadScheduleByDate
 * fetches the items for one yyyy-MM-dd date. Each response goes to its own callback object, which
 * is given this fragment; the static methods at the end expose its fields and loadSchedules to
 * such helpers. EventBus registration in initContent is paired with unregistration in
 * onDestroyView.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.mine.adapter.WordScheduleListAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tmall.ultraviewpager.UltraViewPager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import app.network.CloudApi;
import app.network.ApiObserver;
import mine.adapter.helper.WorkSchedulePagerAdapter;
import app.mine.callback.ScheduleMonthPageListener;
import app.mine.callback.ScheduleItemClickListener;
import app.mine.callback.ManagerScheduleCallback;
import app.mine.callback.ManagerScheduleWordCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 业务经理日程列表
 */
public class ManagerScheduleFragment extends BaseBarFragment implements WorkSchedulePagerAdapter.DateSelectListener {
    public UltraViewPager viewPager;
    public TextView monthText;
    public TextView yearText;
    public RecyclerView recyclerView;

    public WorkSchedulePagerAdapter viewPagerAdapter;
    public WordScheduleListAdapter scheduleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manager_schedule;
    }

    /**
     * Runs when an event tagged "tag_add_schedule" is posted and ignores the ClueEntity payload.
     * It reloads the schedule days for the month shown, at the pager's middle position, and
     * reloads today's list, as onLazyInitView does.
     */
    @Subscriber(tag = "tag_add_schedule")
    private void updateSchedule(ClueEntity entity) {
        loadSchedules(Integer.MAX_VALUE / 2);
        loadScheduleByDate(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View view) {
        EventBus.getDefault().register(this);
        setTitle("工作日程");
        viewPager = view.findViewById(R.id.viewpager);
        monthText = view.findViewById(R.id.tv_month);
        yearText = view.findViewById(R.id.tv_year);
        recyclerView = view.findViewById(R.id.recyclerview);
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(AddScheduleFragment.newInstance("", "", "", "", "2"));
        });
        // The header starts at the current month. Calendar.MONTH is zero-based, so adding 1 gives
        // 1 to 12, stored unpadded; March is written as "3".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        monthText.setText(String.valueOf(month));
        // The year text carries the 年 suffix, which loadSchedules strips again before building the
        // request.
        yearText.setText(String.format(Locale.CHINA, "%d年", year));
    }

    @Override
    public void onDateSelected(String date) {
        loadScheduleByDate(date);
    }

    /**
     * The request month is rebuilt from the header texts. For example, a month text of "3" is
     * padded to "03", and the year text loses 年, giving the year, a dash and "03". The position is
     * handed to the callback with the fragment.
     */
    public final void loadSchedules(int position) {
        String year = yearText.getText().toString();
        String month = monthText.getText().toString();
        if(month.length() == 1) {
            month = "0" + month;
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new ManagerScheduleCallback(this, position));
        CloudApi.instance().findHasScheduleDay(observer, year.replace("年", "") + "-" + month);
        addDisposable(observer);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //月份数据
        loadSchedules(Integer.MAX_VALUE / 2);
        //日程信息
        loadScheduleByDate(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewPager.setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
        viewPager.setMaxHeight(ConvertUtils.dp2px(250f));
        viewPagerAdapter = new WorkSchedulePagerAdapter(_mActivity);
        viewPagerAdapter.setListener(this);
        viewPager.setAdapter(viewPagerAdapter);
        // Starts on the middle item, Integer.MAX_VALUE / 2. This is the same position value the
        // first load and the add-schedule event pass to loadSchedules.
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2);
        // Page changes are handled by a separate listener that is given this fragment.
        viewPager.setOnPageChangeListener(new ScheduleMonthPageListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty and is filled from outside this class through getScheduleAdapter.
        scheduleAdapter = new WordScheduleListAdapter(new ArrayList<>());
        recyclerView.setAdapter(scheduleAdapter);
        recyclerView.addOnItemTouchListener(new ScheduleItemClickListener(this));
    }

    /**
     * Expects a yyyy-MM-dd string, as built by the callers here. onDateSelected forwards dates
     * picked in the pager adapter.
     */
    public final void loadScheduleByDate(String date) {
        ApiObserver observer = new ApiObserver<>(_mActivity, new ManagerScheduleWordCallback(this, date));
        CloudApi.instance().fetchWordSchedules(observer, date);
        addDisposable(observer);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is destroyed, so the subscriber is not called after its
        // views are torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public static TextView getMonthText(ManagerScheduleFragment fragment) {
        return fragment.monthText;
    }

    public static RecyclerView getRecyclerView(ManagerScheduleFragment fragment) {
        return fragment.recyclerView;
    }

    public static WordScheduleListAdapter getScheduleAdapter(ManagerScheduleFragment fragment) {
        return fragment.scheduleAdapter;
    }

    public static WorkSchedulePagerAdapter getViewPagerAdapter(ManagerScheduleFragment fragment) {
        return fragment.viewPagerAdapter;
    }

    public static TextView getYearText(ManagerScheduleFragment fragment) {
        return fragment.yearText;
    }

    public static void loadSchedulesFor(ManagerScheduleFragment fragment, int position) {
        fragment.loadSchedules(position);
    }
}
