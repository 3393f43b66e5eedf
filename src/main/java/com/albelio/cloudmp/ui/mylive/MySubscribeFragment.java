/*
 * Lists the store's subscriptions in a vertical RecyclerView with paged loading driven by the base
 * load-more fragment. refresh resets the page to 1 and loadMore requests the current PageNum, both
 * with 30 items per page and the logged-in user's store id. Results arrive through the refresh and
 * load-more callback classes. Tapping a complete subscription opens CreateLiveActivity with its
 * data, but only when the menu grants live creation.
 */
package com.albelio.cloudmp.ui.mylive;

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
import com.albelio.cloudmp.model.req.SubscribeReq;
import com.albelio.cloudmp.model.resp.SubscribeResp;
import com.albelio.cloudmp.ui.live.CreateLiveActivity;
import com.albelio.cloudmp.ui.mylive.adapter.MySubscribeAdapter;

import app.contract.DataListener;
import app.model.SpHelper;
import mylive.callback.MySubscribeLoadMoreCallback;
import mylive.callback.MySubscribeRefreshCallback;
import app.network.CloudApi;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class MySubscribeFragment extends AbstractLoadMoreFragment implements DataListener {
    public RecyclerView recyclerView;
    public MySubscribeAdapter adapter;
    public String logTag = "MySubscribeFragment";
    /**
     * The next page to request. It is reset to 1 by refresh, and loadMore reads it without
     * changing it.
     */
    public int PageNum=1;

    public static MySubscribeAdapter adapterOf(MySubscribeFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Post-increment: if PageNum is 1 this returns 1 and leaves PageNum at 2.
     */
    public static int getAndIncrementPageNum(MySubscribeFragment fragment) {
        return fragment.PageNum++;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initContent(@NonNull Bundle saveInstanceState, View mRootView) {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.content);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Starts with an empty list so the adapter exists before initData attaches the click
        // listener.
        adapter=new MySubscribeAdapter(new ArrayList<SubscribeResp>());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.my_subscribe_list;
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView hintTv, Button reloadBtn) {

    }

    @Override
    public void initData(Bundle saveInstanceState) {
       adapter.setOnItemClickListener((baseAdapter,view,position)->{
           // An item counts as incomplete if any of mobile, logo or title is null or empty. A
           // single missing field shows the toast and opens nothing.
           if((adapter.getData().get(position)).getMobile()==null||(adapter.getData().get(position)).getMobile().equals("")
                   ||(adapter.getData().get(position)).getLogo()==null||(adapter.getData().get(position)).getLogo().equals("")
                   ||(adapter.getData().get(position)).getTitle()==null||(adapter.getData().get(position)).getTitle().equals("")){
               ToastUtils.showShort("预约不完整");
           }else{
               // The live-insert permission is read from the stored menu at click time, so a
               // change is seen on the next tap.
               if(SpHelper.getMenu().isTools_Live_insert()){
                   Intent intent = new Intent(getActivity(),CreateLiveActivity.class);
                   // CreateLiveActivity receives logo, title, mobile and id under param1 to param4
                   // in that order.
                   intent.putExtra("param1", (adapter.getData().get(position)).getLogo());
                   intent.putExtra("param2",  (adapter.getData().get(position)).getTitle());
                   intent.putExtra("param3",  (adapter.getData().get(position)).getMobile());
                   intent.putExtra("param4",  (adapter.getData().get(position)).getId());
                   getActivity().startActivity(intent);
               }else{
                   ToastUtils.showShort(R.string.permission_denied);
               }

           }
       });
    }

    @Override
    public void loadMore() {
        SubscribeReq subscribeReq = new SubscribeReq();
        // Sends PageNum as it stands, so it must have been advanced since the previous page or the
        // same page is requested again.
        subscribeReq.setPageNum(PageNum);
        subscribeReq.setPageSize(30);
        subscribeReq.setStoreId(SpHelper.getUserInfo().getStoreId());
        MySubscribeLoadMoreCallback loadCallback = new MySubscribeLoadMoreCallback(this);
        CloudApi.instance().fetchSubscribes(loadCallback, subscribeReq);
        // Tracked by the base fragment along with its other disposables.
        addDisposable(loadCallback);
    }

    @Override
    public void refresh() {
        // Resetting before building the request makes every refresh fetch page 1.
        PageNum = 1;
        SubscribeReq subscribeReq = new SubscribeReq();
        subscribeReq.setPageNum(PageNum);
        subscribeReq.setPageSize(30);
        subscribeReq.setStoreId(SpHelper.getUserInfo().getStoreId());
        MySubscribeRefreshCallback refreshCallback = new MySubscribeRefreshCallback(this);
        CloudApi.instance().fetchSubscribes(refreshCallback, subscribeReq);
        addDisposable(refreshCallback);
    }
}
