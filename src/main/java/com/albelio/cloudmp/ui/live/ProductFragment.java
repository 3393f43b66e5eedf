/*
 * Lists products for the stored user's company, lets the user search them by name, and returns the
 * tapped product to whoever opened this fragment. The search button, refresh and loadMore each
 * build a ProductListReq with page size 30 and the company id as site id. They differ only in page
 * number, name filter and the observer they pass to CloudApi.fetchProducts. Each observer is
 * registered with addDisposable. The static helpers let those observers reach the adapter and
 * search box and advance pageNum. initContent must run before initData, which attaches a listener
 * to the adapter created there.
 */
package com.albelio.cloudmp.ui.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.req.ProductListReq;
import com.albelio.cloudmp.model.resp.ProductResp;
import com.albelio.cloudmp.ui.live.adapter.ProductAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.contract.DataListener;
import app.live.ProductFirstPageObserver;
import app.live.ProductLoadMoreObserver;
import app.live.ProductSearchObserver;
import app.model.SpHelper;
import app.network.CloudApi;

import java.util.ArrayList;

/**
 * 选择产品碎片
 */
public class ProductFragment extends AbstractLoadMoreFragment implements DataListener {

    public EditText searchEdit;
    public ImageView searchImage;
    public RecyclerView recyclerView;
    public ProductAdapter adapter;

    /**
     * Page that the next request asks for: search and refresh reset it to 1, and only nextPage
     * raises it.
     */
    public int pageNum = 1;

    public String tag = "ProductFragment";

    /**
     * Name filter sent by loadMore; search reads the edit text and refresh sends an empty name
     * instead.
     */
    public String productName = "";

    public ProductFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of ProductFragment.
     */
    public static ProductFragment newInstance(String param1) {
        // Puts param1 into the arguments under the key "param1".
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View view) {
        setTitle("选择产品");
        searchEdit = view.findViewById(R.id.edit_search_product);
        searchImage = view.findViewById(R.id.img_search_product);
        recyclerView = view.findViewById(R.id.rv_product);

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new ProductAdapter(new ArrayList<ProductResp>());
        recyclerView.setAdapter(adapter);

        // Starting a search resets paging to page 1, filters by the current edit text, and leaves
        // the result to ProductFirstPageObserver.
        searchImage.setOnClickListener((view1) -> {
            // Reports the click to the GrowingIO SDK before handling it.
            VdsAgent.lambdaOnClick(view1);
            pageNum = 1;
            ProductListReq productListReq = new ProductListReq();
            productListReq.setPageNum(pageNum);
            productListReq.setPageSize(30);
            productListReq.setSiteId(SpHelper.getUserInfo().getCompanyId());
            productListReq.setProductName(searchEdit.getText().toString());
            ProductFirstPageObserver firstPageObserver = new ProductFirstPageObserver(this);
            CloudApi.instance().fetchProducts(firstPageObserver, productListReq);
            // Registers the observer with the base fragment's disposables, like every request
            // here.
            addDisposable(firstPageObserver);
        });

    }

    @Override
    public void setEmptyViewContent(ImageView img, TextView text, Button btn) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The lambda's adapter parameter shadows the field; the cast holds because this adapter is
        // built over ProductResp items.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ProductResp item = (ProductResp) adapter.getItem(position);
            onProductSelected(item);
        });
    }

    public final void onProductSelected(ProductResp item) {
        Bundle result = new Bundle();
        result.putSerializable("param1",item);
        // The chosen product is returned to the caller under key "param1" with result code RESULT_OK
        // before this fragment is popped.
        setFragmentResult(Activity.RESULT_OK,result);
        pop();
    }

    @Override
    public void loadMore() {
        ProductListReq productListReq = new ProductListReq();
        // Sends pageNum unchanged, so it must already point past the loaded pages; for example,
        // after a search sets it to 1 and one nextPage call, this asks for page 2.
        productListReq.setPageNum(pageNum);
        productListReq.setPageSize(30);
        productListReq.setSiteId(SpHelper.getUserInfo().getCompanyId());
        productListReq.setProductName(productName);
        ProductLoadMoreObserver loadMoreObserver = new ProductLoadMoreObserver(this);
        CloudApi.instance().fetchProducts(loadMoreObserver, productListReq);
        addDisposable(loadMoreObserver);
    }

    @Override
    public void refresh() {
        // Refresh returns to page 1 with an empty name, so it drops any search filter whatever the
        // edit box holds.
        pageNum = 1;
        ProductListReq productListReq = new ProductListReq();
        productListReq.setPageNum(pageNum);
        productListReq.setPageSize(30);
        productListReq.setSiteId(SpHelper.getUserInfo().getCompanyId());
        productListReq.setProductName("");
        ProductSearchObserver searchObserver = new ProductSearchObserver(this);
        CloudApi.instance().fetchProducts(searchObserver, productListReq);
        addDisposable(searchObserver);
    }

    /**
     * Static accessors like these let the observers update the list, read the search box and move
     * to the next page.
     */
    public static ProductAdapter getAdapter(ProductFragment fragment) {
        return fragment.adapter;
    }

    public static EditText getSearchEdit(ProductFragment fragment) {
        return fragment.searchEdit;
    }

    public static void nextPage(ProductFragment fragment) {
        fragment.pageNum++;
    }
}
