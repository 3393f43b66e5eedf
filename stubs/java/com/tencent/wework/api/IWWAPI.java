// Stand-in for the WeCom (WeWork) share SDK's IWWAPI: the client app is not here, so it reports not installed and sends nothing.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {

    boolean registerApp(String schema);

    void unregisterApp();

    boolean isWWAppInstalled();

    boolean isWWAppSupportAPI();

    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
