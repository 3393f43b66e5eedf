/*
 * Drop-down panel that fetches a list of salespeople, lets the user tick any number of them, and
 * reports the ticked ids as one comma-separated string. Ticked ids live in selIds as strings,
 * apart from the adapter data. Each reload through setNewData, from the initial fetch in onCreate,
 * the search button or the keyboard search action, re-ticks matching rows of the new list, so
 * ticks survive a search. Cancel clears every tick but leaves the panel open; confirm dismisses
 * and then calls the listener.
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.DepartmentsBean;
import com.albelio.cloudmp.model.resp.SubAndUserEntity;
import com.albelio.cloudmp.ui.home.adapter.DepartmentsAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.impl.PartShadowPopupView;

import app.model.DividerItemDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.network.DefaultResultCallback;
import app.contract.TextChangeListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApprovalTrailPeoplePopupView extends PartShadowPopupView {

    public Context context;
    public EditText mEdtContent;
    public TextView mTvCancel;
    public ImageView mIvClose;
    public RecyclerView mRv;
    public DepartmentsAdapter mAdapter;
    public List<String> selIds;
    public OnDepartItemClickedListener listener;

    public ApprovalTrailPeoplePopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(context) * 0.65f);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bottom_staff_select;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mEdtContent = findViewById(R.id.content);
        mIvClose = findViewById(R.id.iv_close);
        mTvCancel = findViewById(R.id.tv_cancel);
        mRv = findViewById(R.id.rv);

        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new DividerItemDecoration(context, R.drawable.gray_d, 1));
        mAdapter = new DepartmentsAdapter(new ArrayList<>());
        mRv.setAdapter(mAdapter);
        mRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem yields null for a position outside the data, and the tap is then
                // ignored.
                DepartmentsBean bean = mAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // A tap toggles the row and selIds follows the new state; the contains check keeps
                // an id from being stored twice, so a later remove clears it fully.
                bean.setSelected(!bean.isSelected());
                //salesmanId
                String id = String.valueOf(bean.getId());
                if (bean.isSelected()) {
                    if (!selIds.contains(id)) {
                        selIds.add(id);
                    }
                } else {
                    selIds.remove(id);
                }
                mAdapter.notifyItemChanged(position);
            }
        });

        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            setPeopleResult();
        });
        mTvCancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Unticks only the rows on screen, while clearing selIds also drops ids ticked under
            // an earlier search that are not in the current list.
            for (DepartmentsBean item : mAdapter.getData()) {
                item.setSelected(false);
            }
            mAdapter.notifyDataSetChanged();
            selIds.clear();
        });
        findViewById(R.id.btn_search).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            findManagersSalesman();
        });
        mEdtContent.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the search box holds text.
                mIvClose.setVisibility(StringUtils.isEmpty(mEdtContent.getText().toString()) ? View.GONE : View.VISIBLE);
            }
        });
        mEdtContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                findManagersSalesman();
            }
            // Returning true consumes every editor action, not only search.
            return true;
        });

        mIvClose.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Clearing the text does not reload; the list keeps the last result until a new
            // search.
            mEdtContent.setText("");
            mIvClose.setVisibility(View.GONE);
        });
        // selIds must exist before the first fetch re-ticks rows; the click handlers above only
        // fire after onCreate returns, so creating it here is early enough for them.
        selIds = new ArrayList<>();
        findManagersSalesman();
    }

    /**
     * 重新获取人员列表
     */
    private void findManagersSalesman() {
        // An empty search box sends no salesmanName key, so the request carries no name filter.
        Map<String, Object> map = new HashMap<>(1);
        if (!StringUtils.isEmpty(mEdtContent.getText().toString())) {
            map.put("salesmanName", mEdtContent.getText().toString());
        }
        ApiObserver resultCallBack = new ApiObserver<>(context, new DefaultResultCallback<List<SubAndUserEntity.SalesmanList>>() {

            @Override
            public void onError(Context context, Throwable throwable) {
                super.onError(context, throwable);
                // A failed request shows an empty list, which also brings up the empty view in
                // setNewData.
                setNewData(new ArrayList<>());
            }

            @Override
            public void onNext(List<SubAndUserEntity.SalesmanList> list) {
                setNewData(DepartmentsBean.getSubAndPeopleList(list));
            }
        });
        CloudApi.instance().fetchSalesmanList(resultCallBack,map);
    }

    private void resetFocus() {
        mEdtContent.setFocusable(true);
        mEdtContent.setFocusableInTouchMode(true);
        mEdtContent.requestFocus();
    }

    public void setListener(OnDepartItemClickedListener listener) {
        this.listener = listener;
    }

    public void setNewData(List<DepartmentsBean> list) {
        // A null list leaves the current rows, keyword and focus unchanged.
        if (list == null) {
            return;
        }
        mAdapter.setKeyword(mEdtContent.getText().toString());
        if (selIds != null && selIds.size() > 0) {
            for (String id : selIds) {
                for (DepartmentsBean bean : list) {
                    // Ids are compared in their String.valueOf form, the same form the tap handler
                    // stores, e.g. a bean id of 42 matches the stored "42".
                    if (id.equals(String.valueOf(bean.getId()))) {
                        bean.setSelected(true);
                    }
                }
            }
        }
        mAdapter.setNewData(list);

        if (list.size() == 0) {
            mAdapter.setEmptyView(R.layout.item_search_condition_empty, mRv);
        }
        // Focus returns to the search box after every load.
        resetFocus();
    }

    /**
     * 设置审批可见人
     */
    private void setPeopleResult() {
        // Ids are joined in tap order with a trailing comma that is cut off before the callback,
        // e.g. selIds ["12","7"] builds "12,7," and reports "12,7"; with nothing ticked the
        // listener gets an empty string.
        StringBuilder idSb = new StringBuilder();
        for (String id : selIds) {
            idSb.append(id).append(",");
        }

        // Without a listener confirm does nothing, not even dismiss.
        if (listener != null) {
            if (idSb.length() > 0) {
                dismissWith(() -> listener.onSureClicked(idSb.substring(0, idSb.length() - 1)));
            } else {
                dismissWith(() -> listener.onSureClicked(""));
            }
        }
    }

    public interface OnDepartItemClickedListener {
        void onSureClicked(String numbers);
    }
}
