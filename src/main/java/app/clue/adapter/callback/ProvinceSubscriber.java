/*
 * Receives the province list, stores it as JSON through SpHelper, then asks the adapter to show a
 * picker for the row at the captured index.
 */
package app.clue.adapter.callback;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;

import app.model.SpHelper;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

public class ProvinceSubscriber extends DefaultResultCallback<List<ProvinceEntity>> {

    public final ClueAddAdapter adapter;
    public final int index;

    public ProvinceSubscriber(ClueAddAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onNext(List<ProvinceEntity> entityList) {
        // The list is cached before the picker is shown, so the stored copy is written whatever
        // happens in the picker.
        SpHelper.setAddressJson(GsonUtils.toJson(entityList));
        ClueAddAdapter.showPickerFor(adapter, entityList, index);
    }

}
