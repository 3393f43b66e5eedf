/*
 * Shows a partial-shadow drop-down list of SortBean rows, capped at 55% of the window height, and
 * reports the tapped row to a listener. onCreate builds the RecyclerView with an adapter over an
 * empty list, so rows appear only once items are placed in mAdapter. Each tap moves the selected
 * flag from the row at selIndex to the tapped row. It then dismisses and passes the row's id and
 * name, plus the dropDownType given at construction, to the listener.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.widget.adapter.DropDownAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import app.model.DividerItemDecoration;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;

public class DropDownPopup extends PartShadowPopupView {

    public Context context;
    public DropDownAdapter mAdapter;
    /**
     * Tag echoed back unchanged in every callback, so one listener can tell several drop-downs
     * apart; it stays 0 with the one-argument constructor.
     */
    public int dropDownType;

    public OnDropDownItemClickedListener listener;
    /**
     * Position of the row last marked selected; it starts at 0, so the first tap also clears the
     * flag on row 0.
     */
    public int selIndex;

    public DropDownPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public DropDownPopup(@NonNull Context context, int dropDownType) {
        super(context);
        this.context = context;
        this.dropDownType = dropDownType;
    }

    @Override
    public int getImplLayoutId() {

        return R.layout.popup_drop_down;
    }

    @Override
    public int getMaxHeight() {

        // Example: a 2000 px window gives a cap of 1100 px, and the cast drops any fraction.
        return (int) (XPopupUtils.getWindowHeight(context) * 0.55f);
    }

    @Override
    public void onCreate() {

        RecyclerView mRvDropDown = findViewById(R.id.rv_drop_down);

        mRvDropDown.setLayoutManager(new LinearLayoutManager(context));
        mRvDropDown.addItemDecoration(new DividerItemDecoration(context,
                R.color.text_f8f9f9, 1));

        mAdapter = new DropDownAdapter(new ArrayList<>());
        mRvDropDown.setAdapter(mAdapter);

        mRvDropDown.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clear the flag on the previously selected row before setting the new one; the
                // null check covers a selIndex past the end of the current list.
                if (selIndex >= 0) {
                    SortBean lastBean = mAdapter.getItem(selIndex);
                    if (lastBean != null) {
                        lastBean.setSelect(false);
                        mAdapter.notifyItemChanged(selIndex);
                    }
                }

                SortBean item = mAdapter.getItem(position);
                if (item != null) {
                    item.setSelect(true);
                    mAdapter.notifyItemChanged(position);

                    selIndex = position;
                }

                if (listener != null) {
                    if (item != null) {
                        // The callback runs only after the dismiss finishes; with no listener the
                        // popup stays open, though the selection still moves.
                        dismissWith(() -> listener.onDropDownItemClicked(item.getId()
                                , item.getName(), dropDownType));
                    }
                }
            }
        });
    }

    public interface OnDropDownItemClickedListener {
        void onDropDownItemClicked(String code, String name, int dropDownType);
    }

    public void setListener(OnDropDownItemClickedListener listener) {
        this.listener = listener;
    }
}
