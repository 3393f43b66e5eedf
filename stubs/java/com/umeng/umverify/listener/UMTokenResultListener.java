// Stand-in for Umeng umverify's UMTokenResultListener: the one-key login token callback.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
