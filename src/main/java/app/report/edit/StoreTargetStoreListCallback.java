/*
 * Subclassing TypeToken captures the full type List<StoreTargetEditStoreEntity>, which erasure
 * would otherwise lose at runtime, so Gson can read it; the class also holds an adapter reference.
 */
package app.report.edit;

import com.albelio.cloudmp.model.resp.StoreTargetEditStoreEntity;
import com.albelio.cloudmp.ui.report.adapter.StoreTargetEditStoreAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 获取店铺信息
 */
public class StoreTargetStoreListCallback extends TypeToken<List<StoreTargetEditStoreEntity>> {

    public final StoreTargetEditStoreAdapter adapter;

    public StoreTargetStoreListCallback(StoreTargetEditStoreAdapter adapter) {

        this.adapter = adapter;
    }

}
