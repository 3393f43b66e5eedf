package app.city.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.albelio.cloudmp.bean.CityEntity;

import java.util.List;

/**
 * Section that hands view creation and binding for each city to the shared delegate adapter.
 */
public class CityGroupAdapter extends i.a.c.e_2<CityEntity> {
    public i.a.c.c_2<CityEntity> delegate;

    public CityGroupAdapter(i.a.c.c_2<CityEntity> delegate, String header, String footer, List<CityEntity> items) {
        super(header, footer, items);
        this.delegate = delegate;
    }

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent) {
        return delegate.a(parent);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, CityEntity item) {
        delegate.a(holder, item);
    }

    @Override
    public int c() {
        // Integer.MAX_VALUE is kept as this section's view type, apart from the hot city section's
        // 16678.
        return Integer.MAX_VALUE;
    }
}
