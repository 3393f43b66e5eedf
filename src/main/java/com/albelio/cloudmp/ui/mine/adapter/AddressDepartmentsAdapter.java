/*
 * Binds department entries of a contact list to one of four row layouts chosen by item type. Types
 * 1 and 3 show only the name, type 0 adds a member-count line, and type 2 renders a name path
 * split on > as coloured segments. After any type, fixed text sizes are applied to the title and
 * content views.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.MailListEntity;

import app.image.TextViewUtils;
import app.model.SpHelper;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class AddressDepartmentsAdapter extends BaseMultiItemQuickAdapter<MailListEntity.SubStoreList, BaseViewHolder> {
    public AddressDepartmentsAdapter(List<MailListEntity.SubStoreList> data) {
        super(data);
        // Item types 0 to 3 each get their own layout, and convert handles the same four types.
        addItemType(0, 2131493192);
        addItemType(1, 2131493193);
        addItemType(2, 2131493194);
        addItemType(3, 2131493195);
    }

    @Override
    public void convert(BaseViewHolder helper, MailListEntity.SubStoreList item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.title, item.getName())
                        .setText(com.tencent.wwapi.R.id.content, "组织架构" + '\r' + '|' + '\r' + item.getSalesmanNum() + "人");
                break;
            case 3:
                helper.setText(R.id.title, item.getName());
                break;
            case 1:
                helper.setText(R.id.title, item.getName());
                break;
            case 2:
                TextView titleTree = helper.getView(R.id.title);
                String name = item.getName();
                if (!StringUtils.isEmpty(name)) {
                    // A path such as A>B>C splits into A, B and C: A and B each get one colour
                    // followed by a separator in another, and C, the last part, gets a third
                    // colour. Because split drops trailing empty parts, A> renders as A alone in
                    // the last-part colour.
                    if (name.contains(">")) {
                        // Path rows use normal weight, while plain names are set bold.
                        titleTree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        SpanUtils spanUtils = SpanUtils.with(titleTree);
                        String[] strings = name.split(">");
                        int spSize;
                        // Font size setting 2 selects 16sp segments and any other value 14sp; the
                        // true flag marks the size as sp.
                        if (2 == SpHelper.getFontSize()) {
                            spSize = 16;
                        } else {
                            spSize = 14;
                        }
                        for (int i = 0; i < strings.length; i++) {
                            if (i != strings.length - 1) {
                                spanUtils.append(strings[i]).setFontSize(spSize, true)
                                        .setForegroundColor(ContextCompat.getColor(mContext, 2131099722))
                                        .append("\r>\r").setFontSize(spSize, true)
                                        .setForegroundColor(ContextCompat.getColor(mContext, 2131099735));
                            } else {
                                spanUtils.append(strings[i]).setFontSize(spSize, true)
                                        .setForegroundColor(ContextCompat.getColor(mContext, 2131099734));
                            }
                        }
                        // create builds the styled text for the title view that SpanUtils was
                        // started with.
                        spanUtils.create();
                    } else {
                        titleTree.setText(name);
                        titleTree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                } else {
                    // An empty or null name is set as it is, and the typeface is not touched in
                    // this branch.
                    titleTree.setText(name);
                }
                break;
        }
        // Runs for every item type, after the switch.
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, R.id.title);
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, com.tencent.wwapi.R.id.content);
    }
}
