/*
 * Shows one schedule entry. newInstance stores the id in the arguments under "param1",
 * initArguments reads it back, and initData requests the detail for that id. The response goes to
 * ScheduleDetailCallback, which is given this fragment and fills the views bound in initContent
 * through the static getters at the end. Each getter returns the field shown in its body, whatever
 * its name says. afterViewCreated resizes text for groups of view ids.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;

import app.image.TextViewUtils;
import app.mine.callback.ScheduleDetailCallback;
import app.network.CloudApi;
import app.network.LoadingObserver;
import android.app.Activity;

/**
 * 日程详情
 */
public class ScheduleDetailFragment extends BaseBarFragment {

    public FrameLayout contentLayout;
    public TextView titleText;
    public TextView dateText;
    public TextView timeText;
    public TextView placeText;
    public TextView statusText;
    public TextView ownerText;
    public TextView remarkText;
    public TextView priorityText;
    public ImageView imageView;
    public CheckBox doneCheckBox;

    /**
     * Taken from the arguments. It is null if the fragment was created without newInstance or
     * without "param1".
     */
    public String scheduleId;

    /**
     * @param id 日程id
     * @return ScheduleDetailFragment
     */
    public static ScheduleDetailFragment newInstance(String id) {
        ScheduleDetailFragment fragment = new ScheduleDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterViewCreated(View rootView) {
        // The first call sets size 18 on a list of raw resource ids plus two ids from the ucrop
        // library's R class. Any id found in both lists ends at 16 because the second call runs
        // after.
        TextViewUtils.setTextSizeByIds(
                rootView,
                18,
                new int[]{2131297530, 2131297050, 2131296526, 2131296618, 2131296314,
                        com.yalantis.ucrop.R.id.start, com.yalantis.ucrop.R.id.end, 2131296839});
        TextViewUtils.setTextSizeByIds(
                rootView,
                16,
                new int[]{R.id.tv_title, R.id.tv_date, R.id.tv_time, R.id.tv_place, R.id.tv_status,
                        R.id.tv_owner, R.id.tv_remark, R.id.tv_priority});
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule_detail;
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        // The id is read back under the same "param1" key that newInstance used.
        scheduleId = args.getString("param1");
    }

    @Override
    public void initData(Bundle data) {
        // This relies on initArguments having already set scheduleId. The callback writes into
        // views bound in initContent, so those must be bound before the response arrives.
        loadScheduleDetail();
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View view) {
        setTitle("日程详情");
        titleText = view.findViewById(R.id.tv_title);
        dateText = view.findViewById(R.id.tv_date);
        timeText = view.findViewById(R.id.tv_time);
        placeText = view.findViewById(R.id.tv_place);
        doneCheckBox = view.findViewById(R.id.cb_checked);
        statusText = view.findViewById(R.id.tv_status);
        ownerText = view.findViewById(R.id.tv_owner);
        remarkText = view.findViewById(R.id.tv_remark);
        priorityText = view.findViewById(R.id.tv_priority);
        contentLayout = view.findViewById(R.id.layout_content);
        imageView = view.findViewById(R.id.iv_status);
    }

    /**
     * 加载日程详情
     */
    public final void loadScheduleDetail() {
        LoadingObserver o =
                new LoadingObserver<>(_mActivity, new ScheduleDetailCallback(this));
        // scheduleId is passed as is; a null id is not checked here.
        CloudApi.instance().fetchWordScheduleDetail(o, scheduleId);
        addDisposable(o);
    }

    public static TextView getAddressText(ScheduleDetailFragment fragment) {
        return fragment.placeText;
    }

    public static CheckBox getAllDayCheckBox(ScheduleDetailFragment fragment) {
        // Returns the cb_checked box that initContent bound to doneCheckBox.
        return fragment.doneCheckBox;
    }

    public static TextView getChargeUserText(ScheduleDetailFragment fragment) {
        return fragment.ownerText;
    }

    public static ImageView getCoverImage(ScheduleDetailFragment fragment) {
        return fragment.imageView;
    }

    public static FrameLayout getCoverLayout(ScheduleDetailFragment fragment) {
        return fragment.contentLayout;
    }

    public static TextView getCustomerNameText(ScheduleDetailFragment fragment) {
        return fragment.statusText;
    }

    public static TextView getEarlyRemindText(ScheduleDetailFragment fragment) {
        return fragment.priorityText;
    }

    public static TextView getEndDateText(ScheduleDetailFragment fragment) {
        return fragment.timeText;
    }

    public static Activity getHostContext(ScheduleDetailFragment fragment) {
        // Gives the callback the host activity this fragment is attached to.
        return fragment._mActivity;
    }

    public static TextView getNoteText(ScheduleDetailFragment fragment) {
        return fragment.remarkText;
    }

    public static TextView getStartDateText(ScheduleDetailFragment fragment) {
        return fragment.dateText;
    }

    public static TextView getTitleText(ScheduleDetailFragment fragment) {
        return fragment.titleText;
    }
}
