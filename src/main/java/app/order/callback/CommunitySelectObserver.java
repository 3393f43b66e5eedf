/*
 * Runs once the server returns the record for a picked community. It copies that record's id into
 * the picked bean as a string, turns the bean into JSON under the key param1 and returns it as an
 * OK fragment result, then closes the picker.
 */
package app.order.callback;

import android.app.Activity;
import android.os.Bundle;

import com.albelio.cloudmp.bean.OrderQuickCommunityBean;
import com.albelio.cloudmp.model.resp.CummunityEntity;
import com.albelio.cloudmp.ui.order.OrderQuickCommunityFragment;

import com.blankj.utilcode.util.GsonUtils;
import app.network.DefaultResultCallback;

public class CommunitySelectObserver extends DefaultResultCallback<CummunityEntity> {

    public final OrderQuickCommunityFragment fragment;
    public final OrderQuickCommunityBean communityBean;

    public CommunitySelectObserver(OrderQuickCommunityFragment fragment,
                                   OrderQuickCommunityBean communityBean) {
        this.fragment = fragment;
        this.communityBean = communityBean;
    }

    @Override
    public void onNext(CummunityEntity entity) {
        // String.valueOf converts the server's id, which replaces whatever id the bean held
        // before.
        communityBean.setId(String.valueOf(entity.getId()));
        Bundle bundle = new Bundle();
        bundle.putString("param1", GsonUtils.toJson(communityBean));
        // The result must be set before finishPage closes the picker.
        fragment.setFragmentResult(Activity.RESULT_OK, bundle);
        OrderQuickCommunityFragment.finishPage(fragment);
    }
}
