/*
 * Handles a saved follow record. It shows a toast, posts a fresh AddMemberBean on the EventBus
 * with a tag chosen by the fragment's follow type, and pops the fragment. The returned Integer is
 * not used.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.AddMemberBean;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class MemberFollowAddResultSubscriber extends DefaultResultCallback<Integer> {

    public final MemberFollowAddFragment memberFollowAddFragment;

    public MemberFollowAddResultSubscriber(MemberFollowAddFragment memberFollowAddFragment) {
        this.memberFollowAddFragment = memberFollowAddFragment;
    }


    @Override
    public void onNext(Integer integer) {
        ToastUtils.showShort("操作成功");
        // A follow type of 1 or below posts no event. Only the toast and pop() run for it.
        if (MemberFollowAddFragment.getFollowType(memberFollowAddFragment) == 2) {
            EventBus.getDefault().post(new AddMemberBean(), "tag_add_design_follow");
        } else if (MemberFollowAddFragment.getFollowType(memberFollowAddFragment) == 3) {
            EventBus.getDefault().post(new AddMemberBean(), "tag_add_company_follow");
        } else if (MemberFollowAddFragment.getFollowType(memberFollowAddFragment) > 3) {
            EventBus.getDefault().post(new AddMemberBean(), "tag_diff_follow_add");
        }
        memberFollowAddFragment.pop();
    }
}
