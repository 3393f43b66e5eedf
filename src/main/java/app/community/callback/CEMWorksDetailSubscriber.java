/*
 * Branches on the result of a clue lookup for a works detail screen. An empty list calls
 * openClueAddFor on the fragment. Any found entries are handed to showClueHint along with the
 * fragment.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.CulesResp;
import com.albelio.cloudmp.ui.community.CEMWorksDetailFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class CEMWorksDetailSubscriber extends DefaultResultCallback<List<CulesResp>> {

    public final CEMWorksDetailFragment cemWorksDetailFragment;

    public CEMWorksDetailSubscriber(CEMWorksDetailFragment cemWorksDetailFragment) {
        this.cemWorksDetailFragment = cemWorksDetailFragment;
    }

    @Override
    public void onNext(List<CulesResp> culesRespList) {
        if (culesRespList.size() == 0) {
            CEMWorksDetailFragment.openClueAddFor(cemWorksDetailFragment);
        } else {
            CEMWorksDetailFragment.showClueHint(cemWorksDetailFragment, culesRespList);
        }
    }
}
