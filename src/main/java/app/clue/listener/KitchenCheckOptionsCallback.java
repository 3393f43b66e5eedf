/*
 * Shows the returned options in a popup through the same fragment method as
 * KitchenCheckFieldCallback. It uses the captured anchor view and index, and does not store the
 * list.
 */
package app.clue.listener;

import android.view.View;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class KitchenCheckOptionsCallback extends DefaultResultCallback<List<FieldNameEntity>> {
    public final AddOrEditKitchenCheckFragment fragment;
    public final View anchorView;
    public final int anchorIndex;

    public KitchenCheckOptionsCallback(AddOrEditKitchenCheckFragment fragment, View anchorView, int anchorIndex) {
        this.fragment = fragment;
        this.anchorView = anchorView;
        this.anchorIndex = anchorIndex;
    }

    @Override
    public void onNext(List<FieldNameEntity> list) {
        AddOrEditKitchenCheckFragment.showPopupForField(fragment, anchorView, list, anchorIndex);
    }
}
