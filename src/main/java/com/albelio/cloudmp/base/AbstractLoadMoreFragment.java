/*
 * Supplies a base for paged-list fragments whose four RxJava observers all drive one shared
 * SmartRefreshLayout and loading popup. The two refresh observers handle the first page and the
 * two load-more observers handle later pages. initView finds the layout, enables refresh and
 * load-more, and routes pull gestures to the abstract refresh() and loadMore(), in which
 * subclasses subscribe the matching observer. onLazyInitView then starts the first load through
 * autoRefresh() unless shouldAutoRefresh() returns false. A page of 30 or more items counts as
 * full, so paging stays open; a DataException during refresh clears the adapter and shows an empty
 * view.
 */
package com.albelio.cloudmp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.wwapi.R;

import app.network.ErrorHandler;
import app.model.PopupHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要加载更多，处理数据逻辑的fragment
 */
public abstract class AbstractLoadMoreFragment extends BaseBarFragment {

    /**
     * Written once in initView; each observer reads it inside its callbacks, so no observer may
     * fire before initView has run.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Created at the end of initView. The refresh observers show it in onStart and dismiss it in
     * each of onNext, onError and onComplete; the load-more observers never touch it.
     */
    public PopupHelper loadingDialog;

    /**
     * Observer for the first page of a PageInfoResult: it manages the popup, re-opens or closes
     * paging from the page size, and stops the refresh animation when the stream ends.
     */
    public class PageRefreshObserver<T> extends DisposableObserver<PageInfoResult<T>> {

        @Override
        public void onStart() {
            // In the Refreshing state the header already shows progress, so the popup is shown
            // only for a load started in any other state.
            if (refreshLayout.getState() != RefreshState.Refreshing) {
                AbstractLoadMoreFragment.this.loadingDialog.showLoading(_mActivity);
            }
        }

        @Override
        public void onNext(com.albelio.cloudmp.model.resp.PageInfoResult<T> pageInfoResult) {
            AbstractLoadMoreFragment.this.loadingDialog.dismissLoading();
            // A null page turns off both manual and automatic load-more, so loadMore() is not
            // triggered for this list.
            if (pageInfoResult == null) {
                AbstractLoadMoreFragment.this.refreshLayout.setEnableLoadMore(false);
                AbstractLoadMoreFragment.this.refreshLayout.setEnableAutoLoadMore(false);
                return;
            }

            // A full page may have a successor. For example, 30 items clear an earlier
            // no-more-data mark so the footer can load again, while 12 items leave that mark as it
            // was; load-more is re-enabled in both cases.
            if (pageInfoResult.getPageInfo().getList().size() >= 30) {
                AbstractLoadMoreFragment.this.refreshLayout.resetNoMoreData();
            }
            AbstractLoadMoreFragment.this.refreshLayout.setEnableLoadMore(true);
            AbstractLoadMoreFragment.this.refreshLayout.setEnableAutoLoadMore(true);
        }

        @Override
        public void onError(Throwable e) {
            AbstractLoadMoreFragment.this.loadingDialog.dismissLoading();
            //页面数据请求想要的是空状态回调
            ErrorHandler errorHandler = new ErrorHandler();
            // Both branches stop the refresh animation and close paging; only a DataException also
            // shows the empty view and uses the three-argument handleError with false.
            if (e instanceof DataException) {
                showEmptyView();
                AbstractLoadMoreFragment.this.refreshLayout.finishRefresh(true);
                AbstractLoadMoreFragment.this.refreshLayout.setEnableLoadMore(false);
                //这里数据不是异常而是空数据，显示空提示
                errorHandler.handleError(_mActivity, e, false);
            } else {
                AbstractLoadMoreFragment.this.refreshLayout.finishRefresh(true);
                AbstractLoadMoreFragment.this.refreshLayout.setEnableLoadMore(false);
                //其他情况为请求出错
                errorHandler.handleError(_mActivity, e);
            }
        }

        @Override
        public void onComplete() {
            // Runs only after a successful stream; after a failure onError has already stopped the
            // refresh animation.
            AbstractLoadMoreFragment.this.loadingDialog.dismissLoading();
            AbstractLoadMoreFragment.this.refreshLayout.finishRefresh();
        }
    }

    /**
     * Same flow as PageRefreshObserver, but for a bare List whose own size decides whether paging
     * stays open.
     */
    public class ListRefreshObserver<T> extends DisposableObserver<List<T>> {

        @Override
        public void onStart() {
            if (refreshLayout.getState() != RefreshState.Refreshing) {
                AbstractLoadMoreFragment.this.loadingDialog.showLoading(_mActivity);
            }
        }

        @Override
        public void onNext(List<T> tList) {
            AbstractLoadMoreFragment.this.loadingDialog.dismissLoading();
            if (tList == null) {
                AbstractLoadMoreFragment.this.refreshLayout.setEnableLoadMore(false);
                AbstractLoadMoreFragment.this.refreshLayout.setEnableAutoLoadMore(false);
                return;
            }

            if (tList.size() >= 30) {
                AbstractLoadMoreFragment.this.refreshLayout.resetNoMoreData();
            }
            AbstractLoadMoreFragment.this.refreshLayout.setEnableLoadMore(true);
            AbstractLoadMoreFragment.this.refreshLayout.setEnableAutoLoadMore(true);
        }

