/*
 * Handles a successful member dispatch. Passing false to popTo keeps CommunityHomeFragment itself
 * on the stack. A fresh AddMemberBean is posted on the EventBus with the tag "tag_update_member",
 * and a short toast is shown. The response bean is not used.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.AddMemberBean;
import com.albelio.cloudmp.ui.community.CommunityHomeFragment;
import com.albelio.cloudmp.ui.community.MemberDispatchFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class MemberDispatchSubscriber extends DefaultResultCallback<AddMemberBean> {

    public final MemberDispatchFragment memberDispatchFragment;

    public MemberDispatchSubscriber(MemberDispatchFragment memberDispatchFragment) {
        this.memberDispatchFragment = memberDispatchFragment;
    }


    @Override
    public void onNext(AddMemberBean addMemberBean) {
        memberDispatchFragment.popTo(CommunityHomeFragment.class, false);
        EventBus.getDefault().post(new AddMemberBean(), "tag_update_member");
        ToastUtils.showShort("操作成功");
    }
}
