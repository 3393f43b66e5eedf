/*
 * Stores a training start response on the customer-challenge fragment. When the response holds at
 * least one question, the welcome fragment shows the first question by its id.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.TrainStartBean;
import com.albelio.cloudmp.ui.mine.CopTrainCustomerStartFragment;

import app.network.DefaultResultCallback;

public class CustomerTrainStartObserver extends DefaultResultCallback<TrainStartBean> {
    public final CopTrainCustomerStartFragment fragment;

    public CustomerTrainStartObserver(CopTrainCustomerStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(TrainStartBean trainStartBean) {
        // The bean is stored before any checks, so a null response still replaces the one stored
        // before.
        CopTrainCustomerStartFragment.setStartBean(fragment, trainStartBean);
        if (trainStartBean != null && trainStartBean.getQuestions() != null && trainStartBean.getQuestions().size() > 0) {
            fragment.getWelcomeFragment().showQuestionById(trainStartBean.getQuestions().get(0).getId());
        }
    }
}
