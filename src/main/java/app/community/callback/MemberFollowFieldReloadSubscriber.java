/*
 * Reloads the follow form fields. The fragment's own field list is appended after the fetched
 * fields, and the combined list becomes the adapter data, so fetched fields come first.
 */
package app.community.callback;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class MemberFollowFieldReloadSubscriber extends DefaultResultCallback<List<FieldResp<FieldNameEntity>>> {

    public final MemberFollowAddFragment memberFollowAddFragment;

    public MemberFollowFieldReloadSubscriber(MemberFollowAddFragment memberFollowAddFragment) {
        this.memberFollowAddFragment = memberFollowAddFragment;
    }

    @Override
    public void onNext(List<FieldResp<FieldNameEntity>> fieldRespList) {
        // addAll mutates the received list in place, so that list must be modifiable.
        fieldRespList.addAll(MemberFollowAddFragment.getFieldList(memberFollowAddFragment));
        MemberFollowAddFragment.getAdapter(memberFollowAddFragment).setNewData(fieldRespList);
    }
}
