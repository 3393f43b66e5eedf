// Stand-in for the WeCom (WeWork) share SDK's WWMediaMessage and its WWMediaObject base.
package com.tencent.wework.api.model;

public class WWMediaMessage extends BaseMessage {

    public String appPkg;
    public String appName;
    public String title;
    public String description;

    public abstract static class WWMediaObject extends WWMediaMessage {

        public String appId;
        public String agentId;
        public String schema;
    }
}
