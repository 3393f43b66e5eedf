/*
 * Shows a bottom sheet that lists accounts and lets the user mark one of them. Tapping a row flags
 * its entity as selected, clears the flag on the row remembered in index, and redraws both rows.
 * The confirm button keeps the sheet open until some row has been tapped, then dismisses and hands
 * the listener the chosen entity as a JSON string. The close button only dismisses.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.AccountEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * 系统账号选择
 */

public class AccountSelectPopupView extends BottomPopupView {

    public BaseQuickAdapter<AccountEntity, BaseViewHolder> mAdapter;
    /**
     * Adapter position of the row tapped last, or -1 until the first tap; it starts at -1 whatever
     * selected flags the passed entities already carry.
     */
    public int index = -1;
    public onAccountSelectedListener listener;
    public Context context;
    public List<AccountEntity> list;

    public AccountSelectPopupView(@NonNull Context context, List<AccountEntity> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bottom_account_select;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 85% of the window height, e.g. a 2000 px window gives at most 1700 px.
        return (int) (XPopupUtils.getWindowHeight(context) * 0.85f);
    }

    @Override
    public void onCreate() {

        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseQuickAdapter<AccountEntity, BaseViewHolder>(R.layout.item_account_select, list) {
            @Override
            public void convert(BaseViewHolder helper, AccountEntity item) {
                // Row text is the phone and the name joined by two carriage-return characters; the
                // icon follows the entity's selected flag, so setSelected plus notifyItemChanged
                // is what redraws the mark.
                helper.setText(R.id.title, item.getPhone() + "\r" + "\r" + item.getName()).setImageResource(R.id.icon, item.isSelected() ? R.drawable.jy_dx_xz : R.drawable.jy_dx_mr);
            }
        };
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The -1 check skips unmarking when no row was tapped before.
                if (index >= 0) {
                    mAdapter.getItem(index).setSelected(false);
                    mAdapter.notifyItemChanged(index);
                }
                mAdapter.getItem(position).setSelected(true);
                mAdapter.notifyItemChanged(position);
                index = position;
            }
        });

        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Without a tapped row a short toast asks for a choice and the sheet stays open.
            if (index < 0) {
                ToastUtils.showShort("请选择账号");
                return;
            }
            // With no listener set, confirming does nothing and the sheet stays open.
            if (listener != null) {
                dismissWith(() -> {
                    listener.onAccountSelected(GsonUtils.toJson(mAdapter.getItem(index)));
                });
            }
        });

        findViewById(R.id.btn_close).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
    }

    public void setListener(onAccountSelectedListener listener) {
        this.listener = listener;
    }

    public interface onAccountSelectedListener {
        /**
         * Receives the selected AccountEntity serialized with GsonUtils, not a bare id, whatever
         * the parameter name says.
         */
        void onAccountSelected(String uid);
    }
}
