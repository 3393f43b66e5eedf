/*
 * Header section whose items are lists of city names; each item becomes one row that holds a
 * nested RecyclerView. Binding gives that nested view a three-column grid and a HotCityAdapter
 * over the item's names, and each grid cell then posts its city when tapped.
 */
package app.city.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albelio.cloudmp.R;

import java.util.List;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class HotCityGroupAdapter extends IndexableHeaderAdapter<List<String>> {
    public Context context;

    public HotCityGroupAdapter(Context context, String header, String footer, List<List<String>> items) {
        super(header, footer, items);
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        // A fixed view type that differs from CityGroupAdapter's Integer.MAX_VALUE, so the two
        // sections keep separate holders.
        return 16678;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2131493306, parent, false);
        return new HotCityGridHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, List<String> item) {
        HotCityGridHolder gridHolder = (HotCityGridHolder)holder;
        // A new layout manager and adapter are made on every bind, so a recycled row never keeps
        // the previous item's names; a list of 7 names gives rows of 3, 3 and 1.
        gridHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        gridHolder.recyclerView.setAdapter(new HotCityAdapter(this, 2131493307, item));
    }

    private class HotCityGridHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public HotCityGridHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.grid_hot_city);
        }
    }
}
