/*
 * Runs one exam attempt inside a host screen, where a question child fragment shows one question
 * at a time. On lazy init it sends a start request; the static setters let other classes fill
 * startBean, questions and currentIndex. The prev and next buttons move currentIndex and ask the
 * top child to change question, while refreshQuestionUi keeps the counter and button styles in
 * step. On the last question, confirmSubmit warns about blanks, then submitExam merges the
 * selections into questions and posts them. applyAttemptResult counts an attempt and turns the
 * buttons into exit and resubmit actions, and resubmitting repeats the start request.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.TrainAnswerBean;
import com.albelio.cloudmp.bean.TrainListBean;
import com.albelio.cloudmp.bean.TrainQuestionBean;
import com.albelio.cloudmp.bean.TrainResultBean;
import com.albelio.cloudmp.bean.TrainStartBean;
import com.albelio.cloudmp.bean.TrainSubmitAnswerBean;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.TrainResultObserver;
import app.mine.callback.TrainStartObserver;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: Fragment that runs the exam flow.
 */
public class CopTrainBaseStartFragment extends BaseBarFragment {

    /**
     * Exam summary read from the arguments; its id keys the start request and its name becomes the
     * title.
     */
    public TrainListBean examInfo;
    /**
     * Questions and record ids of the current attempt, whose answers carry the user's selections.
     * The button handlers, refreshQuestionUi and confirmSubmit all read it directly, so it must be
     * set before any of them runs.
     */
    public TrainStartBean startBean;

    /**
     * Zero-based; refreshQuestionUi shows it plus one, so index 0 displays as "1".
     */
    public int currentIndex; // the index of current showing question.
    /**
     * Raised once in each applyAttemptResult call; isOverAttemptLimit reads it.
     */
    public int attemptCount; // the count of exam has been attempted.
    /**
     * submitExam copies answers into these entries from startBean by matching question id; an
     * entry with no match keeps the answers it already had.
     */
    public List<TrainQuestionBean> questions; // questions the submission is built from
    public TextView questionCountLabel, currentIndexView, totalCountView;
    public Button prevButton, nextButton;


