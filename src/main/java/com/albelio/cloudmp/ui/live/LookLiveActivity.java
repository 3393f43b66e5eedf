/*
 * Shows a live broadcast. initView reads the OnLineShowResp from "param1" and sets up the chat
 * list, danmaku manager and text input dialog. initData then starts an FLV live player and opens
 * the room WebSocket, whose LookLiveSocketListener is given this activity. reconnect opens new
 * sockets from the saved client and request, guarded by the connected flag and retryCount. Text
 * the user sends is echoed into the local chat and also sent on the socket as a BarrageBean.
 * onDestroy nulls the request first, which keeps any later reconnect from opening a socket.
 */
package com.albelio.cloudmp.ui.live;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseActivity;
import com.albelio.cloudmp.bean.BarrageBean;
import com.albelio.cloudmp.bean.TCChatEntity;
import com.albelio.cloudmp.model.resp.OnLineShowResp;
import com.albelio.cloudmp.widget.TcInputTextMsgDialog;
import com.albelio.cloudmp.widget.danmaku.TcDanmuMgr;
import com.blankj.utilcode.util.GsonUtils;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.config.UrlConfig;
import app.contract.DataListener;
import app.live.ChatMessageAdder;
import app.live.LookLiveSocketListener;
import app.live.chat.ChatListAdapter;
import app.model.SpHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.controller.IDanmakuView;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

/**
 * 观看直播：播放直播流，房间 WebSocket 收发弹幕、点赞与在线人数
 */
public class LookLiveActivity extends BaseActivity implements DataListener, TcInputTextMsgDialog.OnTextSendListener {

    /** Message types of the room socket, as the push page reads them: 1 stats, 2 danmaku, 3 end. */
    public static final int TYPE_LIKE = 1;
    public static final int TYPE_DANMU = 2;
    public static final int TYPE_CLOSE = 3;

    public String logTag = "LookLiveActivity";

    public OnLineShowResp show;
    public TXCloudVideoView videoView;
    public TXLivePlayer livePlayer;
    public TextView onlineCountView;
    public ListView chatListView;
    public ChatListAdapter chatAdapter;
    /**
     * The same list instance is passed to chatAdapter in initView, so both share one backing list.
     */
    public List<TCChatEntity> chatEntities = new ArrayList<>();
    /** Past maxChatCount messages the list is trimmed back to keepChatCount. */
    public int maxChatCount = 1000;
    public int keepChatCount = 900;
    public TcDanmuMgr danmuManager;
    public TcInputTextMsgDialog inputDialog;

    public int likeCount;
    /**
     * Seeded from the show's online count in initView and displayed in onlineCountView.
     */
    public int onlineCount;

    public OkHttpClient okHttpClient;
    public Request request;
    public WebSocket webSocket;
    /**
     * Tells onDestroy whether to close the socket with a close frame or to cancel it; it is set
     * from outside through setSocketConnected.
     */
    public boolean connected;
    /**
     * Counts reconnect attempts; in this file it is only incremented and never reset.
     */
    public int retryCount;
    public String closedMessage = "Socket closed";

    public static List<TCChatEntity> getChatEntities(LookLiveActivity activity) {
        return activity.chatEntities;
    }

    public static ChatListAdapter getChatAdapter(LookLiveActivity activity) {
        return activity.chatAdapter;
    }

    public static String getLogTag(LookLiveActivity activity) {
        return activity.logTag;
    }

    public static void setSocketConnected(LookLiveActivity activity, boolean connected) {
        activity.connected = connected;
    }

    public static boolean isConnected(LookLiveActivity activity) {
        return activity.connected;
    }

    public static int getLikeType() {
        return TYPE_LIKE;
    }

    public static int getDanmuType() {
        return TYPE_DANMU;
    }

    public static int getCloseType() {
        return TYPE_CLOSE;
    }

    public static TextView getOnlineCountView(LookLiveActivity activity) {
        return activity.onlineCountView;
    }

