/*
 * Serves as one flat bag of optional paging, filter, scope and sort values that many calls share.
 * Every field is a String that starts null, and nothing here validates, parses or links fields, so
 * each caller sets only what its call reads and leaves the rest null. Numbers, ids, dates and
 * times all travel as text, so the caller formats them before setting them.
 */
package com.albelio.cloudmp.model.req;

/**
 * Shared request of many list and query calls; each call fills the fields it needs and the
 * others stay null.
 */
public class NormalReq {

    public String id;
    /**
     * Page number as text; it stays null rather than 0 when unset, unlike the int pageNum of
     * OnLineShowReq, SubscribeReq and VideoReq.
     */
    public String page;
    /**
     * Page size as text, set together with page; no default or upper bound is applied here.
     */
    public String size;
    /**
     * type, state and source are free codes; this class does not restrict their values or check
     * that they fit together.
     */
    public String type;
    public String state;
    public String source;
    /**
     * Paired with source by name only; setting one does not set or clear the other.
     */
    public String sourceId;
    public String pageType;
    /**
     * companyId, storeId and orgId can all be set at once; no precedence between them is decided
     * here.
     */
    public String companyId;
    public String storeId;
    public String orgId;
    /**
     * orderId, cluesId, userWorkId and feedBackId are independent ids; several may be set together
     * and no conflict check is made.
     */
    public String orderId;
    public String cluesId;
    public String userWorkId;
    public String feedBackId;
    /**
     * channelId and channelType are separate strings; no type is derived from the id here.
     */
    public String channelId;
    public String channelType;
    public String platformType;
    public String unionId;
    public String phoneinfo;
    /**
     * order, orderName and orderSort are three separate sort fields that are never combined here,
     * so the caller fills whichever ones its call expects.
     */
    public String order;
    public String orderName;
    public String orderSort;
    public String rankingType;
    /**
     * startDate, endDate, startTime and endTime form two independent ranges held as text with no
     * format check; an end earlier than its start is kept as given.
     */
    public String startDate;
    public String endDate;
    public String startTime;
    public String endTime;
    /**
     * salesman and salesmanName are set separately; neither is derived from the other.
     */
    public String salesman;
    public String salesmanName;
    /**
     * Stage travels as text here, while UpdateStageReq carries stage as an int.
     */
    public String stage;
    public String goodsCategoryId;
    public String key;
    /**
     * A single String, so several values must be joined into one text value by the caller.
     */
    public String attributeValueOutDtos;
    public String pageLayout;

    /**
     * Each getter and setter below only reads or writes its matching public field, so direct field
     * access and the accessors always see the same value.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCluesId() {
        return cluesId;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }

    public String getUserWorkId() {
        return userWorkId;
    }

    public void setUserWorkId(String userWorkId) {
        this.userWorkId = userWorkId;
    }

    public String getFeedBackId() {
        return feedBackId;
    }

    public void setFeedBackId(String feedBackId) {
        this.feedBackId = feedBackId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getPhoneinfo() {
        return phoneinfo;
    }

    public void setPhoneinfo(String phoneinfo) {
        this.phoneinfo = phoneinfo;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderSort() {
        return orderSort;
    }

    public void setOrderSort(String orderSort) {
        this.orderSort = orderSort;
    }

    public String getRankingType() {
        return rankingType;
    }

    public void setRankingType(String rankingType) {
        this.rankingType = rankingType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAttributeValueOutDtos() {
        return attributeValueOutDtos;
    }

    public void setAttributeValueOutDtos(String attributeValueOutDtos) {
        this.attributeValueOutDtos = attributeValueOutDtos;
    }

    public String getPageLayout() {
        return pageLayout;
    }

    public void setPageLayout(String pageLayout) {
        this.pageLayout = pageLayout;
    }
}
