/*
 * Decides what follows once an old user has been chosen: if the fragment holds a clue id, the
 * chosen entity's id goes to callBindOldUser, and with no clue id the save-success step runs at
 * once.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffOldUserFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

/**
 * 探家 - 添加差异化用户时选择老用户完毕
 */
public class OldUserSelectObserver extends DefaultResultCallback<InteriorCompanyEntity> {
    public final InteriorAddDiffOldUserFragment fragment;

    public OldUserSelectObserver(InteriorAddDiffOldUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity entity) {
        // A null clue id and an empty clue id both count as absent.
        if (!StringUtils.isEmpty(InteriorAddDiffOldUserFragment.getClueId(fragment))) {
            InteriorAddDiffOldUserFragment.callBindOldUser(fragment, entity.getId());
        } else {
            InteriorAddDiffOldUserFragment.callSaveSuccess(fragment);
        }
    }
}
