/*
 * Holds one message template for a list, with its content, its default and deleted flags as
 * strings, and a boolean saying whether it may be edited. The list adapter reads getItemType to
 * choose between two row layouts.
 */
package com.albelio.cloudmp.model.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OutStoreMsgEntity implements MultiItemEntity{

    public String id;
    public boolean canEdit; //是否可编辑
    public String contentTemplate;//模版内容
    public String isDeleted;//是否删除（0-未删除；1-已删除）
    public String templateType;//是否默认（0-不是默认；1-默认）
    public String topTemplate;//模版机型

    public String getContentTemplate() {
        return contentTemplate;
    }

    public String getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    /**
     * Maps canEdit to a view type: true gives 1 and false gives 0, so editable and read-only
     * templates can use different layouts.
     */
    @Override
    public int getItemType() {
        return canEdit ? 1 : 0;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getTopTemplate() {
        return topTemplate;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setContentTemplate(String contentTemplate) {
        this.contentTemplate = contentTemplate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setTopTemplate(String topTemplate) {
        this.topTemplate = topTemplate;
    }
}
