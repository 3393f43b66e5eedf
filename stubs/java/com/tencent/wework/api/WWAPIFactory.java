// Stand-in for the WeCom (WeWork) share SDK's WWAPIFactory: the API it makes finds no WeCom app.
package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.BaseMessage;

public class WWAPIFactory {

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return false;
            }

            @Override
            public void unregisterApp() {
            }

            @Override
            public boolean isWWAppInstalled() {
                return false;
            }

            @Override
            public boolean isWWAppSupportAPI() {
                return false;
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                // The handler is never called, so a caller waiting for a reply gets none; the SDK
                // passes WeCom's reply to handleResp.
                return false;
            }
        };
    }
}
