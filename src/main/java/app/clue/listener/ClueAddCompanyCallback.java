/*
 * Turns a fetched company setting into the clue form's config load, passing true as the
 * phone-check flag only when the company's cluesCheckPhone is exactly "1".
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.CompanyEntity;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;

import app.network.DefaultResultCallback;

public class ClueAddCompanyCallback extends DefaultResultCallback<CompanyEntity>{
    public final ClueAddFragment fragment;

    public ClueAddCompanyCallback(ClueAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CompanyEntity result) {
        // Any other value, including null, gives false.
        ClueAddFragment.loadClueConfig(fragment, "1".equals(result.getCluesCheckPhone()));
    }
}
