/*
 * Serializes the received province list to JSON with GsonUtils and stores the string through
 * SpHelper.setAddressJson.
 */
package app.ui.listener;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.MainActivity;

import app.model.SpHelper;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

public class ProvinceObserver extends DefaultResultCallback<List<ProvinceEntity>> {

    public final MainActivity activity;

    public ProvinceObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<ProvinceEntity> provinces) {
        // The list is saved as a single JSON array string, so an empty list is stored as "[]".
        String guideName = GsonUtils.toJson(provinces);
        SpHelper.setAddressJson(guideName);
    }
}
