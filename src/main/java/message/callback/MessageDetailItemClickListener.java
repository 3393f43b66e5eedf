/*
 * Routes taps on a message-detail row. A tap parses the row's send map JSON into a PushBean and
 * picks a destination from its skip type and message genre code: a native fragment started from
 * the detail screen, a web page inside the app, or the external browser. The delete button in a
 * row asks for confirmation before the detail fragment deletes that row. The detail fragment
 * supplies the adapter, the host activity and the deletion.
 */
package message.callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.PushBean;
import com.albelio.cloudmp.ui.Html5Activity;
import com.albelio.cloudmp.ui.MainActivity;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailFragment;
import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;
import com.albelio.cloudmp.ui.marketing.MaterielFeedFragment;
import com.albelio.cloudmp.ui.message.MessageDetailFragment;
import com.albelio.cloudmp.ui.mine.AccountApplyFragment;
import com.albelio.cloudmp.ui.mine.ApprovalTrailFragment;
import com.albelio.cloudmp.ui.mine.CopTrainBaseHomeFragment;
import com.albelio.cloudmp.ui.mine.CopTrainCustomerHomeFragment;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.image.IntentHelper;
import app.model.SpHelper;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;

public class MessageDetailItemClickListener extends OnItemChildClickListener {
    public final MessageDetailFragment messageFragment;

    public MessageDetailItemClickListener(MessageDetailFragment messageFragment) {
        super();
        this.messageFragment = messageFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row whose send map parses to null is ignored.
        PushBean mPushBean = GsonUtils.fromJson(MessageDetailFragment.getAdapter(messageFragment).getItem(position).getSendMap(), PushBean.class);
        if (mPushBean == null) {
            return;
        }
        // Skip type "2" picks a native screen by genre; a genre not listed here leaves
        // nativeFragment null, so nothing opens.
        if ("2".equals(mPushBean.getSkipType())) {
            BaseBarFragment nativeFragment = null;
            String msgGenre = mPushBean.getMsgGenreCode();
            if ("user_clues_audit_list".equals(msgGenre)) {
                // The audit screen is refused with a toast when the saved menu lacks the audit
                // flag.
                if (!SpHelper.getMenu().isTools_audit_cule()) {
                    ToastUtils.showShort("当前账号角色没有审核权限，请联系管理员");
                    return;
                }
                nativeFragment = new ApprovalTrailFragment();    // 审核页
            } else if ("user_clues_details".equals(msgGenre)) {
                nativeFragment = ClueDetailNewFragment.newInstance(mPushBean.getSkip(), 0);     // 线索详情
            } else if ("service_order_info_details".equals(msgGenre)) {
                // An empty skip returns early because the work detail screen needs the skip parsed
                // as an int.
                if (StringUtils.isEmpty(mPushBean.getSkip())) {
                    return;
                }
                nativeFragment = CommunityWorkDetailFragment.newInstance(Integer.parseInt(mPushBean.getSkip()));
            } else if ("app_oms_order_detail".equals(msgGenre)) {
                nativeFragment = OrderDetailFragment.newInstanceWithId(mPushBean.getSkip());
            } else if ("app_account_disable".equals(msgGenre)) {
                nativeFragment = AccountApplyFragment.newInstance(mPushBean.getSkip());
            } else if ("user_clues_list".equals(msgGenre)) {
                // Instead of stacking a fragment, this starts MainActivity with param1
                // "clueFilterByActivity" and finishes the host activity, returning before the
                // start call below.
                MessageDetailFragment.getHostContext(messageFragment).startActivity(new Intent(MessageDetailFragment.getHostContext(messageFragment), MainActivity.class).putExtra("param1", "clueFilterByActivity"));
                MessageDetailFragment.getHostContext(messageFragment).finish();
                return;
            } else if ("user_clues_lost".equals(msgGenre)) {
                // A skip of "12,7" splits into two parts and calls newInstanceWithChargeId("12",
                // 4, "7"); any other part count passes the whole skip string with 0.
                final String[] split = mPushBean.getSkip().split(",");
                if (2 == split.length) {
                    nativeFragment = ClueDetailNewFragment.newInstanceWithChargeId(split[0], 4, split[1]);     // 无意向跳转线索详场
                } else {
                    nativeFragment = ClueDetailNewFragment.newInstance(mPushBean.getSkip(), 0);     // 线索详情
                }
            } else if ("customer_detail_method".equals(msgGenre)) {
                // "12,34" calls newInstance("12", "34"), while "12" has one part and calls
                // newInstanceById("12"); with three or more parts only the first part is used.
                final String[] split = mPushBean.getSkip().split(",");
                if (2 == split.length) {
                    nativeFragment = CommunityCustomerDetailFragment.newInstance(split[0], split[1]);
                } else {
                    nativeFragment = CommunityCustomerDetailFragment.newInstanceById(split[0]);
                }
            } else if ("cop_train_base".equals(msgGenre)) {
                nativeFragment = new CopTrainBaseHomeFragment();
            } else if ("cop_train_customer".equals(msgGenre)) {
                nativeFragment = new CopTrainCustomerHomeFragment();
            }
            if (nativeFragment != null) {
                messageFragment.start(nativeFragment);
            }
        } else if ("4".equals(mPushBean.getSkipType())) {
            Html5Activity.start(MessageDetailFragment.getHostContext(messageFragment), mPushBean.getSkip(), "");
        } else if ("5".equals(mPushBean.getSkipType())) {
            IntentHelper.openUrlInBrowser(MessageDetailFragment.getHostContext(messageFragment), mPushBean.getSkip());
        } else if ("6".equals(mPushBean.getSkipType())) {
            // Type "6" opens a screen only for the genre appeal_describe_detail; any other skip
            // type does nothing.
            String msgGenreCode = mPushBean.getMsgGenreCode();
            if ("appeal_describe_detail".equals(msgGenreCode)) {
                messageFragment.start(MaterielFeedFragment.newInstance(mPushBean.getSkip()));
            }
        }
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the child view with id tv_delete reacts; taps on other child views are ignored.
        if (view.getId() == R.id.tv_delete) {
            XPopup.Builder builder = new XPopup.Builder(MessageDetailFragment.getHostContext(messageFragment));
            // The lambda captures this position and calls deleteMessageOf with it when the popup
            // invokes it.
            BasePopupView dialog = new CenterHintPopupView(MessageDetailFragment.getHostContext(messageFragment), "确认删除此消息？", null,
                    () -> MessageDetailFragment.deleteMessageOf(messageFragment, position), null, null);
            builder.asCustom(dialog);
            dialog.show();
        }
    }
}
