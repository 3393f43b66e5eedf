// Stand-in for the WeCom (WeWork) share SDK's IWWAPIEventHandler: the reply to a sent message.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {

    void handleResp(BaseMessage resp);
}
