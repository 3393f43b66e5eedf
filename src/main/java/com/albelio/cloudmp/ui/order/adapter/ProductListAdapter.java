/*
 * Shows a list of goods in one layout, each with a name, model number, an editable quantity and
 * add and subtract buttons. Each bind puts a fresh ProductNumWatcher on the quantity field. The
 * buttons change the quantity on the bound goods entry, refresh the field and report the new value
 * through the OnNumChangedListener given to setListener. Without a listener, the buttons do
 * nothing.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.annotation.Nullable;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.GoodsEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import app.order.watcher.ProductNumWatcher;
import app.image.ImageLoader;
import app.image.TextViewUtils;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    public OnNumChangedListener listener;

    public ProductListAdapter(@Nullable List<GoodsEntity> data) {
        super(2131493402, data);
    }

    /**
     * Static accessor for the listener field, which stays null until setListener is called.
     */
    public static OnNumChangedListener getListener(ProductListAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsEntity item) {
        // The subtract button shows only while the quantity is above zero, so one tap that takes
        // it from 1 to 0 hides the button.
        helper.setText(com.bumptech.glide.R.id.title, item.getName())
                .setText(R.id.content, item.getModelNum())
                .setText(R.id.num, String.valueOf(item.getNum()))
                .setVisible(R.id.sub, item.getNum() > 0);

        // Shows the first goods file's path; a null or empty file list uses a fixed placeholder
        // drawable.
        if (item.getGoodsFiles() != null && item.getGoodsFiles().size() > 0) {
            ImageLoader.loadSimpleImage(mContext, item.getGoodsFiles().get(0).getPath(), helper.getView(R.id.icon));
        } else {
            helper.setImageResource(R.id.icon, 2131231090);
        }

        EditText et = helper.getView(R.id.num);
        // A watcher is added on each bind; the one from an earlier bind is removed from a recycled view.
        Object oldWatcher = et.getTag(R.id.num);
        if (oldWatcher instanceof ProductNumWatcher) {
            et.removeTextChangedListener((ProductNumWatcher) oldWatcher);
        }
        // This watcher is the one attached when the buttons later call setText, so those updates
        // also reach it.
        ProductNumWatcher watcher = new ProductNumWatcher(this, helper);
        et.setTag(R.id.num, watcher);
        et.addTextChangedListener(watcher);

        helper.getView(R.id.add).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) {
                // The entry is looked up by layout position at click time, not captured at bind
                // time, so a recycled row acts on the item it currently shows.
                getItem(helper.getLayoutPosition()).setNum(getItem(helper.getLayoutPosition()).getNum() + 1);
                helper.setVisible(R.id.sub, getItem(helper.getLayoutPosition()).getNum() > 0);
                et.setText(String.valueOf(getItem(helper.getLayoutPosition()).getNum()));
                // Keeps the cursor at the end of the new number.
                et.setSelection(et.getText().length());
                // Reports the goods id, the new quantity and the layout position, in that order.
                listener.onNumChanged(getItem(helper.getLayoutPosition()).getId(),
                        getItem(helper.getLayoutPosition()).getNum(), helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.sub).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) {
                // Mirrors the add handler with a step of minus one.
                getItem(helper.getLayoutPosition()).setNum(getItem(helper.getLayoutPosition()).getNum() - 1);
                helper.setVisible(R.id.sub, getItem(helper.getLayoutPosition()).getNum() > 0);
                et.setText(String.valueOf(getItem(helper.getLayoutPosition()).getNum()));
                et.setSelection(et.getText().length());
                listener.onNumChanged(getItem(helper.getLayoutPosition()).getId(),
                        getItem(helper.getLayoutPosition()).getNum(), helper.getLayoutPosition());
            }
        });

        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{
                com.bumptech.glide.R.id.title, R.id.content
        });
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{
                R.id.num
        });
    }

    public void setListener(OnNumChangedListener listener) {
        this.listener = listener;
    }

    public interface OnNumChangedListener {
        /**
         * This adapter passes the layout position as the third argument.
         */
        void onNumChanged(int id, int num, int is);
    }
}
