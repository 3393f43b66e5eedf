// Stand-in for the WeCom (WeWork) share SDK's WWSimpleRespMessage: the reply to a sent message.
package com.tencent.wework.api.model;

public class WWSimpleRespMessage extends BaseMessage {

    public int errCode;
    public String errMsg;
}
