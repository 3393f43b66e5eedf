/*
 * Shows a paged vertical list of online shows for the user's company. A pull refresh restarts at
 * page 1, and a load-more requests the page held in pageNum; both ask CloudApi.fetchOnLineShows
 * for 30 rows per request. Results go to ShowLiveRefreshSubscriber or ShowLiveLoadMoreSubscriber,
 * which receive this fragment, and each subscriber is registered with addDisposable. This class
 * resets pageNum but never advances it, leaving that to callers of incrementPage. Tapping a row
 * opens LookLiveActivity with that row's data, and a CopyLiveLinkClickListener built with this
 * fragment is added as an item touch listener.
 */
package com.albelio.cloudmp.ui.showlive;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.req.OnLineShowReq;
import com.albelio.cloudmp.model.resp.OnLineShowResp;
import com.albelio.cloudmp.ui.live.LookLiveActivity;
import com.albelio.cloudmp.ui.showlive.adapter.ShowLiveAdapter;

import app.contract.DataListener;
import app.model.SpHelper;
import app.network.CloudApi;
import app.showlive.CopyLiveLinkClickListener;
import app.showlive.ShowLiveLoadMoreSubscriber;
import app.showlive.ShowLiveRefreshSubscriber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播广场-我的直播Fragment
 */
public class ShowLiveFragment extends AbstractLoadMoreFragment implements DataListener {

    public String mTag = "ShowLiveFragment";
    public RecyclerView recyclerView;
    public ShowLiveAdapter adapter;

    /**
     * Next page to request; it starts at 1, and refresh puts it back to 1.
     */
    public int pageNum = 1;

    /**
     * Static accessor that lets code outside the class reach the list adapter.
     */
    public static ShowLiveAdapter adapterOf(ShowLiveFragment fragment) {
        return fragment.adapter;
    }

    /**
     * 返回当前页码，然后页码加一
     */
    public static int incrementPage(ShowLiveFragment fragment) {
        return fragment.pageNum++;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView textView, Button button) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        List<OnLineShowResp> list = new ArrayList<>();
        // The adapter starts with an empty list; nothing in this class fills it.
        adapter =new ShowLiveAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent(getActivity(), LookLiveActivity.class);
            // The row object is sent as a Serializable extra, so OnLineShowResp must implement
            // Serializable or this cast throws ClassCastException. The index i is the clicked
            // position, read from getData() at click time.
            intent.putExtra("param1", (Serializable) adapter.getData().get(i));
            startActivity(intent);
        });
        recyclerView.addOnItemTouchListener(new CopyLiveLinkClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_live;
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void loadMore() {
        //接口获取直播列表数据
        OnLineShowReq onLineShowReq = new OnLineShowReq();


        // pageNum is read here but not changed, so two loadMore calls without incrementPage in
        // between ask for the same page.
        onLineShowReq.setPageNum(pageNum);
        onLineShowReq.setPageSize(30);
        onLineShowReq.setCompanyId(SpHelper.getUserInfo().getCompanyId());





        // The subscriber holds this fragment and is added with addDisposable, so the base class
        // can dispose of it with the fragment's other subscriptions.
        ShowLiveLoadMoreSubscriber showLiveLoadMoreSubscriber = new ShowLiveLoadMoreSubscriber(this);
        CloudApi.instance().fetchOnLineShows(showLiveLoadMoreSubscriber, onLineShowReq);
        addDisposable(showLiveLoadMoreSubscriber);
    }

    /**
     * 下拉刷新
     */

    @Override
    public void refresh() {
        //接口获取直播列表数据
        pageNum = 1;
        // pageNum was reset to 1 just above, so a refresh fetches the first page no matter how far
        // the list had been paged.
        OnLineShowReq onLineShowReq = new OnLineShowReq();

        onLineShowReq.setPageNum(pageNum);
        onLineShowReq.setPageSize(30);
        onLineShowReq.setCompanyId(SpHelper.getUserInfo().getCompanyId());



        // The request has the same shape as in loadMore, but the result goes to the refresh
        // subscriber.
        ShowLiveRefreshSubscriber showLiveRefreshSubscriber = new ShowLiveRefreshSubscriber(this);
        CloudApi.instance().fetchOnLineShows(showLiveRefreshSubscriber, onLineShowReq);
        addDisposable(showLiveRefreshSubscriber);
    }
}
