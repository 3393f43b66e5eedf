// Stand-in for the DingTalk share SDK's BaseReq: base of share requests.
package com.android.dingtalk.share.ddsharemodule.message;

public abstract class BaseReq {

    public String mTransaction;
}
