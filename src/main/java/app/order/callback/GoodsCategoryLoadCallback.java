/*
 * Turns the loaded goods categories into the category popup's data, then ends the popup's loading
 * state.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.GoodsCategoryEntity;
import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class GoodsCategoryLoadCallback extends DefaultResultCallback<List<GoodsCategoryEntity>> {
    public final ClueOrderEntryFragment fragment;

    public GoodsCategoryLoadCallback(ClueOrderEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<GoodsCategoryEntity> result) {
        //在首位插入"全部"分类并默认选中
        GoodsCategoryEntity entity = new GoodsCategoryEntity();
        entity.setId(0);
        entity.setFullPathName("全部");
        // Inserting at index 0 changes the received list itself and shifts every loaded category
        // down by one. The synthetic entry, marked by id 0, therefore always sits first.
        result.add(0, entity);
        result.get(0).setSelect(true);
        ClueOrderEntryFragment.getCategoryAdapter(fragment).setNewData(result);
        ClueOrderEntryFragment.getCategoryPopup(fragment).dismissLoading();
    }
}
