/*
 * Binds tool sections, each a titled row that holds its own nested RecyclerView of tool items.
 * convert stamps each child with the section's type, then picks a layout manager and child
 * adapter. Type 0 gets a draggable 4-column grid backed by ToolsItemDragAdapter and an
 * ItemTouchHelper, types 1, 2 and 4 get a plain 4-column grid, and type 3 gets a horizontal strip
 * whose row tap is reported through ToolsAdapterCallback. Because nested views are recycled, each
 * bind first detaches the helper kept in the view's tag.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ToolsBean;
import com.albelio.cloudmp.bean.ToolsItemBean;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.GridSpacingDecoration;
import mine.adapter.helper.ToolsFixedGridLayoutManager;
import mine.adapter.helper.ToolsGridLayoutManager;
import mine.adapter.helper.ToolsItemClickListener;
import app.image.TextViewUtils;

import java.util.List;

public class ToolsAdapter extends BaseMultiItemQuickAdapter<ToolsBean, BaseViewHolder> {

    /**
     * Callback for the host screen; in this file only onMoreClick is called, when a type-3 section
     * row is tapped.
     */
    public interface ToolsAdapterCallback{
        void onItemSelected(String name);
        void onMoreClick();
    }

    /**
     * Stays null until setListener is called; the type-3 click handler checks for null before
     * using it.
     */
    public ToolsAdapterCallback listener;

    //点击事件
    public final com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener = new ToolsItemClickListener(this);

    public ToolsAdapter(List<ToolsBean> data) {
        super(data);

        // Every type except 3 inflates item_tools; for those, the type only decides how convert
        // builds the nested list.
        addItemType(0, R.layout.item_tools);
        addItemType(1, R.layout.item_tools);
        addItemType(2, R.layout.item_tools);
        addItemType(3, R.layout.item_tools_more);
        addItemType(4, R.layout.item_tools);
    }


    /**
     * Static accessor that returns the adapter's current callback, which may be null.
     */
    public static ToolsAdapterCallback getListener(ToolsAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void convert(BaseViewHolder holder, ToolsBean item) {
        holder.setText(R.id.title, item.getTitleName());
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // The nested list keeps its ItemTouchHelper in a tag keyed by R.id.recycler_view. A
        // recycled row may still carry the helper from an earlier type-0 bind, so it is detached
        // and the tag cleared before this bind decides whether to attach a new one.
        Object oldHelper = recyclerView.getTag(R.id.recycler_view);
        if (oldHelper instanceof ItemTouchHelper) {
            ((ItemTouchHelper) oldHelper).attachToRecyclerView(null);
        }
        recyclerView.setTag(R.id.recycler_view, null);

        BaseQuickAdapter toolsItemAdapter;

        switch (item.getItemType()) {
            case 0:
                // Children carry their section's type; ToolsItemNormalAdapter reads it to hide
                // type-3 children after the fifth.
                for (ToolsItemBean i : item.getChildBeans()) {
                    i.setType(0);
                }
                // Grid of 4 columns; the layout manager also receives this adapter and the
                // context.
                recyclerView.setLayoutManager(new ToolsFixedGridLayoutManager(this, mContext, 4));

                // Only one spacing decoration is added per nested list. Without the count check, a
                // recycled row would gain another decoration on each bind and its spacing would
                // keep growing.
                if (recyclerView.getItemDecorationCount() <= 0) {
                    recyclerView.addItemDecoration(new GridSpacingDecoration(4, 16, false));
                }

                //拖放
                ToolsItemDragAdapter adapter = new ToolsItemDragAdapter(item.getChildBeans());
                toolsItemAdapter = adapter;
                // The callback passes drag moves from the helper into the drag adapter, which
                // reorders item.getChildBeans().
                ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);

                // A new ItemTouchHelper replaces the one detached above on every bind, and only type 0 sections
                // support dragging their children.
                ItemTouchHelper helper = new ItemTouchHelper(itemDragAndSwipeCallback);
                // 调用ItemTouchHelper的attachToRecyclerView方法建立联系
                helper.attachToRecyclerView(recyclerView);
                // Stored so that the next bind of this row can detach it.
                recyclerView.setTag(R.id.recycler_view, helper);

                // 开启拖拽
                adapter.enableDragItem(helper);
                break;

            case 1:
            case 2:
            case 4:
                // Types 1, 2 and 4 copy the section's own type onto each child.
                for (ToolsItemBean i : item.getChildBeans()) {
                    i.setType(item.getItemType());
                }

                // Same 4-column grid and spacing as type 0, but through ToolsGridLayoutManager and
                // with no touch helper, so the tag stays null.
                recyclerView.setLayoutManager(new ToolsGridLayoutManager(this, mContext, 4));
                if (recyclerView.getItemDecorationCount() <= 0) {
                    recyclerView.addItemDecoration(new GridSpacingDecoration(4, 16, false));
                }

                // Children use the item_tools_grid layout in a non-draggable adapter.
                toolsItemAdapter = new ToolsItemNormalAdapter(R.layout.item_tools_grid, item.getChildBeans());
                break;

            case 3:
                for (ToolsItemBean i : item.getChildBeans()) {
                    i.setType(3);
                }

                // The more icon shows only with five or more children: with 5 children it shows,
                // with 4 it is hidden.
                holder.setVisible(R.id.iv_more, item.getChildBeans() != null && item.getChildBeans().size() >= 5);
                // A horizontal strip gets no spacing decoration here.
                recyclerView.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(mContext, android.support.v7.widget.LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(new ToolsItemNormalAdapter(R.layout.item_tools_horizontal, item.getChildBeans()));
                // A tap on the whole row, not on a child, calls onMoreClick;
                // VdsAgent.lambdaOnClick reports the click to the GrowingIO SDK first.
                holder.itemView.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    if(listener != null) listener.onMoreClick();
                });
                TextViewUtils.setTextSizeByIds(holder.itemView, 18, new int[]{R.id.title});
                // Returns early, so the shared setAdapter call and the item-click listener below
                // are not applied to this type.
                return;

            default:
                // Unknown types leave the nested list's existing layout manager and adapter
                // untouched and only size the title.
                TextViewUtils.setTextSizeByIds(holder.itemView, 18, new int[]{R.id.title});
                return;
        }
        // Reached only by types 0, 1, 2 and 4, which all set toolsItemAdapter.
        recyclerView.setAdapter(toolsItemAdapter);
        // The listener is removed before being added on every rebind, so a recycled view holds it
        // only once.
        recyclerView.removeOnItemTouchListener(onItemClickListener);
        recyclerView.addOnItemTouchListener(onItemClickListener);

        TextViewUtils.setTextSizeByIds(holder.itemView, 18, new int[]{R.id.title});
    }

    //设置监听
    public void setListener(ToolsAdapterCallback listener) {
        // Replaces any earlier callback; passing null stops row taps from being reported.
        this.listener = listener;
    }
}
