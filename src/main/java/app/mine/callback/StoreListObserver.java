/*
 * Picks the first store from a fetched store list for the sample query screen. It shows that
 * store's code and short name, stores its org id as the storeId parameter, and loads sample
 * records.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class StoreListObserver extends DefaultResultCallback<List<StoreEntity>> {
    public final RetailSampleQueryFragment fragment;

    public StoreListObserver(RetailSampleQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable e) {
        // A DataException with code "nodata" is handled here with a toast saying there are no
        // stores to check, plus the empty layout. Every other error goes to the default handling.
        if (e instanceof DataException && "nodata".equals(((DataException) e).getCode())) {
            ToastUtils.showShort("你没有可盘点门店");
            RetailSampleQueryFragment.showEmptyLayout(fragment);
        } else
            super.onError(context, e);
    }

    @Override
    public void onNext(List<StoreEntity> result) {
        // A null or empty list does nothing and leaves the screen as it was.
        if (result != null && result.size() > 0) {
            RetailSampleQueryFragment.getStoreNameView(fragment).setText(result.get(0).getCode() + "/" + result.get(0).getAbbreviation());
            RetailSampleQueryFragment.getStoreParams(fragment).put("storeId", result.get(0).getOrgId());
            RetailSampleQueryFragment.loadSampleRecords(fragment);
        }
    }
}
