/*
 * Fills one grid cell per city name. On a tap it reports the click to the GrowingIO agent and
 * posts the name on the EventBus with the tag "tag_pick_city", so any subscriber on that tag
 * handles the choice.
 */
package app.city.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

import org.simple.eventbus.EventBus;

public class HotCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final HotCityGroupAdapter section;

    public HotCityAdapter(HotCityGroupAdapter section, int layoutResId, List<String> list) {
        super(layoutResId, list);
        this.section = section;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_hot_city_item, item);

        // The lambda captures this row's item, so a recycled cell gets a fresh listener carrying
        // its new name on every convert call.
        helper.getView(R.id.tv_hot_city_item).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            EventBus.getDefault().post(item, "tag_pick_city");
        });
    }
}
