/*
 * Runs a customer challenge exam: it loads the exam details on first show, starts the exam, walks
 * question pages that branch by answer, and submits all answers. Welcome, question and result
 * pages are child fragments, and the single action button and the back button act according to the
 * topmost child. Network replies go to observer classes that get this fragment and write back
 * through the static helpers. setStartBean must run before getStartBean or submitExam read
 * startBean. Question pages call setNextButtonText or setSubmitButtonText, and that button label
 * later decides what a click does.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.TrainAnswerBean;
import com.albelio.cloudmp.bean.TrainQuestionBean;
import com.albelio.cloudmp.bean.TrainResultBean;
import com.albelio.cloudmp.bean.TrainStartBean;
import com.albelio.cloudmp.bean.TrainSubmitAnswerBean;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.wwapi.R;

import app.mine.callback.CustomerTrainDetailObserver;
import app.mine.callback.CustomerTrainResultObserver;
import app.mine.callback.CustomerTrainStartObserver;
import app.network.ApiObserver;
import app.network.CloudApi;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.app.Activity;

/**
 * 顾客挑战培训开始界面
 */
public class CopTrainCustomerStartFragment extends BaseBarFragment {
    /**
     * Exam id from the arguments, sent with the detail and start requests.
     */
    public String examId;
    /**
     * Null until an observer calls setStartBean.
     */
    public TrainStartBean startBean;
    public ConstraintLayout contentLayout;
    public Button actionButton;
    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public AppCompatRatingBar ratingBar;

    public static CopTrainCustomerStartFragment newInstance(String examId) {
        CopTrainCustomerStartFragment fragment = new CopTrainCustomerStartFragment();
        Bundle args = new Bundle();
        args.putString("param1", examId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Exam details are requested on first show rather than when the view is created.
        loadExamInfo();
    }

    @Override
    public int getLayoutId() {
        return 2131493030;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // Back press depends on the top child: on a question it asks for confirmation that leaving
        // now discards the score, on a result it returns to CopTrainHomeFragment without popping
        // it, and otherwise it pops normally.
        setBackClickListener(v -> {
            if (getTopChildFragment() instanceof CopTrainCommonQuestionFragment) {
                XPopup.Builder builder = new XPopup.Builder(_mActivity);
                BasePopupView popupView = new CenterHintPopupView(_mActivity,
                        "您还未完成考试，此时退出，将不记录考试成绩，确定退出？",
                        "继续考试", null, "退出",
                        this::pop);
                builder.asCustom(popupView);
                popupView.show();
            } else if (getTopChildFragment() instanceof CopTrainCommonResultFragment) {
                popTo(CopTrainHomeFragment.class, false);
            } else {
                pop();
            }
        });
        iconView = (ImageView) rootView.findViewById(R.id.icon);
        titleView = (TextView) rootView.findViewById(com.bumptech.glide.R.id.title);
        contentView = (TextView) rootView.findViewById(R.id.content);
        ratingBar = (AppCompatRatingBar) rootView.findViewById(2131297221);
        actionButton = (Button) rootView.findViewById(2131296420);
        contentLayout = (ConstraintLayout) rootView.findViewById(2131296521);
        // Welcome page: start the exam. Question page: follow the chosen answer or submit,
        // depending on the current button label.
        actionButton.setOnClickListener(v -> {
            if (getTopChildFragment() instanceof CopTrainCommonWelcomeFragment) {
                startExam();
            } else if (getTopChildFragment() instanceof CopTrainCommonQuestionFragment) {
                // The label is the state: this must match the exact text set by setNextButtonText.
                if ("下一题".equals(actionButton.getText().toString())) {
                    String nextQuestionId = ((CopTrainCommonQuestionFragment) getTopChildFragment()).getNextQuestionId();
                    // Stays on the page when nothing is selected (a toast has already shown) or
                    // when the chosen answer has no target question.
                    if (StringUtils.isEmpty(nextQuestionId)) {
                        return;
                    }
                    ((CopTrainCommonQuestionFragment) getTopChildFragment()).jumpToQuestion(nextQuestionId);
                } else {
                    // hasSelectedAnswer shows its own toast when it returns false, so submission
                    // is simply skipped.
                    boolean hasSelected = ((CopTrainCommonQuestionFragment) getTopChildFragment()).hasSelectedAnswer();
                    if (hasSelected) {
                        submitExam();
                    }
                }
            }
        });
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        examId = arguments.getString("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Precondition: startBean must already be set. A null question list is replaced with an empty
     * one, so callers can check its size without a null check.
     */
    public TrainStartBean getStartBean() {
        if (startBean.getQuestions() == null) {
            startBean.setQuestions(new ArrayList<>());
        }
        return startBean;
    }

    public final void loadExamInfo() {
        Map<String, Object> params = new HashMap<>(1);
        params.put("examId", examId);
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new CustomerTrainDetailObserver(this));
        CloudApi.instance().fetchChallengeTrainDetail(observer, params);
        addDisposable(observer);
    }

    /**
     * Both label setters use the same colour and background; only the text differs, and that text
     * drives the click branch.
     */
    public void setNextButtonText() {
        actionButton.setText("下一题");
        actionButton.setTextColor(ContextCompat.getColor(_mActivity, 2131099722));
        actionButton.setBackgroundResource(2131231365);
    }

    public void setSubmitButtonText() {
        actionButton.setText("提交答卷");
        actionButton.setTextColor(ContextCompat.getColor(_mActivity, 2131099722));
        actionButton.setBackgroundResource(2131231365);
    }

    /**
     * The start response is handled by CustomerTrainStartObserver, which receives this fragment.
     */
    public final void startExam() {
        // Same request shape as loadExamInfo: only examId is sent.
        Map<String, Object> params = new HashMap<>(1);
        params.put("examId", examId);
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new CustomerTrainStartObserver(this));
        CloudApi.instance().startChallengeTrain(observer, params);
        addDisposable(observer);
    }

    /**
     * Builds one entry per question in startBean, unanswered ones included, whose code and id
     * fields stay unset. The entries come from the isSelect flags on startBean's answers.
     */
    public final void submitExam() {
        Map<String, Object> params = new HashMap<>(3);
        params.put("examId", startBean.getExamId());
        params.put("examRecordId", startBean.getRecordId());
        List<TrainSubmitAnswerBean> examAnswers = new ArrayList<>();
        for (TrainQuestionBean question : startBean.getQuestions()) {
            TrainSubmitAnswerBean answerBean = new TrainSubmitAnswerBean();
            answerBean.setQuestionId(question.getId());
            StringBuilder answerCodes = new StringBuilder();
            StringBuilder answerIds = new StringBuilder();
            for (TrainAnswerBean answer : question.getAnswers()) {
                if (answer.isSelect()) {
                    // Each selected answer is followed by a comma, e.g. selected codes A and C
                    // build "A,C,", and the trailing comma is trimmed below to give "A,C".
                    answerCodes.append(answer.getOptionCode()).append(",");
                    answerIds.append(answer.getId()).append(",");
                }
            }
            // The trim runs only when at least one answer was selected, since substring on an
            // empty builder would ask for index -1.
            if (answerCodes.length() > 0) {
                answerBean.setAnswerCodes(answerCodes.substring(0, answerCodes.length() - 1));
            }
            if (answerIds.length() > 0) {
                answerBean.setAnswerIds(answerIds.substring(0, answerIds.length() - 1));
            }
            examAnswers.add(answerBean);
        }
        params.put("examAnswers", examAnswers);
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new CustomerTrainResultObserver(this));
        CloudApi.instance().submitChallengeTrainResult(observer, params);
        addDisposable(observer);
    }

