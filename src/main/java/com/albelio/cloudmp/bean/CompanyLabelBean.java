/*
 * Describes one company label, either a plain label or a dictionary-backed one, and converts lists
 * of labels into two other shapes. getList builds form-field responses and attaches each label's
 * dictionary entries as selectable options. getAddList copies each label into an
 * AddMemberBean.MemberLabelsBean. Both walk the input in order and emit one element per label, so
 * output index matches input index. A null input list fails at the loop with NullPointerException.
 */
package com.albelio.cloudmp.bean;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司标签
 */
public class CompanyLabelBean {

    public String id;
    public String labelEname;
    public String labelCname;
    /**
     * Passed to the form field as text by getList, so 1 becomes "1".
     */
    public int labelType;          // 0-标签，1-字典
    /**
     * getList sends this to fieldValueId, while labelValueName goes to fieldValue.
     */
    public String labelValue;      // 服务端返回的(保存给服务端)Value
    public String labelValueName;  // 用字典时的Name
    public String dicTypeCode;   //表示是否是字典类型
    public String remark;
    /**
     * May be null. getList replaces null with an empty list on the label itself.
     */
    public List<DicDetails> dicDetails;
    public int sort;
    public String isDeleted;
    public String createdBy;
    public String createdDate;
    public String modifiedBy;
    public String modifiedDate;
    public int companyId;
    public String companyName;
    public String communityMemberId;
    /**
     * Int here but sent as a String by getAddList, so 0 becomes "0".
     */
    public int sourceId; //0->来自salebi 1->来自commponent(list)

    /**
     * Maps each label to a FieldResp: the English name becomes the field id, the Chinese name the
     * nickname, and the dictionary entries the option list. An empty input returns an empty list.
     */
    public static List<FieldResp<FieldNameEntity>> getList(List<CompanyLabelBean> companyLabelBeans) {
        List<FieldResp<FieldNameEntity>> list = new ArrayList<>();
        for (CompanyLabelBean myLabel : companyLabelBeans) {
            FieldResp<FieldNameEntity> fieldResp = new FieldResp<>();
            fieldResp.setFieldId(myLabel.getLabelEname());//标签英文名
            fieldResp.setFieldNickname(myLabel.getLabelCname());//标签中文名
            fieldResp.setFieldType(String.valueOf(myLabel.getLabelType()));//标签类型
            fieldResp.setFieldValue(myLabel.getLabelValueName());//自定义标签值

            // Writes the empty list back into the source label, so the input bean changes as a
            // side effect and later getDicDetails calls return an empty list instead of null.
            if ((myLabel.getDicDetails() == null)) {
                myLabel.setDicDetails(new ArrayList<DicDetails>());
            }
            fieldResp.setFieldValueId(myLabel.getLabelValue());
            // Every generated field is marked "0" regardless of the label's data.
            fieldResp.setIsMust("0");
            List<FieldNameEntity> fieldNameEntities = new ArrayList<>();
            // Each dictionary entry becomes one (valueCode, valueName) option in its original
            // order, so a label with three entries yields three options.
            for (DicDetails detail : myLabel.getDicDetails()) {
                fieldNameEntities.add(new FieldNameEntity(detail.getValueCode(), detail.getValueName()));
            }
            fieldResp.setAttributeDtoList(fieldNameEntities);
            list.add(fieldResp);
        }
        return list;
    }

    /**
     * Copies each label field by field into a new MemberLabelsBean; dicDetails, audit fields and
     * isDeleted are not copied.
     */
    public static List<AddMemberBean.MemberLabelsBean> getAddList(List<CompanyLabelBean> companyLabelBeans) {
        List<AddMemberBean.MemberLabelsBean> addList = new ArrayList<>();
        for (CompanyLabelBean myLabel : companyLabelBeans) {
            AddMemberBean.MemberLabelsBean memberLabelsBean = new AddMemberBean.MemberLabelsBean();
            memberLabelsBean.setId(myLabel.getId());
            memberLabelsBean.setLabelEname(myLabel.getLabelEname());
            memberLabelsBean.setLabelCname(myLabel.getLabelCname());
            memberLabelsBean.setLabelType(myLabel.getLabelType());
            memberLabelsBean.setLabelValue(myLabel.getLabelValue());
            memberLabelsBean.setLabelValueName(myLabel.getLabelValueName());
            memberLabelsBean.setCompanyId(myLabel.getCompanyId());
            memberLabelsBean.setCompanyName(myLabel.getCompanyName());
            memberLabelsBean.setCommunityMemberId(myLabel.getCommunityMemberId());
            memberLabelsBean.setSourceId(String.valueOf(myLabel.getSourceId()));
            // StringUtils.isEmpty is true for both null and "", so in either case the target keeps
            // its own default dicTypeCode.
            if (!StringUtils.isEmpty(myLabel.getDicTypeCode())) {
                memberLabelsBean.setDicTypeCode(myLabel.getDicTypeCode());
            }
            memberLabelsBean.setRemark(myLabel.getRemark());
            memberLabelsBean.setSort(myLabel.getSort());
            addList.add(memberLabelsBean);
        }

        return addList;
    }

    public String getCommunityMemberId() {
        return communityMemberId;
    }

    public void setCommunityMemberId(String communityMemberId) {
        this.communityMemberId = communityMemberId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelEname() {
        return labelEname;
    }

    public void setLabelEname(String labelEname) {
        this.labelEname = labelEname;
    }

    public String getLabelCname() {
        return labelCname;
    }

    public void setLabelCname(String labelCname) {
        this.labelCname = labelCname;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public String getLabelValueName() {
        return labelValueName;
    }

    public void setLabelValueName(String labelValueName) {
        this.labelValueName = labelValueName;
    }

    public List<DicDetails> getDicDetails() {
        return dicDetails;
    }

    public void setDicDetails(List<DicDetails> dicDetails) {
        this.dicDetails = dicDetails;
    }

    public String getDicTypeCode() {
        return dicTypeCode;
    }

    public void setDicTypeCode(String dicTypeCode) {
        this.dicTypeCode = dicTypeCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * One dictionary entry; sort is held as a String, so any ordering by it would be by text, not
     * by number.
     */
    public static class DicDetails {
        public String typeCode;
        public String valueCode;
        public String valueName;
        public String sort;

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getValueCode() {
            return valueCode;
        }

        public void setValueCode(String valueCode) {
            this.valueCode = valueCode;
        }

        public String getValueName() {
            return valueName;
        }

        public void setValueName(String valueName) {
            this.valueName = valueName;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
