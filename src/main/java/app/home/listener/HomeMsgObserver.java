/*
 * Puts the latest home message summary into the list item at index 1 and redraws that row; on both
 * success and error it closes the pull-to-refresh indicator if it is still open.
 */
package app.home.listener;

import android.content.Context;

import com.albelio.cloudmp.bean.HomeBean;
import com.albelio.cloudmp.model.resp.HomeMsgEntity;
import com.albelio.cloudmp.ui.home.HomeFragment;

import app.network.DefaultResultCallback;
import app.network.ErrorHandler;

public class HomeMsgObserver extends DefaultResultCallback<HomeMsgEntity> {

    public final HomeFragment fragment;

    public HomeMsgObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(HomeMsgEntity entity) {
        // Index 1 is taken to be the message row; if no item comes back there, the data is
        // dropped, but the refresh indicator still closes.
        HomeBean item = HomeFragment.getAdapter(fragment).getItem(1);
        if (item != null) {
            item.setHomeMsgEntity(entity);
            HomeFragment.getAdapter(fragment).notifyItemChanged(1);
        }
        if (HomeFragment.getRefreshLayout(fragment).getState().isOpening) {
            HomeFragment.getRefreshLayout(fragment).finishRefresh();
        }
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        new ErrorHandler().handleError(context, throwable, false);
        if (HomeFragment.getRefreshLayout(fragment).getState().isOpening) {
            HomeFragment.getRefreshLayout(fragment).finishRefresh();
        }
    }
}
