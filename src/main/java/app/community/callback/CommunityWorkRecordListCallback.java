/*
 * Hands the loaded list of work records unchanged to the detail fragment's showWorkRecordPopup
 * helper; the callback holds no state beyond the fragment it was built with.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.CommunityWorksRecordEntity;
import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class CommunityWorkRecordListCallback extends DefaultResultCallback<List<CommunityWorksRecordEntity>> {

    public final CommunityWorkDetailFragment workDetailFragment;

    public CommunityWorkRecordListCallback(CommunityWorkDetailFragment fragment) {
        workDetailFragment = fragment;
    }

    @Override
    public void onNext(List<CommunityWorksRecordEntity> list) {
        CommunityWorkDetailFragment.showWorkRecordPopup(workDetailFragment, list);
    }
}
