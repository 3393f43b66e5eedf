// Stand-in for the DingTalk share SDK's IDDShareApi: the DingTalk app is not here, so it reports not installed and sends nothing.
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

public interface IDDShareApi {

    boolean isDDAppInstalled();

    boolean isDDSupportAPI();

    boolean sendReq(BaseReq req);
}
