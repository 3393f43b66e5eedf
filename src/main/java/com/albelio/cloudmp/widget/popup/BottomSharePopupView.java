/*
 * Bottom sheet that shows a grid of share targets, chosen by the type passed in, and hands the
 * tapped target's constant to the listener after the sheet has dismissed. getTypes decides which
 * constants are listed and getSpan the number of columns, while getNameByType and getIconByType
 * turn each constant into a label and an icon when a cell is bound. The cancel button only
 * dismisses.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部分享弹窗
 */

public class BottomSharePopupView extends BottomPopupView {

    /**
     * The values 1 to 7 serve both as the type given to the constructor and as the cell ids
     * reported back; only DOWNLOAD, WECHAT and WECHAT_FRIENDS select a set in getTypes.
     */
    public static final int DOWNLOAD = 1; //下载海报
    public static final int WECHAT = 2; //微信好友
    public static final int WECHAT_FRIENDS = 3; //微信朋友圈

    public static final int SEND_WECHAT = 4; //发微信
    public static final int SEND_DING = 5; //发钉钉

    public static final int EMAIL = 6; //发邮件
    public static final int OTHER = 7; //其他应用

    public final Context context;
    public final int type;
    public final OnShareClickedListener listener;

    public BottomSharePopupView(@NonNull Context context, int type, OnShareClickedListener listener) {
        super(context);
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bottom_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(context, getSpan()));

        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_share, getTypes()) {
            @Override
            public void convert(BaseViewHolder helper, Integer item) {
                helper.setText(R.id.name, getNameByType(item)).setImageResource(R.id.icon, getIconByType(item));
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null listener makes taps do nothing, and the sheet stays open.
                if (listener != null) {
                    // Each cell's data is its constant, so the listener gets that value, e.g. a
                    // tap on the email cell reports 6.
                    Integer item = (Integer) adapter.getItem(position);
                    dismissWith(() -> {
                        listener.onShareClicked(item);
                    });
                }
            }
        });
    }

    private int getSpan() {
        switch (type) {
            default:
                // DOWNLOAD lays out its three targets in three columns; every other type,
                // including ones with no targets, uses two.
                return 2;
            case DOWNLOAD:
                return 3;
        }
    }

    private List<Integer> getTypes() {
        List<Integer> types = new ArrayList<>();
        // DOWNLOAD lists DOWNLOAD, WECHAT and WECHAT_FRIENDS; WECHAT lists SEND_WECHAT and
        // SEND_DING; WECHAT_FRIENDS lists EMAIL and OTHER; any other type gives an empty list and
        // so an empty grid.
        switch (type) {
            case DOWNLOAD:
                types.add(DOWNLOAD);
                types.add(WECHAT);
                types.add(WECHAT_FRIENDS);
                break;
            case WECHAT:
                types.add(SEND_WECHAT);
                types.add(SEND_DING);
                break;
            case WECHAT_FRIENDS:
                types.add(EMAIL);
                types.add(OTHER);
                break;
        }
        return types;
    }

    private String getNameByType(int type) {
        switch (type) {
            // DOWNLOAD has no case of its own and takes its label from the default branch, as does
            // any unknown value.
            default:
                return "下载海报";
            case WECHAT:
                return "微信好友";
            case WECHAT_FRIENDS:
                return "微信朋友圈";
            case SEND_WECHAT:
                return "发微信";
            case SEND_DING:
                return "发钉钉";
            case EMAIL:
                return "发邮件";
            case OTHER:
                return "其它应用";
        }
    }

    private int getIconByType(int type) {
        switch (type) {
            // The default branch returns the same drawable as DOWNLOAD, so unknown values show
            // that icon.
            default:
                return R.drawable.map_img_xz_default;
            case DOWNLOAD:
                return R.drawable.map_img_xz_default;
            case WECHAT:
                return R.drawable.qkj_wx;
            case WECHAT_FRIENDS:
                return R.drawable.map_img_dhb;
            case SEND_WECHAT:
                return R.drawable.qkj_wx;
            case SEND_DING:
                return R.drawable.map_img_dd;
            case EMAIL:
                return R.drawable.map_img_email;
            case OTHER:
                return R.drawable.map_img_qt;
        }
    }

    public interface OnShareClickedListener {
        void onShareClicked(Integer itemType);
    }
}
