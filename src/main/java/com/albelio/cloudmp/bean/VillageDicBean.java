/*
 * Groups four lists of dictionary entries for a village form in one holder with public fields and
 * plain accessors; nothing is copied, checked or defaulted, so a list never set stays null.
 */
package com.albelio.cloudmp.bean;

import com.albelio.cloudmp.model.resp.DataDicEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;

import java.util.List;

public class VillageDicBean {
    public List<DataDicEntity> buildingMaterials;// 建筑面积国标
    /**
     * Unlike the other three lists this one is typed as FieldNameEntity, not DataDicEntity, so
     * code reading it must handle that element type.
     */
    public List<FieldNameEntity> decorateProgress;// 装修进度
    public List<DataDicEntity> houseType;// 房屋类型
    public List<DataDicEntity> kitchenType;// 厨房类型

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * bean.
     */
    public List<DataDicEntity> getBuildingMaterials() {
        return buildingMaterials;
    }

    public List<FieldNameEntity> getDecorateProgress() {
        return decorateProgress;
    }

    public List<DataDicEntity> getHouseType() {
        return houseType;
    }

    public List<DataDicEntity> getKitchenType() {
        return kitchenType;
    }

    public void setBuildingMaterials(List<DataDicEntity> buildingMaterials) {
        this.buildingMaterials = buildingMaterials;
    }

    public void setDecorateProgress(List<FieldNameEntity> decorateProgress) {
        this.decorateProgress = decorateProgress;
    }

    public void setHouseType(List<DataDicEntity> houseType) {
        this.houseType = houseType;
    }

    public void setKitchenType(List<DataDicEntity> kitchenType) {
        this.kitchenType = kitchenType;
    }
}
