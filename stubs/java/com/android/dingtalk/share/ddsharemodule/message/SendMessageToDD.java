// Stand-in for the DingTalk share SDK's SendMessageToDD and its Req.
package com.android.dingtalk.share.ddsharemodule.message;

public class SendMessageToDD {

    public static class Req extends BaseReq {

        public DDMediaMessage mMediaMessage;
    }
}
