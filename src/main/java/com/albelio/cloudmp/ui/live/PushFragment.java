/*
 * Runs the broadcaster's side of a live room: it pushes the camera stream with the Tencent pusher
 * and talks to the room over an OkHttp WebSocket. The push URL, room id and title come in as
 * arguments. initContent binds the views, builds the chat list, danmaku manager, input dialog and
 * pusher, then calls startPush with the first "###" segment of the URL. initData opens the socket,
 * whose PushSocketListener sees this fragment through the static accessors at the end of the
 * class. The first push-success event starts the pulse animation, a one-second counter task and a
 * 15-second ping task. onDestroyView and release tear these down, sharing closeWebSocket and
 * stopPusherAndPreview.
 */
package com.albelio.cloudmp.ui.live;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.BarrageBean;
import com.albelio.cloudmp.bean.TCChatEntity;
import com.albelio.cloudmp.model.req.CloseReq;
import com.albelio.cloudmp.widget.TcInputTextMsgDialog;
import com.albelio.cloudmp.widget.beauty.BeautyPanel;
import com.albelio.cloudmp.widget.beauty.PusherBeautyKit;
import com.albelio.cloudmp.widget.danmaku.TcDanmuMgr;
import com.albelio.cloudmp.widget.like.TcHeartLayout;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.config.UrlConfig;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.contract.DataListener;
import app.live.TimeCounterTask;
import app.live.DanmuPostTask;
import app.live.EndLiveObserver;
import app.live.ProtocolLinkSpan;
import app.live.PushSocketListener;
import app.live.ChatMessageAddTask;
import app.live.StopLiveClickListener;
import app.live.chat.ChatListAdapter;
import app.image.ImageUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import master.flame.danmaku.controller.IDanmakuView;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PushFragment extends BaseBarFragment implements DataListener, TcInputTextMsgDialog.OnTextSendListener, View.OnTouchListener {
    private static final String TAG = "PushFragment";
    /**
     * Bundle keys: newInstance writes them and initArguments reads them back, ARG_1 for the push
     * URL, ARG_2 for the room id and ARG_3 for the title.
     */
    private static final String ARG_1 = "param1";
    private static final String ARG_2 = "param2";
    private static final String ARG_3 = "param3";

    public TXCloudVideoView cameraView;
    public ListView chatListView;
    public BeautyPanel beautyPanel;
    public Button sendButton, flashButton, switchCameraButton, beautyButton, muteButton, closeButton;
    public ChatListAdapter chatAdapter;
    public TcHeartLayout heartLayout;
    public TextView timeView;
    public TextView countView;
    public ImageView portraitView;
    public ImageView pulseView;
    public ObjectAnimator pulseAnimator;
    /**
     * Limit in UTF-8 bytes, not characters, checked in onTextSend: 53 three-byte CJK characters
     * make 159 bytes and pass, while 54 make 162 and are rejected.
     */
    public int maxTextBytes = 160;
    /**
     * Time of the last back press that showed the toast; 0 makes the first press always fall
     * outside the 2000 ms window.
     */
    public long lastBackPressTime = 0;
    public ArrayList<TCChatEntity> chatEntities;
    public TcInputTextMsgDialog inputDialog;
    public long likeCount = 0;
    public long onlineCount = 0;
    /**
     * Single daemon thread that, despite its name, runs the TimeCounterTask from
     * startHeartbeatTask; shutdownChatScheduler stops it.
     */
    public ScheduledExecutorService chatScheduler =
            new ScheduledThreadPoolExecutor(1, new
                    BasicThreadFactory.Builder().namingPattern("scheduled-pool-%d").daemon(true).build());

    public long lastTime = 0;

    public String pushUrl;
    public String liveTitle;

    public String roomId;
    /**
     * Flipped by the switch button together with switchCamera, and read by startPush to decide
     * whether to call switchCamera once after the preview starts.
     */
    public boolean cameraFront = true;
    public Boolean muted = false;
    public Boolean flashOn = false;

    public TXLivePushConfig pushConfig;
    public TXLivePusher livePusher;

    public TcDanmuMgr danmuMgr;

    /**
     * startPush compares the return of startPusher with this value to choose the license-failure
     * dialog.
     */
    public int errorCode = -5;

    public WebSocket webSocket;
    public OkHttpClient okHttpClient;
    public Request request;


    /**
     * Runs the ping task from scheduleHeartbeat. shutdown cancels its periodic task, because the
     * executor's default policy drops periodic tasks on shutdown.
     */
    public ScheduledExecutorService heartbeatScheduler = new ScheduledThreadPoolExecutor(1, new BasicThreadFactory.Builder().namingPattern("scheduled-pool-%d").daemon(true).build());
    public WebSocketListener socketListener;


    /**
     * Written only through setConnected by the socket listener; isSocketOpen needs both this flag
     * and a non-null socket.
     */
    public boolean connected = false;
    public int retryCount = 0;

    public static int PUSH_MODE_CAMERA = 1;
    public static int PUSH_MODE_SCREEN = 2;
    public String closedMessage = "Socket closed";
    public int chatListLimit = 1 * 1000;
    public int chatListTrimSize = 900;


    /**
     * The listener gets this instance before any view is bound, so it must not touch views until
     * the socket opens in initData.
     */
    public PushFragment() {
        socketListener = new PushSocketListener(this);
    }

    /**
     * Stores the three strings under ARG_1 to ARG_3 for initArguments; any of them may be null,
     * and startPush turns an empty URL into "".
     */
    public static PushFragment newInstance(String pushUrl, String roomId, String title) {
        PushFragment fragment = new PushFragment();
        Bundle args = new Bundle();
        args.putString(ARG_1, pushUrl);
        args.putString(ARG_2, roomId);
        args.putString(ARG_3, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 关闭WebSocket
     */

    public void closeWebSocket() {
        // A socket that is created and marked connected is closed with code 1001; a socket still
        // opening is cancelled. Without a request, the failure a cancel reports starts no reconnect.
        request = null;
        if (isSocketOpen()) {
            webSocket.close(1001, "客户端主动关闭连接");
        } else if (webSocket != null) {
            webSocket.cancel();
        }
    }

    public static int getModeCamera() {
        return PUSH_MODE_CAMERA;
    }

    public static int getModeScreen() {
        return PUSH_MODE_SCREEN;
    }


    /**
     * Nulling the manager makes the null checks in onPause and onResume skip it after the view is
     * destroyed.
     */
    public final void destroyDanmu() {
        if (danmuMgr != null) {
            danmuMgr.destroy();
            danmuMgr = null;
        }
    }

    /**
     * Needs beautyPanel, so bindViews must run first; the kit lets the panel drive the pusher's
     * beauty settings, and pushConfig is kept because startPush and the 1103 event change it
     * later.
     */
    public final void initPusher() {
        livePusher = new TXLivePusher(getActivity());
        pushConfig = new TXLivePushConfig();
        pushConfig.setVideoEncodeGop(5);
        livePusher.setConfig(pushConfig);

        PusherBeautyKit beautyKit = new PusherBeautyKit(livePusher);
        beautyPanel.setProxy(beautyKit);
    }

    /**
     * WebSocket 是否已连接
     */
    public boolean isSocketOpen() {
        return this.webSocket != null && this.connected;
    }

    /**
     * 绑定点击事件
     */

    public final void bindClicks() {
        // The send button opens the chat input; its text comes back through onTextSend.
        sendButton.setOnClickListener(v -> showInputDialog());

        // Turning the flash off logs "闪光灯" plus the SDK's boolean result. Turning it on stores the
        // SDK result in flashOn, so a failure leaves the flag false and shows a toast; a success
        // returns without logging.
        flashButton.setOnClickListener(v -> {
            String resultStr = "闪光灯";
            if (flashOn) {
                flashOn = false;
                resultStr += livePusher.turnOnFlashLight(flashOn);
            } else {
                flashOn = true;
                flashOn = livePusher.turnOnFlashLight(flashOn);
                if (flashOn) {
                    return;
                }
                resultStr = "打开闪光灯失败";
                ToastUtils.showShort(resultStr);
            }
            Log.e(TAG, resultStr);
        });

        switchCameraButton.setOnClickListener(v -> {
            cameraFront = !cameraFront;
            livePusher.switchCamera();
        });

        // isShown also needs the parent chain to be visible, so a hidden parent makes this choose
        // VISIBLE.
        beautyButton.setOnClickListener(view -> beautyPanel.setVisibility(beautyPanel.isShown() ? View.GONE : View.VISIBLE));

        // Keeps the muted flag, the pusher and the button icon in step; startPush also applies
        // muted when it starts pushing.
        muteButton.setOnClickListener(view -> {
            if (muted) {
                muted = false;
                livePusher.setMute(muted);
                muteButton.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_unmute));
            } else {
                muted = true;
                livePusher.setMute(muted);
                muteButton.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_mute));
            }
        });

        closeButton.setOnClickListener(v -> onBackPressedAction());
    }


    /**
     * 关闭直播间
     *
     * @param liveRoomId 直播间id
     */
    public final void closeRoom(String liveRoomId) {
        // A null or empty id sends nothing. Otherwise the close request's result goes to
        // EndLiveObserver, and addDisposable ties the observer to this fragment's lifetime.
        if (!StringUtils.isEmpty(liveRoomId)) {
            ApiObserver observer = new ApiObserver(_mActivity, new EndLiveObserver(this));
            CloudApi.instance().submitClose(observer, new CloseReq(liveRoomId));
            addDisposable(observer);
        }
    }


    /**
     * 重试连接
     */
    public void retryConnect() {
        // With retryCount starting at 0 this allows 11 attempts, 0 through 10, each after a 3 s
        // sleep on the calling thread. If the sleep is interrupted, that attempt is skipped and
        // the count does not grow.
        if (retryCount <= 10) {
            try {
                Thread.sleep(3 * 1000);
                // 需要重连
                connectWebSocket();
                retryCount++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "please check url or network");
        }
    }

    /**
     * connect WebSocket
     */
    public void connectWebSocket() {
        if (isSocketOpen()) {
            Log.e(TAG, "WebSocket 已经连接！");
            return;
        }

        // The client and request exist only after openWebSocket; before that the call does
        // nothing. The new socket is stored in webSocket, so sends use the latest one.
        if (okHttpClient != null && request != null) {
            //创建WebSocket
            webSocket = okHttpClient.newWebSocket(request, socketListener);
        }
    }

    /**
     * Stretches the dialog to the full display width and asks for the soft keyboard before showing
     * it.
     */
    public final void showInputDialog() {
        WindowManager wm = getActivity().getWindowManager();

        Point outSize = new Point();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = inputDialog.getWindow().getAttributes();
        // 获取宽高到outSize对象中
        display.getSize(outSize);
        // 设置宽度
        lp.width = outSize.x;

        inputDialog.getWindow().setAttributes(lp);
        inputDialog.setCancelable(true);
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        inputDialog.show();
    }

    /**
     * Fades the pulse view from opaque to clear and back once a second, forever; a non-null
     * pulseAnimator also marks the live timers as already started in onPushEvent.
     */
    public final void startPulseAnimation() {
        pulseAnimator = ObjectAnimator.ofFloat(pulseView, "alpha", 1f, 0f, 1f);
        pulseAnimator.setDuration(1000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.start();
    }

    public final void startHeartbeatTask() {
        // Ticks every second after a 1 s delay on chatScheduler. It is started on the first push
        // success only.
        chatScheduler.scheduleAtFixedRate(new TimeCounterTask(this), 1, 1, TimeUnit.SECONDS);
    }

    public final void shutdownHeartbeat() {
        if (heartbeatScheduler != null) {
            heartbeatScheduler.shutdown();
        }
    }

    public final void cancelPulseAnimation() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    /**
     * Needs livePusher and pushConfig from initPusher. It is called from push errors,
     * onDestroyView, release and stopPushing, and the listener is detached so no later events
     * reach PusherEventListener.
     */
    public final void stopPusherAndPreview() {
        livePusher.stopPusher();
        livePusher.stopCameraPreview(true);
        livePusher.setPushListener(null);

        livePusher.stopPusher();
        cameraView.setVisibility(View.GONE);
        pushConfig.setPauseImg(null);
    }

    public final void shutdownChatScheduler() {
        if (chatScheduler != null) {
            chatScheduler.shutdown();
        }
    }

    /**
     * The URL ends with the room id and the user id, so roomId "42" and user id 7 give
     * ".../webSocket/42/7". The client and request are kept in fields so connectWebSocket can open
     * a new socket with them.
     */
    public final void openWebSocket() {

        okHttpClient = new OkHttpClient.Builder()
                //设置断开自动重连
                .retryOnConnectionFailure(true)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();
        String url = UrlConfig.WEBSOCKET_URL + "fss-center/api/open/webSocket/" + roomId + "/" + SpHelper.getUserInfo().getId();
        request = new Request.Builder().url(url).build();
        //创建WebSocket
        webSocket = okHttpClient.newWebSocket(request, socketListener);
    }

    /**
     * The raw stream is opened only to fill typedValue with the resource's density and is then
     * closed. Setting inTargetDensity to that same density makes decodeResource keep the bitmap at
     * its stored size instead of scaling it to the screen.
     */
    public final Bitmap decodeRawBitmap(Resources resources, int id) {
        TypedValue typedValue = new TypedValue();
        InputStream in = resources.openRawResource(id, typedValue);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTargetDensity = typedValue.density;
        return BitmapFactory.decodeResource(resources, id, options);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_push;
    }


    /**
     * 添加控件
     */
    public final void bindViews(View view) {
        // Must run before initPusher, bindClicks and startPush, which all use these views.
        cameraView = (TXCloudVideoView) view.findViewById(R.id.record_camera_view);
        beautyPanel = (BeautyPanel) view.findViewById(R.id.bottom_layout);
        sendButton = (Button) view.findViewById(R.id.record_btn_message);
        flashButton = (Button) view.findViewById(R.id.record_btn_flash);
        switchCameraButton = (Button) view.findViewById(R.id.record_btn_switch_camera);
        beautyButton = (Button) view.findViewById(R.id.record_btn_beautiful);
        muteButton = (Button) view.findViewById(R.id.record_btn_mute);
        closeButton = (Button) view.findViewById(R.id.record_btn_close);
        chatListView = (ListView) view.findViewById(R.id.live_chat_list);
        portraitView = (ImageView) view.findViewById(R.id.portrait_view);
        heartLayout = (TcHeartLayout) view.findViewById(R.id.heart_layout);
        timeView = (TextView) view.findViewById(R.id.time_view);
        pulseView = (ImageView) view.findViewById(R.id.pulse_view);
        countView = (TextView) view.findViewById(R.id.count_view);
    }


    @Override
    public void initArguments(@NonNull Bundle bundle) {
        pushUrl = bundle.getString(ARG_1);
        roomId = bundle.getString(ARG_2);
        liveTitle = bundle.getString(ARG_3);
    }

    @Override
    public void initContent(@NonNull Bundle bundle, View view) {
        // Root touches are consumed by onTouch, which always returns true.
        view.setOnTouchListener(this);
        bindViews(view);

        timeView.setText(String.format(Locale.US, "%s", "00:00:00"));
        countView.setText("0");

        loadPortrait(portraitView, SpHelper.getUserInfo().getPortrait());

        // Order matters: the input dialog and chat adapter must exist before clicks are bound,
        // initPusher needs beautyPanel, and startPush needs both livePusher and cameraView.
        inputDialog = new TcInputTextMsgDialog(getActivity(), R.style.InputDialog);
        inputDialog.setmOnTextSendListener(this);
        IDanmakuView danmakuView = (IDanmakuView) view.findViewById(R.id.danmaku_view);
        danmuMgr = new TcDanmuMgr(getActivity());
        danmuMgr.setDanmakuView(danmakuView);
        chatEntities = new ArrayList<TCChatEntity>();
        chatAdapter = new ChatListAdapter(getActivity(), chatListView, chatEntities);
        chatListView.setAdapter(chatAdapter);
        initPusher();
        bindClicks();
        //开始推流
        startPush(pushUrl);
    }

    public final void loadPortrait(ImageView portraitView, String url) {
        ImageUtils.loadRoundedImage(getActivity(), portraitView, url, 100, R.mipmap.default_head);
    }

    /**
     * Posting to the UI thread lets callers off the main thread add chat rows through
     * ChatMessageAddTask.
     */
    public final void showChatEntity(TCChatEntity entity) {
        getActivity().runOnUiThread(new ChatMessageAddTask(this, entity));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The socket is opened here, while pushing starts in initContent, so the two start
        // independently.
        openWebSocket();
    }


    /**
     * Stops the danmaku, closes the socket, shuts down both schedulers, cancels the pulse and
     * stops the pusher and preview, so no timer or socket callback outlives the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyDanmu();
        closeWebSocket();
        shutdownChatScheduler();
        shutdownHeartbeat();
        cancelPulseAnimation();
        stopPusherAndPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != danmuMgr) {
            danmuMgr.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (null != danmuMgr) {
            danmuMgr.resume();
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        onBackPressedAction();
        return true;
    }

    /**
     * 按返回，提示是否退出当前的直播
     */

    public final void onBackPressedAction() {
        // A second press within 2000 ms closes the room: a press at t=10000 stores that time, and
        // one at t=11500 gives 1500 < 2000 and calls closeRoom. A press at t=12500 would instead
        // toast again and restart the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            closeRoom(roomId);
        } else {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(_mActivity, R.string.close_live, Toast.LENGTH_SHORT).show();
        }
    }

    public final void scheduleHeartbeat(int periodSeconds) {
        //发送心跳唤醒
        JSONObject ping = new JSONObject();
        try {
            ping.put("ping", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // First ping after 2 s, then every periodSeconds seconds; the same JSON object is reused
        // for each send.
        heartbeatScheduler.scheduleAtFixedRate(new DanmuPostTask(this, ping), 2, periodSeconds, TimeUnit.SECONDS);
    }

    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {

        // Empty text is ignored. Text over maxTextBytes gets a toast and is not sent. Anything
        // else is shown locally as "我:" with type 0, then sent over the socket as BarrageBean JSON
        // with the user's name.
        if (msg.length() == 0) return;
        try {
            int length = msg.getBytes("utf8").length;
            if (length > maxTextBytes) {
                Toast.makeText(getActivity(), "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我:");
        entity.setContent(msg);
        entity.setType(0);
        showChatEntity(entity);
        //需要发送的消息
        BarrageBean bar = new BarrageBean(SpHelper.getUserInfo().getName(), msg);
        String s = com.blankj.utilcode.util.GsonUtils.toJson(bar);
        Log.e(TAG, "发送弹幕：" + s);
        webSocket.send(s);
    }


    /**
     * Turns pusher events into UI and timer actions. Success starts the timers once, the listed
     * errors stop the push, and any other event is ignored.
     */
    private class PusherEventListener implements ITXLivePushListener {

        @Override
        public void onPushEvent(int event, Bundle param) {
            Log.d(TAG, "receive event: " + event + ", " + param.getString("EVT_MSG"));
            // 硬件编码不可用时改用软件编码
            if (event == 1103) {
                Toast.makeText(getActivity(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                // Setting hardware acceleration to 0 and reapplying the config makes the running
                // pusher use software encoding.
                pushConfig.setHardwareAcceleration(0);
                livePusher.setConfig(pushConfig);
            }
            if (event == 1002) {
                Log.d(TAG, "推流成功");
                // Repeated success events, such as after a reconnect, find pulseAnimator set and
                // do not schedule the timers a second time.
                if (pulseAnimator == null) {
                    startPulseAnimation();
                    startHeartbeatTask();
                    scheduleHeartbeat(15);
                }
                return;
            }
            String msg;
            // Only these five codes reach the toast and stopPusherAndPreview; any other
            // non-success event returns early.
            if (event == -1301) {
                msg = "推流失败[打开摄像头失败]";
            } else if (event == -1302) {
                msg = "推流失败[打开麦克风失败]";
            } else if (event == -1307 || event == -1313) {
                msg = "推流失败[网络断开]";
            } else if (event == -1308) {
                msg = "推流失败[录屏启动失败]";
            } else {
                if (event == 1003) {
                    Log.e(TAG, "[打开闪光灯失败]");
                }
                return;
            }
            Log.e(TAG, msg);
            ToastUtils.showShort(msg);
            stopPusherAndPreview();
        }

        @Override
        public void onNetStatus(Bundle status) {
        }
    }

    public final boolean startPush(String pushUrl) {
        String rtmpURL;
        if (TextUtils.isEmpty(pushUrl) || pushUrl.split("###").length <= 0) {
            rtmpURL = "";
        } else {
            String[] strings = pushUrl.split("###");
            rtmpURL = strings[0];
        }

        cameraView.setVisibility(View.VISIBLE);
        livePusher.setPushListener(new PusherEventListener());


        // The bundled background image is set as the pause image before the config is applied to
        // the pusher.
        Bitmap bitmap = decodeRawBitmap(getResources(), R.mipmap.bg_push_background);
        pushConfig.setPauseImg(bitmap);
        pushConfig.setPauseImg(300, 5);
        pushConfig.setPauseFlag(1);
        livePusher.setMute(muted);

        livePusher.setConfig(pushConfig);

        livePusher.startCameraPreview(cameraView);
        // cameraFront is false only after an odd number of switch-button presses, so one switch
        // after the preview starts brings back that side.
        if (!cameraFront) {
            livePusher.switchCamera();
        }

        int startSuccess = livePusher.startPusher(rtmpURL.trim());

        if (startSuccess == errorCode) {
            String betweenStr = "License 校验失败" +
                    " 详情请点击[";
            String linkStr = betweenStr + "License 使用指南";

            // start is the length of "License 校验失败 详情请点击[", which is 12 + 7 = 19, and end adds the
            // 12 characters of "License 使用指南" to reach 31. The colour and the clickable span
            // therefore cover only the guide title, not the brackets, in the 32-character text.
            int start = betweenStr.length();
            int end = linkStr.length();

            SpannableStringBuilder ssb = new SpannableStringBuilder("License 校验失败" + " 详情请点击[License 使用指南]");

            ProtocolLinkSpan myURLSpan = new ProtocolLinkSpan(this);
            ssb.setSpan(new ForegroundColorSpan(Color.BLUE), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(myURLSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = new TextView(getActivity());
            // LinkMovementMethod is needed for the ProtocolLinkSpan to get taps inside the
            // dialog's TextView.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(ssb);
            textView.setPadding(20, 0, 20, 0);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("推流失败")
                    .setView(textView)
                    .setPositiveButton("确定", new StopLiveClickListener(this))
                    .show();
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Frees the pusher and the room socket once the room is closed and the end screen opens.
     */
    public void release() {
        closeWebSocket();
        stopPusherAndPreview();
    }

    /**
     * Static accessors give the helper classes in app.live, such as the socket listener and posted
     * tasks, access to this fragment's views, chat data and connection flag.
     */
    public static ArrayList<TCChatEntity> getChatEntities(PushFragment fragment) {
        return fragment.chatEntities;
    }

    public static ChatListAdapter getChatAdapter(PushFragment fragment) {
        return fragment.chatAdapter;
    }

    public static TextView getCountView(PushFragment fragment) {
        return fragment.countView;
    }

    public static TextView getTimeView(PushFragment fragment) {
        return fragment.timeView;
    }

    public static TcHeartLayout getHeartLayout(PushFragment fragment) {
        return fragment.heartLayout;
    }

    public static TcDanmuMgr getDanmuMgr(PushFragment fragment) {
        return fragment.danmuMgr;
    }

    public static TcInputTextMsgDialog getInputDialog(PushFragment fragment) {
        return fragment.inputDialog;
    }

    public static boolean isConnected(PushFragment fragment) {
        return fragment.connected;
    }

    public static void setConnected(PushFragment fragment, boolean connected) {
        fragment.connected = connected;
    }

    public static void stopPushing(PushFragment fragment) {
        fragment.stopPusherAndPreview();
    }
}
