/*
 * Passes a fetched list of FieldNameEntity options to showOptionPopup of
 * AddOrEditHoodCleanFragment. The anchor view and row position are fixed at construction, so the
 * popup opens for the row the request was made from.
 */
package app.clue.listener;

import android.view.View;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class HoodCleanAttrPopupSubscriber extends DefaultResultCallback<List<FieldNameEntity>> {

    public final AddOrEditHoodCleanFragment fragment;

    public final View view;

    public final int position;

    public HoodCleanAttrPopupSubscriber(AddOrEditHoodCleanFragment fragment, View view, int position) {
        this.fragment = fragment;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onNext(List<FieldNameEntity> list) {
        AddOrEditHoodCleanFragment.showOptionPopup(fragment, view, list, position);
    }
}
