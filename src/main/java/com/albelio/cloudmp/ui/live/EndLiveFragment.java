/*
 * Shows the summary after a live broadcast ends: the title, the total viewer count and the
 * duration. All three are passed in as strings through newInstance and read back in initArguments,
 * then initContent writes them into labelled text views. Confirm finishes the host activity.
 */
package com.albelio.cloudmp.ui.live;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.contract.DataListener;

/**
 * 直播结束界面
 */
public class EndLiveFragment extends BaseBarFragment implements DataListener, View.OnTouchListener {

    public String title;
    public String viewCount;
    public String duration;

    public TextView titleView;
    public TextView viewCountView;
    public TextView durationView;

    /**
     * Values are displayed as given with no formatting, so viewCount and duration must already be
     * rendered as text.
     */
    public static EndLiveFragment newInstance(String title, String viewCount, String duration) {
        EndLiveFragment fragment = new EndLiveFragment();
        Bundle args = new Bundle();
        args.putString("param1", title);
        args.putString("param2", viewCount);
        args.putString("param3", duration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View container) {
        container.setOnTouchListener(this);
        titleView = (TextView) container.findViewById(R.id.tv_title);
        viewCountView = (TextView) container.findViewById(R.id.tv_view_count);
        durationView = (TextView) container.findViewById(R.id.tv_time);
        titleView.setText(title);
        // Labels are built by concatenation; for example, a viewCount of "25" is shown between the
        // total-views label and the people unit.
        viewCountView.setText("累计观看：" + viewCount + "人");
        durationView.setText("直播时长：" + duration);
        container.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Finishing the activity closes the whole screen, not only this fragment.
            getActivity().finish();
        });
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        title = arguments.getString("param1");
        viewCount = arguments.getString("param2");
        duration = arguments.getString("param3");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true; //消费事件不向下传递
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_end;
    }

}
