/*
 * Stores the province list returned by a request as a JSON string through SpHelper.setAddressJson,
 * leaving the LiveActivity it holds untouched.
 */
package app.live;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.live.LiveActivity;

import app.model.SpHelper;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

public class ProvinceListCallback extends DefaultResultCallback<List<ProvinceEntity>> {

    public final LiveActivity activity;

    public ProvinceListCallback(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<ProvinceEntity> data) {
        // Each response overwrites the stored JSON.
        SpHelper.setAddressJson(GsonUtils.toJson(data));
    }
}
