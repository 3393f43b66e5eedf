/*
 * Handles the punch-in response by toasting the server message; on success it also confirms,
 * broadcasts a "punch" event and refreshes the fragment's punch state.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.mine.LocationPunchFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class LocationPunchCallback extends DefaultResultCallback<NormalResult> {
    private final LocationPunchFragment fragment;

    public LocationPunchCallback(LocationPunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult entity) {
        // The server message is shown for every result, so a success shows two toasts in a row,
        // the second being the fixed confirmation.
        ToastUtils.showShort(entity.getMsg());
        if (entity.isSuccess()) {
            ToastUtils.showShort("打卡成功");
            // The posted ClueEntity is a new instance with nothing set on it; the "punch" tag is
            // what carries the meaning here.
            EventBus.getDefault().post(new ClueEntity(), "punch");
            LocationPunchFragment.refreshPunchState(fragment);
        }
    }
}
