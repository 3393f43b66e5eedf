/*
 * Describes one section of a home screen list for a multi-type adapter: the type field picks the
 * section, and only the fields for that section are filled. The int constructor prepares what a
 * section needs up front: a ranking header with a title and unit for the eight ranking types, or
 * the current week's dates for the schedule type. Other content, such as tools, messages and
 * summaries, is set later through setters.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.albelio.cloudmp.model.resp.HomeMsgEntity;

import app.image.CalendarDays;
import app.image.ScheduleDate;

import java.util.ArrayList;
import java.util.List;

public class HomeBean implements MultiItemEntity {
    /**
     * Type codes run from 0 to 5 and then from 7 to 11; no constant here uses 6.
     */
    public static final int HOME_TOOLS = 0;
    public static final int HOME_MSG = 1;
    public static final int HOME_SCHEDULE = 2;
    public static final int HOME_SALES_ADD_CULE = 3;
    public static final int HOME_SALES_AMMOUNT = 4;
    public static final int HOME_SALES_CLUE_FOLLOW = 5;
    public static final int HOME_SALES_SOLD = 7;//业务员商品销售排行榜
    public static final int HOME_STORE_ADD_CULE = 8;//门店新增线索排行榜
    public static final int HOME_STORE_AMMOUNT = 9;//门店成交金额排行榜
    public static final int HOME_STORE_CLUE_FOLLOW = 10;//门店线索跟进排行榜
    public static final int HOME_STORE_SOLD = 11;//门店商品销售排行榜

    public int type;
    public List<ToolsItemBean> toolsItemBeans;//工具集合
    public HomeMsgEntity homeMsgEntity;//消息内容
    public List<ScheduleDate> dateInfos;//日程集合
    public List<SummaryDetailBean> summaryDetailBeans;//总结
    public List<WordScheduleBean> wordScheduleBeans;//日程
    public RankBean rankBeans;//排行榜数据
    /**
     * Has no default value and is set only through setDate.
     */
    public String date;




    /**
     * Leaves type at 0, which is HOME_TOOLS, with every list and rankBeans null.
     */
    public HomeBean() {
    }

    public HomeBean(int type) {
        this.type = type;
        // Stays null for HOME_TOOLS, HOME_MSG, HOME_SCHEDULE and any unknown code, since the
        // switch has neither a case nor a default for them.
        RankBean rankBean = null;
        switch (type) {
            // Each case passes its own type code to RankBean along with a title and a unit: counts
            // use 个 or 条, and amounts use 万元 (ten thousand yuan). For example, new
            // HomeBean(HOME_STORE_AMMOUNT) gets a RankBean built from 9, the store deal-amount
            // title and 万元.
            case HOME_SALES_ADD_CULE:
                //业务员新增线索排行榜
                rankBean = new RankBean(HOME_SALES_ADD_CULE, "业务员新增线索排行榜", "个");
                break;
            case HOME_SALES_AMMOUNT:
                //业务员成交金额排行榜
                rankBean = new RankBean(HOME_SALES_AMMOUNT, "业务员成交金额排行榜", "万元");
                break;
            case HOME_SALES_CLUE_FOLLOW:
                //业务员线索跟进排行榜
                rankBean = new RankBean(HOME_SALES_CLUE_FOLLOW, "业务员线索跟进排行榜", "条");
                break;
            case HOME_SALES_SOLD:
                //业务员商品销售排行榜
                rankBean = new RankBean(HOME_SALES_SOLD, "业务员商品销售排行榜", "个");
                break;
            case HOME_STORE_ADD_CULE:
                //门店新增线索排行榜
                rankBean = new RankBean(HOME_STORE_ADD_CULE, "门店新增线索排行榜", "个");
                break;
            case HOME_STORE_AMMOUNT:
                //门店成交金额排行榜
                rankBean = new RankBean(HOME_STORE_AMMOUNT, "门店成交金额排行榜", "万元");
                break;
            case HOME_STORE_CLUE_FOLLOW:
                //门店线索跟进排行榜
                rankBean = new RankBean(HOME_STORE_CLUE_FOLLOW, "门店线索跟进排行榜", "条");
                break;
            case HOME_STORE_SOLD:
                //门店商品销售排行榜
                rankBean = new RankBean(HOME_STORE_SOLD, "门店商品销售排行榜", "个");
                break;
        }
        rankBeans = rankBean;

        // Only the schedule section gets dates at construction. The list is a new ArrayList
        // holding a copy of the elements returned by getCurrentWeekDates, so later edits to it do
        // not change that returned list.
        if(type == HOME_SCHEDULE){
            dateInfos = new ArrayList<>();
            CalendarDays calendarDays = new CalendarDays();
            dateInfos.addAll(calendarDays.getCurrentWeekDates());
        }

    }


    public List<ToolsItemBean> getToolsItemBeans() {
        return toolsItemBeans;
    }

    public void setToolsItemBeans(List<ToolsItemBean> toolsItemBeans) {
        this.toolsItemBeans = toolsItemBeans;
    }

    public HomeMsgEntity getHomeMsgEntity() {
        return homeMsgEntity;
    }

    public void setHomeMsgEntity(HomeMsgEntity homeMsgEntity) {
        this.homeMsgEntity = homeMsgEntity;
    }

    public List<ScheduleDate> getDateInfos() {
        return dateInfos;
    }

    public void setDateInfos(List<ScheduleDate> dateInfos) {
        this.dateInfos = dateInfos;
    }

    public List<SummaryDetailBean> getSummaryDetailBeans() {
        return summaryDetailBeans;
    }

    public void setSummaryDetailBeans(List<SummaryDetailBean> summaryDetailBeans) {
        this.summaryDetailBeans = summaryDetailBeans;
    }

    /**
     * The adapter picks a layout from this value, so calling setType after construction changes
     * the section without rebuilding rankBeans or dateInfos.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public void setWordScheduleBeans(List<WordScheduleBean> wordScheduleBeans) {
        this.wordScheduleBeans = wordScheduleBeans;
    }

    public List<WordScheduleBean> getWordScheduleBeans() {
        return wordScheduleBeans;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public RankBean getRankBeans() {
        return rankBeans;
    }

    public void setRankBeans(RankBean rankBeans) {
        this.rankBeans = rankBeans;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
