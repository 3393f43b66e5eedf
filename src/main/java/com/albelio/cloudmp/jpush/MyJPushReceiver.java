/*
 * Handles JPush notification events. When a notification arrives, a sound is chosen by its builder
 * id. When one is opened, its extras are parsed as a PushBean and the user is routed to a screen.
 * openTargetPage maps the genre code to a fragment started through RouterActivity, or to
 * MainActivity, and passes the skip info as the argument. When there is no foreground Activity,
 * the routing values go to MainActivity as extras instead.
 */
package com.albelio.cloudmp.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.albelio.cloudmp.bean.PushBean;
import com.albelio.cloudmp.ui.MainActivity;
import com.albelio.cloudmp.ui.RouterActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import app.model.SoundPlayer;
import app.model.SpHelper;

public class MyJPushReceiver extends JPushMessageReceiver {

    /**
     * 按 virtualCode 跳转对应页面
     * 0 -> cop_train_base 跳转基础技能培训首页
     * 1 -> cop_train_customer 跳转客户技能培训首页
     * 2 -> customer_detail_method 跳转社群客户详情
     * 3 -> user_clues_lost 跳转线索详情
     * 4 -> app_account_disable 跳转账号申请
     * 5 -> user_clues_audit_list 有审核权限时跳转线索审核 ApprovalTrailFragment
     * 6 -> user_clues_details 跳转线索详情
     * 7 -> app_oms_order_detail 跳转订单详情
     * 8 -> background_feedback 跳转消息详情
     * 9 -> background_schedule 跳转消息详情
     * 10 -> user_clues_list 打开MainActivity，按活动筛选线索
     * 11 -> appeal_describe_detail 跳转物料反馈详情页
     */
    public static void openTargetPage(Activity activity, String skipType, String info, String virtualCode) {

        // fragName stays empty for cases that navigate on their own. Only cases that set it and
        // then break reach the generic startFragment call at the end; cases that set it and return
        // have already started their fragment with an argument.
        String fragName = "";
        // Switching on a String throws NullPointerException when virtualCode is null;
        // onNotifyMessageOpened checks the genre code before calling.
        switch (virtualCode) {
            case "cop_train_base":
                fragName = "CopTrainBaseHomeFragment";
                break;
            case "cop_train_customer":
                fragName = "CopTrainCustomerHomeFragment";
                break;
            case "customer_detail_method":
                // info is read as "id,extra": "12,abc" opens the detail with 12 and extra abc.
                // "12", or any other part count, passes only the first part; split drops trailing
                // empty parts, so "12," counts as one part.
                String[] customerParts = info.split(",");
                if (2 == customerParts.length) {
                    RouterActivity.startFragmentWithExtra(activity, "CommunityCustomerDetailFragment", customerParts[0], false, customerParts[1]);
                } else {
                    RouterActivity.startFragmentWithArg(activity, "CommunityCustomerDetailFragment", customerParts[0]);
                }
                break;
            case "user_clues_lost":
                String[] clueParts = info.split(",");
                if (2 == clueParts.length) {
                    RouterActivity.startFragmentWithExtra(activity, "ClueDetailNewFragment", clueParts[0], false, clueParts[1]);
                } else {
                    // Unlike the customer case, this fallback passes the whole info string rather
                    // than its first part, so "1,2,3" arrives intact.
                    RouterActivity.startFragmentWithArg(activity, "ClueDetailNewFragment", info);
                }
                break;
            case "user_clues_details"://6
                RouterActivity.startFragmentWithArg(activity, "ClueDetailNewFragment", info);
                break;
            case "app_oms_order_detail":
                fragName = "OrderDetailFragment";
                RouterActivity.startFragmentWithArg(activity, fragName, info);
                return;
            case "user_clues_audit_list"://5
                // The audit list opens only when the stored menu grants the audit permission;
                // otherwise a short toast is shown and no navigation happens.
                if (SpHelper.getMenu().isTools_audit_cule()) {
                    fragName = "ApprovalTrailFragment";
                    RouterActivity.startFragmentWithArg(activity, fragName, info);
                } else {
                    ToastUtils.showShort("\u5f53\u524d\u8d26\u53f7\u89d2\u8272\u6ca1\u6709\u5ba1\u6838\u6743\u9650\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
                }
                return;
            case "app_account_disable":
                fragName = "AccountApplyFragment";
                RouterActivity.startFragmentWithArg(activity, fragName, info);
                return;
            case "background_feedback"://8
            case "background_schedule"://9
                // Both message types open the same detail fragment and pass the code itself, not
                // info, as its argument.
                RouterActivity.startFragmentWithArg(activity, "MessageDetailFragment", virtualCode);
                break;
            case "user_clues_list"://10
                // Instead of naming a fragment, this case opens MainActivity with a marker in
                // param1.
                activity.startActivity(new Intent(activity, MainActivity.class)
                        .putExtra("param1", "clueFilterByActivity"));
                break;
            case "appeal_describe_detail"://11
                fragName = "MaterielFeedFragment";
                RouterActivity.startFragmentWithArg(activity, fragName, info);
                return;
            default:
                break;
        }
        // Reached with a name only by the two training cases, which open their fragment without an
        // argument.
        if (!StringUtils.isEmpty(fragName)) {
            RouterActivity.startFragment(activity, fragName);
        }

    }

    /**
     * 收到通知消息
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        LogUtils.d("onNotifyMessageArrived:" + message);
        if (null == message) return;

        // Builder ids 1 to 5 each select one SoundPlayer sound; any other id plays nothing.
        if (1 == message.notificationBuilderId) {
            SoundPlayer.getInstance().playScan();
        } else if (2 == message.notificationBuilderId) {
            SoundPlayer.getInstance().playSuccess();
        } else if (3 == message.notificationBuilderId) {
            SoundPlayer.getInstance().playError();
        } else if (4 == message.notificationBuilderId) {
            SoundPlayer.getInstance().playWarning();
        } else if (5 == message.notificationBuilderId) {
            SoundPlayer.getInstance().playTip();
        }
    }

    /**
     * 点击通知消息
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtils.d("onNotifyMessageOpened:" + message);

        if (null == message) return;
        // Extras are parsed only when not empty; a missing bean or genre code falls through to the
        // default handling at the end.
        if (!StringUtils.isEmpty(message.notificationExtras)) {
            PushBean bean = GsonUtils.fromJson(message.notificationExtras, PushBean.class);
            if (null != bean && null != bean.getMsgGenreCode()) {
                // Navigates in place when ActivityUtils.getTopActivity() returns an Activity; otherwise MainActivity is
                // started with the same three values as param1 to param3.
                if (null != ActivityUtils.getTopActivity()) {
                    openTargetPage(ActivityUtils.getTopActivity(), bean.getSkipType(), bean.getSkip(), bean.getMsgGenreCode());
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    Bundle bundle = new Bundle();
                    // The order differs from openTargetPage's parameters: the genre code goes in
                    // param2 and the skip info in param3.
                    bundle.putString("param1", bean.getSkipType());
                    bundle.putString("param2", bean.getMsgGenreCode());
                    bundle.putString("param3", bean.getSkip());
                    intent.putExtras(bundle);
                    // NEW_TASK is needed to start an Activity from a non-Activity Context;
                    // CLEAR_TOP removes activities above an existing MainActivity in the task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // Returning skips the default open handling, which runs only when no routing
                // happened.
                return;
            }
        }
        super.onNotifyMessageOpened(context, message);
    }

    /**
     * 极光注册成功回调
     */
    @Override
    public void onRegister(Context context, String s) {
        // Logs the registration id after the default handling.
        super.onRegister(context, s);
        LogUtils.d("onRegister:" + s);
    }
}
