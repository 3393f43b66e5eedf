/*
 * Renders one order's goods list. Type 0 rows show a product with its image, code and the order's
 * creation time, and type 1 rows show a gift line built as a styled span. The creation time is not
 * read from each item but from the shared createTime field. The owner must set that field through
 * setCreateTime before rows bind, and MemberOrderRecordAdapter does so before attaching this
 * adapter.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;

import app.image.ImageLoader;
import app.image.TextViewUtils;
import app.model.SpHelper;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * 会员订单记录/会员订单详情
 */

public class MemberOrderDetailAdapter extends BaseMultiItemQuickAdapter<OrderGoodsEntity,BaseViewHolder> {
    /**
     * Shared by every product row; if it is never set, string concatenation prints it as null.
     */
    public String createTime;
    public MemberOrderDetailAdapter(List<OrderGoodsEntity> data) {
        super(data);
        addItemType(0, R.layout.item_order_detail_header);
        addItemType(1, R.layout.item_order_detail_content);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderGoodsEntity item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.name, item.getGoodsName())
                        .setText(R.id.code,item.getGoodsCode())
                        .setText(R.id.time,"创建时间\r"+createTime)
                        .addOnClickListener(2131297159);
                // Starts empty, so a missing image string leaves strings.length at 0 and the raw
                // getGoodsImage value is passed on to the loader.
                String[] strings=new String[0];
                if(!StringUtils.isEmpty(item.getGoodsImage())){
                    // Several images arrive joined by semicolons and only the first is shown, e.g.
                    // "a.jpg;b.jpg" gives a.jpg. A string of only ";" splits to no parts, so the
                    // whole string is used.
                    strings = item.getGoodsImage().split(";");
                }
                (helper.getView(R.id.line)).setVisibility(helper.getAdapterPosition()==getData().size()-1?View.GONE:View.VISIBLE);
                ImageLoader.load(mContext, strings.length > 0 ? strings[0] : item.getGoodsImage(), 2131231090, 2131231088, (ImageView) (helper.getView(R.id.icon)));
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.name});
                TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.code, R.id.time});
                break;
            case 1:
                TextView title=helper.getView(R.id.name);
                int size=12;
                // A font setting of 2 raises the gift text from 12 to 14 sp.
                if (2 == SpHelper.getFontSize()) {
                    size=14;
                }
                SpanUtils builder=SpanUtils.with(title);
                // Each SpanUtils setter styles the text appended just before it, so the bold black
                // prefix and the purple name are styled separately; create then writes the result
                // into the title view.
                builder.append("【赠品】");
                builder.setFontSize(size,true);
                builder.setBold();
                builder.setForegroundColor(Color.BLACK);
                // A null goods name becomes an empty string so only the prefix shows.
                builder.append(item.getGoodsName()==null?"":item.getGoodsName());
                builder.setFontSize(size,true);
                builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.colorPurple));
                builder.create();
                break;
        }
    }

    public void setCreateTime(String time) {
        this.createTime=time;
    }
}
