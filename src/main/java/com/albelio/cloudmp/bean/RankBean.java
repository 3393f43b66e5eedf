/*
 * Groups ranking rows into typed, titled boards. getList turns one StoreRankingEntity into up to
 * eight boards, one for each non-null ranking list on the entity, and tags each with a numeric
 * type, a display title and a unit label. Item lists are handed over by reference through setList,
 * so a change to a board's list also shows in the entity's list, and the reverse.
 */
package com.albelio.cloudmp.bean;

import com.albelio.cloudmp.model.resp.StoreRankingEntity;

import java.util.ArrayList;
import java.util.List;

public class RankBean {

    /**
     * Numeric board kind. getList assigns 8 to 11 for store boards and 3, 4, 5 and 7 for salesman
     * boards, so code that picks a layout should branch on this value, not on list position.
     */
    public int type;
    public String title;
    /**
     * Unit text shown with each value, such as "个" or "万元".
     */
    public String label;
    public List<RankItemBean> list;

    public RankBean() {
    }

    public RankBean(String title) {
        this.title = title;
    }

    public RankBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public RankBean(int type, String title, String label) {
        this.type = type;
        this.title = title;
        this.label = label;
    }

    /**
     * The entity must be non-null because its getters are called directly. A null ranking list
     * only skips that board, so if all eight lists are null the result is empty. Boards come in a
     * fixed order: the four store boards, then the four salesman boards. For example, an entity
     * with only store amounts and salesman follow-ups yields two boards, typed 9 then 5.
     */
    public static List<RankBean> getList(StoreRankingEntity entity) {
        List<RankBean> list = new ArrayList<>();
        if (entity.getStoreUserClues() != null) {
            RankBean rankBean = new RankBean(8, "门店新增线索排行榜", "个");
            rankBean.setList(entity.getStoreUserClues());
            list.add(rankBean);
        }
        if (entity.getStoreRankingAmount() != null) {
            RankBean rankBean2 = new RankBean(9, "门店成交金额排行榜", "万元");
            rankBean2.setList(entity.getStoreRankingAmount());
            list.add(rankBean2);
        }

        if (entity.getStoreUserCluesFollow() != null) {
            RankBean rankBean3 = new RankBean(10, "门店线索跟进排行榜", "条");
            rankBean3.setList(entity.getStoreUserCluesFollow());
            list.add(rankBean3);
        }

        if (entity.getStoreRankingGoods() != null) {
            RankBean rankBean4 = new RankBean(11, "门店商品销售排行榜", "个");
            rankBean4.setList(entity.getStoreRankingGoods());
            list.add(rankBean4);
        }
        if (entity.getSalesmanUserClues() != null) {
            RankBean rankBean3 = new RankBean(3, "业务员新增线索排行榜", "个");
            rankBean3.setList(entity.getSalesmanUserClues());
            list.add(rankBean3);
        }
        if (entity.getSalesmanRankingAmount() != null) {
            RankBean rankBean4 = new RankBean(4, "业务员成交金额排行榜", "万元");
            rankBean4.setList(entity.getSalesmanRankingAmount());
            list.add(rankBean4);
        }
        if (entity.getSalesmanUserCluesFollow() != null) {
            RankBean rankBean5 = new RankBean(5, "业务员线索跟进排行榜", "条");
            rankBean5.setList(entity.getSalesmanUserCluesFollow());
            list.add(rankBean5);
        }
        if (entity.getSalesmanRankingGoods() != null) {
            RankBean rankBean6 = new RankBean(7, "业务员商品销售排行榜", "个");
            rankBean6.setList(entity.getSalesmanRankingGoods());
            list.add(rankBean6);
        }

        return list;
    }

    public String getLabel() {
        return label;
    }

    public List<RankItemBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setList(List<RankItemBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
