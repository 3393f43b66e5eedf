/*
 * Carries five dashboard counters as int fields with plain accessors. Each defaults to 0 when no
 * value is set.
 */
package com.albelio.cloudmp.bean;

public class CountBean {

    /**
     * Being primitive, a missing count reads as 0, which cannot be told apart from a real zero.
     */
    public int orderCount; //服务单
    public int undistributedCount; //待指派
    public int overTimeCount;  //已超时
    /**
     * Like the other counters, it has no upper bound or validation here.
     */
    public int workerCount;
    public int memberCount;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getUndistributedCount() {
        return undistributedCount;
    }

    public void setUndistributedCount(int undistributedCount) {
        this.undistributedCount = undistributedCount;
    }

    public int getOverTimeCount() {
        return overTimeCount;
    }

    public void setOverTimeCount(int overTimeCount) {
        this.overTimeCount = overTimeCount;
    }

    public int getWorkerCount() {
        return workerCount;
    }

    public void setWorkerCount(int workerCount) {
        this.workerCount = workerCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
