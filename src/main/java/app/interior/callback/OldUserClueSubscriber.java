/*
 * Fills the old-user form from a loaded clue: the customer name and phone go into their inputs,
 * and the clue's store fields are copied into a new StoreEntity that the fragment's picker binds
 * to its store text view.
 */
package app.interior.callback;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffOldUserFragment;

import app.network.DefaultResultCallback;

public class OldUserClueSubscriber extends DefaultResultCallback<ClueEntity> {

    private final InteriorAddDiffOldUserFragment fragment;

    public OldUserClueSubscriber(InteriorAddDiffOldUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ClueEntity response) {
        InteriorAddDiffOldUserFragment.getNameInput(fragment).setText(response.getCustomerName());
        InteriorAddDiffOldUserFragment.getPhoneInput(fragment).setText(response.getCustomerPhone());

        // A fresh StoreEntity is built because the clue carries the store as separate fields; id,
        // code, name and abbreviation are the only values set on it.
        StoreEntity entity = new StoreEntity();
        entity.setOrgId(response.getStroeId());
        entity.setCode(response.getStoreCode());
        entity.setName(response.getStroeName());
        entity.setAbbreviation(response.getStoreAbbreviation());
        InteriorAddDiffOldUserFragment.getPicker(fragment).bindStore(InteriorAddDiffOldUserFragment.getStoreText(fragment), entity);
    }
}
