/*
 * Binds clue rows on a layout supplied by the caller and highlights the keyword in the name,
 * phone, address and owner. Whether the phone number appears in full depends on that layout. If
 * the layout contains the view 2131296908, the full number is used; otherwise maskPhone hides the
 * middle digits. That same view is registered as a child click target.
 */
package com.albelio.cloudmp.ui.clue.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.ClueEntity;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class ClueSelectAdapter extends BaseQuickAdapter<ClueEntity, BaseViewHolder> {

    public ClueSelectAdapter(@LayoutRes int layoutResId, @Nullable List<ClueEntity> data) {
        super(layoutResId, data);
    }

    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Keeps only the first character and adds "**", so "Abc" becomes "A**"; an empty or null name
     * gives "***".
     */
    public static String maskName(String userName) {
        if (StringUtils.isEmpty(userName)) {
            return "***";
        }
        String firstCharacter = userName.substring(0, 1);
        return firstCharacter + "**";
    }

    /**
     * For an 11-digit number startIndex is 3, giving the first 3 digits, then "****", then the
     * last 4. Numbers of 5 to 8 characters get startIndex 0, so "123456" becomes "****3456".
     * Numbers of 4 or fewer characters come back unchanged.
     */
    public static String maskPhone(String phoneNumber) {
        if (StringUtils.isEmpty(phoneNumber)) {
            return "";
        }

        // 判断号码长度，并找到第一个"*"的位置
        int startIndex = Math.max(phoneNumber.length() - 8, 0);

        // 判断号码长度小于等于4，无法进行替换操作
        if (phoneNumber.length() <= 4) {
            return phoneNumber;
        }

        // 进行脱敏处理
        return phoneNumber.substring(0, startIndex) +
                "****" +
                phoneNumber.substring(phoneNumber.length() - 4);
    }

    @Override
    public void convert(BaseViewHolder helper, ClueEntity item) {

        String call;
        // getView returns null when the layout lacks this id, which is how a layout without it
        // gets the masked number.
        if (helper.getView(2131296908) == null) {
            call = maskPhone(item.getCustomerPhone());
        }else {
            call = item.getCustomerPhone();
        }


        // The emptiness check uses the raw phone, but the masked or full value is what gets
        // highlighted, so the keyword can color only the digits that are shown.
        helper.setText(R.id.customerName, StringUtils.isEmpty(item.getCustomerName())?"":
                        ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext,2131099840),item.getCustomerName(),keyword))
                .setText(R.id.call, StringUtils.isEmpty(item.getCustomerPhone())?"":
                        ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext,2131099840), call,keyword))
                .setText(R.id.address, StringUtils.isEmpty(item.getAddress())?"":
                        ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext,2131099840),(item.getVillageName() == null ? "" : item.getVillageName())+item.getAddress(),keyword))
                .setText(R.id.chargeUserName, StringUtils.isEmpty(item.getChargeUserName())?"":
                        ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext,2131099840),item.getChargeUserName(),keyword))
                .addOnClickListener(2131296908);

        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.customerName, R.id.call, R.id.address, R.id.chargeUserName });
    }

}
