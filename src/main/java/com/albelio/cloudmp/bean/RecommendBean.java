/*
 * Holds one recommendation option and builds the list of SortBean choices for a set of options.
 */
package com.albelio.cloudmp.bean;

import java.util.ArrayList;
import java.util.List;

public class RecommendBean {

    public String id;
    public String name;

    /**
     * list must be non-null, and id must be non-null too unless list is empty, since id.equals
     * runs once per item. Example: items A and B with distinct ids, and id equal to B's id, give
     * three entries with only the last one selected.
     */
    public static List<SortBean> getList(List<RecommendBean> list, String id) {
        // 第一项为“全部”，其余按推荐项生成，与 id 相同者为选中
        List<SortBean> sortList = new ArrayList<>();
        sortList.add(new SortBean("", "全部", "".equals(id)));
        for (RecommendBean bean : list) {
            sortList.add(new SortBean(bean.getId(), bean.getName(), id.equals(bean.getId())));
        }
        return sortList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
