/*
 * Shows the option popup of AddOrEditHoodCleanFragment from a fetched FieldNameEntity list. The
 * popup is anchored on the view and tied to the row position, both captured when the request was
 * made.
 */
package app.clue.listener;

import android.view.View;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class HoodCleanAttrPopupFallbackSubscriber extends DefaultResultCallback<List<FieldNameEntity>> {

    public final AddOrEditHoodCleanFragment fragment;

    public final View view;

    public final int position;

    public HoodCleanAttrPopupFallbackSubscriber(AddOrEditHoodCleanFragment fragment, View view, int position) {
        this.fragment = fragment;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onNext(List<FieldNameEntity> entities) {
        AddOrEditHoodCleanFragment.showOptionPopup(fragment, view, entities, position);
    }

}