    public static TcDanmuMgr getDanmuManager(LookLiveActivity activity) {
        return activity.danmuManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_live;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps the screen on while the stream is playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        show = (OnLineShowResp) getIntent().getSerializableExtra("param1");
        videoView = findViewById(R.id.video_view);
        onlineCountView = findViewById(R.id.count_view);
        chatListView = findViewById(R.id.live_chat_list);
        ((TextView) findViewById(R.id.title_view)).setText(show.getTitle());
        onlineCount = show.getOnlineCount();
        onlineCountView.setText(String.valueOf(onlineCount));
        // The adapter receives the ListView and the same chatEntities list, so adding to that list
        // and notifying the adapter updates the visible chat.
        chatAdapter = new ChatListAdapter(this, chatListView, chatEntities);
        chatListView.setAdapter(chatAdapter);
        danmuManager = new TcDanmuMgr(this);
        danmuManager.setDanmakuView((IDanmakuView) findViewById(R.id.danmaku_view));
        inputDialog = new TcInputTextMsgDialog(this, R.style.InputDialog);
        inputDialog.setmOnTextSendListener(this);
        findViewById(R.id.record_btn_message).setOnClickListener(v -> inputDialog.show());
        findViewById(R.id.record_btn_close).setOnClickListener(v -> finish());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        livePlayer = new TXLivePlayer(this);
        livePlayer.setPlayerView(videoView);
        livePlayer.startPlay(show.getFlv(), TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        openWebSocket();
    }

    /**
     * Same room socket as the push page: room id, then the viewer's user id.
     */
    public final void openWebSocket() {
        // The connect, read and write timeouts are each 5 s, and OkHttp retries a failed
        // connection on its own.
        okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();
        // Example: room id 7 and user id 42 give WEBSOCKET_URL followed by
        // fss-center/api/open/webSocket/7/42.
        String url = UrlConfig.WEBSOCKET_URL + "fss-center/api/open/webSocket/" + show.getRoomId() + "/" + SpHelper.getUserInfo().getId();
        request = new Request.Builder().url(url).build();
        webSocket = okHttpClient.newWebSocket(request, new LookLiveSocketListener(this));
    }

    /**
     * Up to 11 attempts over the activity's life, 3 s apart; called on the socket's thread.
     */
    public void reconnect() {
        // retryCount runs from 0 to 10 here, so the eleventh call is the last one that tries;
        // after that only the error is logged.
        if (retryCount <= 10) {
            try {
                // The sleep blocks the calling thread for 3 s before the attempt.
                Thread.sleep(3 * 1000);
                // No new socket is opened if one has already connected or if onDestroy has nulled
                // the request, but the attempt is still counted.
                if (!connected && okHttpClient != null && request != null) {
                    webSocket = okHttpClient.newWebSocket(request, new LookLiveSocketListener(this));
                }
                retryCount++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(logTag, "please check url or network");
        }
    }

    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        // The user's own line is added with the sender name "我:" and type 0, on the UI thread,
        // whether or not a socket exists.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我:");
        entity.setContent(msg);
        entity.setType(0);
        runOnUiThread(new ChatMessageAdder(this, entity));
        if (webSocket != null) {
            // The socket receives JSON of the user's name and the text; with no socket, only the
            // local echo happens.
            webSocket.send(GsonUtils.toJson(new BarrageBean(SpHelper.getUserInfo().getName(), msg)));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Danmaku pauses and resumes together with the activity.
        danmuManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        danmuManager.resume();
    }

    @Override
    public void onDestroy() {
        // Nulled first so that a reconnect sleeping on the socket's thread finds no request and
        // opens nothing.
        request = null;
        if (webSocket != null) {
            // A connected socket is closed with code 1001 and a reason; a socket that is still
            // opening is cancelled, which drops it without a close handshake.
            if (connected) {
                webSocket.close(1001, "客户端主动关闭连接");
            } else {
                webSocket.cancel();
            }
        }
        livePlayer.stopPlay(true);
        danmuManager.destroy();
        super.onDestroy();
    }
}
