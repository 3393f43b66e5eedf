/*
 * Shows customer check-in rows with nickname, phone and sign-in time, giving nickname and phone
 * either in full or masked through ClueSelectAdapter, depending on the public showFullInfo flag.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CustomerCheckInBean;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;

import app.image.TextViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomerCheckInAdapter extends BaseQuickAdapter<CustomerCheckInBean, BaseViewHolder> {

    public CustomerCheckInAdapter(@Nullable List<CustomerCheckInBean> data) {
        super(R.layout.customer_checkin_item, data);
    }

    /**
     * Read on each bind, so changing it affects only rows bound afterwards; the caller has to
     * refresh the list to update rows already on screen.
     */
    public boolean showFullInfo;


    @Override
    public void convert(BaseViewHolder helper, CustomerCheckInBean item) {
        String signInDate = item.getSignInDate();
        // The sign-in time is reparsed only to drop the seconds; if parsing fails, null included,
        // the raw string is shown unchanged.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date date1 = sdf1.parse(signInDate);
            signInDate = sdf2.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(2131297086, showFullInfo ? item.getNickname() : ClueSelectAdapter.maskName(item.getNickname()))
                .setText(R.id.phone, showFullInfo ? item.getPhone() : ClueSelectAdapter.maskPhone(item.getPhone()))
                .setText(R.id.time, signInDate);

        TextViewUtils.setTextSizeByIds(helper.itemView,14,new int[]{2131297086,R.id.phone,R.id.time});

    }

    /**
     * Does not notify the adapter, so no row is redrawn by this call alone.
     */
    public void setShowFullInfo(boolean showFullInfo) {
        this.showFullInfo = showFullInfo;
    }

    public boolean getShowFullInfo() {
        return showFullInfo;
    }
}
