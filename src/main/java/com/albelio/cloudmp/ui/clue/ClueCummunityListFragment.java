/*
 * Lets the user pick a residential community (小区) and hands it back to the calling fragment as a
 * result bundle. On lazy init it shows the user's saved city and loads a default list; pressing
 * search or picking another city through PickCityActivity queries again by keyword and city name.
 * The text watcher and item touch listener are given the fragment itself and reach its views,
 * adapter and selectedPosition through the static accessors. Confirming returns an existing entry
 * at once, but an entry whose id is 0 is first sent through CloudApi.submitCummunity, with the
 * fragment handed to that call's observer.
 */
package com.albelio.cloudmp.ui.clue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.CummunityEntity;
import com.albelio.cloudmp.ui.city.PickCityActivity;
import com.albelio.cloudmp.ui.clue.adapter.ClueCummunityListAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.model.DividerItemDecoration;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.clue.listener.CummunitySearchWatcher;
import app.clue.listener.CummunityItemClickListener;
import app.clue.listener.CummunityListObserver;
import app.clue.listener.VillageListObserver;
import app.clue.listener.ClueCommunityObserver;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：小区列表
 */
public class ClueCummunityListFragment extends BaseBarFragment {
    public TextView cityView;
    public EditText searchEdit;
    public ImageView clearButton;
    public RecyclerView recyclerView;
    public ClueCummunityListAdapter adapter;
    /**
     * Index of the chosen row in the adapter, or -1 while nothing is chosen; confirmSelection
     * refuses to continue while it is below 0, and listeners write it through setSelectedPosition.
     */
    public int selectedPosition = -1;
    /**
     * City id read from the saved user info in onLazyInitView and never changed afterwards, while
     * the cityView tag follows each new pick; onActivityResult compares the two to decide whether
     * the default list can be shown again.
     */
    public String cityId = "";

    public static ClueCummunityListFragment newInstance(String param1, String param2) {
        ClueCummunityListFragment fragment = new ClueCummunityListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    // Accessors used by the search and list listeners
    public static int setSelectedPosition(ClueCummunityListFragment fragment, int position) {
        fragment.selectedPosition = position;
        return position;
    }

    public static ImageView getClearButton(ClueCummunityListFragment fragment) {
        return fragment.clearButton;
    }

    /**
     * Delegates to selectCommunity, which sets the fragment result and leaves the fragment.
     */
    public static void returnCommunity(ClueCummunityListFragment fragment, CummunityEntity entity) {
        fragment.selectCommunity(entity);
    }

    public static int getSelectedPosition(ClueCummunityListFragment fragment) {
        return fragment.selectedPosition;
    }

    public static ClueCummunityListAdapter getAdapter(ClueCummunityListFragment fragment) {
        return fragment.adapter;
    }

    public static RecyclerView getRecyclerView(ClueCummunityListFragment fragment) {
        return fragment.recyclerView;
    }

    @Override
    public int getLayoutId() {
        return 2131492986;
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return "小区搜索列表";
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View contentView) {
        setTitle("小区搜索");
        recyclerView = contentView.findViewById(2131297357);
        searchEdit = contentView.findViewById(R.id.content);
        clearButton = contentView.findViewById(2131296849);
        cityView = contentView.findViewById(2131297767);
        contentView.findViewById(2131296412).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            confirmSelection();
        });

