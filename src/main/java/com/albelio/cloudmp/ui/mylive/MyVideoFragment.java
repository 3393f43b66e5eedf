/*
 * Shows the current user's videos in a two-column grid with paged loading driven by the base
 * load-more fragment. refresh resets pageNum to 1 and loadMore requests the current pageNum. Both
 * send 30 per page, the startTime and endTime fields, and the user id as the master user id.
 * Results arrive through the video callback classes. Tapping a video opens BackLiveActivity with
 * the item passed as a Serializable extra.
 */
package com.albelio.cloudmp.ui.mylive;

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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.req.VideoReq;
import com.albelio.cloudmp.ui.live.BackLiveActivity;
import com.albelio.cloudmp.ui.mylive.adapter.MyVideoAdapter;

import app.contract.DataListener;
import app.model.SpHelper;
import mylive.callback.MyVideoLoadMoreCallback;
import mylive.callback.MyVideoRefreshCallback;
import app.network.CloudApi;

import java.io.Serializable;
import java.util.ArrayList;

public class MyVideoFragment extends AbstractLoadMoreFragment implements DataListener {
    public RecyclerView recyclerView;
    public MyVideoAdapter adapter;
    /**
     * The next page to request. It is reset by refresh and read unchanged by loadMore.
     */
    public int pageNum = 1;
    /**
     * Sent unchanged in every request; the shown code never assigns any other value to either
     * time.
     */
    public String startTime = "";
    public String endTime = "";

    public static MyVideoAdapter adapterOf(MyVideoFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the current page and then advances it, for example 3 returned and pageNum left at 4.
     */
    public static int getAndIncrementPageNum(MyVideoFragment fragment) {
        return fragment.pageNum++;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initContent(@NonNull Bundle saveInstanceState, View mRootView) {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.content);
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        // Starts empty so initData can attach its click listener before any data arrives.
        adapter = new MyVideoAdapter(new ArrayList<>());

        recyclerView.setAdapter(adapter);
        // The spacing is in pixels, since getItemOffsets uses the value as is.
        recyclerView.addItemDecoration(new SpacingItemDecoration(20));
    }


    @Override
    public void setEmptyViewContent(ImageView imageView, TextView hintTv, Button reloadBtn) {
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // The cast needs the adapter's item type to implement Serializable, or the tap throws
            // ClassCastException.
            startActivity(new Intent(getActivity(), BackLiveActivity.class).putExtra("param1",(Serializable)adapter.getData().get(position)));
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_video_list;
    }

    @Override
    public void loadMore() {
        VideoReq videoReq = new VideoReq();
        videoReq.setPageNum(pageNum);
        videoReq.setStartTime(startTime);
        videoReq.setEndTime(endTime);
        videoReq.setPageSize(30);
        // The numeric user id is sent as a string.
        videoReq.setMasterUserId(String.valueOf(SpHelper.getUserInfo().getId()));
        MyVideoLoadMoreCallback loadCallback = new MyVideoLoadMoreCallback(this);
        CloudApi.instance().fetchVideos(loadCallback, videoReq);
        addDisposable(loadCallback);
    }

    @Override
    public void refresh() {
        // Resetting first makes every refresh start from page 1.
        pageNum = 1;
        VideoReq videoReq = new VideoReq();
        videoReq.setPageNum(pageNum);
        videoReq.setStartTime(startTime);
        videoReq.setEndTime(endTime);
        videoReq.setPageSize(30);
        videoReq.setMasterUserId(String.valueOf(SpHelper.getUserInfo().getId()));
        MyVideoRefreshCallback refreshCallback = new MyVideoRefreshCallback(this);
        CloudApi.instance().fetchVideos(refreshCallback, videoReq);
        addDisposable(refreshCallback);
    }

    /**
     * Gives every cell a bottom gap, plus a left gap on odd layout positions. In the two-column
     * grid those are the right-hand cells, so the gap sits between the columns.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Applies to every cell, including the last row.
            outRect.bottom = spacing;
            Log.e("************", "" + (parent.getChildLayoutPosition(view)));
            // Position 5 is odd and gets left = 20; position 4 gets no left offset.
            if (parent.getChildLayoutPosition(view) % 2 == 1)
                outRect.left = spacing;
        }
    }
}
