/*
 * Groups an order's return visit: one record with its communication result and a list of answer
 * rows, each in public fields with getters and setters.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

/**
 * Return visit of an order: the visit record and its answers.
 */
public class VisitInfoEntity {

    public OrderVisitRecordBean orderVisitRecord;
    /**
     * Answer rows are stored as the list given and may be null until set, so check before
     * iterating.
     */
    public List<OrderVisitDetailListBean> orderVisitDetailList;

    public OrderVisitRecordBean getOrderVisitRecord() {
        return orderVisitRecord;
    }

    public void setOrderVisitRecord(OrderVisitRecordBean orderVisitRecord) {
        this.orderVisitRecord = orderVisitRecord;
    }

    public List<OrderVisitDetailListBean> getOrderVisitDetailList() {
        return orderVisitDetailList;
    }

    public void setOrderVisitDetailList(List<OrderVisitDetailListBean> orderVisitDetailList) {
        this.orderVisitDetailList = orderVisitDetailList;
    }

    /**
     * Visit record reduced to its communication result text.
     */
    public static class OrderVisitRecordBean {

        public String communicationResults;

        public String getCommunicationResults() {
            return communicationResults;
        }

        public void setCommunicationResults(String communicationResults) {
            this.communicationResults = communicationResults;
        }
    }

    /**
     * One row with a title and the chosen optionTitle, both stored as text.
     */
    public static class OrderVisitDetailListBean {

        public String title;
        public String optionTitle;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOptionTitle() {
            return optionTitle;
        }

        public void setOptionTitle(String optionTitle) {
            this.optionTitle = optionTitle;
        }
    }
}