    /**
     * Hides the exam info block and asks the current question page to replace itself with the
     * result page. The button then becomes an exit back to CopTrainHomeFragment, replacing the
     * earlier click listener.
     */
    public final void showResultPage(TrainResultBean resultBean) {
        contentLayout.setVisibility(View.GONE);
        if (getTopChildFragment() instanceof CopTrainCommonQuestionFragment) {
            ((CopTrainCommonQuestionFragment) getTopChildFragment()).showResult(resultBean);
        }
        actionButton.setText("退出");
        actionButton.setOnClickListener(v -> popTo(CopTrainHomeFragment.class, false));
    }

    /**
     * The static helpers below let the observer classes read the views and write state on a given
     * fragment.
     */
    public static TextView getContentView(CopTrainCustomerStartFragment fragment) {
        return fragment.contentView;
    }

    public static Activity getHostContext(CopTrainCustomerStartFragment fragment) {
        return fragment._mActivity;
    }

    public static ImageView getIconView(CopTrainCustomerStartFragment fragment) {
        return fragment.iconView;
    }

    public static AppCompatRatingBar getRatingBar(CopTrainCustomerStartFragment fragment) {
        return fragment.ratingBar;
    }

    public static TextView getTitleView(CopTrainCustomerStartFragment fragment) {
        return fragment.titleView;
    }

    /**
     * Called by an observer when the start data arrives; it must run before getStartBean or
     * submitExam.
     */
    public static void setStartBean(CopTrainCustomerStartFragment fragment, TrainStartBean startBean) {
        fragment.startBean = startBean;
    }

    /**
     * Sets the bar title to the given text.
     */
    public static void showMessage(CopTrainCustomerStartFragment fragment, String name) {
        fragment.setTitle(name);
    }

    public static void showResult(CopTrainCustomerStartFragment fragment, TrainResultBean result) {
        fragment.showResultPage(result);
    }

    /**
     * Looks up the welcome child among this fragment's children.
     */
    public CopTrainCommonWelcomeFragment getWelcomeFragment() {
        return findChildFragment(CopTrainCommonWelcomeFragment.class);
    }
}
