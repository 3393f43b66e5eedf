/*
 * Turns the hot-city entities from a request into their names, appends those names to the first
 * list in the activity's commonCities and redraws the common-city adapter.
 */
package app.city.listener;

import com.albelio.cloudmp.bean.CityEntity;
import com.albelio.cloudmp.ui.city.PickCityActivity;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class CityNameObserver extends DefaultResultCallback<List<CityEntity>> {
    public final PickCityActivity activity;

    public CityNameObserver(PickCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<CityEntity> hotEntities) {
        ArrayList<String> hotCityArray = new ArrayList<>();
        for (CityEntity bean : hotEntities)
            hotCityArray.add(bean.getName());
        // Appends rather than replaces, so a second response adds its names after the first;
        // commonCities must already hold at least one list, or get(0) throws.
        activity.commonCities.get(0).addAll(hotCityArray);

        activity.commonAdapter.notifyDataSetChanged();
    }
}
