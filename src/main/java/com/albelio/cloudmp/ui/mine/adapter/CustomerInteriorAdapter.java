/*
 * Renders a sign-in summary built from five row kinds chosen by each SignInBean's item type: a
 * header with counts and an expand arrow, two layouts with nothing bound, signer rows, and
 * activity rows. The header arrow flips every bean's show flag, which both turns the arrow and
 * masks or unmasks the signer rows.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.SignInBean;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.TimeUtils;
import app.image.ImageLoader;

import java.util.List;

public class CustomerInteriorAdapter extends BaseMultiItemQuickAdapter<SignInBean, BaseViewHolder> {
    public CustomerInteriorAdapter(@Nullable List<SignInBean> data) {
        super(data);
        // Each value that getItemType can return needs a layout registered here.
        addItemType(0, R.layout.customer_interior_item0);
        addItemType(1, R.layout.customer_interior_item1);
        addItemType(2, R.layout.customer_interior_item2);
        addItemType(3, R.layout.customer_interior_item3);
        addItemType(4, R.layout.customer_interior_item4);
    }

    @Override
    public void convert(BaseViewHolder helper, SignInBean item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(2131296580, item.getCountByMe())
                        .setText(R.id.responsible, item.getCountByActivity())
                        .setImageResource(R.id.dropdown, item.isShow() ? R.drawable.ic_up : R.drawable.ic_down);
                helper.getView(R.id.dropdown).setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // Each bean's flag is negated on its own, header included, so rows stay in
                    // step only while they all start with the same value; the full refresh then
                    // rebinds the arrow and every signer row.
                    List<SignInBean> beanList = getData();
                    for (SignInBean bean : beanList) {
                        bean.setShow(!bean.isShow());
                    }
                    notifyDataSetChanged();
                });
                break;
            case 1:
                break;
            case 2:
                // Name and phone show in full only when this row's show flag is true; otherwise
                // ClueSelectAdapter masks them.
                helper.setText(2131297086, item.isShow() ? item.getSignNickName() : ClueSelectAdapter.maskName(item.getSignNickName()))
                        .setText(R.id.phone, item.isShow() ? item.getSignPhone() : ClueSelectAdapter.maskPhone(item.getSignPhone()))
                        .setText(R.id.time, item.getSignTime());
                ImageView imageView = helper.getView(R.id.icon);
                ImageLoader.loadImage(mContext, item.getSignUserAvatar(), imageView);
                break;
            case 3:
                break;
            case 4:
                // Start and end are parsed with TimeUtils' default pattern, cut to yyyy-MM-dd, and
                // shown on two lines joined by "至".
                String startTime = TimeUtils.date2String(TimeUtils.string2Date(item.getActivityStartTime()), "yyyy-MM-dd");
                String endTime = TimeUtils.date2String(TimeUtils.string2Date(item.getActivityEndTime()), "yyyy-MM-dd");
                helper.setText(2131297086, item.getActivityTitle())
                        .setText(R.id.time, startTime + "至\n" + endTime)
                        .setText(R.id.responsible, item.getSignCount())
                        .setText(R.id.add, item.getCreateDiffIndustryCount());
                break;
        }
    }
}
