/*
 * A bottom sheet that shows a searchable, paged list, lets the user pick one row and hands the
 * pick to a listener as a StoreEntity. mType picks the source: 3 shows the org list given to the
 * constructor on open and queries orgs on search or load-more, 6 queries salesmen, and any other
 * value queries stores. Each source's records become FieldNameEntity rows, and salesman and store
 * rows keep the record as JSON so a tap can rebuild it. The paging state is shared by every
 * request: mPage is the next page to ask for, isRefresh says whether the next result replaces or
 * appends rows, and refreshLayout's no-more-data flag follows the page size of 30.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.OrgEntity;
import com.albelio.cloudmp.model.resp.SalesmanEntity;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.widget.adapter.StoreSelectAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.network.CloudApi;
import app.network.DefaultResultCallback;
import app.network.ApiObserver;
import app.contract.TextChangeListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreSelectPopupView extends BottomPopupView {
    public Context context;
    public onStoreSelectedListener listener;
    public String mSelId;//默认选中数据
    public int mType;//列表类型

    /**
     * Next page number to request; set to 1 on open and on each search, and raised by one after
     * every successful response, including an empty one.
     */
    public int mPage;

    /**
     * Not used here except to be handed back unchanged with every selection.
     */
    public int mBackPos;
    /**
     * Only read when mType is 3. It picks the org field used as the row id ("2" code, "6" orgId,
     * "4" id, "5" orgId) and the type sent in the org query ("2"→1, "6"→2, "4"→6, "5"→4).
     */
    public String mOrgType;
    public StoreSelectAdapter mAdapter;
    /**
     * Shown on open for type 3 without any request; with the first constructor it stays null, so
     * that list comes out empty.
     */
    public List<OrgEntity> mOrgEntityList;
    public EditText mEdtContent;
    public ImageView mIvIconClose;
    public SmartRefreshLayout refreshLayout;

    public StoreSelectPopupView(@NonNull Context context, int backPos, String selId, int type) {
        super(context);
        this.context = context;
        mBackPos = backPos;
        mType = type;
        mSelId = selId;
    }

    public StoreSelectPopupView(@NonNull Context context, int backPos, String selId, int type, String orgType, List<OrgEntity> orgList) {
        super(context);
        this.context = context;
        mBackPos = backPos;
        mType = type;
        mOrgType = orgType;
        mSelId = selId;
        mOrgEntityList = orgList;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493573;
    }

    /**
     * True means the next successful response replaces the adapter data. Each callback clears it
     * after replacing, so later pages append, and a search sets it again.
     */
    public boolean isRefresh = true;

    @Override
    public void onCreate() {
        mIvIconClose = findViewById(2131296849);
        mEdtContent = findViewById(R.id.content);
        refreshLayout = findViewById(2131297239);
        RecyclerView mRecyclerView = findViewById(2131297357);

        // A search restarts at page 1 in replace mode and clears the no-more-data flag so
        // load-more works again. It passes false so type 3 queries the server rather than reusing
        // the local list. Returning true consumes every editor action, not only search.
        mEdtContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPage = 1;
                isRefresh = true;
                refreshLayout.setNoMoreData(false);
                getList(false);
            }
            return true;
        });
        mEdtContent.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is hidden while the box is empty and shown once it holds text.
                mIvIconClose.setVisibility(StringUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        mIvIconClose.setOnClickListener(v -> mEdtContent.setText(""));
        findViewById(2131296449).setOnClickListener(v -> dismiss());
        // Only loading more at the bottom is enabled, and it fires on its own near the end of the
        // list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            getList(false);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list starts with ten blank placeholder rows until the first data arrives.
        mAdapter = new StoreSelectAdapter(getInitData());
        mAdapter.setSelId(mSelId);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FieldNameEntity item = mAdapter.getItem(position);
                // Placeholder rows have an empty id, so taps on them are ignored, as are all taps
                // while no listener is set. Only the tapped row stays marked as selected.
                if (listener != null && item != null && !StringUtils.isEmpty(item.getAttributeId())) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        FieldNameEntity entity = mAdapter.getItem(i);
                        entity.setSelected(i == position);
                    }
                    mAdapter.setSelId(item.getAttributeId());
                    mAdapter.notifyDataSetChanged();
                    // The entity is built after the dismiss animation. Type 3 rows carry no JSON,
                    // so the entity comes from the row's id and label; type 6 parses the salesman
                    // JSON and copies its id and name; other types parse the stored store JSON
                    // directly.
                    dismissWith(() -> {
                        StoreEntity storeEntity;
                        if (mType == 3) {
                            storeEntity = new StoreEntity();
                            storeEntity.setId(item.getAttributeId());
                            storeEntity.setName(item.getAttributeValue());
                        } else if (mType == 6) {
                            storeEntity = new StoreEntity();
                            SalesmanEntity salesmanEntity = GsonUtils.fromJson(item.getJson(), SalesmanEntity.class);
                            storeEntity.setId(String.valueOf(salesmanEntity.getId()));
                            storeEntity.setName(salesmanEntity.getName());
                        } else
                            storeEntity = GsonUtils.fromJson(item.getJson(), StoreEntity.class);
                        listener.onStoreSelected(storeEntity, mBackPos);
                    });
                }
            }
        });

        mPage = 1;
        // Passing true is what lets type 3 show the constructor's list instead of requesting the
        // first page.
        getList(true);
    }

    @Override
    public int getMaxHeight() {
        // The sheet is capped at three quarters of the window height, e.g. a 2000 px window gives
        // 1500 px.
        return (int) (XPopupUtils.getWindowHeight(context) * 0.75f);
    }

    private List<FieldNameEntity> getInitData() {
        List<FieldNameEntity> _mDatas = new ArrayList<>();
        _mDatas.add(new FieldNameEntity("", ""));
        _mDatas.add(new FieldNameEntity("", ""));
        _mDatas.add(new FieldNameEntity("", ""));
        _mDatas.add(new FieldNameEntity("", ""));
        _mDatas.add(new FieldNameEntity("", ""));
        _mDatas.add(new FieldNameEntity("", ""));
        _mDatas.add(new FieldNameEntity("", ""));
        _mDatas.add(new FieldNameEntity("", ""));
        _mDatas.add(new FieldNameEntity("", ""));
        _mDatas.add(new FieldNameEntity("", ""));
        return _mDatas;
    }

    /**
     * For type 3, refresh shows the local list after 500 ms without touching isRefresh, so the
     * first search or load-more still replaces it. Types other than 3 ignore refresh and always
     * request mPage.
     */
    private void getList(boolean refresh) {
        if (mType == 3) {
            if (refresh) {
                new Handler().postDelayed(() -> mAdapter.setNewData(getOrgData(mOrgEntityList)), 500);
            } else {
                findByCurrentUser(mPage);
            }
        } else if (mType == 6) {
            findDealerAll();
        } else
            rankingStoreListForOrder();
    }

    /**
     * Id is orgId and the label is code and abbreviation joined by a slash, e.g. code "A01" and
     * abbreviation "East" give "A01/East". A row whose id equals mSelId starts selected; a null
     * list gives no rows.
     */
    private List<FieldNameEntity> getStoreData(@Nullable List<StoreEntity> orgs) {
        List<FieldNameEntity> items = new ArrayList<>();
        if (null == orgs)
            return items;
        for (StoreEntity entity : orgs) {
            FieldNameEntity item = new FieldNameEntity(entity.getOrgId(), entity.getCode() + "/" + entity.getAbbreviation());
            if (item.getAttributeId().equals(mSelId))
                item.setSelected(true);
            item.setJson(GsonUtils.toJson(entity));
            items.add(item);
        }
        return items;
    }

    /**
     * Id is the salesman id as text and the label is phone then name, joined by a slash.
     */
    private List<FieldNameEntity> getDealerData(@Nullable List<SalesmanEntity> orgs) {
        List<FieldNameEntity> items = new ArrayList<>();
        if (null == orgs)
            return items;
        for (SalesmanEntity entity : orgs) {
            FieldNameEntity item = new FieldNameEntity(String.valueOf(entity.getId()), entity.getPhone() + "/" + entity.getName());
            if (item.getAttributeId().equals(mSelId))
                item.setSelected(true);
            item.setJson(GsonUtils.toJson(entity));
            items.add(item);
        }
        return items;
    }

    /**
     * Unlike the other mappers, this sets neither the selected flag nor JSON. An entity is skipped
     * when mOrgType matches none of the four codes, so an unknown code yields an empty list.
     */
    private List<FieldNameEntity> getOrgData(List<OrgEntity> orgs) {
        List<FieldNameEntity> items = new ArrayList<>();
        if (null == orgs)
            return items;
        for (OrgEntity entity : orgs) {
            FieldNameEntity item = null;
            if ("2".equals(mOrgType))
                item = new FieldNameEntity(entity.getCode(), entity.getName());
            else if ("6".equals(mOrgType))
                item = new FieldNameEntity(entity.getOrgId(), entity.getName());
            else if ("4".equals(mOrgType))
                item = new FieldNameEntity(entity.getId(), entity.getName());
            else if ("5".equals(mOrgType))
                item = new FieldNameEntity(entity.getOrgId(), entity.getCode() + "/" + entity.getAbbreviation());
            if (null != item)
                items.add(item);
        }
        return items;

    }

    /**
     * 按名称分页查询组织列表
     */
    private void findByCurrentUser(int mPage) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("page", mPage);
        map.put("size", 30);
        if ("2".equals(mOrgType))
            map.put("type", 1);
        else if ("6".equals(mOrgType))
            map.put("type", 2);
        else if ("4".equals(mOrgType))
            map.put("type", 6);
        else if ("5".equals(mOrgType))
            map.put("type", 4);
        // The search text is sent as the name filter; an empty box sends an empty string.
        map.put("name", mEdtContent.getText().toString());
        ApiObserver observer = new ApiObserver<>(context,
                new DefaultResultCallback<List<OrgEntity>>() {
                    @Override
                    public void onError(Context context1, Throwable e) {
                        super.onError(context1, e);
                        // On failure load-more stops until the next search clears the no-more-data
                        // flag.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        resetFocus();
                    }

                    @Override
                    public void onNext(List<OrgEntity> orgs) {
                        // A full page of 30 means more may follow; fewer rows or null ends paging,
                        // e.g. 30 rows keep load-more on, 12 rows turn it off.
                        if (null != orgs && orgs.size() >= 30) {
                            refreshLayout.finishLoadMore();
                        } else refreshLayout.finishLoadMoreWithNoMoreData();

                        if (isRefresh) {
                            mAdapter.setNewData(getOrgData(orgs));
                            isRefresh = false;
                        } else
                            mAdapter.addData(getOrgData(orgs));
                        StoreSelectPopupView.this.mPage++;
                        resetFocus();
                    }
                });
        CloudApi.instance().fetchOrgs(observer, map);
    }

    /**
     * 按关键字分页查询业务员列表
     */
    private void findDealerAll() {
        Map<String, Object> map = new HashMap<>(3);
        map.put("page", mPage);
        map.put("size", 30);
        // Salesmen are filtered by keyword from the search box instead of by name.
        map.put("keyWord", mEdtContent.getText().toString());
        ApiObserver observer = new ApiObserver<>(context,
                new DefaultResultCallback<List<SalesmanEntity>>() {
                    @Override
                    public void onError(Context context1, Throwable e) {
                        super.onError(context1, e);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        resetFocus();
                    }

                    @Override
                    public void onNext(List<SalesmanEntity> orgs) {
                        if (null != orgs && orgs.size() >= 30)
                            refreshLayout.finishLoadMore();
                        else refreshLayout.finishLoadMoreWithNoMoreData();

                        if (isRefresh) {
                            mAdapter.setNewData(getDealerData(orgs));
                            isRefresh = false;
                        } else
                            mAdapter.addData(getDealerData(orgs));
                        StoreSelectPopupView.this.mPage++;
                        resetFocus();
                    }
                });
        CloudApi.instance().fetchSalesmen(observer, map);
    }

    /**
     * 按名称或编码分页查询门店列表
     */
    private void rankingStoreListForOrder() {
        Map<String, Object> map = new HashMap<>(3);
        map.put("page", mPage);
        map.put("size", 30);
        map.put("nameOrCode", mEdtContent.getText().toString());
        // Types 1 and 2 ask for status set "1,2"; type 4 asks for status 1 only and non-virtual
        // stores; other types send no status filter.
        if (1 == mType || 2 == mType) {
            map.put("statusSet", "1,2");
        } else if (4 == mType) {
            map.put("status", 1);
            map.put("statusSet", "1");
            map.put("isVirtual", 0);
        }
        ApiObserver observer = new ApiObserver<>(context,
                new DefaultResultCallback<List<StoreEntity>>() {
                    @Override
                    public void onError(Context context1, Throwable e) {
                        super.onError(context1, e);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        resetFocus();
                    }

                    @Override
                    public void onNext(List<StoreEntity> orgs) {
                        if (null != orgs && orgs.size() >= 30)
                            refreshLayout.finishLoadMore();
                        else refreshLayout.finishLoadMoreWithNoMoreData();

                        if (isRefresh) {
                            mAdapter.setNewData(getStoreData(orgs));
                            isRefresh = false;
                        } else
                            mAdapter.addData(getStoreData(orgs));
                        StoreSelectPopupView.this.mPage++;
                        resetFocus();
                    }
                });
        CloudApi.instance().fetchStoreList(observer, map);
    }

    /**
     * Puts focus back on the search box after each response so the user can keep typing.
     */
    private void resetFocus() {
        mEdtContent.setFocusable(true);
        mEdtContent.setFocusableInTouchMode(true);
        mEdtContent.requestFocus();
    }

    /**
     * Must be set before a row is tapped, since taps are ignored without a listener.
     */
    public void setListener(onStoreSelectedListener listener) {
        this.listener = listener;
    }

    public interface onStoreSelectedListener {
        void onStoreSelected(StoreEntity entity, int backPos);
    }
}
