/*
 * Shows a training home screen with a level label, a rating bar, exam counts, scores and a rank.
 * Both data requests run when the fragment first loads, and again each time an EventBus event
 * tagged "tag_cop_answer" arrives. The fragment registers with EventBus in initContent and
 * unregisters in onDestroyView. Responses go to TrainStatusObserver and TrainMessageObserver,
 * which receive this fragment. The static getters hand its views and host activity to any code
 * holding a fragment reference. Tapping either section opens that section's exam screen unless its
 * count text shows an empty total.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommonEvent;

import com.blankj.utilcode.util.ToastUtils;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.TrainStatusObserver;
import app.mine.callback.TrainMessageObserver;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import android.app.Activity;

/**
 * 培训中心基地
 */
public class CopTrainHomeFragment extends BaseBarFragment {

    public TextView levelText;
    public TextView baseExamCountText;
    public TextView customerExamCountText;
    public TextView baseScoreText;
    public TextView customerScoreText;
    public TextView rankText;
    public AppCompatRatingBar ratingBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cop_train_home;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // This registration pairs with the unregister in onDestroyView. updateAfterAnswer only
        // receives events between the two calls.
        EventBus.getDefault().register(this);
        setTitle("训练基地");
        levelText = view.findViewById(R.id.tv_authentication);
        ratingBar = view.findViewById(R.id.rating_bar);
        baseExamCountText = view.findViewById(R.id.tv_train_num);
        baseScoreText = view.findViewById(R.id.tv_train_score);
        customerExamCountText = view.findViewById(R.id.tv_satisfaction_num);
        customerScoreText = view.findViewById(R.id.tv_satisfaction_score);
        rankText = view.findViewById(R.id.tv_rank);

        view.findViewById(R.id.rl_train).setOnClickListener(v -> {
            // The check reads whatever text the status response last wrote. A count such as "0/0"
            // contains "/0", so the user gets a toast and stays on this screen.
            if (baseExamCountText.getText().toString().contains("/0")) {
                ToastUtils.showShort("暂无考试");
                return;
            }
            start(new CopTrainBaseHomeFragment());
        });
        view.findViewById(R.id.rl_satisfaction).setOnClickListener(v -> {
            if (customerExamCountText.getText().toString().contains("/0")) {
                ToastUtils.showShort("暂无考试");
                return;
            }
            start(new CopTrainCustomerHomeFragment());
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestTrainStatus();
        requestTrainMessages();
    }

    /**
     * The event bus calls this private method by reflection, so it has no callers in the code. It
     * reloads the same two requests as onLazyInitView so the counts and scores are refetched.
     */
    @Subscriber(tag = "tag_cop_answer")
    private void updateAfterAnswer(CommonEvent event) {
        requestTrainStatus();
        requestTrainMessages();
    }

    /**
     * 训练状态，评分，基地，客户
     */
    public final void requestTrainStatus() {
        // The observer wraps a callback that holds this fragment. Passing it to addDisposable ties
        // the request to the fragment's own disposable handling.
        ApiObserver observer = new ApiObserver<>(_mActivity, new TrainStatusObserver(this));
        CloudApi.instance().fetchTrainStatus(observer);
        addDisposable(observer);
    }

    /**
     * 培训信息
     */
    public final void requestTrainMessages() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new TrainMessageObserver(this), false);
        CloudApi.instance().fetchTrainMessages(observer);
        addDisposable(observer);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super runs means no further tagged event reaches this fragment once
        // its views are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The getter names do not match the fields. The two "Challenge" getters return the customer
     * views, the two "Normal" getters return the base views, getRandomExamText returns the rank
     * view and getTitleText returns the level view.
     */
    public static TextView getChallengeCompletedText(CopTrainHomeFragment fragment) {
        return fragment.customerScoreText;
    }

    public static TextView getChallengeExamText(CopTrainHomeFragment fragment) {
        return fragment.customerExamCountText;
    }

    public static TextView getNormalCompletedText(CopTrainHomeFragment fragment) {
        return fragment.baseScoreText;
    }

    public static TextView getNormalExamText(CopTrainHomeFragment fragment) {
        return fragment.baseExamCountText;
    }

    public static Activity getHostActivity(CopTrainHomeFragment fragment) {
        return fragment._mActivity;
    }

    public static TextView getRandomExamText(CopTrainHomeFragment fragment) {
        return fragment.rankText;
    }

    public static AppCompatRatingBar getRatingBar(CopTrainHomeFragment fragment) {
        return fragment.ratingBar;
    }

    public static TextView getTitleText(CopTrainHomeFragment fragment) {
        return fragment.levelText;
    }
}
