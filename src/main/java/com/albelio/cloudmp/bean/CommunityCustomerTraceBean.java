/*
 * Stores a trace entry's time, text and platform name as plain strings; the time is never parsed,
 * so sorting or formatting entries by time is left to callers.
 */
package com.albelio.cloudmp.bean;

/**
 * Trace record of a community customer.
 */
public class CommunityCustomerTraceBean {

    public String traceTime;
    public String traceInfo;
    public String platformName;

    public String getTraceTime() {
        return traceTime;
    }

    public void setTraceTime(String traceTime) {
        this.traceTime = traceTime;
    }

    public String getTraceInfo() {
        return traceInfo;
    }

    public void setTraceInfo(String traceInfo) {
        this.traceInfo = traceInfo;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }
}
