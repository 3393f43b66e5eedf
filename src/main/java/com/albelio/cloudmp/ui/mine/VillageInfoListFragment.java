/*
 * Shows a searchable, paged list of villages. Paging state is queryParams plus pageNo: refresh
 * resets the page to 1, loadMore sends the current page, and the search box writes keyWord into
 * the same map before triggering a refresh. The list also reloads when an event is posted under
 * tag_edit_village. The EventBus registration is made in initContent and removed in onDestroyView.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.ui.mine.adapter.VillageInfoAdapter;
import com.tencent.wwapi.R;

import app.model.BottomSpaceDecoration;
import app.mine.callback.VillageInfoListAddLoadObserver;
import app.mine.callback.VillageInfoListItemClick;
import app.mine.callback.VillageInfoListLoadObserver;
import app.network.CloudApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class VillageInfoListFragment extends AbstractLoadMoreFragment {
    public VillageInfoAdapter adapter;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    /**
     * Holds size, page and, after the first search, keyWord. keyWord then stays set for every
     * later page and refresh until another search replaces it.
     */
    public Map<String, Object> queryParams = new HashMap<>( 3 );
    public int pageNo;

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setEmptyViewContent(ImageView viewIcon, TextView viewText, Button viewButton) {

    }

    /**
     * Listens on the same tag that VillageInfoShowFragment posts after an edit, so the list
     * reloads with its current keyword.
     */
    @Subscriber(tag = "tag_edit_village")
    private void refreshByEdit(CommonEvent event) {
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return 2131493175;
    }

    /**
     * Uses recyclerView, so initContent must already have looked it up.
     */
    @Override
    public void initData(Bundle saveState) {
        adapter = new VillageInfoAdapter( new ArrayList<>() );
        recyclerView.setLayoutManager( new LinearLayoutManager( _mActivity ) );
        recyclerView.addItemDecoration(new BottomSpaceDecoration( 1 ));
        recyclerView.setAdapter( adapter );
        recyclerView.addOnItemTouchListener( new VillageInfoListItemClick( this ) );

        queryParams.put( "size", 30 );
    }

    @Override
    public void initContent(@Nullable Bundle savedState, View parent) {
        EventBus.getDefault().register( this );

        setTitle( "楼盘地图" );
        initSearch("搜索");
        recyclerView = parent.findViewById( 2131297357 );


        searchEdit = parent.findViewById(R.id.content);
        // Only the keyboard's search action stores the text, even an empty one, and refreshes. The
        // listener returns true for every action, so no action is passed on.
        searchEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = searchEdit.getText().toString();
                queryParams.put("keyWord", content);
                refreshLayout.autoRefresh();
            }

            return true;
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister( this );
        super.onDestroyView();
    }

    @Override
    public void loadMore() {
        queryParams.put( "page", pageNo );
        VillageInfoListAddLoadObserver observer = new VillageInfoListAddLoadObserver( this );
        CloudApi.instance().fetchVillageInfos(observer, queryParams );
        addDisposable( observer );
    }

    /**
     * Resets paging to page 1 and uses a different observer than loadMore.
     */
    @Override
    public void refresh() {
        pageNo = 1;
        queryParams.put( "page", pageNo );
        VillageInfoListLoadObserver observer = new VillageInfoListLoadObserver( this );
        CloudApi.instance().fetchVillageInfos( observer, queryParams );
        addDisposable( observer );
    }

    public static VillageInfoAdapter getAdapter(VillageInfoListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the current page and then advances it; for example, 1 returns 1 and leaves 2.
     */
    public static int nextPageNo(VillageInfoListFragment fragment) {
        return fragment.pageNo++;
    }
}
