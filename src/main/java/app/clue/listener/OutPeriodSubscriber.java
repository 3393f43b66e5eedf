/*
 * Gson TypeToken subclass for List<OutPeriodEntity> that also holds a KitchenCheckShowFragment;
 * creating one captures that generic list type.
 */
package app.clue.listener;

import com.albelio.cloudmp.bean.OutPeriodEntity;
import com.albelio.cloudmp.ui.clue.KitchenCheckShowFragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OutPeriodSubscriber extends TypeToken<List<OutPeriodEntity>> {

    public final KitchenCheckShowFragment fragment;

    public OutPeriodSubscriber(KitchenCheckShowFragment fragment) {
        this.fragment = fragment;
    }

}
