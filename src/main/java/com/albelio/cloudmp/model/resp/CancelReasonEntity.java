/*
 * Nests one top reason and a list of sub reasons, both built from the same inner type, with a
 * selection flag on the group and on each reason. The flags are independent: choosing a sub reason
 * does not set the group flag, and no code here limits the choice to one.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

/**
 * Cancel reason group: the first-level reason and its sub reasons; select is kept on the
 * phone only.
 */
public class CancelReasonEntity {

    public SubReasonBean firstReason;
    public List<SubReasonBean> subReason;
    public boolean select;

    public SubReasonBean getFirstReason() {
        return firstReason;
    }

    public void setFirstReason(SubReasonBean firstReason) {
        this.firstReason = firstReason;
    }

    public List<SubReasonBean> getSubReason() {
        return subReason;
    }

    public void setSubReason(List<SubReasonBean> subReason) {
        this.subReason = subReason;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Code plus display name, reused for the top reason and for each sub reason.
     */
    public static class SubReasonBean {

        public String code;
        public String name;
        /**
         * Starts false and is only changed through its setter or field.
         */
        public boolean select;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
