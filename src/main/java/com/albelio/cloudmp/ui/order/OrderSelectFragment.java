/*
 * Order search page built on AbstractLoadMoreFragment: the user picks a field from a popup, types
 * a keyword and starts the search from the keyboard. Until the first search, refresh clears the
 * list and shows a hint view without calling the network. After that, refresh and loadMore both
 * call fetchDecOrders with orderType, a page size of 30 and the keyword stored under the key named
 * by sortField. Refresh resets pageNum to 1, while loadMore sends the current value, which is
 * advanced only through nextPage. setEmptyViewContent chooses the empty image and text based on
 * searchStarted.
 */
package com.albelio.cloudmp.ui.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.ui.order.adapter.OrderSelectAdapter;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.order.callback.OrderSearchWatcher;
import app.order.callback.OrderSelectItemClickListener;
import app.order.callback.OrderSelectRefreshSubscriber;
import app.order.callback.OrderSelectLoadMoreSubscriber;
import app.order.callback.OrderSelectDialogListener;
import app.image.TextViewUtils;
import app.image.EmojiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 【订单搜索】
 */
public class OrderSelectFragment extends AbstractLoadMoreFragment implements SortPopupView.OnSortItemClickedListener {

    public EditText searchEditText;
    public TextView sortView;
    public RecyclerView recyclerView;

    public OrderSelectAdapter adapter;
    public SortPopupView sortPopup;

    public String orderType;
    /**
     * Starts at 1 and is set back to 1 by refresh; nextPage is the only thing that increments it.
     */
    public int pageNum = 1;
    /**
     * Used both as the request key for the keyword and as the popup's current choice; it must be
     * one of the seven field names in getSortFieldLabel.
     */
    public String sortField = "contactName";
    /**
     * Stays false until the first keyboard search without emoji; while false, refresh sends no
     * request and the empty view shows the idle image with no text.
     */
    public boolean searchStarted;

