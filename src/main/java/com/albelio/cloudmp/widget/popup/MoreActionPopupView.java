/*
 * Builds a small attached menu whose entries depend on a screen type code passed at construction,
 * and routes taps on those entries to a listener. initList fills mList once in the constructor; an
 * empty type or a code outside "1" to "13" leaves the menu empty. Each entry carries a display
 * label and an action id, and onCreate binds mList to a RecyclerView that shows the label on each
 * row. A tap closes the popup and then calls the listener method chosen by the entry's action id.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.AttachBean;
import com.lxj.xpopup.core.AttachPopupView;
import com.tencent.wwapi.R;

import app.model.DividerItemDecoration;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 更多 按钮
 */
public class MoreActionPopupView extends AttachPopupView {

    public Context context;
    public RecyclerView mRv;
    /**
     * Menu entries in display order; filled only by initList, before onCreate binds the list to
     * the adapter.
     */
    public List<AttachBean> mList = new ArrayList<>();

    public MoreActionPopupView(@NonNull Context context, String type) {
        super(context);
        this.context = context;
        initList(type, false, false);
    }

    /**
     * isSolve adds the edit and delete entries and enableCopy adds the copy-order entry, but only
     * for the type codes whose branches check these flags.
     */
    public MoreActionPopupView(@NonNull Context context, String type, boolean isSolve,
                               boolean enableCopy) {
        super(context);
        this.context = context;
        initList(type, isSolve, enableCopy);
    }

    /**
     * Lets the listener be supplied up front instead of through setListener; either way it is read
     * at tap time, so setting it after construction also works.
     */
    public MoreActionPopupView(@NonNull Context context, String type, onAttachAddListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initList(type, false, false);
    }

    @Override
    public int getImplLayoutId() {
        return 2131493527;
    }

    public onAttachAddListener listener;

    @Override
    public Drawable getPopupBackground() {
        return ContextCompat.getDrawable(context, 2131230936);
    }

    /**
     * Type codes are compared as exact strings, so "01" matches nothing. Entry ids are separate
     * from type codes: type "1" produces entries with ids "1" and "11".
     */
    private void initList(String type, boolean isSolve, boolean enableCopy) {
        if (StringUtils.isEmpty(type)) {
            return;
        }
        if ("1".equals(type)) {
            mList.add(new AttachBean("新增日程", "1", -1));
            mList.add(new AttachBean("离店短信", "11", -1));
        } else if ("2".equals(type)) {
            mList.add(new AttachBean("新增报备", "2", -1));
        } else if ("3".equals(type)) {
            mList.add(new AttachBean("新增日程", "1", -1));
            mList.add(new AttachBean("新增报备", "2", -1));
            mList.add(new AttachBean("离店短信", "11", -1));
        } else if ("4".equals(type)) {
            mList.add(new AttachBean("消息设置", "3", -1));
            mList.add(new AttachBean("标记为已读", "4", -1));
        } else if ("5".equals(type)) {
            if (isSolve) {
                mList.add(new AttachBean("修改", "5", -1));
                mList.add(new AttachBean("删除", "6", -1));
            }
            if (enableCopy) {
                mList.add(new AttachBean("复制订单", "12", -1));
            }
            mList.add(new AttachBean("打印小票", "7", -1));
            mList.add(new AttachBean("离店短信", "11", -1));
            mList.add(new AttachBean("下载服务卡", "13", -1));
        } else if ("6".equals(type)) {
            if (enableCopy) {
                mList.add(new AttachBean("复制订单", "12", -1));
            }
            mList.add(new AttachBean("打印小票", "7", -1));
            mList.add(new AttachBean("离店短信", "11", -1));
            mList.add(new AttachBean("下载服务卡", "13", -1));
        } else if ("7".equals(type)) {
            if (isSolve) {
                mList.add(new AttachBean("修改", "5", -1));
                mList.add(new AttachBean("删除", "6", -1));
            }
            if (enableCopy) {
                mList.add(new AttachBean("复制订单", "12", -1));
            }
            mList.add(new AttachBean("离店短信", "11", -1));
            mList.add(new AttachBean("下载服务卡", "13", -1));
        } else if ("8".equals(type)) {
            mList.add(new AttachBean("删除线索", "8", -1));
        } else if ("9".equals(type)) {
            mList.add(new AttachBean("发送", "9", -1));
        } else if ("10".equals(type)) {
            mList.add(new AttachBean("目标编辑", "10", -1));
            mList.add(new AttachBean("发送", "9", -1));
        } else if ("11".equals(type)) {
            mList.add(new AttachBean("离店短信", "11", -1));
            mList.add(new AttachBean("下载服务卡", "13", -1));
        } else if ("12".equals(type)) {
            mList.add(new AttachBean("打印小票", "7", -1));
            mList.add(new AttachBean("删除草稿", "14", -1));
        } else if ("13".equals(type)) {
            mList.add(new AttachBean("打印小票", "7", -1));
        }
    }

