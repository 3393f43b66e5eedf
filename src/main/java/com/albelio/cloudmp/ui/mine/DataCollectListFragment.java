/*
 * Lists data-collection records using one shared query map, params. onLazyInitView seeds the fixed
 * filters and loads the first time. Later, a search action, a sort choice, or an OK result for
 * request 1 each update params as needed and call loadList, which sends the whole map again. Row
 * taps are handled by DataCollectItemClickListener, and the static accessors expose the adapter
 * and two views to the helper classes.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.ui.mine.adapter.DataCollectListAdapter;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.ClearIconWatcher;
import app.mine.callback.DataCollectItemClickListener;
import app.mine.callback.DataCollectListObserver;
import app.mine.callback.DataCollectPopupCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataCollectListFragment extends BaseBarFragment implements SortPopupView.OnSortItemClickedListener {

    /**
     * The only query state. Keys stay in the map between requests, so keyword and submitStatus
     * remain in effect until they are replaced. Clearing the search box does not remove keyword
     * until the next search action.
     */
    public Map<String, Object> params = new HashMap<>();
    public RecyclerView mRecyclerView;

    public TextView mSortTxt;

    public EditText mSearchEdt;

    public ImageView mClearImg;

    public DataCollectListAdapter mAdapter;

    public SortPopupView mSortPopupView;

    @Override
    public int getLayoutId() {
        return 2131493044;
    }

    @Override
    public void initContent(@Nullable Bundle content, View rootView) {
        setTitle("数据信息搜集");
        mRecyclerView = (RecyclerView) rootView.findViewById(2131297357);
        mSortTxt = (TextView) rootView.findViewById(2131297926);
        mSearchEdt = (EditText) rootView.findViewById(R.id.content);
        mClearImg = (ImageView) rootView.findViewById(2131296849);
        mSortTxt.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleSortPopup();
        });
        // Only empties the text box; the list reloads only after a search action or another
        // trigger.
        mClearImg.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mSearchEdt.setText("");
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every editor action returns true and is consumed, but only the search action stores the
        // keyword and reloads.
        mSearchEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                params.put("keyword", mSearchEdt.getText().toString());
                loadList();
            }
            return true;
        });
        // ClearIconWatcher receives the fragment, which it can use to reach the clear button
        // through getClearButton.
        mSearchEdt.addTextChangedListener(new ClearIconWatcher(this));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(new BottomSpaceDecoration(10));

        mAdapter = new DataCollectListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new DataCollectItemClickListener(this));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Reloads after request 1 returns RESULT_OK, so the list reflects a finished edit;
        // other results go to the base class.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadList();
        } else {
            super.onFragmentResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle data) {
        super.onLazyInitView(data);
        // page and size are never changed in this class, so each load asks for page 1 with size
        // 100.
        params.put("status", 1);
        params.put("actionType", 0);
        params.put("platform", 1);
        params.put("orderBy", "created_date");
        params.put("page", 1);
        params.put("size", 100);
        loadList();
    }

    public final void loadList() {
        ApiObserver observer
                = new ApiObserver<>(_mActivity, new DataCollectListObserver(this));
        CloudApi.instance().fetchDataCollectList(observer, params);
        addDisposable(observer);
    }

    /**
     * 排序按钮点击
     */
    public final void toggleSortPopup() {
        // The popup is built on first use, anchored to the sort text and offset one unit down.
        // Later taps only toggle the same instance, and the listener is attached once.
        if (mSortPopupView == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(mSortTxt);
            builder.offsetY(1);
            builder.setPopupCallback(new DataCollectPopupCallback(this));
            SortPopupView popupView = new SortPopupView(_mActivity, 71);
            builder.asCustom(popupView);
            mSortPopupView = popupView;
            mSortPopupView.setListener(this);
        }
        mSortPopupView.toggle();
    }

    @Override
    public void onSortItemClicked(String type, int options1) {
        // The chosen type replaces any earlier submitStatus; the keyword and the fixed filters are
        // sent unchanged.
        params.put("submitStatus", type);
        loadList();
    }

    public static DataCollectListAdapter getAdapter(DataCollectListFragment fragment) {
        return fragment.mAdapter;
    }

    public static ImageView getClearButton(DataCollectListFragment fragment) {
        return fragment.mClearImg;
    }

    public static TextView getSortButton(DataCollectListFragment fragment) {
        return fragment.mSortTxt;
    }
}