    public static OrderSelectFragment newInstance(String param1) {
        OrderSelectFragment fragment = new OrderSelectFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContent(@NonNull Bundle bundle, View useFragment) {
        setTitle("订单搜索");
        initSearch(new String[]{"先选择筛选类型再查询更快哦"});
        recyclerView = useFragment.findViewById(2131297357);
        searchEditText = useFragment.findViewById(R.id.content);
        sortView = useFragment.findViewById(2131297881);
        sortView.setOnClickListener(v -> showSortPopup());
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setEmptyViewContent(ImageView emptyImage, TextView emptyText, Button emptyButton) {
        // Once a search has run, an empty result gets the not-found image and message instead of
        // the idle image.
        if (searchStarted) {
            emptyImage.setImageResource(2131231210);
            emptyText.setText("很抱歉，没有找到你要的订单");
        } else {
            emptyImage.setImageResource(2131231209);
            emptyText.setText("");
        }
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.content});
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        orderType = bundle.getString("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Text containing emoji is rejected with a toast: no request is sent and
                // searchStarted is left unchanged.
                if (EmojiUtils.containsEmoji(searchEditText.getText().toString())) {
                    ToastUtils.showShort("请去除表情符号后再搜索");
                } else {
                    if (!searchStarted) searchStarted = true;
                    // The adapter gets the keyword before refresh sends the request.
                    adapter.setKeyword(searchEditText.getText().toString());
                    refresh();
                }
            }
            return true;
        });
        searchEditText.addTextChangedListener(new OrderSearchWatcher(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, LinearLayoutManager.VERTICAL));
        adapter = new OrderSelectAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OrderSelectItemClickListener(this));
        // On the first call the popup is built and then toggled open, so it appears when the page
        // is entered.
        showSortPopup();//进入页面时显示popup
    }

    @Override
    public int getLayoutId() {
        return 2131493130;
    }

    @Override
    public void loadMore() {
        // pageNum is not changed here; loadMore sends whatever value nextPage last left, for
        // example 2 after one nextPage following a refresh.
        Map<String, Object> params = new HashMap<>(4);
        params.put("page", pageNum);
        params.put("size", 30);
        params.put("orderType", orderType);
        // The keyword goes under the selected field's name; for example, with sortField "orderId"
        // and text "123" the map holds "orderId" -> "123".
        params.put(sortField, searchEditText.getText().toString());
        OrderSelectLoadMoreSubscriber subscriber = new OrderSelectLoadMoreSubscriber(this);
        CloudApi.instance().fetchDecOrders(subscriber, params);
        addDisposable(subscriber);
    }

    @Override
    public void refresh() {
        // Before the first search, the list is emptied and replaced by a hint view listing the
        // searchable fields.
        if (!searchStarted) {
            // No search yet: show the hint listing the searchable fields
            adapter.getData().clear();
            adapter.notifyDataSetChanged();

            View emptyView = View.inflate(_mActivity, 2131493503, null);
            ((ImageView) emptyView.findViewById(R.id.icon)).setImageResource(2131231209);
            ((TextView) emptyView.findViewById(R.id.text))
                    .setText("支持订单号，DRP订单号，收货人，手机号，联系方式，\n商品名称，安装单号的搜索");

            // The hint becomes the adapter's empty view, and finishRefresh ends the pull indicator
            // because no request will finish it.
            adapter.setEmptyView(emptyView);
            refreshLayout.finishRefresh();
            return;
        }

        // A refresh always starts from the first page with the current field and keyword.
        pageNum = 1;
        Map<String, Object> params = new HashMap<>(4);
        params.put("page", pageNum);
        params.put("size", 30);
        params.put("orderType", orderType);
        params.put(sortField, searchEditText.getText().toString());
        OrderSelectRefreshSubscriber subscriber = new OrderSelectRefreshSubscriber(this);
        CloudApi.instance().fetchDecOrders(subscriber, params);
        addDisposable(subscriber);
    }

    @Override
    public void onSortItemClicked(String field, int position) {
        // Only the key and the label change; the new field takes effect on the next refresh or
        // loadMore, with no reload here.
        sortField = field;
        sortView.setText(getSortFieldLabel());
    }

    /**
     * Looks up sortField's index in fieldArray and returns the label at the same index of the
     * parallel labelArray; for example, "goodsName" is at index 5 and gets labelArray[5]. A field
     * not in the list gives indexOf -1 and an ArrayIndexOutOfBoundsException.
     */
    public final String getSortFieldLabel() {
        String[] fieldArray = new String[]{"orderId",
                "drpOrderId",
                "contactName",
                "contactMobile",
                "contactMobileBak",
                "goodsName",
                "installId"};
        String[] labelArray = new String[]{"订单号", "DRP订单号", "收货人",
                "手机号", "联系方式", "商品名称", "安装单号"};
        return labelArray[Arrays.asList(fieldArray).indexOf(sortField)];
    }

    public final void showSortPopup() {
        // Built once, anchored under sortView with a 1-pixel offset and given a popup callback;
        // later calls only toggle the same popup open or closed.
        if (sortPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(sortView);
            builder.offsetY(1);
            builder.setPopupCallback(new OrderSelectDialogListener(this));
            SortPopupView popupView = new SortPopupView(_mActivity, Gravity.BOTTOM);
            builder.asCustom(popupView);
            sortPopup = popupView;
            // Selections in the popup come back to onSortItemClicked.
            sortPopup.setListener(this);
        }
        sortPopup.toggle();
    }


    public static OrderSelectAdapter getAdapter(OrderSelectFragment fragment) {
        return fragment.adapter;
    }

    public static TextView getSortView(OrderSelectFragment fragment) {
        return fragment.sortView;
    }

    public static void nextPage(OrderSelectFragment fragment) {
        // Advances the page that the next loadMore will request.
        fragment.pageNum++;
    }

    public static void setSearchStarted(OrderSelectFragment fragment, boolean searchStarted) {
        fragment.searchStarted = searchStarted;
    }
}
