/*
 * When a training attempt's result arrives, posts an event under the tag "tag_cop_answer" for
 * subscribers, then hands the result to the start fragment to apply. The event is posted before
 * the fragment updates.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.bean.TrainResultBean;
import com.albelio.cloudmp.ui.mine.CopTrainBaseStartFragment;

import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class TrainResultObserver extends DefaultResultCallback<TrainResultBean> {
    public final CopTrainBaseStartFragment fragment;

    public TrainResultObserver(CopTrainBaseStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(TrainResultBean resultBean) {
        EventBus.getDefault().post(new CommonEvent(), "tag_cop_answer");
        CopTrainBaseStartFragment.applyAttemptResult(fragment, resultBean);
    }
}
