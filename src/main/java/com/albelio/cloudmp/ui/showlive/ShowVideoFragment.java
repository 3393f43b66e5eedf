/*
 * Shows a two-column grid of recorded videos for the user's company, filtered by a start and end
 * time and fetched 30 per page through CloudApi.fetchVideos. refresh resets pageNum to 1 and
 * loadMore sends the current pageNum; both send the current startTime and endTime. Their results
 * go to VideoRefreshSubscriber or VideoLoadMoreSubscriber, which receive this fragment. The time
 * filter is chosen in a popup opened from filterLayout, whose confirm listener also receives this
 * fragment, and the static accessors expose the tag, times, adapter and page counter to such
 * outside code. Tapping a cell opens BackLiveActivity with that item.
 */
package com.albelio.cloudmp.ui.showlive;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.req.VideoReq;
import com.albelio.cloudmp.ui.live.BackLiveActivity;
import com.albelio.cloudmp.ui.mylive.adapter.MyVideoAdapter;
import com.albelio.cloudmp.widget.popup.VideoTimeSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.contract.DataListener;
import app.model.SpHelper;
import app.network.CloudApi;
import app.showlive.VideoLoadMoreSubscriber;
import app.showlive.VideoRefreshSubscriber;
import app.showlive.VideoTimeConfirmListener;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 直播广场-我的回播Fragment
 */
public class ShowVideoFragment extends AbstractLoadMoreFragment implements DataListener {

    public String mTag = "ShowVideoFragment";
    public RecyclerView recyclerView;
    public MyVideoAdapter adapter;
    public LinearLayout filterLayout;

    /**
     * Next page to request; refresh resets it to 1, and this class never advances it itself.
     */
    public int pageNum = 1;
    /**
     * Both times start empty and are sent in every request exactly as they are until something
     * changes them.
     */
    public String startTime = "";
    public String endTime = "";

    public static String tagOf(ShowVideoFragment fragment) {
        return fragment.mTag;
    }

    /**
     * Stores the value and returns the same string, so a caller can set it and use it in one
     * expression.
     */
    public static String setStartTime(ShowVideoFragment fragment, String startTime) {
        fragment.startTime = startTime;
        return startTime;
    }

    public static String startTimeOf(ShowVideoFragment fragment) {
        return fragment.startTime;
    }

    public static String setEndTime(ShowVideoFragment fragment, String endTime) {
        fragment.endTime = endTime;
        return endTime;
    }

    public static String endTimeOf(ShowVideoFragment fragment) {
        return fragment.endTime;
    }

    public static MyVideoAdapter adapterOf(ShowVideoFragment fragment) {
        return fragment.adapter;
    }

    /**
     * 返回当前页码，然后页码加一
     */
    public static int incrementPage(ShowVideoFragment fragment) {
        return fragment.pageNum++;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        filterLayout = view.findViewById(R.id.filter_ll);
        // The span count of 2 must match the % 2 test in GridSpaceDecoration, which picks the
        // right column by position parity.
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        adapter = new MyVideoAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // 20 is a raw pixel value, which GridSpaceDecoration applies without density scaling.
        recyclerView.addItemDecoration(new GridSpaceDecoration(20));

        // One popup instance is built here and shown again on every tap of the filter bar.
        VideoTimeSelectPopupView videoTimeSelectPopupView = new VideoTimeSelectPopupView(_mActivity);
        videoTimeSelectPopupView.setListener(new VideoTimeConfirmListener(this));
        filterLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            new XPopup.Builder(_mActivity).asCustom(videoTimeSelectPopupView);
            videoTimeSelectPopupView.show();
        });
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView textView, Button button) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on adapter having been created in initContent; if this ran first, adapter would
        // be null here.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent(getActivity(), BackLiveActivity.class);
            // The cast requires the adapter's item type to implement Serializable; otherwise the
            // tap throws ClassCastException.
            intent.putExtra("param1", (Serializable) adapter.getData().get(i));
            startActivity(intent);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_video;
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void loadMore() {
        //接口获取回播列表数据
        VideoReq videoReq = new VideoReq();


        videoReq.setStartTime(startTime);
        videoReq.setEndTime(endTime);
        // As in refresh, the time range is sent with the page, so load-more pages stay inside the
        // same filter.
        videoReq.setPageNum(pageNum);
        videoReq.setPageSize(30);
        // The company id is converted with String.valueOf because this request takes it as a
        // string.
        videoReq.setCompanyId(String.valueOf(SpHelper.getUserInfo().getCompanyId()));





        VideoLoadMoreSubscriber videoLoadMoreSubscriber = new VideoLoadMoreSubscriber(this);
        CloudApi.instance().fetchVideos(videoLoadMoreSubscriber, videoReq);
        addDisposable(videoLoadMoreSubscriber);
    }

    /**
     * 下拉刷新
     */

    @Override
    public void refresh() {
        //接口获取回播列表数据
        pageNum = 1;
        VideoReq videoReq = new VideoReq();



        // pageNum is 1 at this point, so a refresh asks for the first page under the current time
        // filter.
        videoReq.setPageNum(pageNum);
        videoReq.setStartTime(startTime);
        videoReq.setEndTime(endTime);
        videoReq.setPageSize(30);
        videoReq.setCompanyId(String.valueOf(SpHelper.getUserInfo().getCompanyId()));

        VideoRefreshSubscriber videoRefreshSubscriber = new VideoRefreshSubscriber(this);
        CloudApi.instance().fetchVideos(videoRefreshSubscriber, videoReq);
        addDisposable(videoRefreshSubscriber);
    }

    /**
     * Adds spacing for a two-column grid. Every cell gets bottom space, and only cells at odd
     * layout positions get left space, so the gap falls between the columns rather than at the
     * outer edges.
     */
    public class GridSpaceDecoration extends RecyclerView.ItemDecoration {


        public int spacing;

        public GridSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //所有格子设底部间距，右列的格子再设左边间距
            outRect.bottom=spacing;
            Log.e("************", parent.getChildLayoutPosition(view) + "");
            // Odd positions are the right column. For example, position 3 gives 3 % 2 = 1 and gets
            // left = 20, while position 2 gives 0 and keeps left at 0. This holds only while the
            // span count is 2 and each item takes one span.
            if (parent.getChildLayoutPosition(view) % 2 == 1) {
                outRect.left = spacing;
            }
        }
    }

}