    /**
     * Stores the exam summary under "param1", which initArguments reads back.
     */
    public static CopTrainBaseStartFragment newInstance(TrainListBean param1) {
        CopTrainBaseStartFragment fragment = new CopTrainBaseStartFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts only while a question fragment is on top. With 5 questions, a press at indexes 0 to 3
     * steps forward, and a press at index 4 goes to confirmSubmit instead.
     */
    public final void bindNextClickListener() {
        nextButton.setOnClickListener(v -> {
            if (getTopChildFragment() instanceof CopTrainCommonQuestionFragment) {
                if (currentIndex < startBean.getQuestions().size() - 1) {
                    currentIndex++;
                    CopTrainCommonQuestionFragment commonQuestionFragment = (CopTrainCommonQuestionFragment) getTopChildFragment();
                    commonQuestionFragment.showNextQuestion();
                } else {
                    confirmSubmit();
                }
            }
        });
    }

    /**
     * Steps back one question when a question fragment is on top; refreshQuestionUi disables this
     * button at index 0.
     */
    public final void bindPrevClickListener() {
        prevButton.setOnClickListener(v -> {
            if (getTopChildFragment() instanceof CopTrainCommonQuestionFragment) {
                currentIndex--;
                CopTrainCommonQuestionFragment commonQuestionFragment = (CopTrainCommonQuestionFragment) getTopChildFragment();
                commonQuestionFragment.showPreviousQuestion();
            }
        });
    }

    /**
     * Strictly greater than 4, so counts 0 to 4 give false and a count of 5 gives true.
     */
    public boolean isOverAttemptLimit() {
        return attemptCount > 4;
    }

    /**
     * A question counts as blank when none of its answers is selected. Any blank opens a popup
     * naming the count, whose continue action is submitExam and whose other action has no
     * callback; with no blanks, submission goes ahead directly.
     */
    public final void confirmSubmit() {
        int blank = 0; // unanswered question count.
        for (TrainQuestionBean question : startBean.getQuestions()) {
            boolean qState = false;
            for (TrainAnswerBean ans : question.getAnswers()) {
                if (ans.isSelect()) {
                    qState = true;
                }
            }

            if (!qState) {
                blank++;
            }
        }

        if (blank > 0) { // prompt user to check the forgotten question.
            String message = String.format("您还有%d题未填写答案，直接提交将按照错题计算，是否继续提交？", blank);
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            BasePopupView popupView = new CenterHintPopupView(_mActivity, message, "继续提交", this::submitExam
                    , "再检查一下", null);
            builder.asCustom(popupView);
            popupView.show();
        } else {
            submitExam();
        }
    }

    /**
     * Sends examId, examRecordId and examAnswers; the response goes to a TrainResultObserver built
     * on this fragment, and the observer is passed to addDisposable.
     */
    public final void submitExam() {
        Map<String, Object> params = new HashMap<>(3);
        params.put("examId", startBean.getExamId());
        params.put("examRecordId", startBean.getRecordId());

        // search for the changes and copy it to questions.
        for (TrainQuestionBean origin : this.questions) {
            // For each submission question, the first startBean question with an equal id supplies
            // its answer list; the break stops at that first match.
            for (TrainQuestionBean change : startBean.getQuestions()) {
                if (origin.getId().equals(change.getId())) {
                    origin.setAnswers(change.getAnswers());
                    break;
                }
            }
        }

        // generate format submission.
        List<TrainSubmitAnswerBean> submissions = new ArrayList<>();
        for (TrainQuestionBean bean : this.questions) {
            TrainSubmitAnswerBean submissionBean = new TrainSubmitAnswerBean();
            submissionBean.setQuestionId(bean.getId());

            // generate string
            StringBuilder codes = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            // Selected option codes and ids are each joined with commas and the trailing comma is
            // cut off, so selecting codes A and C gives "A,C". A question with nothing selected
            // gets neither field set.
            for (TrainAnswerBean ans : bean.getAnswers()) {
                if (ans.isSelect()) {
                    codes.append(ans.getOptionCode()).append(",");
                    ids.append(ans.getId()).append(",");
                }
            }
            if (codes.length() > 0) {
                submissionBean.setAnswerCodes(codes.substring(0, codes.length() - 1));
            }
            if (ids.length() > 0) {
                submissionBean.setAnswerIds(ids.substring(0, ids.length() - 1));
            }

            submissions.add(submissionBean);
        }
        params.put("examAnswers", submissions);
        ApiObserver<TrainResultBean> observer = new ApiObserver<>(_mActivity, new TrainResultObserver(this));
        CloudApi.instance().submitTrainResult(observer, params);
        addDisposable(observer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cp_frag_train_start;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        examInfo = arguments.getParcelable("param1");
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        setTitle(examInfo.getName());
        // A question view on top asks for confirmation, and its exit action pops to
        // CopTrainBaseHomeFragment. A result view on top pops to CopTrainHomeFragment, and any
        // other child pops this fragment.
        setBackClickListener(v -> {
            // the back action depends on which child fragment is on top
            if (getTopChildFragment() instanceof CopTrainCommonQuestionFragment) {
                XPopup.Builder builder = new XPopup.Builder(_mActivity);
                BasePopupView popupView = new CenterHintPopupView(_mActivity, "您还未完成考试，此时退出，将不记录考试成绩，确定退出？",
                        "继续考试", null, "退出",
                        () -> popTo(CopTrainBaseHomeFragment.class, false));
                builder.asCustom(popupView);
                popupView.show();
            } else if (getTopChildFragment() instanceof CopTrainBaseResultFragment) {
                popTo(CopTrainHomeFragment.class, false);
            } else {
                pop();
            }
        });
        // The listeners are bound only after these views are found, because they attach to
        // prevButton and nextButton.
        questionCountLabel = root.findViewById(R.id.tv_label);
        currentIndexView = root.findViewById(R.id.tv_index);
        totalCountView = root.findViewById(R.id.tv_total);
        prevButton = root.findViewById(R.id.bt_prev);
        nextButton = root.findViewById(R.id.bt_next);

        bindPrevClickListener();
        bindNextClickListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Requests a fresh exam start for the same exam id. The start observer receives the previous
     * result, which is null on the first entry from onLazyInitView.
     */
    public final void reSubmitExam(TrainResultBean resultBean) {
        Map<String, Object> data = new HashMap<>(1);
        data.put("examId", examInfo.getId());

        ApiObserver<TrainStartBean> observer = new ApiObserver<>(_mActivity, new TrainStartObserver(this, resultBean));
        CloudApi.instance().startTrain(observer, data);
        addDisposable(observer);
    }

    /**
     * Hides the question counter and lets a question fragment on top render the result. Prev
     * becomes an exit to CopTrainHomeFragment, and next becomes a resubmit action.
     */
    public final void applyResultState(TrainResultBean result) {
        questionCountLabel.setVisibility(View.GONE);
        currentIndexView.setVisibility(View.GONE);
        totalCountView.setVisibility(View.GONE);

        // show result on question fragment
        if (getTopChildFragment() instanceof CopTrainCommonQuestionFragment) {
            CopTrainCommonQuestionFragment questionFragment = (CopTrainCommonQuestionFragment) getTopChildFragment();
            questionFragment.showBaseResult(result);
        }

        prevButton.setText("退出");
        prevButton.setEnabled(true);
        prevButton.setOnClickListener(v1 -> {
            popTo(CopTrainHomeFragment.class, false);
        });
        nextButton.setText("检查并重新提交");
        // Next is hidden when the correct rate string is exactly "100"; otherwise it is shown with
        // a listener that restarts through reSubmitExam. When the result, its submit info or its
        // answers are null, next keeps its earlier visibility and listener.
        if (result != null && result.getSubmitInfo() != null && result.getSubmitInfo().getExamAnswers() != null) {
            nextButton.setVisibility("100".equals(result.getSubmitInfo().getExamCorrectRate()) ? View.GONE : View.VISIBLE);
            nextButton.setOnClickListener(v1 -> {
                reSubmitExam(result);
            });
        }
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first start request is sent here, with no previous result.
        reSubmitExam(null);
    }

    /**
     * Replaces a null question list with an empty one, so callers can iterate it and take its size
     * without a null check.
     */
    public TrainStartBean getStartBeanWithQuestions() {
        if (startBean.getQuestions() == null) {
            startBean.setQuestions(new ArrayList<>());
        }
        return startBean;
    }

    /**
     * With 10 questions and currentIndex 9, this shows "10" over "/10", enables prev and gives
     * next the primary submit style. At any other index next keeps the bordered style.
     */
    public void refreshQuestionUi() {
        questionCountLabel.setText(String.format("本次考试共%d题", startBean.getQuestions().size()));
        questionCountLabel.setVisibility(View.VISIBLE);
        currentIndexView.setText(String.valueOf(currentIndex + 1));
        currentIndexView.setVisibility(View.VISIBLE);
        totalCountView.setText(String.format("/%d", startBean.getQuestions().size()));
        totalCountView.setVisibility(View.VISIBLE);

        prevButton.setEnabled(currentIndex != 0);
        boolean lastOne = currentIndex == startBean.getQuestions().size() - 1;
        nextButton.setText(!lastOne ? "下一题" : "提交答卷");
        nextButton.setTextColor(ContextCompat.getColor(_mActivity, !lastOne ? R.color.cp_colorPrimary : R.color.cp_white));
        nextButton.setBackgroundResource(!lastOne ? R.drawable.cp_selector_border : R.drawable.cp_selector_primary_button);
    }

    /**
     * Static pass-throughs to the fields and binders, usable with only a fragment reference.
     */
    public static TrainStartBean getStartBean(CopTrainBaseStartFragment fragment) {
        return fragment.startBean;
    }

    public static void setStartBean(CopTrainBaseStartFragment fragment, TrainStartBean startBean) {
        fragment.startBean = startBean;
    }

    public static void setCurrentIndex(CopTrainBaseStartFragment fragment, int index) {
        fragment.currentIndex = index;
    }

    public static void setQuestions(CopTrainBaseStartFragment fragment, ArrayList<TrainQuestionBean> questions) {
        fragment.questions = questions;
    }

    /**
     * Each result received is one attempt of the exam; the result state is then shown.
     */
    public static void applyAttemptResult(CopTrainBaseStartFragment fragment, TrainResultBean result) {
        fragment.attemptCount++;
        fragment.applyResultState(result);
    }

    public static List<TrainQuestionBean> getQuestions(CopTrainBaseStartFragment fragment) {
        return fragment.questions;
    }

    public static int getCurrentIndex(CopTrainBaseStartFragment fragment) {
        return fragment.currentIndex;
    }

    public static void bindPrevClickListener(CopTrainBaseStartFragment fragment) {
        fragment.bindPrevClickListener();
    }

    public static void bindNextClickListener(CopTrainBaseStartFragment fragment) {
        fragment.bindNextClickListener();
    }
}
