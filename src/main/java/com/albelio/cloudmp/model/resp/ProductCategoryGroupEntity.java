/*
 * Pairs a column name with a group name for grouping product categories; the class only stores and
 * returns the two strings.
 */
package com.albelio.cloudmp.model.resp;

public class ProductCategoryGroupEntity {

    public String columnName;
    public String groupName;

    public String getColumnName() {
        return columnName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
