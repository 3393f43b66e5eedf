/*
 * Gson TypeToken subclass whose generic supertype is List<OutPeriodEntity>, so an instance's
 * getType yields that list type for parsing. It also holds the kitchen-check fragment it was made
 * for.
 */
package app.clue.listener;

import com.albelio.cloudmp.bean.OutPeriodEntity;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class KitchenCheckPeriodCallback extends TypeToken<List<OutPeriodEntity>> {
    public final AddOrEditKitchenCheckFragment fragment;

    public KitchenCheckPeriodCallback(AddOrEditKitchenCheckFragment fragment) {
        this.fragment = fragment;
    }
}
