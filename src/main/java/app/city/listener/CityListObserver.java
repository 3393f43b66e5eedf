package app.city.listener;

import com.albelio.cloudmp.bean.CityEntity;
import com.albelio.cloudmp.ui.city.PickCityActivity;

import app.network.DefaultResultCallback;

import java.util.List;

public class CityListObserver extends DefaultResultCallback<List<CityEntity>> {
    public final PickCityActivity activity;

    public CityListObserver(PickCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<CityEntity> cityEntities) {
        // Stores the list on the activity first, because the adapter callback and the letter index
        // both read activity.cities rather than this argument.
        activity.cities = cityEntities;
        // 数据设置完成后同步给搜索页
        activity.cityAdapter.setDatas(activity.cities, item -> {
            activity.searchFragment.setCities(activity.cities);
        });

        // Runs after the adapter call so the index is built from the list just stored.
        activity.initLetterIndex();
    }
}
