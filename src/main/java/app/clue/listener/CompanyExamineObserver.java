/*
 * Decides how to save a clue once the company settings arrive. If the company's examine flag is
 * "1" and the clue being edited is not already at audit status "2", the user must confirm.
 * Otherwise the params are marked with audit status "2" and saved straight away.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.CompanyEntity;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;

import app.network.DefaultResultCallback;

import java.util.Map;

public class CompanyExamineObserver extends DefaultResultCallback<CompanyEntity> {
    public final ClueAddFragment fragment;
    public final Map params;

    public CompanyExamineObserver(ClueAddFragment fragment, Map params) {
        super();
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onNext(CompanyEntity companyEntity) {
        // False for a new clue, because clueEntity is then null.
        boolean auditStarus = fragment.clueEntity != null && "2".equals(fragment.clueEntity.getAuditStartus());

        if ("1".equals(companyEntity.getCluesOpenExamine()) && !auditStarus) {
            fragment.showSaveConfirm(params);
        } else {
            // Writes into the caller's map, so the caller sees the added key; flag "0" saves with
            // status 2, while flag "1" on a new clue asks to confirm.
            params.put("auditStatus", "2");
            fragment.saveNewClue(params);
        }
    }
}
