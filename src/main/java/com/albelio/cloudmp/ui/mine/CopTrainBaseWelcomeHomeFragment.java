/*
 * Hosts the exam welcome flow. On lazy init it fetches the exam detail by exam id and hands the
 * response to a TrainDetailObserver built on this fragment. The child web and video fragments call
 * startExam, which opens CopTrainBaseStartFragment with the same exam summary. The back button
 * unwinds pushed child pages before leaving the host.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.TrainDetailBean;
import com.albelio.cloudmp.bean.TrainListBean;

import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.TrainDetailObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: Base fragment as the host of welcome web and video fragment.
 */
public class CopTrainBaseWelcomeHomeFragment extends BaseBarFragment {

    public TrainListBean examInfo;

    public static CopTrainBaseWelcomeHomeFragment newInstance(TrainListBean param1) {
        CopTrainBaseWelcomeHomeFragment fragment = new CopTrainBaseWelcomeHomeFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cp_frag_train_welcome_home;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        examInfo = arguments.getParcelable("param1");
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        setTitle(examInfo.getName());
        setBackClickListener(v -> {
            // the back action depends on which child fragment is on top
            if (getTopChildFragment() instanceof CopTrainBaseWelcomeWebFragment) {
                CopTrainBaseWelcomeWebFragment webFragment = (CopTrainBaseWelcomeWebFragment) getTopChildFragment();
                // A web page in any mode other than 1 is popped alone, returning to the page
                // beneath it. A mode 1 page falls through, and the host itself is popped.
                if ((1 != webFragment.getMode())) {
                    webFragment.pop();
                    return;
                }
            } else if (getTopChildFragment() instanceof CopTrainBaseWelcomeVideoFragment) {
                CopTrainBaseWelcomeVideoFragment videoFragment = (CopTrainBaseWelcomeVideoFragment) getTopChildFragment();
                // A video page on top is popped alone, so back returns to the page beneath it
                // rather than leaving the host.
                videoFragment.pop();
                return;
            }
            pop();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadExamDetail();
    }

    /**
     * Reads examInfo, so initArguments must have run first.
     */
    public final void loadExamDetail() {
        Map<String, Object> data = new HashMap<>(1);
        data.put("examId", examInfo.getId());

        ApiObserver<TrainDetailBean> observer = new ApiObserver<>(_mActivity, new TrainDetailObserver(this));
        CloudApi.instance().fetchTrainDetail(observer, data);
        addDisposable(observer);
    }

    public void startExam() {
        start(CopTrainBaseStartFragment.newInstance(examInfo));
    }
}
