/*
 * Holds three configuration values as raw strings, with plain accessors and no parsing.
 */
package com.albelio.cloudmp.model.resp;

/**
 * 商机模块- 线索详情，工具配置
 */

public class ToolsEntity {


    /**
     * commonTools : 1,2,3
     * isRefresh : 1/2
     * pageLayout : 1/2
     */

    public String commonTools;
    /**
     * isRefresh and pageLayout are strings, so a check for a value such as 1 needs equals("1")
     * rather than a numeric test.
     */
    public String isRefresh;
    public String pageLayout;



    /**
     * This accessor pair uses the name commontTools while it reads and writes the commonTools
     * field. Code that works through the accessors must use that spelling.
     */
    public String getCommontTools() {
        return commonTools;
    }

    public String getIsRefresh() {
        return isRefresh;
    }

    public String getPageLayout() {
        return pageLayout;
    }

    public void setCommontTools(String commontTools) {
        this.commonTools = commontTools;
    }

    public void setIsRefresh(String isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setPageLayout(String pageLayout) {
        this.pageLayout = pageLayout;
    }
}
