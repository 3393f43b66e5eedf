/*
 * Shows a centered popup of fixed explanatory text chosen by the integer type passed at
 * construction. Type 1 gets its own title and three bold headings, each followed by a description
 * line. Types 2 and 3 share a second title but get different bodies: a lettered list of metric
 * definitions for 2, and numbered sections on query scope and staff counts for 3. The popup is
 * capped at 85% of the window in both directions, builds its text once in onCreate in a size taken
 * from the saved font setting, and closes when its close view is tapped.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import app.model.SpHelper;
import com.lxj.xpopup.util.XPopupUtils;

public class StorageRulePopupView extends CenterPopupView {

    /**
     * Used for the color lookups in onCreate and the window-size lookups in getMaxHeight and
     * getMaxWidth.
     */
    public Context context;
    /**
     * Only 1, 2 and 3 are handled; any other value leaves the title as the layout defines it and
     * sets no body text, while the close view still works.
     */
    public int type;

    public StorageRulePopupView(@NonNull Context context,int type) {
        super(context);
        this.context=context;
        this.type=type;
    }

    @Override
    public int getImplLayoutId() {
        // Layout inflated by the CenterPopupView base; it must contain the title, content and
        // close views that onCreate looks up, or findViewById returns null there.
        return 2131493568;
    }

    @Override
    public int getMaxHeight() {
        // The cast truncates 85% of the window height, e.g. a 1999 px window gives 1699.15 and so
        // a limit of 1699 px.
        return (int) (XPopupUtils.getWindowHeight(context) * 0.85F);
    }

    @Override
    public int getMaxWidth() {
        // Same 85% rule applied to the width, e.g. a 1080 px wide window gives 918 px.
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85F);
    }

    @Override
    public void onCreate() {
        // Fetched once before the switch; case 2 falls through to case 3, so both types get the
        // same title.
        TextView title =  findViewById(R.id.title);
        switch (type){
            case 1:
                title.setText("规则说明");
                break;
            case 2:
            case 3:
                title.setText("数据说明");
                break;
        }
        // SpanUtils writes the styled text into this view only when create() ends the chain, so
        // each branch below must finish with create() or the view keeps the layout's text.
        TextView tv =  findViewById(com.tencent.wwapi.R.id.content);
        // font size setting 2 selects the larger text
        int colorSize = SpHelper.getFontSize() == 2 ? 14 : 12;
        // Every segment gets the same size and color; only the section headings of type 1 also
        // call setBold(). Each line ends with "\n" except the last, so no trailing blank line appears.
        switch (type){
            case 1:
                // Three heading and description pairs: each heading calls setBold() and each
                // description does not, and the final description has no trailing newline.
                SpanUtils.with(tv)
                        .append("库房样机销售：").setBold().setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("用于向顾客销售样机，从经销商或KA库房提货").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("门店样机销售：").setBold().setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("用于向顾客销售样机，从经销商或KA门店提货").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("上样/出样：").setBold().setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("用于经销商或KA客户从华晟上样（购买样机）").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733))
                        .create();
                break;
            case 2:
                // Ten lettered definitions, none bold; the j) line is last and so carries no
                // trailing newline.
                SpanUtils.with(tv)
                        .append("a) 销售额：订单（云管理同步DRP成功且非作废状态订单）总金额").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("b) 成交均价：销售额/订单数").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("c) 审核订单台数：所有订单中商品台数总和，不记赠品台数").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("d) 录入线索数：统计数据范围新录入的线索数量, 审核通过状态, 包括活动引流;手工录入等").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("e) 进店线索数：统计数据范围线索进店状态为是的记1，一条线索进店线索数只记一次").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("f) 上门设计：统计数据范围内跟进记录的\"服务动作\"中标记\"上门设计\"的跟进次数").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("g) 预埋烟管：统计数据范围内跟进记录的\"服务动作\"中标记\"预埋烟管\"的跟进次数").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("h) 成交：统计跟进状态为\"已成交\"的线索数量,根据状态变成\"已成交\"的时间统计").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("i) 主动引流线索占比%：统计数据范围内新增审核通过的线索,非自然进店数/总线索数").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("j) 存量线索跟进占比%：统计数据范围内有过跟进的存量线索/总存量线索数;(存量线索定义：审核通过的，未成交，未丢单线索数").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).create();
                break;
            case 3:
                // Three numbered sections made of plain and bullet-prefixed lines, all in the same
                // size and color and none bold.
                SpanUtils.with(tv).append("1.顶部查询功能说明").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("仅支持当前页面的查询,不支持跨层级查询（大区页面不可查询办事处）").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("2.关键字段说明").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("门店业务主管层级：").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("•当前账号门店数据权限范围内所有门店绑定的“门店业务发展主管”，既营销中台“门店列表”-“门店业务发展主管”字段内关联的人员。").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("•不仅仅为岗位为“办事处门店业务发展主管”的人员。").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("•列表内岗位显示业务员列表中的岗位名称。").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("大区/办事处层级底部门店业务发展经理取值来自业务员列表岗位为大区/办事处门店业务发展经理的人员，多人为该岗位则显示多人，无该岗位，则不显示。").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("3.各层级数据取值说明").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("大区层级显示大区内的专职门店业务发展序列人员，既岗位为大区门店业务发展经理、办事处门店业务发展经理、办事处门店业务发展主管的人数和。不包含其它岗位。").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("•办事处层层级显示办事处内的专职门店业务发展序列人员，既岗位为门店业务发展经理+办事处门店业务发展主管人数和。不包含其它岗位。").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("因存在兼职或业务员岗位设定不准确的情况，故门店业务发展主管层级人数相加可能不等于办事处层级人数。").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("•门店业务发展主管层级显示下面的门店数").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733)).append("\n")
                        .append("•门店层级显示业务员的所属门店是该门店的人数").setFontSize(colorSize, true)
                        .setForegroundColor(ContextCompat.getColor(context, 2131099733))
                        .create();
                break;
        }
        // Registered after the text is built; each tap is first passed to VdsAgent.lambdaOnClick,
        // and then dismiss() closes the popup.
        findViewById(2131297491).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
    }
}
