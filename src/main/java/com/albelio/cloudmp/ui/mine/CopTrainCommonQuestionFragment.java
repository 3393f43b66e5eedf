/*
 * Shows one training question and its selectable answers inside a start fragment, taking the
 * question data from whichever known host is its parent. A question is chosen either by zero-based
 * index (base and special hosts) or by question id (customer host), as stored by the two
 * factories. initContent binds the views and initData creates the adapter; onLazyInitView later
 * fills in the stem and answers, so the adapter must exist before that step runs. Navigation
 * methods replace this page with another question or a result page through startWithPop. The
 * customer host reads the user's choice back through hasSelectedAnswer and getNextQuestionId.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.TrainAnswerBean;
import com.albelio.cloudmp.bean.TrainQuestionBean;
import com.albelio.cloudmp.bean.TrainResultBean;
import com.albelio.cloudmp.bean.TrainStartBean;
import com.albelio.cloudmp.ui.mine.adapter.CopTrainAnswerAdapter;

import app.model.BottomSpaceDecoration;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 培训题选择界面
 */
public class CopTrainCommonQuestionFragment extends BaseBarFragment {
    /**
     * Set only by the id factory; index-created pages read back null here, because
     * Bundle.getString returns null for a missing key.
     */
    public String questionId;
    /**
     * Zero-based position in the host's question list; it is 0 on id-created pages, because
     * Bundle.getInt returns 0 for a missing key.
     */
    public int questionIndex;
    public TextView stemView;
    public TextView answerHintView;
    public RecyclerView answerList;
    public CopTrainAnswerAdapter answerAdapter;

