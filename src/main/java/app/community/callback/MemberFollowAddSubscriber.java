/*
 * Handles a successfully added follow record. It shows a short toast, posts a fresh AddMemberBean
 * on the EventBus with the tag "tag_add_member_record", and pops the fragment. The
 * MemberFollowBean response is not used.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.AddMemberBean;
import com.albelio.cloudmp.bean.MemberFollowBean;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class MemberFollowAddSubscriber extends DefaultResultCallback<MemberFollowBean> {

    public final MemberFollowAddFragment memberFollowAddFragment;

    public MemberFollowAddSubscriber(MemberFollowAddFragment memberFollowAddFragment) {
        this.memberFollowAddFragment = memberFollowAddFragment;
    }

    @Override
    public void onNext(MemberFollowBean memberFollowBean) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(new AddMemberBean(), "tag_add_member_record");
        memberFollowAddFragment.pop();
    }
}
