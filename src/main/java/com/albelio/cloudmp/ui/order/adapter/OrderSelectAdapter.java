/*
 * Binds order search results, highlighting the current keyword in the contact name, phone, order
 * id, drpOrderId, installId and goods names through ClueSearchAdapter.highlightKeyword. The
 * keyword is a public field read at bind time, so rows show a new keyword only after they are
 * rebound. An empty name or phone hides its view entirely, and a fixed size of 16 is applied to
 * the row's text views on every bind.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSearchAdapter;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderSelectAdapter extends BaseQuickAdapter<DecOrderEntity, BaseViewHolder> {
    /**
     * Read only during convert. Setting it does not refresh rows that are already bound.
     */
    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public OrderSelectAdapter(@Nullable List<DecOrderEntity> data) {
        super(R.layout.item_order_select, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DecOrderEntity item) {
        // Empty fields are set to "" rather than passed to the highlighter. The order id is always
        // highlighted, because it is turned into text with +"" before the call.
        helper.setText(R.id.tv_name, StringUtils.isEmpty(item.getContactName()) ? "" : ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, R.color.BR1), item.getContactName(), keyword))
                .setText(R.id.tv_phone, StringUtils.isEmpty(item.getContactMobile()) ? "" : ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, R.color.BR1), item.getContactMobile(), keyword))
                .setText(R.id.cc, ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, R.color.BR1), item.getId()+"", keyword))
                .setText(R.id.dd, StringUtils.isEmpty(item.getDrpOrderId()) ? "" : ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, R.color.BR1), item.getDrpOrderId(), keyword))
                .setText(R.id.ee, StringUtils.isEmpty(item.getInstallId()) ? "" : ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, R.color.BR1), item.getInstallId(), keyword))
                .setText(2131297694, item.getOrderStageName());

        helper.getView(R.id.tv_name).setVisibility(StringUtils.isEmpty(item.getContactName()) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_phone).setVisibility(StringUtils.isEmpty(item.getContactMobile()) ? View.GONE : View.VISIBLE);

        // Goods names are joined with commas in list order. For example, names A, B, A and an
        // empty one give "A,B". A list whose names are all empty also shows "".
        if(item.getGoodList() != null && item.getGoodList().size()>0){
            StringBuilder proNames= new StringBuilder();
            Set<String> shownNames = new HashSet<>();
            proNames.append("");
            for (OrderGoodsEntity orderGoodsEntity:item.getGoodList()){
                // Empty names and exact duplicates are skipped.
                if(!StringUtils.isEmpty(orderGoodsEntity.getGoodsName()) && shownNames.add(orderGoodsEntity.getGoodsName())){
                    proNames.append(orderGoodsEntity.getGoodsName()).append(",");
                }
            }
            // The trailing comma is cut off when at least one name has been added.
            helper.setText(R.id.bb, proNames.length() == 0 ? "" : ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, R.color.BR1),proNames.subSequence(0, proNames.length() - 1).toString(), keyword));
        }else
            helper.setText(R.id.bb,"");
        // The size is reapplied on every bind, so recycled rows cannot keep a size set elsewhere.
        TextViewUtils.setTextSizeByIds(helper.itemView,16,new int[]{R.id.tv_name,R.id.tv_phone,2131296819,R.id.bb,2131297109,R.id.cc,2131296623,R.id.dd,2131296883,R.id.ee,2131296625,2131297694});

    }
}
