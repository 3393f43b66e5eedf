/*
 * Handles the exam submission response: only a successful result ends the exam on the fragment,
 * and a failed one leaves the exam screen as it is.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.CopTrainSpecialStartFragment;

import app.network.DefaultResultCallback;

public class ExamSubmitCallback extends DefaultResultCallback<NormalResult> {

    private final CopTrainSpecialStartFragment fragment;

    public ExamSubmitCallback(CopTrainSpecialStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult entity) {
        if (entity.isSuccess()) {
            CopTrainSpecialStartFragment.finishExam(fragment);
        }
    }
}
