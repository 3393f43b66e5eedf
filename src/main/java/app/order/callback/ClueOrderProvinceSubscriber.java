/*
 * Gson type token for a list of province entities that also holds the clue-order fragment; it
 * defines no callback of its own.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

import java.util.List;

public class ClueOrderProvinceSubscriber extends com.google.gson.reflect.TypeToken<List<ProvinceEntity>> {


    public final com.albelio.cloudmp.ui.order.ClueOrderCreateFragment fragment;

    public ClueOrderProvinceSubscriber(ClueOrderCreateFragment fragment) {
        this.fragment = fragment;
    }
}
