/*
 * Wraps one page of list results of element type T together with counters for a customer-report
 * summary. Every counter getter returns "0" when its field is null, so callers can show the value
 * without a null check. The page itself is returned as stored and may be null.
 */
package com.albelio.cloudmp.model.resp;

import com.albelio.cloudmp.model.PageResult;

/**
 * @Description: 带分页的列表结果数据
 */

public class PageInfoResult<T> {

    /**
     * Unlike the counters, this has no fallback in its getter and can be null.
     */
    public PageResult<T> pageInfo;     //列表数据

    /**
     * 经销商报备客户查询扩充
     */

    // 已接入 报备订单数
    public String alreadyAccess;
    // 待接入 报备订单数
    public String awaitAccess;
    // 接入率
    public String accessOdds;
    // 设计师待跟进报备（提醒，手机推送，postjson）
    public String followUp;
    // 经销商未审核报备（提醒，手机推送，postjson）
    public String noAudited;
    // 客户未接入报备（提醒，手机推送，postjson）
    public String notAccess;
    // 经销商已审核
    public String auditeds;
    // 经销商未审核
    public String audited;
    // 装饰公司编号
    public String decorateNum;
    // 设计师编号
    public String designerNum;
    // 设计师待跟进
    public String designers;

    /**
     * Returns the stored text, or "0" when the field is null; for example null gives "0" and "12"
     * is returned unchanged. Only null is replaced, so an empty string comes back empty.
     */
    public String getAccessOdds() {
        return accessOdds == null ? "0" : accessOdds;
    }

    public String getAlreadyAccess() {
        return alreadyAccess == null ? "0" : alreadyAccess;
    }

    public String getAudited() {
        return audited == null ? "0" : audited;
    }

    public String getAuditeds() {
        return auditeds == null ? "0" : auditeds;
    }

    public String getAwaitAccess() {
        return awaitAccess == null ? "0" : awaitAccess;
    }

    public String getDecorateNum() {
        return decorateNum == null ? "0" : decorateNum;
    }

    public String getDesignerNum() {
        return designerNum == null ? "0" : designerNum;
    }

    public String getDesigners() {
        return designers == null ? "0" : designers;
    }

    public String getFollowUp() {
        return followUp == null ? "0" : followUp;
    }

    public String getNoAudited() {
        return noAudited == null ? "0" : noAudited;
    }

    public String getNotAccess() {
        return notAccess == null ? "0" : notAccess;
    }

    public PageResult<T> getPageInfo() {
        return pageInfo;
    }

    /**
     * Passing null is allowed; getAccessOdds will then report "0" while the field itself stays
     * null.
     */
    public void setAccessOdds(String accessOdds) {
        this.accessOdds = accessOdds;
    }

    public void setAlreadyAccess(String alreadyAccess) {
        this.alreadyAccess = alreadyAccess;
    }

    public void setAudited(String audited) {
        this.audited = audited;
    }

    public void setAuditeds(String auditeds) {
        this.auditeds = auditeds;
    }

    public void setAwaitAccess(String awaitAccess) {
        this.awaitAccess = awaitAccess;
    }

    public void setDecorateNum(String decorateNum) {
        this.decorateNum = decorateNum;
    }

    public void setDesignerNum(String designerNum) {
        this.designerNum = designerNum;
    }

    public void setDesigners(String designers) {
        this.designers = designers;
    }

    public void setFollowUp(String followUp) {
        this.followUp = followUp;
    }

    public void setNoAudited(String noAudited) {
        this.noAudited = noAudited;
    }

    public void setNotAccess(String notAccess) {
        this.notAccess = notAccess;
    }

    /**
     * Replaces the whole page; the counters are left as they are.
     */
    public void setPageInfo(PageResult<T> pageInfo) {
        this.pageInfo = pageInfo;
    }
}
