/*
 * Describes one tool entry with an id, a name, two int ids, a type, and two flags for selection
 * and editing. The two constructors differ only in isEdit, which the shorter one leaves false.
 * Neither constructor sets unApprovalCount, which stays null until its setter runs.
 */
package com.albelio.cloudmp.bean;

public class ToolsItemBean {

    public String id;
    public String name;
    public int resId;
    /**
     * resId and homeResId are independent ints, and both stay 0 when the object is built with the
     * no-argument constructor.
     */
    public int homeResId;
    public String unApprovalCount;  //未审批数

    /**
     * type is a plain int, and no constants for its values are defined in this class.
     */
    public int type;
    public boolean selected;
    public boolean isEdit;

    public ToolsItemBean() {
    }

    /**
     * Same as the seven-argument constructor with isEdit false.
     */
    public ToolsItemBean(String id, String name, int resId, int homeResId, int type, boolean selected) {
        this.id = id;
        this.name = name;
        this.resId = resId;
        this.homeResId = homeResId;
        this.type = type;
        this.selected = selected;
    }

    public ToolsItemBean(String id, String name, int resId, int homeResId, int type, boolean selected, boolean isEdit) {
        this.id = id;
        this.name = name;
        this.resId = resId;
        this.homeResId = homeResId;
        this.type = type;
        this.selected = selected;
        this.isEdit = isEdit;
    }

    public int getHomeResId() {
        return homeResId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public String getUnApprovalCount() {
        return unApprovalCount;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setHomeResId(int homeResId) {
        this.homeResId = homeResId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnApprovalCount(String unApprovalCount) {
        this.unApprovalCount = unApprovalCount;
    }
}
