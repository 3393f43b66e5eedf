/*
 * Receives the broadcaster-side WebSocket events and keeps the push fragment's connection flag and
 * socket field current. Handshakes other than 101, and failures whose message is present and
 * differs from closedMessage, trigger retryConnect. Text frames are parsed into LiveMsgBean: a
 * getModeCamera type updates the stats on the UI thread, and a getModeScreen type adds a danmu
 * when the input dialog allows it.
 */
package app.live;

import android.support.annotation.Nullable;
import android.util.Log;

import com.albelio.cloudmp.bean.LiveMsgBean;
import com.albelio.cloudmp.ui.live.PushFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class PushSocketListener extends WebSocketListener {
  public final PushFragment fragment;

  public PushSocketListener(PushFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onOpen(WebSocket webSocket, Response response) {
    super.onOpen(webSocket, response);
    Log.e("PushFragment", "接受消息response：" + response.toString());
    // 101 is the WebSocket handshake success status; any other response is treated as a failed
    // connection.
    PushFragment.setConnected(fragment, response.code() == 101);
    if (!PushFragment.isConnected(fragment)) {
      // 连接不成功
      fragment.retryConnect();
    } else {
      Log.e("PushFragment", "WebSocket 连接成功");
    }
  }

  @Override
  public void onClosed(WebSocket webSocket, int code, String reason) {
    super.onClosed(webSocket, code, reason);
    // Closing and closed both clear the socket and the flag, so sends are no longer attempted on a
    // socket that is shutting down.
    fragment.webSocket = null;
    PushFragment.setConnected(fragment, false);
  }

  @Override
  public void onClosing(WebSocket webSocket, int code, String reason) {
    super.onClosing(webSocket, code, reason);
    fragment.webSocket = null;
    PushFragment.setConnected(fragment, false);
  }

  @Override
  public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
    super.onFailure(webSocket, t, response);
    Log.e("PushFragment", "异常：" + t.getMessage());
    PushFragment.setConnected(fragment, false);
    // A failure with an empty message, or one equal to closedMessage, ends without a retry.
    if (!StringUtils.isEmpty(t.getMessage())
        && !fragment.closedMessage.equals(t.getMessage())) {
      // 进行重连
      fragment.retryConnect();
    }
  }

  @Override
  public void onMessage(WebSocket webSocket, String text) {
    super.onMessage(webSocket, text);
    Log.e("PushFragment", "接受消息text：" + text);
    LiveMsgBean liveMsgBean =
        GsonUtils.fromJson(text.toString(), LiveMsgBean.class);
    if (liveMsgBean.getType() == PushFragment.getModeCamera()) {
      // Stats go through LiveStatsUpdater posted to the count view, so the view and counters
      // change on the UI thread.
      PushFragment.getCountView(fragment).post(new LiveStatsUpdater(this, liveMsgBean));
    } else if (liveMsgBean.getType() == PushFragment.getModeScreen()) {
      // Danmu are shown only once the input dialog exists and its mDanmuOpen switch is on;
      // otherwise the message is dropped.
      if (PushFragment.getInputDialog(fragment) != null) {
        if (PushFragment.getInputDialog(fragment).mDanmuOpen) {
          // 弹幕消息
          PushFragment.getDanmuMgr(fragment).addDanmu(
              "", liveMsgBean.getNickName(), liveMsgBean.getMsgContent());
        }
      }
    }
  }

  @Override
  public void onMessage(WebSocket webSocket, ByteString bytes) {
    super.onMessage(webSocket, bytes);
    // Binary frames are only logged as UTF-8 text.
    Log.e("PushFragment", "接受消息bytes：" + bytes.utf8());
  }
}
