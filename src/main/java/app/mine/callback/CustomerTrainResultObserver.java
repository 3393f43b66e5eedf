/*
 * Handles a submitted challenge answer. It first posts a CommonEvent under the tag
 * "tag_cop_answer" on the default simple-eventbus instance, which reaches subscribers registered
 * for that tag. It then passes the result to the fragment's showResult.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.bean.TrainResultBean;
import com.albelio.cloudmp.ui.mine.CopTrainCustomerStartFragment;

import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class CustomerTrainResultObserver extends DefaultResultCallback<TrainResultBean> {
    public final CopTrainCustomerStartFragment fragment;

    public CustomerTrainResultObserver(CopTrainCustomerStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(TrainResultBean trainResultBean) {
        EventBus.getDefault().post(new CommonEvent(), "tag_cop_answer");
        CopTrainCustomerStartFragment.showResult(fragment, trainResultBean);
    }
}
