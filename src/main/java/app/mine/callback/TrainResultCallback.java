/*
 * Finishes an exam submission by announcing it to event subscribers. It then either returns to the
 * list or shows the result, as chosen at construction.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.bean.TrainResultBean;
import com.albelio.cloudmp.ui.mine.CopTrainSpecialStartFragment;

import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class TrainResultCallback extends DefaultResultCallback<TrainResultBean> {

    private final boolean returnToList;
    private final CopTrainSpecialStartFragment fragment;

    public TrainResultCallback(CopTrainSpecialStartFragment fragment, boolean returnToList) {
        this.fragment = fragment;
        this.returnToList = returnToList;
    }

    @Override
    public void onNext(TrainResultBean resultBean) {
        // The "tag_cop_answer" event is posted before either branch, so subscribers hear of the
        // answer even when the screen goes straight back to the list.
        EventBus.getDefault().post(new CommonEvent(), "tag_cop_answer");
        if (returnToList) {
            fragment.backToList();
        } else {
            CopTrainSpecialStartFragment.showResult(fragment, resultBean);
        }
    }
}
