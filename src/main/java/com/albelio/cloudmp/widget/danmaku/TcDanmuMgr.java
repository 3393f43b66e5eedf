package com.albelio.cloudmp.widget.danmaku;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * Keeps the live page's danmaku (the messages flying over the picture) for its danmaku view;
 * while paused, nothing new is taken.
 */
public class TcDanmuMgr {

    private final Context context;
    private final List<String> danmus = new ArrayList<>();
    private IDanmakuView danmakuView;
    private boolean paused;

    public TcDanmuMgr(Context context) {
        this.context = context;
    }

    public void setDanmakuView(IDanmakuView danmakuView) {
        this.danmakuView = danmakuView;
    }

    public void addDanmu(String headImg, String userName, String text) {
        if (danmakuView == null || paused) {
            return;
        }
        danmus.add(userName + "：" + text);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        danmus.clear();
        danmakuView = null;
    }
}
