/*
 * Shows mixed search results from a single list of OrderQuickCommonBean, with one layout per item
 * type. Clue, goods, internal contact, store, dealer and community rows read their own bean from
 * the item. Matching text is highlighted with the current keyword through
 * ClueSearchAdapter.highlightKeyword. Types 0, 1, 4, 6, 8 and 10 get a layout but no data in
 * convert.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.bean.OrderQuickInteriorBean;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSearchAdapter;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class OrderQuickCommonAdapter extends BaseMultiItemQuickAdapter<OrderQuickCommonBean, BaseViewHolder> {

    /**
     * Read each time a row is bound, so a new keyword only shows on rows bound after setKeyword.
     */
    public String keyword;

    public OrderQuickCommonAdapter(List<OrderQuickCommonBean> data) {
        super(data);
        addItemType(0, 2131493365);
        addItemType(1, 2131493364);
        // Types 2 and 7 use the same layout, which is why the store and dealer cases write to the
        // same two view ids.
        addItemType(2, 2131493363);
        addItemType(3, 2131493340);
        addItemType(4, 2131493361);
        addItemType(5, 2131493362);
        addItemType(6, 2131493357);
        addItemType(7, 2131493363);
        addItemType(8, 2131493341);
        addItemType(9, 2131493342);
        addItemType(10, 2131493358);
        addItemType(11, 2131493359);

    }

    @Override
    public void convert(BaseViewHolder helper, OrderQuickCommonBean item) {
        switch (item.getItemType()) {

            case 3:
                // The highlight runs on the output of maskPhone, not on the raw number, so the
                // keyword is matched against that output.
                helper.setText(R.id.tv_time, highlightKeyword(formatSource(item.getClueBean().getCustomerPhone())))//手机号
                        .setText(R.id.tv_name, highlightKeyword(item.getClueBean().getCustomerName()))//名字
                        .setText(R.id.tv_address, highlightKeyword(clueAddress(item.getClueBean())))//多级地址
                        .setText(R.id.tv_employee_name, highlightKeyword(item.getClueBean().getChargeUserName()))
                        .setVisible(R.id.tv_employee_name, !StringUtils.isEmpty(item.getClueBean().getChargeUserName()))//责任人
                        .setText(R.id.item_tv_1, item.getClueBean().getCluesSourceValue());//来源

                break;
            case 11:
                helper.setText(2131297965, item.getGoodsBean().getGoodsCategoryName())//品类
                        .setText(R.id.tv_name, highlightKeyword(item.getGoodsBean().getModelNum()));//型号
                break;

            case 5:
                helper.setText(R.id.tv_time, highlightKeyword(formatSource(item.getInteriorBean().getPhone())))//手机号
                        .setText(R.id.this_tv_tag, item.getInteriorBean().getCategoryName())//品类
                        .setGone(R.id.this_tv_tag, !StringUtils.isEmpty(item.getInteriorBean().getCategoryName()))
                        .setText(R.id.tv_name, highlightKeyword(item.getInteriorBean().getShowName()))//名字显示
                        .setText(R.id.tv_belong, highlightKeyword(interiorBelongText(item.getInteriorBean())));//所属门店/家装公司
                break;

            case 2:
                helper.setText(2131297929, highlightKeyword(item.getStoreBean().getCode()))//门店编号
                        .setText(2131297933, highlightKeyword(item.getStoreBean().getAbbreviation()));//门店简称

                break;

            case 7:
                helper.setText(2131297929, highlightKeyword(item.getDealerBean().getPhone()))//经销商手机号
                        .setText(2131297933, highlightKeyword(item.getDealerBean().getName()));//经销商姓名
                break;


            case 9:
                helper.setText(R.id.tv_name, highlightKeyword(item.getCommunityBean().getTitle()))//合作小区名称
                        .setText(R.id.tv_address, item.getCommunityBean().getCategory() + "\r\r" + item.getCommunityBean().getAddress());//类别以及地址
                break;


        }
    }

    public final String interiorBelongText(OrderQuickInteriorBean interiorBean) {

        // Types "1" and "2" both give store code/short-name text, and "3" gives code/company name.
        // A null or any other type gives "", because the constants are on the left of equals.
        if ("1".equals(interiorBean.getType())) {
            return "所属门店：" + interiorBean.getBelongCode() + "/" + interiorBean.getStoreShortName();
        } else if ("2".equals(interiorBean.getType())) {
            return "所属门店：" + interiorBean.getBelongCode() + "/" + interiorBean.getStoreShortName();
        } else if ("3".equals(interiorBean.getType())) {//家装公司
            return "家装公司：" + interiorBean.getBelongCode() + "/" + interiorBean.getBelongName();
        }
        return "";
    }

    /**
     * 号码掩码显示
     */
    public final String formatSource(String source) {
        // Delegates to ClueSelectAdapter.maskPhone for masking.
        return ClueSelectAdapter.maskPhone(source);

    }

    public final String clueAddress(ClueEntity clueBean) {
        String address;
        // 小区名为空时使用省市区，最后拼接详细地址
        if (StringUtils.isEmpty(clueBean.getVillageName())) {
            address = clueBean.getProvinceName() + clueBean.getCityName() + clueBean.getCountyName();
        } else {
            address = clueBean.getVillageName();
        }
        return address + clueBean.getAddress();
    }

    public final SpannableString highlightKeyword(String targetStr) {
        // Passes a colour from a resource id, the text and the current keyword, which may still be
        // null if setKeyword was never called.
        return ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840), targetStr, keyword);
    }

    /**
     * Only stores the keyword. Rows on screen change only after they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
