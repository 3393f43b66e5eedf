/*
 * Holds one activity sign-up order record as plain String fields that Gson can fill from JSON or
 * write to JSON, with activityName read and written under the key activeName. Every field is
 * public and also has a getter and setter, so callers may use either; neither path adds checks or
 * conversion. convertBySignUpBean builds an instance from a SignUpBean by copying seven fields and
 * leaving every other field null, so code that reads a converted instance must handle null for the
 * rest.
 */
package com.albelio.cloudmp.bean;

import com.google.gson.annotations.SerializedName;

public class CheckShopOrderBean {

    /**
     * Not set by convertBySignUpBean, so it stays null unless JSON or setActivityCategoryId fills
     * it.
     */
    public String activityCategoryId;
    // 活动名称
    @SerializedName("activeName")
    public String activityName;
    // 活动报名Id
    public String activitySignUpId;
    public String backendRemark;
    // 当前负责人Id
    public String chargeUserId;
    // 当前负责人Name
    public String chargeUserName;
    /**
     * Prices, counts and dates in this class are all Strings kept exactly as received or assigned;
     * nothing here parses them or does arithmetic on them.
     */
    public String couponPrice;
    public String createdBy;
    /**
     * Date text is stored as given, with no format check, so any ordering or parsing must happen
     * where it is read.
     */
    public String createdDate;
    public String customerId;
    // 活动报名信息id
    public String id;
    public String isDeleted;
    // 参会人姓名
    public String joinName;
    /**
     * A count held as text: "" or a non-numeric value passes through unchanged.
     */
    public String joinNum;
    /**
     * One of the seven fields copied by convertBySignUpBean, together with shopOrderId,
     * signUpTime, paymentPrice, activityName, paymentDate and id.
     */
    public String joinPhone;
    public String modifiedBy;
    public String modifiedDate;
    public String operateDate;
    public String operator;
    // 订单id
    public String orderId;

    // 订单用户Id
    public String orderUserId;
    // 订单用户Name
    public String orderUserName;
    public String originalPrice;
    /**
     * Filled by convertBySignUpBean from SignUpBean.getPaymentDate; refundDate and operateDate are
     * not copied and stay null there.
     */
    public String paymentDate;
    public String paymentMethod;
    // 支付金额
    public String paymentPrice;
    public String paymentStatus;
    // 支付类型
    public String paymentType;
    public String pointsNum;
    public String pointsPrice;
    public String refundDate;
    public String remark;
    // 商品订单编号
    public String shopOrderId;
    // 报名时间
    public String signUpTime;
    // 报名状态
    public String status;
    /**
     * The last field; no method here reads it, so its meaning comes only from whatever JSON or
     * caller sets it.
     */
    public String updateFlag;

    /**
     * Builds a new bean from signUpBean by copying only seven fields, and throws
     * NullPointerException if signUpBean is null. For example, a SignUpBean with shopOrderId "S1",
     * activeName "A" and id "9" yields shopOrderId "S1", activityName "A" and id "9", while
     * orderId, status, joinName and the others stay null.
     */
    public static CheckShopOrderBean convertBySignUpBean(SignUpBean signUpBean) {
        // Starts from a fresh instance, so every field not set below stays null rather than being
        // copied from any earlier object.
        CheckShopOrderBean checkShopOrderBean = new CheckShopOrderBean();
        checkShopOrderBean.setShopOrderId(signUpBean.getShopOrderId());
        checkShopOrderBean.setJoinPhone(signUpBean.getJoinPhone());
        checkShopOrderBean.setSignUpTime(signUpBean.getSignUpTime());
        checkShopOrderBean.setPaymentPrice(signUpBean.getPaymentPrice());
        // The source getter is getActiveName, which matches the JSON key activeName that Gson uses
        // for activityName in this class.
        checkShopOrderBean.setActivityName(signUpBean.getActiveName());
        checkShopOrderBean.setPaymentDate(signUpBean.getPaymentDate());
        // The copied id is the sign-up bean's own id; activitySignUpId is left null and is not
        // derived from it.
        checkShopOrderBean.setId(signUpBean.getId());
        return checkShopOrderBean;
    }

    public String getActivityCategoryId() {
        return activityCategoryId;
    }

    public void setActivityCategoryId(String activityCategoryId) {
        this.activityCategoryId = activityCategoryId;
    }

    /**
     * Returns the value that Gson reads and writes under activeName, not under activityName.
     */
    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivitySignUpId() {
        return activitySignUpId;
    }

    public void setActivitySignUpId(String activitySignUpId) {
        this.activitySignUpId = activitySignUpId;
    }

    public String getBackendRemark() {
        return backendRemark;
    }

    public void setBackendRemark(String backendRemark) {
        this.backendRemark = backendRemark;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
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

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns null until set by JSON, setId or convertBySignUpBean.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getJoinName() {
        return joinName;
    }

    public void setJoinName(String joinName) {
        this.joinName = joinName;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public String getJoinPhone() {
        return joinPhone;
    }

    public void setJoinPhone(String joinPhone) {
        this.joinPhone = joinPhone;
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

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderUserId() {
        return orderUserId;
    }

    public void setOrderUserId(String orderUserId) {
        this.orderUserId = orderUserId;
    }

    public String getOrderUserName() {
        return orderUserName;
    }

    public void setOrderUserName(String orderUserName) {
        this.orderUserName = orderUserName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPointsNum() {
        return pointsNum;
    }

    public void setPointsNum(String pointsNum) {
        this.pointsNum = pointsNum;
    }

    public String getPointsPrice() {
        return pointsPrice;
    }

    public void setPointsPrice(String pointsPrice) {
        this.pointsPrice = pointsPrice;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Holds the value convertBySignUpBean copies from SignUpBean.getShopOrderId; orderId is a
     * separate field and is never filled from it.
     */
    public String getShopOrderId() {
        return shopOrderId;
    }

    public void setShopOrderId(String shopOrderId) {
        this.shopOrderId = shopOrderId;
    }

    public String getSignUpTime() {
        return signUpTime;
    }

    public void setSignUpTime(String signUpTime) {
        this.signUpTime = signUpTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    /**
     * Stores the flag text as given, with no check on its value.
     */
    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }
}