        // The listener returns true for every editor action, so the IME event is always consumed,
        // but only the search action starts a query.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchCommunities(searchEdit.getText().toString());
            }
            return true;
        });
        searchEdit.addTextChangedListener(new CummunitySearchWatcher(this));
        clearButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Clearing through setText notifies the text watcher just as typed input does.
            searchEdit.setText("");
        });
        cityView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Request code 1 is the one onActivityResult matches for a picked city.
            startActivityForResult(new Intent(_mActivity, PickCityActivity.class), 1);
        });
    }

    @Override
    public void afterViewCreated(View contentView) {
        TextViewUtils.setTextSizeByIds(contentView, 16, new int[]{2131297767, R.id.content});
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The city name is shown as text and its id is kept as the view's tag; a later city pick
        // replaces both.
        cityView.setText(SpHelper.getUserInfo().getCityName());
        cityView.setTag(SpHelper.getUserInfo().getCityId());
        cityId = SpHelper.getUserInfo().getCityId();
        loadDefaultCommunities();
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, LinearLayoutManager.VERTICAL));
        // The adapter starts empty with an empty keyword; searchCommunities stores each new
        // keyword on the adapter before its query is sent.
        adapter = new ClueCummunityListAdapter(new ArrayList<>());
        adapter.setKeyword("");
        recyclerView.setAdapter(adapter);
        // The touch listener gets the fragment so it can update selectedPosition and read the
        // adapter.
        recyclerView.addOnItemTouchListener(new CummunityItemClickListener(this));
    }

    /**
     * Builds the result bundle, sets it with RESULT_OK and only then calls handleBack, so the
     * caller receives the bundle as this fragment is left. Example: province "P"/11, city
     * "C"/1101, county "D"/110101 give param5 "PCD" (names joined with no separator) and param6
     * "11,P,1101,C,110101,D," with a trailing comma; param1 is the id turned into a string.
     */
    public final void selectCommunity(CummunityEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("param1", entity.getId() + "");
        bundle.putString("param2", entity.getName());
        bundle.putString("param3", entity.getAddress());
        bundle.putString("param4", entity.getCountyId());
        bundle.putString("param5", entity.getProviceName() + entity.getCityName() + entity.getCountyName());
        bundle.putString("param6", entity.getProviceId() + "," + entity.getProviceName() + "," + entity.getCityId() + "," + entity.getCityName()
                + "," + entity.getCountyId() + "," + entity.getCountyName() + ",");
        setFragmentResult(Activity.RESULT_OK, bundle);
        handleBack();
    }

    public final void searchCommunities(String keyword) {
        adapter.setKeyword(keyword);
        // Every search asks for page 1 with a page size of 100, so at most the first 100 matches
        // are requested.
        Map<String, Object> params = new HashMap<>(4);
        params.put("pageIndex", "1");
        params.put("pageSize", "100");
        params.put("keyWord", keyword);
        // The query uses the city name as displayed, not the id kept in the tag.
        params.put("cityName", cityView.getText().toString());
        ApiObserver searchObserver = new ApiObserver<>(_mActivity, new VillageListObserver(this));
        CloudApi.instance().fetchVillages(searchObserver, params);
        // Each observer is registered through addDisposable with the base fragment.
        addDisposable(searchObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful city pick is handled here; a cancelled pick or any other request code
        // goes to super. Example: empty search box and the same city as the saved one reloads the
        // default list; a typed keyword or a different city runs a keyword search, even with an
        // empty keyword.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            cityView.setText(data.getStringExtra("name"));
            String curCityId = data.getStringExtra("id");
            cityView.setTag(curCityId);
            if (StringUtils.isEmpty(searchEdit.getText().toString()) && cityId.equals(curCityId)) {
                loadDefaultCommunities();
            } else {
                searchCommunities(searchEdit.getText().toString());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * With nothing selected a toast asks the user to choose a community. An entry with id 0 is not
     * returned here but submitted through submitCummunity; a null entry from the adapter leads to
     * no action.
     */
    public final void confirmSelection() {
        if (selectedPosition < 0) {
            ToastUtils.showShort("请选择小区");
            return;
        }
        CummunityEntity entity = adapter.getItem(selectedPosition);
        if (entity != null && entity.getId() == 0) {
            ApiObserver submitObserver = new ApiObserver<>(_mActivity, new ClueCommunityObserver(this));
            CloudApi.instance().submitCummunity(submitObserver, entity);
            addDisposable(submitObserver);
        } else if (entity != null) {
            selectCommunity(entity);
        }
    }

    /**
     * Loads the default list through fetchCummunities with no keyword or city parameters, its
     * observer registered like the search one.
     */
    public final void loadDefaultCommunities() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new CummunityListObserver(this), false);
        CloudApi.instance().fetchCummunities(observer);
        addDisposable(observer);
    }

    /**
     * Same effect as returnCommunity: the entity becomes the fragment result.
     */
    public static void onCommunityLoaded(ClueCummunityListFragment fragment, CummunityEntity entity) {
        fragment.selectCommunity(entity);
    }

    /**
     * Instance getters and setters mirror the static accessors above and touch the same fields.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public ClueCummunityListAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ImageView getClearButton() {
        return clearButton;
    }
}
