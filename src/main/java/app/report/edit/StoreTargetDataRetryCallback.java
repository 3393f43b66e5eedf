/*
 * Subclassing TypeToken captures the full type List<StoreTargetEditDataEntity>, which erasure
 * would otherwise lose at runtime, so Gson can read it; the class also holds an adapter reference.
 */
package app.report.edit;

import com.albelio.cloudmp.model.resp.StoreTargetEditDataEntity;
import com.albelio.cloudmp.ui.report.adapter.StoreTargetEditStoreAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StoreTargetDataRetryCallback extends TypeToken<List<StoreTargetEditDataEntity>> {

    public final StoreTargetEditStoreAdapter adapter;

    public StoreTargetDataRetryCallback(StoreTargetEditStoreAdapter adapter) {

        this.adapter = adapter;
    }

}
