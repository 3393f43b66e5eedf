/*
 * Loads the question set for a training attempt. With no earlier result, the fetched questions
 * become the fragment's start data and question list, and the question screen loads at the current
 * index. With an earlier result it builds a retry set: correctly answered questions are dropped,
 * and answers held on the fragment's current start data are copied onto the rest. If the result
 * screen is on top, the question view is then reopened from index 0.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.TrainQuestionBean;
import com.albelio.cloudmp.bean.TrainResultBean;
import com.albelio.cloudmp.bean.TrainStartBean;
import com.albelio.cloudmp.bean.TrainSubmitAnswerBean;
import com.albelio.cloudmp.ui.mine.CopTrainBaseResultFragment;
import com.albelio.cloudmp.ui.mine.CopTrainBaseStartFragment;
import com.albelio.cloudmp.ui.mine.CopTrainCommonQuestionFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TrainStartObserver extends DefaultResultCallback<TrainStartBean> {
    public final TrainResultBean result;
    public final CopTrainBaseStartFragment fragment;

    public TrainStartObserver(CopTrainBaseStartFragment fragment, TrainResultBean result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void onNext(TrainStartBean trainStartBean) {
        if (result != null) {
            List<String> temp = new ArrayList<>();
            List<TrainSubmitAnswerBean> submitAnswerBeans = result.getSubmitInfo().getExamAnswers();
            for (TrainSubmitAnswerBean answerBean : submitAnswerBeans) {
                // Only answers whose isCorrect equals "1" are collected. Any other value keeps
                // that question in the retry set.
                if ("1".equals(answerBean.getIsCorrect()))
                    temp.add(answerBean.getQuestionId());
            }

            //去掉已答对的题目
            for (String s : temp) {
                for (int j = 0; j < trainStartBean.getQuestions().size(); j++) {
                    if (s.equals(trainStartBean.getQuestions().get(j).getId())) {
                        // Removes by index and then breaks, so each correct id removes at most one
                        // matching question and the loop never reads past the shifted list.
                        trainStartBean.getQuestions().remove(j);
                        break;
                    }
                }
            }

            for (TrainQuestionBean questionBean : trainStartBean.getQuestions()) {
                // Copies answers by id from the start data the fragment still holds, so this step
                // must run before setStartBean replaces that data.
                for (TrainQuestionBean mQuestionBean : CopTrainBaseStartFragment.getStartBean(fragment).getQuestions()) {
                    if (questionBean.getId().equals(mQuestionBean.getId())) {
                        questionBean.setAnswers(mQuestionBean.getAnswers());
                        break;
                    }
                }
            }

            CopTrainBaseStartFragment.setStartBean(fragment, trainStartBean);

            if (fragment.getTopFragment() instanceof CopTrainBaseResultFragment) {
                // The index resets to 0 so the retry starts at the first remaining question.
                CopTrainBaseStartFragment.setCurrentIndex(fragment, 0);
                CopTrainBaseStartFragment.bindPrevClickListener(fragment);
                ((CopTrainBaseResultFragment) fragment.getTopFragment()).openCommonQuestion();
                CopTrainBaseStartFragment.bindNextClickListener(fragment);
            }
        } else {
            CopTrainBaseStartFragment.setStartBean(fragment, trainStartBean);
            CopTrainBaseStartFragment.setQuestions(fragment, new ArrayList<>());
            CopTrainBaseStartFragment.getQuestions(fragment).addAll(trainStartBean.getQuestions());
            fragment.loadRootFragment(2131296783, CopTrainCommonQuestionFragment.newInstance(CopTrainBaseStartFragment.getCurrentIndex(fragment)));
        }
    }
}
