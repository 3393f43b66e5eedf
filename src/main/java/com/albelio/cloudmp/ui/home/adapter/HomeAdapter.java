/*
 * Drives the home screen list, where each row's item type picks a layout and a binding branch.
 * Type 0 shows a four-column tools grid, type 1 a message summary with an unread badge, and type 2
 * a seven-column date grid above the newest schedule entry. Types 3 to 5 and 7 to 11 are ranking
 * cards bound by bindRankItem. Each bind builds fresh nested layout managers and adapters. The two
 * touch listeners are created once with this adapter, and the schedule callback interface is set
 * by the host and read through the getters.
 */
package com.albelio.cloudmp.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.HomeBean;
import com.albelio.cloudmp.bean.RankItemBean;
import com.albelio.cloudmp.bean.WordScheduleBean;
import com.albelio.cloudmp.ui.mine.adapter.WordScheduleListAdapter;
import com.albelio.cloudmp.ui.mine.adapter.WorkScheduleDateAdapter;
import com.albelio.cloudmp.ui.report.adapter.RankItemAdapter;
import com.tencent.wwapi.R;

import app.home.callback.WordScheduleItemClickListener;
import app.home.callback.WorkScheduleChildClickListener;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {
    /**
     * One instance is kept per adapter so the remove-then-add in the schedule row can find and
     * replace the same object.
     */
    public final com.chad.library.adapter.base.listener.OnItemChildClickListener childClickListener = new WorkScheduleChildClickListener(HomeAdapter.this);
    public com.chad.library.adapter.base.listener.OnItemClickListener itemClickListener = new WordScheduleItemClickListener(HomeAdapter.this);

    public OnScheduleActionListener getListener() {
        return listener;
    }

    public static OnScheduleActionListener getListener(HomeAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnScheduleActionListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called.
     */
    public OnScheduleActionListener listener;

    public HomeAdapter(List<HomeBean> data) {
        super(data);
        // Types 3 to 11 except 6 share one layout; no layout is registered for type 6, and convert
        // has no branch for it.
        addItemType(0, 2131493305);
        addItemType(1, 2131493302);
        addItemType(2, 2131493304);
        addItemType(3, 2131493303);
        addItemType(4, 2131493303);
        addItemType(5, 2131493303);
        addItemType(7, 2131493303);
        addItemType(8, 2131493303);
        addItemType(9, 2131493303);
        addItemType(10, 2131493303);
        addItemType(11, 2131493303);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeBean item) {
        switch (item.getItemType()) {
            case 0:
                RecyclerView toolRecyclerView = holder.getView(2131297357);
                // A new layout manager and adapter are attached every time the row is bound.
                toolRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                ToolsHomeAdapter toolsHomeAdapter = new ToolsHomeAdapter(item.getToolsItemBeans());
                toolRecyclerView.setAdapter(toolsHomeAdapter);
                break;
            case 1:
                // Taps on the message view are reported as item-child clicks.
                holder.addOnClickListener(R.id.message);
                // The text, badge and colour are set only when a message entity exists.
                if (item.getHomeMsgEntity() != null) {
                    // The badge text is capped at 99, so 150 unread shows "99" and 42 shows "42";
                    // the badge shows only when the count is above zero. An entity id of -1
                    // selects the first of the two text colours.
                    holder.setText(R.id.content, item.getHomeMsgEntity().getContent())
                            .setText(2131297098, String.valueOf(item.getHomeMsgEntity().getNotReadCount() <= 99 ? item.getHomeMsgEntity().getNotReadCount() : 99))
                            .setVisible(2131296794, item.getHomeMsgEntity().getNotReadCount() > 0)
                            .setTextColor(R.id.content, item.getHomeMsgEntity().getId() == -1 ?
                                    ContextCompat.getColor(mContext, 2131099735) : ContextCompat.getColor(mContext, 2131099733));
                }
                TextViewUtils.setTextSizeByIds(holder.itemView, 16, new int[]{2131298010});
                TextViewUtils.setTextSizeByIds(holder.itemView, 14, new int[]{R.id.content, 2131297081});
                break;
            case 2:
                holder.addOnClickListener(2131297082);
                RecyclerView workScheduleRecyclerView = holder.getView(2131297357);
                workScheduleRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
                WorkScheduleDateAdapter workScheduleDateAdapter = new WorkScheduleDateAdapter(item.getDateInfos());
                // The date adapter receives this row's layout position as its selected position.
                workScheduleDateAdapter.setSelectedPosition(holder.getLayoutPosition());
                workScheduleRecyclerView.setAdapter(workScheduleDateAdapter);
                // The touch listener is removed before being added again each time this row is
                // bound, so a reused holder keeps only one copy of it.
                workScheduleRecyclerView.removeOnItemTouchListener(childClickListener);
                // Keeps the shared child click listener on the date grid.
                workScheduleRecyclerView.addOnItemTouchListener(childClickListener);
                // Only the last schedule entry is shown; with three entries, only the third is
                // listed.
                List<WordScheduleBean> allData = item.getWordScheduleBeans();
                List<WordScheduleBean> listBeans = new ArrayList<>();
                if (allData != null && allData.size() > 0) {
                    listBeans.add(allData.get(allData.size() - 1));
                }
                RecyclerView wordScheduleRecyclerview = holder.getView(2131297362);
                wordScheduleRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                WordScheduleListAdapter wordScheduleListAdapter = new WordScheduleListAdapter(listBeans);
                wordScheduleListAdapter.setSelectedDate(item.getDate());
                wordScheduleListAdapter.setSelectedPosition(holder.getLayoutPosition());
                wordScheduleRecyclerview.setAdapter(wordScheduleListAdapter);
                wordScheduleRecyclerview.removeOnItemTouchListener(itemClickListener);
                wordScheduleRecyclerview.addOnItemTouchListener(itemClickListener);
                // With no entries, the list adapter is cleared, refreshed and given an empty-state
                // layout.
                if (listBeans.size() == 0) {
                    wordScheduleListAdapter.getData().clear();
                    wordScheduleListAdapter.notifyDataSetChanged();
                    wordScheduleListAdapter.setEmptyView(2131493501, wordScheduleRecyclerview);
                }
                TextViewUtils.setTextSizeByIds(holder.itemView, 16, new int[]{com.bumptech.glide.R.id.title});
                // Sets the seven day-label views to size 16.
                TextViewUtils.setTextSizeByIds(holder.itemView, 16, new int[]{2131298038, 2131298039, 2131298040, 2131298041, 2131298042, 2131298043,
                        2131298044});
                TextViewUtils.setTextSizeByIds(holder.itemView, 14, new int[]{2131297082});
                break;
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                bindRankItem(holder, item);
                break;
        }
    }

    /**
     * 排行榜类item
     */
    public final void bindRankItem(BaseViewHolder holder, HomeBean item) {
        // Requires getRankBeans to be non-null for these types.
        holder.setText(com.bumptech.glide.R.id.title, item.getRankBeans().getTitle());
        TextViewUtils.setTextSizeByIds(holder.itemView, 16, new int[]{com.bumptech.glide.R.id.title});
        RecyclerView recyclerView = holder.getView(2131297357);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The rank adapter starts empty and then receives the row's list through setNewData.
        BaseQuickAdapter<RankItemBean, BaseViewHolder> adapter = new RankItemAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getRankBeans().getList());
    }

    /**
     * Callbacks for choosing a date within a group and for changing year and month; nothing in
     * this class calls them.
     */
    public interface OnScheduleActionListener {
        void onDateSelected(int groupPosition, int selectedPosition);

        void onDateChanged(int year, int month);
    }
}