    @Override
    public void onCreate() {
        mRv = findViewById(com.albelio.cloudmp.R.id.rv_data);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new DividerItemDecoration(context, 2131231012, 1));
        mRv.setAdapter(new BaseQuickAdapter<AttachBean, BaseViewHolder>(2131493207, mList) {
            @Override
            public void convert(BaseViewHolder helper, AttachBean item) {
                helper.setText(2131297086, item.getName());
                // -1 marks an entry without an icon; every entry built in initList passes -1, so
                // the icon is hidden on each row.
                if (item.getResId() != -1) {
                    helper.setImageResource(R.id.icon, item.getResId())
                            .setVisible(R.id.icon, true);
                } else {
                    // Set on every bind because rows are recycled, and a reused row would
                    // otherwise keep the previous item's icon visibility.
                    helper.getView(R.id.icon).setVisibility(GONE);
                }
            }
        });
        mRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener the tap does nothing and the popup stays open.
                if (null == listener) {
                    return;
                }
                // The adapter arrives as a raw BaseQuickAdapter, so the item's type is checked
                // before the cast.
                Object object = adapter.getItem(position);
                if (object instanceof AttachBean) {
                    AttachBean bean = (AttachBean) object;
                    // 每个菜单项的 id 对应一个回调
                    if ("1".equals(bean.getId())) {
                        // dismissWith defers the callback until the popup has closed, so anything
                        // the listener opens appears after the menu is gone.
                        dismissWith(() -> listener.onNewSchedule());
                    } else if ("2".equals(bean.getId())) {
                        dismissWith(() -> listener.onNewAttach());
                    } else if ("3".equals(bean.getId())) {
                        dismissWith(() -> listener.onNewSchedule());
                    } else if ("4".equals(bean.getId())) {
                        dismissWith(() -> listener.onNewAttach());
                    } else if ("5".equals(bean.getId())) {
                        dismissWith(() -> listener.onNewSchedule());
                    } else if ("6".equals(bean.getId())) {
                        dismissWith(() -> listener.onNewAttach());
                    } else if ("7".equals(bean.getId())) {
                        dismissWith(() -> listener.onPrintTicket());
                    } else if ("8".equals(bean.getId())) {
                        dismissWith(() -> listener.onClueDelete());
                    } else if ("9".equals(bean.getId())) {
                        dismissWith(() -> listener.onSendEmail());
                    } else if ("10".equals(bean.getId())) {
                        dismissWith(() -> listener.onTargetEdit());
                    } else if ("11".equals(bean.getId())) {
                        dismissWith(() -> listener.onMsgSend());
                    } else if ("12".equals(bean.getId())) {
                        dismissWith(() -> listener.onCopyOrder());
                    } else if ("13".equals(bean.getId())) {
                        dismissWith(() -> listener.onOrderServiceCard());
                    } else if ("14".equals(bean.getId())) {
                        // An id outside these values matches no branch, and the tap is ignored
                        // without closing the popup.
                        dismissWith(() -> listener.onOrderDraftDelete());
                    }
                }
            }
        });
    }

    /**
     * Implementers must provide every callback, even those their menu type never triggers.
     */
    public interface onAttachAddListener {
        void onNewSchedule();

        void onNewAttach();

        void onPrintTicket();

        void onClueDelete();

        void onSendEmail();

        void onTargetEdit();

        void onMsgSend();

        void onCopyOrder();

        void onOrderServiceCard();

        void onOrderDraftDelete();
    }

    public void setListener(onAttachAddListener listener) {
        this.listener = listener;
    }


}
