package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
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
import com.albelio.cloudmp.bean.FeedBackBean;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.ui.mine.adapter.FeedBackListAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.image.TextViewUtils;
import app.mine.callback.FeedBackDeleteObserver;
import app.mine.callback.FeedBackFirstPageObserver;
import app.mine.callback.FeedBackItemClickListener;
import app.mine.callback.FeedBackNextPageObserver;
import app.mine.callback.FeedBackReadObserver;
import app.mine.callback.UnreadCountObserver;
import app.network.ApiObserver;
import app.network.CloudApi;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Paged list of the user's feedback with an unread counter, mark-all-read and delete.
 */
public class FeedBackListFragment extends AbstractLoadMoreFragment {

    public TextView unreadView;
    public View emptyView;

    public FeedBackListAdapter listAdapter;
    public RecyclerView feedbackList;
    public int pageNumber;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_list;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View root) {
        setTitle("意见反馈");
        feedbackList = (RecyclerView) root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.view_empty);
        unreadView = (TextView) root.findViewById(R.id.tv_unread_count);
        root.findViewById(R.id.btn_send_feedback).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // An empty snapshot path opens the add screen without the snapshot editor; request
            // code 1 triggers a refresh on return.
            startForResult(FeedBackAddFragment.newInstanceWithSnapShotPath(""), 1);
        });
        root.findViewById(R.id.tv_mark_all_read).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            markAllRead();
        });
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView textView, Button action) {
        imageView.setImageResource(R.drawable.ic_no_data);
    }

    @Override
    public void afterViewCreated(View root) {
        TextViewUtils.setTextSizeByIds(root, 16, new int[]{R.id.tv_unread_count, R.id.tv_mark_all_read});
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        feedbackList.setLayoutManager(new LinearLayoutManager(_mActivity));
        listAdapter = new FeedBackListAdapter(new ArrayList<>());
        feedbackList.setAdapter(listAdapter);
        feedbackList.addOnItemTouchListener(new FeedBackItemClickListener(this));
    }

    /**
     * Fetches only the unread count; the page and size of 1 and 30 are
     * still sent.
     */
    public final void loadUnreadCount() {
        NormalReq countRequest = new NormalReq();
        countRequest.setPage(String.valueOf(1));
        countRequest.setSize(String.valueOf(30));

        ApiObserver countObserver = new ApiObserver<>(_mActivity, new UnreadCountObserver(this), false);
        CloudApi.instance().fetchNoReadCounts(countObserver, countRequest);
        addDisposable(countObserver);

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // After a successful add, both the list and the unread count reload.
            refresh();
            loadUnreadCount();
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return listAdapter;
    }

    @Override
    public void loadMore() {

        NormalReq fetchNextRequest = new NormalReq();
        // pageNumber is set to 1 by refresh; the page here is sent as it stands.
        fetchNextRequest.setPage(String.valueOf(pageNumber));
        fetchNextRequest.setSize(String.valueOf(30));

        FeedBackNextPageObserver nextPageObserver = new FeedBackNextPageObserver(this);
        CloudApi.instance().fetchFeedBacks(nextPageObserver, fetchNextRequest);
        addDisposable(nextPageObserver);
    }

    @Override
    public void refresh() {
        // Resets paging so a later loadMore starts from the page the observers leave in
        // pageNumber.
        pageNumber = 1;
        NormalReq firstPageRequest = new NormalReq();
        firstPageRequest.setPage(String.valueOf(pageNumber));
        firstPageRequest.setSize(String.valueOf(30));
        FeedBackFirstPageObserver firstPageObserver = new FeedBackFirstPageObserver(this);
        CloudApi.instance().fetchFeedBacks(firstPageObserver, firstPageRequest);
        addDisposable(firstPageObserver);
    }

    public final void markAllRead() {
        // The unread tag is compared as the string "0"; no tag yet also counts as nothing unread.
        if (unreadView.getTag() == null || "0".equals(unreadView.getTag())) {
            ToastUtils.showShort("暂无未读消息");
            return;
        }

        ApiObserver markObserver = new ApiObserver<>(_mActivity, new FeedBackReadObserver(this));
        CloudApi.instance().isAllReaded(markObserver);
        addDisposable(markObserver);
    }

    public final void deleteItem(int pos) {
        FeedBackBean bean = listAdapter.getItem(pos);
        // A position with no item sends no request.
        if (bean == null) return;
        NormalReq deleteRequest = new NormalReq();
        deleteRequest.setFeedBackId(String.valueOf(bean.getId()));
        ApiObserver deleteObserver = new ApiObserver<>(_mActivity, new FeedBackDeleteObserver(this));
        CloudApi.instance().delFeedBackFollowUp(deleteObserver, deleteRequest);
    }

    public final void confirmDelete(int pos) {
        com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        BasePopupView confirmPopup = new CenterHintPopupView(_mActivity,
                "确认删除该意见？", "删除", () -> deleteItem(pos), null, null);
        popupBuilder.asCustom(confirmPopup);
        confirmPopup.show();
    }

    public static FeedBackListAdapter getAdapter(FeedBackListFragment fragment) {
        return fragment.listAdapter;
    }

    public static void confirmDelete(FeedBackListFragment fragment, int position) {
        fragment.confirmDelete(position);
    }

    public static int getAndIncrementPage(FeedBackListFragment fragment) {
        return fragment.pageNumber++;
    }

    public static RecyclerView getRecyclerView(FeedBackListFragment fragment) {
        return fragment.feedbackList;
    }

    public static void loadUnreadCount(FeedBackListFragment fragment) {
        fragment.loadUnreadCount();
    }

    public static TextView getUnreadView(FeedBackListFragment fragment) {
        return fragment.unreadView;
    }

    public static SmartRefreshLayout getRefreshLayout(FeedBackListFragment fragment) {
        return fragment.refreshLayout;
    }
}
