/*
 * Switches the exam screen from its start view to the exam view once the start data arrives. It
 * then shows the current question in the welcome child fragment and may start a countdown.
 * applyTrainStart runs before the layouts switch and before the current index is read.
 */
package app.mine.callback;

import android.view.View;

import com.albelio.cloudmp.bean.TrainStartBean;
import com.albelio.cloudmp.ui.mine.CopTrainCommonWelcomeFragment;
import com.albelio.cloudmp.ui.mine.CopTrainSpecialStartFragment;

import app.network.DefaultResultCallback;

public class TrainStartCallback extends DefaultResultCallback<TrainStartBean> {

    private final CopTrainSpecialStartFragment fragment;

    public TrainStartCallback(CopTrainSpecialStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(TrainStartBean resultBean) {
        CopTrainSpecialStartFragment.applyTrainStart(fragment, resultBean);
        CopTrainSpecialStartFragment.getStartLayout(fragment).setVisibility(View.GONE);
        CopTrainSpecialStartFragment.getExamLayout(fragment).setVisibility(View.VISIBLE);
        if (resultBean != null) {
            // The first question is shown only if the list is not empty; the top child fragment must
            // be a CopTrainCommonWelcomeFragment.
            if (resultBean.getQuestions() != null && resultBean.getQuestions().size() > 0) {
                ((CopTrainCommonWelcomeFragment) fragment.getTopChildFragment()).showQuestion(CopTrainSpecialStartFragment.getCurrentIndex(fragment));
                // A countdown starts only when the duration row is visible, which
                // TrainDetailCallback sets when the time limit is enabled. Record info must also
                // be present to supply the start time.
                if (CopTrainSpecialStartFragment.getDurationText(fragment).getVisibility() == View.VISIBLE) {
                    if (resultBean.getRecordInfo() != null) {
                        CopTrainSpecialStartFragment.startCountdown(fragment, resultBean.getRecordInfo().getExamStartTime());
                    }
                }
            }
        }
    }
}
