/*
 * Binds a mixed store-tree list, where the item type picks both the layout registered in the
 * constructor and the branch in convert. Type 0 is a heading that may be a breadcrumb path. Types
 * 1, 2 and 4 show a name with a person count, type 3 shows a division with a store count and its
 * station, and type 5 shows a store with its station. Types 3 and 5 register ll_title for the
 * child-click callback.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.StoreTreeEntity;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class StoreTreeTopAdapter extends BaseMultiItemQuickAdapter<StoreTreeEntity, BaseViewHolder> {

    public StoreTreeTopAdapter(List<StoreTreeEntity> data) {
        super(data);

        // These type numbers are the values convert switches on, so adding a type needs both a
        // layout here and a case below; types 1 and 2 share one layout.
        addItemType(0, R.layout.item_header);
        addItemType(1, R.layout.item_all_group);
        addItemType(2, R.layout.item_all_group);
        addItemType(3, R.layout.item_division_header);
        addItemType(4, R.layout.item_group_header);
        addItemType(5, R.layout.item_store_tree_store);
        addItemType(6, R.layout.item_store_tree_mailarea);

    }

    @Override
    public void convert(BaseViewHolder holder, StoreTreeEntity item) {
        switch (item.getItemType()) {
            case 0:
                TextView titleHeader = holder.getView(R.id.title);

                String name = item.getName();

                // An empty name clears the title and returns early.
                if (StringUtils.isEmpty(name)) {
                    titleHeader.setText("");
                    return;
                }

                // A name containing '>' is drawn as a path. For "A>B>C", A and B are grey
                // (AAAAAA), each followed by a dark ">" padded with carriage returns, and the last
                // segment C is in 333333, all at 16sp.
                if (name.contains(">")) {

                    SpanUtils spanUtils = SpanUtils.with(titleHeader);

                    String[] infoList = name.split(">");

                    for (int i = 0; i < infoList.length; i++) {
                        String curr = infoList[i];
                        if (i != infoList.length - 1) {
                            spanUtils.append(curr).setFontSize(16, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_AAAAAA)).append("\r>\r").setFontSize(16, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_222222));
                        } else {
                            spanUtils.append(curr).setFontSize(16, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        }
                    }

                    // create() builds the spanned text and sets it on titleHeader, the view given
                    // to with(); without this call the title keeps its old text.
                    spanUtils.create();

                } else {
                    // A name without '>' is shown as plain bold text.
                    titleHeader.setText(name);
                    titleHeader.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

                break;

            case 1:
            case 2:
                // The count goes inside full-width brackets: name "Sales" with num 12 gives
                // "Sales（12人）".
                holder.setText(R.id.title, item.getName() + "（" + item.getNum() + "人）");
                break;

            case 3:
                // Division rows count stores (家), not people, and show the station name as their
                // content line.
                holder.setText(R.id.title, item.getName() + "（" + item.getNum() + "家）")
                        .setText(R.id.content, item.getStationName())
                        .addOnClickListener(R.id.ll_title);

                break;

            case 4:
                holder.setText(R.id.title, item.getName() + "（" + item.getNum() + "人）");
                break;

            case 5:
                // Store rows show only name and station, with no count.
                holder.setText(R.id.title, item.getName())
                        .setText(R.id.tv_station, item.getStationName())
                        .addOnClickListener(R.id.ll_title);
                break;
        }

    }
}
