/*
 * Holds the summary of one envelope batch together with a list of receive entries in the nested
 * ReceiveEnvelopeWXDtosBean type. Counts, point amounts, status and times are all kept as strings,
 * so any arithmetic, such as the number of remaining envelopes, needs parsing by the caller. The
 * class does no parsing and does not tie the summary to the list; for example, envelopeUsedNum is
 * not derived from the list size. Every accessor reads or writes its public field directly.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class RedEnvelopeDetailEntity {

    public String createdDate;
    /**
     * The remaining count is not stored, so a caller must compute it. For example, envelopeNum
     * "10" and envelopeUsedNum "3" parse to 10 − 3 = 7. A null or non-numeric value makes
     * Integer.parseInt throw.
     */
    public String envelopeNum;
    public String envelopeUsedNum;
    /**
     * usedPoint is likewise independent of pointTotal and of the sum of point values in the list.
     * No code here keeps these values consistent.
     */
    public String pointTotal;
    public String status;
    public String usedPoint;
    public String receiveEndTime;
    /**
     * This list is stored and returned as the same reference and is never copied. It is null until
     * set, so check it before iterating.
     */
    public List<ReceiveEnvelopeWXDtosBean> receiveEnvelopeWXDtos;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getEnvelopeNum() {
        return envelopeNum;
    }

    public String getEnvelopeUsedNum() {
        return envelopeUsedNum;
    }

    public String getPointTotal() {
        return pointTotal;
    }

    public String getReceiveEndTime() {
        return receiveEndTime;
    }

    public List<ReceiveEnvelopeWXDtosBean> getReceiveEnvelopeWXDtos() {
        return receiveEnvelopeWXDtos;
    }

    public String getStatus() {
        return status;
    }

    public String getUsedPoint() {
        return usedPoint;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEnvelopeNum(String envelopeNum) {
        this.envelopeNum = envelopeNum;
    }

    public void setEnvelopeUsedNum(String envelopeUsedNum) {
        this.envelopeUsedNum = envelopeUsedNum;
    }

    public void setPointTotal(String pointTotal) {
        this.pointTotal = pointTotal;
    }

    public void setReceiveEndTime(String receiveEndTime) {
        this.receiveEndTime = receiveEndTime;
    }

    public void setReceiveEnvelopeWXDtos(List<ReceiveEnvelopeWXDtosBean> receiveEnvelopeWXDtos) {
        this.receiveEnvelopeWXDtos = receiveEnvelopeWXDtos;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsedPoint(String usedPoint) {
        this.usedPoint = usedPoint;
    }

    /**
     * One receive entry. envelopeId ties it to a batch, customerId and the contact fields describe
     * the receiver, and point and luckyFlag are strings left for the caller to interpret. The
     * class is static, so it can be created without an outer instance.
     */
    public static class ReceiveEnvelopeWXDtosBean {

        public String customerId;
        public String customerPhone;
        public String envelopeId;
        public String headPortrait;
        public String id;
        public String name;
        public String nickname;
        public String point;
        public String receiveTime;
        public String luckyFlag;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getEnvelopeId() {
            return envelopeId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public String getLuckyFlag() {
            return luckyFlag;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPoint() {
            return point;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public void setEnvelopeId(String envelopeId) {
            this.envelopeId = envelopeId;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLuckyFlag(String luckyFlag) {
            this.luckyFlag = luckyFlag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }
    }
}
