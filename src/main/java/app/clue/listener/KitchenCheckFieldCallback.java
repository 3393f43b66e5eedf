/*
 * Shows a popup, anchored on the captured view, listing the options returned for one field. For
 * the "kitchen_goods_type" key the list is also saved on the fragment before the popup opens.
 */
package app.clue.listener;

import android.view.View;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class KitchenCheckFieldCallback extends DefaultResultCallback<List<FieldNameEntity>> {
    public final AddOrEditKitchenCheckFragment fragment;
    public final String fieldKey;
    public final View anchorView;
    public final int anchorIndex;

    public KitchenCheckFieldCallback(AddOrEditKitchenCheckFragment fragment, String fieldKey, View anchorView, int anchorIndex) {
        this.fragment = fragment;
        this.fieldKey = fieldKey;
        this.anchorView = anchorView;
        this.anchorIndex = anchorIndex;
    }

    @Override
    public void onNext(List<FieldNameEntity> list) {
        // fieldKey must not be null, because equals is called on it.
        if (fieldKey.equals("kitchen_goods_type")) {
            AddOrEditKitchenCheckFragment.setFieldNames(fragment, list);
        }
        // The anchor view and anchor index are passed through unchanged from the constructor.
        AddOrEditKitchenCheckFragment.showPopupForField(fragment, anchorView, list, anchorIndex);
    }
}
