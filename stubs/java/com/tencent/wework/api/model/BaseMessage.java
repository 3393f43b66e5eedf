// Stand-in for the WeCom (WeWork) share SDK's BaseMessage: base of sent messages and replies.
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
