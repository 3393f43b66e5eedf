package app.report.edit;

import com.albelio.cloudmp.model.resp.StoreTargetEditDataEntity;
import com.albelio.cloudmp.ui.report.adapter.StoreTargetEditStoreAdapter;

import e.i.b.c.a_2;

import java.util.List;

/**
 * Callback typed for a list of store target data entities, holding the store adapter it works
 * with.
 */
public class StoreTargetDataListCallback extends a_2<List<StoreTargetEditDataEntity>> {

    public final StoreTargetEditStoreAdapter adapter;

    public StoreTargetDataListCallback(StoreTargetEditStoreAdapter adapter) {

        this.adapter = adapter;
    }

}
