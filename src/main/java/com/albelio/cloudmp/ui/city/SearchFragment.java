/*
 * Shows city search results in a RecyclerView and returns the tapped city to the host activity
 * with setResult and finish. setCities must run after onCreateView, because it wires recyclerView
 * to a fresh SearchAdapter holding a copy of the list. filterCities keeps the lowercased query in
 * keyword. If no cities have arrived yet it only stores the query, and setCities applies it once
 * they do. The adapter hands filtering to a CityFilter and uses keyword to highlight matches when
 * binding rows, while the lifecycle overrides call super and then report each event to VdsAgent.
 */
package com.albelio.cloudmp.ui.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CityEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSearchAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.blankj.utilcode.util.StringUtils;
import app.city.listener.CityFilter;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class SearchFragment extends Fragment {

    public RecyclerView recyclerView;
    public SearchAdapter adapter;
    public TextView emptyView;

    public List<CityEntity> cities;
    public String keyword;

    /**
     * Can be called again with a new list; each call builds a new adapter, so the only filtering
     * carried over is a stored keyword, reapplied below.
     */
    public void setCities(List<CityEntity> cities) {
        this.cities = cities;
        adapter = new SearchAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        if (keyword != null) {
            adapter.getFilter().filter(keyword);
        }
    }

    public void filterCities(String query) {
        // Before setCities runs there is no adapter, so the query is only kept, even when empty;
        // query must not be null because of toLowerCase.
        if (cities == null) {
            keyword = query.toLowerCase();
        } else {
            // Once cities exist, an empty query changes nothing: keyword and the shown results
            // stay as they were.
            if (!TextUtils.isEmpty(query)) {
                keyword = query.toLowerCase();
                adapter.getFilter().filter(query.toLowerCase());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        emptyView = view.findViewById(R.id.tv_no_data);
        recyclerView = view.findViewById(R.id.rv);
        return view;
    }

    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.CityViewHolder> implements Filterable {

        public List<CityEntity> items = new ArrayList<>();
        public final SearchFragment fragment = SearchFragment.this;

        public List<CityEntity> getItems() {
            return items;
        }

        public SearchAdapter() {
            // Starts from the full list; cities must already be set, which setCities does before
            // creating the adapter.
            items.clear();
            items.addAll(cities);
        }

        @Override
        public CityViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            final CityViewHolder cityViewHolder = new CityViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_city, parent, false));
            // The position is read at click time, not bind time; NO_POSITION means the holder no
            // longer maps to an item, and the click is dropped.
            cityViewHolder.itemView.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                int position = cityViewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent();
                // Returns the row's plain name and area code straight from items, with no handling
                // of the located-city prefix that PickCityActivity.selectCity applies.
                intent.putExtra("name", items.get(position).getName());
                intent.putExtra("id", items.get(position).getAreaCode());
                // getActivity returns null once the fragment is detached, so the result is only
                // set while it is attached.
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
            return cityViewHolder;
        }

        @Override
        public void onBindViewHolder(CityViewHolder holder, int position) {
            // Rows are highlighted in colorGreen only while a non-empty keyword is stored;
            // otherwise the plain name is shown.
            if (!StringUtils.isEmpty(keyword)) {
                int colorGreen = ContextCompat.getColor(holder.titleView.getContext(), R.color.colorGreen);
                holder.titleView.setText(
                        ClueSearchAdapter.highlightKeyword(colorGreen, items.get(position).getName(), keyword)
                );
            } else {
                holder.titleView.setText(items.get(position).getName());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public Filter getFilter() {
            // A new CityFilter wrapping this adapter is created on each call.
            return new CityFilter(this);
        }

        class CityViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public CityViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_name);
                TextViewUtils.setTextSizeAll(16, new View[]{titleView});
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this,hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
    }
}
