/*
 * Receives the viewer-side live WebSocket events and keeps the activity's connection flag and
 * socket field in step with them. A failed handshake, or a failure with a message other than
 * closedMessage, triggers reconnect. Text messages are parsed into LiveMsgBean and dispatched by
 * type: likes with online count, danmu, or live end.
 */
package app.live;

import android.support.annotation.Nullable;
import android.util.Log;

import com.albelio.cloudmp.bean.LiveMsgBean;
import com.albelio.cloudmp.ui.live.LookLiveActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class LookLiveSocketListener extends WebSocketListener {
  public final LookLiveActivity activity;

  public LookLiveSocketListener(LookLiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onOpen(WebSocket webSocket, Response response) {
    super.onOpen(webSocket, response);
    Log.e(LookLiveActivity.getLogTag(activity), "接受消息response：" + response.toString());
    // HTTP 101 (Switching Protocols) is the WebSocket handshake success code; any other code
    // counts as a failed connection.
    LookLiveActivity.setSocketConnected(activity, response.code() == 101);
    if (!LookLiveActivity.isConnected(activity)) {
      // 连接不成功
      activity.reconnect();
    } else {
      Log.e(LookLiveActivity.getLogTag(activity), "WebSocket 连接成功");
    }
  }

  @Override
  public void onClosed(WebSocket webSocket, int code, String reason) {
    super.onClosed(webSocket, code, reason);
    // Both closing and closed clear the socket reference and the flag, so whichever arrives first
    // already marks the socket unusable.
    activity.webSocket = null;
    LookLiveActivity.setSocketConnected(activity, false);
  }

  @Override
  public void onClosing(WebSocket webSocket, int code, String reason) {
    super.onClosing(webSocket, code, reason);
    activity.webSocket = null;
    LookLiveActivity.setSocketConnected(activity, false);
  }

  @Override
  public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
    super.onFailure(webSocket, t, response);
    Log.e(LookLiveActivity.getLogTag(activity), "异常：" + t.getMessage());
    LookLiveActivity.setSocketConnected(activity, false);
    // No reconnect happens when the failure has no message or its message equals closedMessage.
    if (!StringUtils.isEmpty(t.getMessage())
        && !activity.closedMessage.equals(t.getMessage())) {
      // 进行重连
      activity.reconnect();
    }
  }

  @Override
  public void onMessage(WebSocket webSocket, String text) {
    super.onMessage(webSocket, text);
    Log.e(LookLiveActivity.getLogTag(activity), "接受消息text：" + text);
    // Every text frame is expected to be LiveMsgBean JSON; a type matching none of the three types
    // below is ignored.
    LiveMsgBean liveMsgBean = GsonUtils.fromJson(text, LiveMsgBean.class);
    if (liveMsgBean.getType() == LookLiveActivity.getLikeType()) {
      // 点赞
      activity.likeCount = liveMsgBean.getLike();
      // likeCount is set on the socket callback thread, while the online count is posted to the
      // view's message queue because views must be updated on the UI thread.
      LookLiveActivity.getOnlineCountView(activity).post(new OnlineCountUpdater(this, liveMsgBean));
    } else if (liveMsgBean.getType() == LookLiveActivity.getDanmuType()) {
      // 弹幕
      LookLiveActivity.getDanmuManager(activity)
          .addDanmu("", liveMsgBean.getNickName(), liveMsgBean.getMsgContent());
    } else if (liveMsgBean.getType() == LookLiveActivity.getCloseType()) {
      // 结束直播
      if (liveMsgBean.getState() != null && !liveMsgBean.getState()) {
        // The screen finishes only when state is present and false; a null or true state leaves it
        // open.
        activity.finish();
      }
    }
  }

  @Override
  public void onMessage(WebSocket webSocket, ByteString bytes) {
    super.onMessage(webSocket, bytes);
    // Binary frames are decoded as UTF-8 and only logged.
    String messageString = bytes.utf8();
    Log.e(LookLiveActivity.getLogTag(activity), "接受消息bytes：" + messageString);
  }
}
