/*
 * Filters the search page's cities against the typed text and shows the matches. Android's Filter
 * runs performFiltering off the main thread over the fragment's full city list. It then runs
 * publishResults on the main thread, which replaces the adapter's items, toggles the empty view
 * and refreshes the list.
 */
package app.city.listener;

import android.view.View;
import android.widget.Filter;

import com.albelio.cloudmp.bean.CityEntity;
import com.albelio.cloudmp.ui.city.SearchFragment;

import java.util.ArrayList;
import java.util.List;

public class CityFilter extends Filter {
    public final SearchFragment.SearchAdapter adapter;

    public CityFilter(SearchFragment.SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public FilterResults performFiltering(CharSequence text) {
        // A new list on each call, so matches from an earlier query never carry over into this
        // one.
        ArrayList<CityEntity> filterArrays = new ArrayList<>();

        // 检索  根据cityName Pinyin 返回能匹配的数据
        for (CityEntity cityBean : adapter.fragment.cities) {
            // Pinyin matches when it begins with the typed text, e.g. "bei" matches
            // "beijing"; area codes must match the whole text, ignoring case.
            if (cityBean.getPinyin().startsWith(text.toString())
                    || cityBean.getName().contains(text)
                    || text.toString().equalsIgnoreCase(cityBean.getAreaCNs())
                    || text.toString().equalsIgnoreCase(cityBean.getAreaCN())){
                // 保存检索到的数据
                filterArrays.add(cityBean);
            }
        }

        FilterResults result = new FilterResults();
        result.count = filterArrays.size();
        result.values = filterArrays;

        return result;
    }

    @Override public void publishResults(CharSequence text, FilterResults results) {
        // The unchecked cast holds because performFiltering always stores an ArrayList of
        // CityEntity in values.
        ArrayList<CityEntity> cityBeans = (ArrayList<CityEntity>) results.values;
        adapter.getItems().clear();
        adapter.getItems().addAll(cityBeans);
        // With no matches the empty view shows; INVISIBLE rather than GONE keeps its space in the
        // layout while it is hidden.
        adapter.fragment.emptyView.setVisibility(results.count == 0 ? View.VISIBLE : View.INVISIBLE);
        adapter.notifyDataSetChanged();
    }
}
