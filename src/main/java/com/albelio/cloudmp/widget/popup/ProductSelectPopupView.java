/*
 * A bottom sheet that loads goods categories 30 at a time, filtered by the search box, and lets
 * the user toggle several of them. Choices live in selItem, keyed by category id, so they survive
 * paging and new searches; each loaded page is re-marked from it. Confirm joins the chosen names
 * with commas and gives them, with mBackPos, to the listener after dismissal.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.GoodsCategoryTreeEntity;
import com.albelio.cloudmp.widget.adapter.ProductSelectAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.contract.TextChangeListener;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSelectPopupView extends BottomPopupView {

    public Context context;
    public SmartRefreshLayout refreshLayout;
    public ProductSelectAdapter mAdapter;
    public ImageView mIvIconClose;
    public EditText mEdtContent;
    /**
     * Returned unchanged to the listener so the caller can tell which of its entries asked for the
     * pick.
     */
    public int mBackPos;

    public ProductSelectPopupView(@NonNull Context context, int backPos) {
        super(context);
        this.context = context;
        this.mBackPos = backPos;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_order_product_select;
    }

    @Override
    public int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(context) * 0.75f);
    }

    /**
     * Category id to name. Because this is a HashMap, the order of names in the result is not the
     * tap order.
     */
    public Map<String, String> selItem = new HashMap<>();

    @Override
    public void onCreate() {
        mIvIconClose = findViewById(R.id.iv_close);
        mEdtContent = findViewById(R.id.content);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView mRvList = findViewById(R.id.rv_list);

        // A search restarts at page 1, sets isRefresh so the response replaces the list, and
        // re-opens load-more. Every editor action is consumed, not only search.
        mEdtContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPage = 1;
                isRefresh = true;
                refreshLayout.setNoMoreData(false);
                getList();
            }
            return true;
        });

        mEdtContent.addTextChangedListener(new TextChangeListener() {

            @Override
            public void afterTextChanged(Editable s) {
                mIvIconClose.setVisibility(StringUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Clearing the text only hides the icon through the watcher and does not reload the list.
        mIvIconClose.setOnClickListener(v -> mEdtContent.setText(""));

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            StringBuilder sb = new StringBuilder();
            // Example: selItem {"a"→"Fruit", "b"→"Tea"} gives "Fruit,Tea," before trimming, in
            // HashMap iteration order. With no selection, "" is sent.
            for (String category : selItem.values()) {
                sb.append(category).append(",");
            }
            if (listener != null) {
                dismissWith(() -> {
                    if (sb.length() > 0) {
                        listener.onProductSelected(sb.substring(0, sb.length() - 1), mBackPos);
                    } else {
                        listener.onProductSelected("", mBackPos);
                    }

                });

            }
        });
        // Only load-more is active. It calls getList with whatever page number is next.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) rl -> getList());
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ProductSelectAdapter(new ArrayList<>());
        mRvList.setAdapter(mAdapter);
        mRvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the item's flag and keeps selItem in step with it.
                GoodsCategoryTreeEntity item = mAdapter.getItem(position);
                item.setSelected(!item.isSelected());
                mAdapter.notifyItemChanged(position);
                if (item.isSelected()) {
                    selItem.put(item.getCategoryId(), item.getCategoryName());
                } else {
                    selItem.remove(item.getCategoryId());
                }
            }
        });

        // Loads the first page on creation. isRefresh starts true, so this page replaces the empty
        // adapter data.
        mPage = 1;
        getList();

    }

    /**
     * Next page to request; it is incremented after each successful response.
     */
    public int mPage;
    public boolean isRefresh = true;

    private void getList() {
        // The keyword is read from the box at request time, so load-more uses the current text
        // even when no search has been submitted.
        Map<String, Object> params = new HashMap<>(3);
        params.put("page", mPage);
        params.put("size", 30);
        params.put("keyWord", mEdtContent.getText().toString());


        ApiObserver<List<GoodsCategoryTreeEntity>> observer = new ApiObserver<>(context, new DefaultResultCallback<List<GoodsCategoryTreeEntity>>() {

            @Override
            public void onError(Context context, Throwable throwable) {
                super.onError(context, throwable);
                // After an error, load-more stops until a new search re-opens it.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onNext(List<GoodsCategoryTreeEntity> resultData) {
                // A page shorter than 30 ends paging. A page of exactly 30 allows one more
                // request, which may come back empty.
                if (resultData == null || resultData.size() < 30) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (resultData != null)
                    for (GoodsCategoryTreeEntity entity : resultData) {
                        // Restores the flags from selItem so that earlier choices show on newly
                        // loaded rows.
                        entity.setSelected(selItem.containsKey(entity.getCategoryId()));
                    }

                // The first response after a reset replaces the list; later ones append to it, and
                // a null page is skipped.
                if (isRefresh) {
                    mAdapter.setNewData(resultData);
                    isRefresh = false;
                } else if (resultData != null) {
                    mAdapter.addData(resultData);
                }
                mPage++;
            }
        }, false);
        CloudApi.instance().fetchGoodsCategoryTree(observer, params);


    }

    /**
     * Sets the receiver of the joined names; without one, confirm does nothing.
     */
    public void setListener(onProductSelectedListener listener) {
        this.listener = listener;
    }

    public onProductSelectedListener listener;

    public interface onProductSelectedListener {
        void onProductSelected(String categories,int backPos);
    }
}
