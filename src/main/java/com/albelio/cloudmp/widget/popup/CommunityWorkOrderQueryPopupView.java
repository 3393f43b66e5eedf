/*
 * Shows a bottom sheet, at most 65% of the window height, listing service orders in progress for
 * one user. The header pairs the masked phone of the first entry with a note line. Each row shows
 * the service name, the status and a visit time formatted by visit type. A close view dismisses
 * the sheet.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

import app.model.BottomSpaceDecoration;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommunityWorkOrderQueryPopupView extends BottomPopupView {

    public Context context;
    public List<CommunityWorksBean> communityWorksBeans;

    public CommunityWorkOrderQueryPopupView(@NonNull Context context, List<CommunityWorksBean> communityWorksBeans) {
        super(context);
        this.context = context;
        this.communityWorksBeans = communityWorksBeans;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_communityworkorderquery;
    }

    @Override
    public int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(context) * 0.65f);
    }

    @Override
    public void onCreate() {

        // With a null or empty list nothing is bound: the header, the close listener and the list
        // all stay as the layout leaves them.
        if (communityWorksBeans == null ||communityWorksBeans.size() == 0)return;

        TextView title = findViewById(R.id.title);

        // Only the first entry's phone is shown, masked through ClueSelectAdapter.maskPhone.
        String phone = ClueSelectAdapter.maskPhone(communityWorksBeans.get(0).getLinkPhone());

        // Each style call applies to the segment appended just before it. The phone gets size 16,
        // bold and the con_text_title color, and the note line gets size 14 and the
        // con_text_agreement color. create() puts the result on title.
        SpanUtils utils = SpanUtils.with(title);
        utils.append(phone);
        utils.setFontSize(16, true);
        utils.setBold();
        utils.setForegroundColor(ContextCompat.getColor(context, R.color.con_text_title));
        utils.append("\n的用户还存在以下进行中的服务单");
        utils.setFontSize(14, true);
        utils.setForegroundColor(ContextCompat.getColor(context, R.color.con_text_agreement));
        utils.create();

        findViewById(2131296909).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        RecyclerView recycler = findViewById(2131297357);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new BottomSpaceDecoration(10));
        // Rows are bound straight from the list passed to the constructor.
        recycler.setAdapter(new BaseQuickAdapter<CommunityWorksBean, BaseViewHolder>(R.layout.item_communityworkproject,
                this.communityWorksBeans) {
            @Override
            public void convert(BaseViewHolder helper, CommunityWorksBean item) {
                helper.setText(R.id.title, item.getServiceName())
                        .setText(2131298014, "状\r\r\r\r\r\r\r\r态：").setText(R.id.statusName, item.getStatusName());
                TextView time = helper.getView(R.id.time);
                Date date = TimeUtils.string2Date(item.getVisitingDate());
                String dateTime = "";
                // Visit type 1 shows the date only, type 2 adds morning or afternoon from the
                // parsed hour, any other type or an empty or unparsable date shows the raw string.
                if (date != null && item.getVisitingType() == 1) {
                    dateTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                }else if (date != null && item.getVisitingType() == 2) {
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    // AM_PM is read in the device's default time zone: a parsed hour of 9 shows 上午
                    // and 14 shows 下午.
                    boolean isAM = instance.get(Calendar.AM_PM) == Calendar.AM;
                    // The date and the half-day label are joined by a carriage return.
                    dateTime = TimeUtils.date2String(date, "yyyy-MM-dd") + "\r" + (isAM ? "上午" : "下午");
                }else {
                    dateTime = item.getVisitingDate();
                }
                time.setText(dateTime);
            }
        });
    }
}
