/*
 * Bridges the picker's selection callback to the filter adapter. It stores the three levels of
 * region lists and the row position given at construction, and passes them with the three chosen
 * indices to onAreaPicked, which does the lookup.
 */
package shared.app.core.ui.picker;

import android.view.View;

import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.widget.adapter.FilterItemAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Hands the region picked in the province/city/district picker back to the filter row it was opened for.
 */
public class OptionsSelectListener implements OnOptionsSelectListener {

    private final FilterItemAdapter adapter;
    private final List<AreaEntity> options1Items;
    private final List<List<AreaEntity>> options2Items;
    private final List<List<List<AreaEntity>>> options3Items;
    private final int layoutPosition;

    public OptionsSelectListener(FilterItemAdapter adapter, List<AreaEntity> options1Items,
                                 List<List<AreaEntity>> options2Items,
                                 List<List<List<AreaEntity>>> options3Items, int layoutPosition) {
        this.adapter = adapter;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // The row position is fixed here, so the result always goes to the position given when
        // this listener was made.
        this.layoutPosition = layoutPosition;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        adapter.onAreaPicked(options1Items, options2Items, options3Items, layoutPosition, options1, options2, options3, v);
    }
}
