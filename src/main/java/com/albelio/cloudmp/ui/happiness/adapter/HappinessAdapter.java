/*
 * Binds each clue entity to one list row, filling name, phone, address, owner, status, service
 * action and type, and showing a checked or unchecked checkbox icon from the item's select flag.
 * Numeric status and type codes go through the two mapping methods to get display labels. The icon
 * and phone views are registered as child clicks, so the screen that owns the adapter handles
 * selection and dialing. The icon is shown only when the stored menu flag
 * isWork_order_change_distribute is true, and the status, action and type views are hidden when
 * their raw values are empty.
 */
package com.albelio.cloudmp.ui.happiness.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.tencent.wwapi.R;

import app.model.SpHelper;
import com.blankj.utilcode.util.StringUtils;

/**
 * 幸福家线索适配器
 **/
public class HappinessAdapter extends BaseQuickAdapter<ClueEntity, BaseViewHolder> {

    protected HappinessAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, ClueEntity item) {
        helper.setText(R.id.name, item.getCustomerName())
                .setText(R.id.tel, item.getCustomerPhone())
                .setText(R.id.address, item.getAddress())
                .setText(R.id.charge_user_name, item.getChargeUserName())
                .setText(R.id.status, getWorkOrderStatusText(item.getWorkOrderStatus()))
                .setText(R.id.service_action, item.getServiceAction())
                .setText(R.id.type, getWorkOrderTypeText(item.getWorkOrderType()))
                .setImageResource(R.id.icon, item.isSelect() ? R.mipmap.svg_cb_s : R.mipmap.svg_cb_n)
                .addOnClickListener(R.id.icon, R.id.tel);
        // Visibility is set on every bind rather than only once, because recycled rows keep
        // whatever state the previous item left on them.
        helper.getView(R.id.icon).setVisibility(SpHelper.getMenu().isWork_order_change_distribute() ? View.VISIBLE : View.GONE);

        // The check uses the raw code, not the mapped label, so an unmapped code such as "4" keeps
        // the view visible with empty text.
        if (StringUtils.isEmpty(item.getWorkOrderStatus())) {
            helper.getView(R.id.status).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.status).setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(item.getServiceAction())) {
            helper.getView(R.id.service_action).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.service_action).setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(item.getWorkOrderType())) {
            helper.getView(R.id.type).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.type).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only "1", "2" and "3" have labels; for example "2" gives "已分配". Null, empty and any other
     * code all return an empty string.
     */
    public String getWorkOrderStatusText(String status) {
        if (StringUtils.isEmpty(status)) return "";
        if ("1".equals(status)) {
            return "未分配";
        } else if ("2".equals(status)) {
            return "已分配";
        } else if ("3".equals(status)) {
            return "已跟进";
        }
        return "";
    }

    /**
     * 1:CEM 2:个人录入 3：中台导入
     *
     * @param type type
     * @return text
     */
    public String getWorkOrderTypeText(String type) {
        // Empty, null and unknown codes are handled the same way as in the status mapping: all
        // return an empty string.
        if (StringUtils.isEmpty(type)) return "";
        if ("1".equals(type)) {
            return "CEM";
        } else if ("2".equals(type)) {
            return "个人录入";
        } else if ("3".equals(type)) {
            return "中台导入";
        }
        return "";
    }
}