    public static CopTrainCommonQuestionFragment newInstance(int index) {
        CopTrainCommonQuestionFragment fragment = new CopTrainCommonQuestionFragment();
        Bundle args = new Bundle();
        args.putInt("param1", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory used when questions branch by answer; the id is stored under "param2".
     */
    public static CopTrainCommonQuestionFragment newInstance(String questionId) {
        CopTrainCommonQuestionFragment fragment = new CopTrainCommonQuestionFragment();
        Bundle args = new Bundle();
        args.putString("param2", questionId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        TrainQuestionBean question;
        if (getParentFragment() instanceof CopTrainBaseStartFragment) {
            // refreshQuestionUi runs before the empty check, so the host updates even when no
            // questions are loaded yet.
            TrainStartBean startBean = ((CopTrainBaseStartFragment) getParentFragment()).getStartBeanWithQuestions();
            ((CopTrainBaseStartFragment) getParentFragment()).refreshQuestionUi();
            if (startBean == null || startBean.getQuestions() == null || startBean.getQuestions().size() <= 0) {
                return;
            }
            // Precondition: questionIndex must be below the question count.
            question = startBean.getQuestions().get(questionIndex);
            // Example: index 0, stem "X", type "1" gives "1、X（单选题）"; the shown number is
            // one-based.
            stemView.setText(String.format(Locale.CHINA, "%d、%s%s", questionIndex + 1, question.getStem(), getTypeText(question.getType())));
            // Once the host reports the attempt limit is exceeded, the correct options are
            // revealed under the stem; otherwise the hint stays hidden.
            boolean loseEfficacy = ((CopTrainBaseStartFragment) getParentFragment()).isOverAttemptLimit();
            if (loseEfficacy) {
                StringBuilder builder = new StringBuilder();
                List<TrainAnswerBean> beans = question.getAnswers();
                // Collects the option letter for each answer whose isCorrect is "1", in list
                // order; e.g. correct answers at positions 0 and 2 yield the letters for 0 and 2
                // joined with no separator.
                for (int i = 0; i < beans.size(); i++) {
                    if ("1".equals(beans.get(i).getIsCorrect())) {
                        builder.append(answerAdapter.getOptionLetter(i));
                    }
                }
                // Builds two spans, the label "Correct answer:" and the letters, both at 16 with
                // separate colours.
                SpanUtils.with(answerHintView)
                        .append("正确答案：")
                        .setFontSize(16, true).setForegroundColor(ContextCompat.getColor(_mActivity, 2131099734))
                        .append(builder)
                        .setFontSize(16, true).setForegroundColor(ContextCompat.getColor(_mActivity, 2131099742))
                        .create()
                ;
                answerHintView.setVisibility(View.VISIBLE);
            } else {
                answerHintView.setVisibility(View.GONE);
            }
        } else if (getParentFragment() instanceof CopTrainCustomerStartFragment) {
            TrainStartBean startBean = ((CopTrainCustomerStartFragment) getParentFragment()).getStartBean();
            if (startBean == null || startBean.getQuestions() == null || startBean.getQuestions().size() <= 0) {
                return;
            }
            // Applies every question whose id equals questionId, so with duplicate ids the last
            // one wins. This branch shows the bare stem, with no number and no type suffix.
            List<TrainQuestionBean> questionBeans = startBean.getQuestions();
            for (TrainQuestionBean bean : questionBeans) {
                if (questionId.equals(bean.getId())) {
                    stemView.setText(bean.getStem());
                    answerAdapter.setAnswerType(bean.getType());
                    answerAdapter.setNewData(bean.getAnswers());
                    // A null answer list or a single answer turns the host button into submit;
                    // more answers make it a next-question button.
                    if (bean.getAnswers() == null || bean.getAnswers().size() == 1) {
                        ((CopTrainCustomerStartFragment) getParentFragment()).setSubmitButtonText();
                    } else {
                        ((CopTrainCustomerStartFragment) getParentFragment()).setNextButtonText();
                    }
                }
            }
            // Returns because this branch has already filled the adapter, so the shared update
            // below is skipped.
            return;
        } else if (getParentFragment() instanceof CopTrainSpecialStartFragment) {
            TrainStartBean startBean = ((CopTrainSpecialStartFragment) getParentFragment()).getStartBean();
            ((CopTrainSpecialStartFragment) getParentFragment()).refreshQuestionUi();
            if (startBean == null || startBean.getQuestions() == null || startBean.getQuestions().size() <= 0) {
                return;
            }
            question = startBean.getQuestions().get(questionIndex);
            // Same numbering scheme as the base branch, but the special branch never shows the
            // answer hint.
            stemView.setText((questionIndex + 1) + "、"
                    + question.getStem()
                    + getTypeText(question.getType()));
        } else {
            return;
        }
        // Reached only from the base and special branches, the only paths that assign question.
        answerAdapter.setAnswerType(question.getType());
        answerAdapter.setNewData(question.getAnswers());
    }

    @Override
    public int getLayoutId() {
        return 2131493033;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        stemView = (TextView) rootView.findViewById(R.id.title);
        answerHintView = (TextView) rootView.findViewById(R.id.hint);
        answerList = (RecyclerView) rootView.findViewById(R.id.list);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // Both keys are read whatever factory was used; the key that was not set yields its
        // default.
        questionIndex = arguments.getInt("param1");
        questionId = arguments.getString("param2");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        answerList.setLayoutManager(new LinearLayoutManager(_mActivity));
        answerList.addItemDecoration(new BottomSpaceDecoration(10));
        // The adapter starts empty and is filled later by onLazyInitView.
        answerAdapter = new CopTrainAnswerAdapter(new ArrayList<>());
        answerList.setAdapter(answerAdapter);
    }


    /**
     * Only "1" counts as single choice; any other value, null included, reads as multiple choice.
     */
    public final String getTypeText(String type) {
        return "（" + ("1".equals(type) ? "单" : "多") + "选题）";
    }

    /**
     * Returns the gotoQuestionId of the first selected answer, or null when nothing is selected;
     * the selected answer itself may also carry null.
     */
    public String getNextQuestionId() {
        if (hasSelectedAnswer()) {
            List<TrainAnswerBean> list = answerAdapter.getData();
            for (TrainAnswerBean bean : list) {
                if (bean.isSelect()) {
                    return bean.getGotoQuestionId();
                }
            }
        }
        return null;
    }

    /**
     * Has a side effect: when nothing is selected it shows the short toast "Please answer the
     * current question", so callers need not show their own.
     */
    public boolean hasSelectedAnswer() {
        List<TrainAnswerBean> list = answerAdapter.getData();
        for (TrainAnswerBean bean : list) {
            if (bean.isSelect()) {
                return true;
            }
        }
        ToastUtils.showShort("请回答当前问题");
        return false;
    }


    /**
     * startWithPop replaces this page rather than stacking on it; the new index is not
     * range-checked here.
     */
    public void showNextQuestion() {
        startWithPop(CopTrainCommonQuestionFragment.newInstance(questionIndex + 1));
    }

    /**
     * Meant for pages after the first; from index 0 the new page would look up index -1.
     */
    public void showPreviousQuestion() {
        startWithPop(CopTrainCommonQuestionFragment.newInstance(questionIndex - 1));
    }


    /**
     * Shows the common result page in place of this question.
     */
    public void showResult(TrainResultBean result) {
        startWithPop(CopTrainCommonResultFragment.newInstance(result));
    }

    public void showBaseResult(TrainResultBean result) {
        startWithPop(CopTrainBaseResultFragment.newInstance(result));
    }

    /**
     * Used by the customer host to follow the chosen answer's target question by id.
     */
    public void jumpToQuestion(String id) {
        startWithPop(CopTrainCommonQuestionFragment.newInstance(id));
    }

}
