/*
 * Centered dialog that shows lost-order reasons in a two-column grid for a single choice, then
 * passes the chosen FieldNameEntity and the caller's position to onLostOrderEnsured. Tapping a
 * reason moves the highlight, which preSelect tracks. Confirm with nothing chosen shows a toast
 * and stays open. Otherwise the callback runs after the dialog closes.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.adapter.LostOrderAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import com.blankj.utilcode.util.ToastUtils;
import app.image.TextViewUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;
import java.util.Objects;

public class LostOrderPopupView extends CenterPopupView {

    public Context context;
    public List<FieldNameEntity> list;
    public OnLostOrderEnsuredListener listener;
    public RecyclerView mRv;
    public LostOrderAdapter mAdapter;
    /**
     * preSelect is the adapter index of the highlighted reason, or -1 before any tap. position is
     * echoed to the caller and stays -1 with the one-argument constructor.
     */
    public int preSelect = -1, position = -1;

    public LostOrderPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public LostOrderPopupView(@NonNull Context context, List<FieldNameEntity> list, int position) {
        super(context);
        this.context = context;
        this.list = list;
        this.position = position;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popupview_lostorder;
    }

    @Override
    public void onCreate() {
        mRv = findViewById(R.id.rv);
        // Two columns filled row by row: items 0 and 1 share the first row, 2 and 3 the second.
        mRv.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        mAdapter = new LostOrderAdapter(list);
        mRv.setAdapter(mAdapter);
        mRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The old highlight is cleared first so it moves rather than accumulates; tapping
                // the same item again just keeps it selected.
                if (preSelect >= 0) {
                    Objects.requireNonNull(mAdapter.getItem(preSelect)).setSelected(false);
                    mAdapter.notifyItemChanged(preSelect);
                }
                Objects.requireNonNull(mAdapter.getItem(i)).setSelected(true);
                mAdapter.notifyItemChanged(i);
                preSelect = i;
            }
        });

        findViewById(R.id.sure).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (preSelect < 0) {
                ToastUtils.showShort("请选择丢单原因");
            } else {
                // Without a listener, confirm still closes the dialog but reports nothing.
                dismissWith(() -> {
                    if (listener != null) {
                        listener.onLostOrderEnsured(position, mAdapter.getItem(preSelect));
                    }
                });
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        TextViewUtils.setTextSizeAll(16, new View[]{findViewById(R.id.content), findViewById(R.id.tv_title),
                findViewById(R.id.btn_cancel), findViewById(R.id.sure)});
    }

    @Override
    public int getMaxWidth() {
        // Same 85% width cap as the other centered dialogs, e.g. 1200 px gives 1020 px.
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    public void setListener(OnLostOrderEnsuredListener listener) {
        this.listener = listener;
    }

    public interface OnLostOrderEnsuredListener {
        void onLostOrderEnsured(int position, FieldNameEntity entity);
    }
}