        @Override
        public void onError(Throwable e) {
            AbstractLoadMoreFragment.this.loadingDialog.dismissLoading();
            ErrorHandler errorHandler = new ErrorHandler();
            if (e instanceof DataException) {
                showEmptyView();
                AbstractLoadMoreFragment.this.refreshLayout.finishRefresh(true);
                AbstractLoadMoreFragment.this.refreshLayout.setEnableLoadMore(false);
                // The error code 5001 goes to the two-argument handleError, as non-data errors do,
                // and every other code to the overload with false; the empty view is shown either
                // way.
                if ("5001".equals(((DataException) e).getCode())) {
                    errorHandler.handleError(_mActivity, e);
                } else {
                    errorHandler.handleError(_mActivity, e, false);
                }
            } else {
                AbstractLoadMoreFragment.this.refreshLayout.finishRefresh(true);
                AbstractLoadMoreFragment.this.refreshLayout.setEnableLoadMore(false);
                errorHandler.handleError(_mActivity, e);
            }
        }

        @Override
        public void onComplete() {
            AbstractLoadMoreFragment.this.loadingDialog.dismissLoading();
            AbstractLoadMoreFragment.this.refreshLayout.finishRefresh();
        }
    }

    /**
     * Observer for later pages of a plain list. A full page of 30 finishes the load and keeps
     * paging open; anything shorter, null or failed goes through finishLoadMoreWithNoMoreData().
     */
    public class ListLoadMoreObserver<T> extends DisposableObserver<List<T>> {

        @Override
        public void onStart() {
        }

        @Override
        public void onNext(List<T> tList) {
            if (tList != null && tList.size() >= 30) {
                AbstractLoadMoreFragment.this.refreshLayout.finishLoadMore();
            } else {
                AbstractLoadMoreFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onError(Throwable e) {
            // The error is reported first and then paging is closed, so scrolling does not retry
            // the failed page until a refresh observer calls resetNoMoreData after a full first
            // page.
            new ErrorHandler().handleError(_mActivity, e);
            AbstractLoadMoreFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * PageInfoResult counterpart of ListLoadMoreObserver. A page of 30 or more finishes the load
     * normally, and a shorter page or a null result marks no more data. Unlike the list version, a
     * DataException is reported through the handleError overload with false.
     */
    public class LoadMoreObserver<T> extends DisposableObserver<PageInfoResult<T>> {

        @Override
        public void onStart() {
        }

        @Override
        public void onNext(PageInfoResult<T> tPageInfoResult) {
            if (tPageInfoResult != null && tPageInfoResult.getPageInfo().getList().size() >= 30) {
                AbstractLoadMoreFragment.this.refreshLayout.finishLoadMore();
            } else {
                AbstractLoadMoreFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onError(Throwable e) {
            ErrorHandler errorHandler = new ErrorHandler();
            if (e instanceof DataException) {
                errorHandler.handleError(_mActivity, e, false);
            } else {
                errorHandler.handleError(_mActivity, e);
            }
            AbstractLoadMoreFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Clears the adapter's data before attaching the empty view, so rows from an earlier page do
     * not stay visible. The subclass fills the inflated view's icon, text and button through
     * setEmptyViewContent before the view is attached.
     */
    public void showEmptyView() {
        getAdapter().setNewData(new ArrayList<>());
        View emptyView = View.inflate(_mActivity, 2131493503, null);
        ImageView iconView = emptyView.findViewById(R.id.icon);
        TextView titleView = emptyView.findViewById(R.id.text);
        Button stateButton = emptyView.findViewById(2131296402);
        setEmptyViewContent(iconView, titleView, stateButton);
        getAdapter().setEmptyView(emptyView);
    }

    /**
     * Must return the adapter bound to the list; showEmptyView calls it twice and needs the same
     * instance both times.
     */
    public abstract BaseQuickAdapter getAdapter();

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Layouts without this view leave refreshLayout null. The observers and onLazyInitView() read the field
        // without a check, so they assume it exists.
        refreshLayout = rootView.findViewById(2131297239);
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setEnableOverScrollDrag(false);

            // Pull-down calls refresh() and pull-up or auto-load calls loadMore(); subclasses
            // subscribe the refresh or load-more observers in those methods.
            refreshLayout.setOnRefreshListener(r -> refresh());
            refreshLayout.setOnLoadMoreListener(r -> loadMore());
        }
        // Created even when the layout is missing, because the refresh observers call it in every
        // callback.
        loadingDialog = new PopupHelper();
    }

    public abstract void setEmptyViewContent(ImageView imageView, TextView textView, Button button);

    public abstract void refresh();

    public abstract void loadMore();

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // autoRefresh goes through the refresh listener set in initView, so the first page arrives
        // via refresh(); a subclass that returns false from shouldAutoRefresh must start the first
        // load itself.
        if (shouldAutoRefresh()) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are cleared by BaseFragment.onDestroyView, which this calls.
        super.onDestroyView();
    }

    public boolean shouldAutoRefresh() {
        return true;
    }
}
