/*
 * Handles the phone check. A response with a non-empty id means a clue already uses the number, so
 * the checked phone is attached and the fragment shows its existing-clue dialog; an empty or null
 * id does nothing.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.CheckPhoneEntity;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;

public class CheckPhoneObserver extends DefaultResultCallback<CheckPhoneEntity> {
    public final ClueAddFragment fragment;
    public final String checkPhone;

    public CheckPhoneObserver(ClueAddFragment fragment, String checkPhone) {
        super();
        this.fragment = fragment;
        this.checkPhone = checkPhone;
    }

    @Override
    public void onNext(CheckPhoneEntity checkPhoneEntity) {
        if (!StringUtils.isEmpty(checkPhoneEntity.getId())) {
            // Stores the number that was checked, held since construction, so the dialog has it
            // together with the response.
            checkPhoneEntity.setCluesCheckPhone(checkPhone);
            fragment.showExistingClueDialog(checkPhoneEntity);
        }
    }
}
