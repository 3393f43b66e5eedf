/*
 * Presents a fixed list of cities as a header section with its own header and footer text. It
 * creates and binds those rows through another IndexableAdapter, so these rows look and behave
 * like the main list's city rows. The delegate must be set before the library asks for any holder.
 */
package app.city.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.albelio.cloudmp.bean.CityEntity;

import java.util.List;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class CityGroupAdapter extends IndexableHeaderAdapter<CityEntity> {
    public IndexableAdapter<CityEntity> delegate;

    public CityGroupAdapter(IndexableAdapter<CityEntity> delegate, String header, String footer, List<CityEntity> items) {
        super(header, footer, items);
        this.delegate = delegate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return delegate.onCreateContentViewHolder(parent);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity item) {
        delegate.onBindContentViewHolder(holder, item);
    }

    /**
     * A fixed view type that differs from the 16678 used by the hot-city section, so the two
     * header sections never receive each other's holders.
     */
    @Override
    public int getItemViewType() {
        return Integer.MAX_VALUE;
    }
}
