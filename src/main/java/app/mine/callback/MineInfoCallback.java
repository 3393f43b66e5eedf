/*
 * Stores the fetched profile in the mine screen and redraws it, closing a running pull-to-refresh
 * on either outcome.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.ui.mine.MineFragment;

import app.network.DefaultResultCallback;

public class MineInfoCallback extends DefaultResultCallback<MineResp> {
    public final MineFragment fragment;

    public MineInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(MineResp mineResp) {
        MineFragment.setMineInfo(fragment, mineResp);
        MineFragment.refreshProfile(fragment);
        // The refresh is finished only while the header is opening, so a load that runs without an
        // open header leaves the layout alone.
        if (MineFragment.getRefreshLayout(fragment).getState().isOpening) {
            MineFragment.getRefreshLayout(fragment).finishRefresh();
        }
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        if (MineFragment.getRefreshLayout(fragment).getState().isOpening) {
            // Passing false ends the refresh as failed.
            MineFragment.getRefreshLayout(fragment).finishRefresh(false);
        }
        if (e instanceof DataException) {
            String code = ((DataException) e).getCode();
            // A DataException whose code is the string "512" also logs the user out; other errors
            // do not.
            if ("512".equals(code)) {
                MineFragment.logout(fragment);
            }
        }
    }
}
