/*
 * Checks for companies with names similar to a typed keyword. The keyword from the arguments
 * pre-fills the field. The search action or the clear button starts a refresh through the refresh
 * layout. refresh shows a fixed empty message when the field is empty. Otherwise it sets page 1
 * and the keyword in requestParams and sends two requests that share that map: one handled by
 * QueryCompanyCountObserver and one by QueryCompanyLoadObserver. Load-more is switched off, so
 * only the first five matches are ever requested.
 */
package com.albelio.cloudmp.ui.interior;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.ui.interior.adapter.InteriorQueryCompanyAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.interior.callback.QueryCompanyTextWatcher;
import app.interior.callback.QueryCompanyLoadObserver;
import app.interior.callback.QueryCompanyCountObserver;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InteriorQueryCompanyFragment extends AbstractLoadMoreFragment {

    public EditText etKeyword;
    public ImageView imgDeleteKeyword;
    public TextView tvTip;
    public RecyclerView rvRelatedCompanies;
    /**
     * Holds Object values, so size and page go in as integers while keyword is a string.
     */
    public Map<String, Object> requestParams = new HashMap<>();
    public String keyword;//输入的关键词

    public int pageNumber;
    public InteriorQueryCompanyAdapter adapter;

    public static InteriorQueryCompanyFragment newInstance(String param1) {
        InteriorQueryCompanyFragment fragment = new InteriorQueryCompanyFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_query_company;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setEmptyViewContent(ImageView imgEmpty, TextView tvEmpty, Button btnEmpty) {
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("相似公司查重");

        etKeyword = (EditText) view.findViewById(R.id.content);
        imgDeleteKeyword = (ImageView) view.findViewById(R.id.img_delete_keyword);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        // The base class's refresh layout field is assigned here from this layout.
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        rvRelatedCompanies = (RecyclerView) view.findViewById(R.id.recycler_view);

        //触发搜索
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty field never reaches the server; it shows the empty message directly.
                // The keyboard is hidden in both cases.
                if (StringUtils.isEmpty(etKeyword.getText().toString())) {
                    showEmptyState();
                } else {
                    refreshLayout.autoRefresh();
                }
                KeyboardUtils.hideSoftInput(etKeyword);
            }
            return true;
        });

        //监听搜索输入修改
        etKeyword.addTextChangedListener(new QueryCompanyTextWatcher(this));

        imgDeleteKeyword.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Once the field is empty, a refresh that reaches refresh() shows the empty state
            // instead of querying.
            etKeyword.setText("");
            // 清空搜索
            refreshLayout.autoRefresh();
        });

        // The text watcher is attached just above, so pre-filling the field from the arguments
        // also fires it. This needs initArguments to have run first.
        etKeyword.setText(keyword);
        // Five results per request; with load-more disabled, this is the whole result list.
        requestParams.put("size", 5);
    }

    @Override
    public void afterViewCreated(View viewRoot) {
        TextViewUtils.setTextSizeByIds(viewRoot, 16, R.id.content);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        keyword = arguments.getString("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // loadMore below just reports no more data, in case it is called anyway.
        refreshLayout.setEnableLoadMore(false);

        rvRelatedCompanies.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvRelatedCompanies.addItemDecoration(new BottomSpaceDecoration(1));

        adapter = new InteriorQueryCompanyAdapter(new ArrayList<>());
        // Starts with the argument keyword; refresh later replaces it with the text actually
        // searched.
        adapter.setKeyword(keyword);
        rvRelatedCompanies.setAdapter(adapter);
    }

    @Override
    public void loadMore() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void refresh() {
        //清空输入相关内容
        if (StringUtils.isEmpty(etKeyword.getText().toString())) {
            showEmptyState();
            return;
        }

        // Always page 1: incrementPage can advance pageNumber, but nothing here sends a later
        // page.
        this.pageNumber = 1;
        requestParams.put("page", pageNumber);
        requestParams.put("keyword", etKeyword.getText().toString());
        adapter.setKeyword(etKeyword.getText().toString());
        // Must run after page and keyword are put into requestParams, since both requests read
        // that shared map.
        requestCompanyPage();

        QueryCompanyLoadObserver observer = new QueryCompanyLoadObserver(this);

        CloudApi.instance().fetchInteriorCompanies(observer, requestParams);
        addDisposable(observer);
    }

    public final void requestCompanyPage() {
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new QueryCompanyCountObserver(this), false);
        CloudApi.instance().fetchInteriorCompanyPage(observer, requestParams);
        addDisposable(observer);
    }


    public final void showEmptyState() {
        // Stops the refresh indicator, because no request was made. It also hides the tip and
        // clears old results before setting the message view.
        refreshLayout.finishRefresh();
        tvTip.setVisibility(View.GONE);
        adapter.setNewData(new ArrayList<>());

        View view = View.inflate(_mActivity, R.layout.item_list_empty, null);
        ((TextView) view.findViewById(R.id.text)).setText("您未输入家装公司名称\n无法匹配相似公司");
        adapter.setEmptyView(view);
    }

    public static InteriorQueryCompanyAdapter getAdapter(InteriorQueryCompanyFragment fragment) {
        return fragment.adapter;
    }

    public static int incrementPage(InteriorQueryCompanyFragment fragment) {
        // Returns the page before incrementing it.
        return fragment.pageNumber++;
    }

    public static SmartRefreshLayout getRefreshLayout(InteriorQueryCompanyFragment fragment) {
        return fragment.refreshLayout;
    }

    public static TextView getTipView(InteriorQueryCompanyFragment fragment) {
        return fragment.tvTip;
    }

    public static ImageView getClearButton(InteriorQueryCompanyFragment fragment) {
        return fragment.imgDeleteKeyword;
    }
}
