/*
 * Once training detail arrives, loads a web page fragment built from it as the root fragment in a
 * fixed container of the home fragment. The response itself is not checked.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.TrainDetailBean;
import com.albelio.cloudmp.ui.mine.CopTrainBaseWelcomeHomeFragment;
import com.albelio.cloudmp.ui.mine.CopTrainBaseWelcomeWebFragment;

import app.network.DefaultResultCallback;

public class TrainDetailObserver extends DefaultResultCallback<TrainDetailBean> {
    public final CopTrainBaseWelcomeHomeFragment fragment;

    public TrainDetailObserver(CopTrainBaseWelcomeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(TrainDetailBean trainDetailBean) {
        fragment.loadRootFragment(2131296784, CopTrainBaseWelcomeWebFragment.newInstance(trainDetailBean, 1));
    }
}
