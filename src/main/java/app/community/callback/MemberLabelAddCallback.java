/*
 * After a label is added, shows a success toast and posts a new, empty AddMemberBean under the
 * "tag_update_label" EventBus tag; the response bean itself is not forwarded.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.AddMemberBean;
import com.albelio.cloudmp.ui.community.MemberLabelFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class MemberLabelAddCallback extends DefaultResultCallback<AddMemberBean> {
    public final MemberLabelFragment labelFragment;

    public MemberLabelAddCallback(MemberLabelFragment fragment) {
        labelFragment = fragment;
    }

    @Override
    public void onNext(AddMemberBean addMemberBean) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(new AddMemberBean(), "tag_update_label");
    }
}
