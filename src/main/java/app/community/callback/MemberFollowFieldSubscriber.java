/*
 * Fills the follow form. The fragment's own field list is appended after the fetched fields, and
 * the merged list is set as the adapter data, so server fields come first and local ones follow.
 */
package app.community.callback;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class MemberFollowFieldSubscriber extends DefaultResultCallback<List<FieldResp<FieldNameEntity>>> {

    public final MemberFollowAddFragment memberFollowAddFragment;

    public MemberFollowFieldSubscriber(MemberFollowAddFragment memberFollowAddFragment) {
        this.memberFollowAddFragment = memberFollowAddFragment;
    }


    @Override
    public void onNext(List<FieldResp<FieldNameEntity>> fieldRespList) {
        // The fetched list is extended in place rather than copied, so it must accept addAll.
        fieldRespList.addAll(MemberFollowAddFragment.getFieldList(memberFollowAddFragment));
        MemberFollowAddFragment.getAdapter(memberFollowAddFragment).setNewData(fieldRespList);
    }
}
