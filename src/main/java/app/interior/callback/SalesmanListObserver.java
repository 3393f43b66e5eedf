/*
 * Turns the loaded list of existing salesmen into id-name pairs and hands them to the add-salesman
 * fragment; a null list yields an empty list, so the fragment always receives a non-null list.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffSalesmanFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 探家 - 加载已有业代
 */
public class SalesmanListObserver extends DefaultResultCallback<List<InteriorCompanyEntity>> {
    public final InteriorAddDiffSalesmanFragment fragment;

    public SalesmanListObserver(InteriorAddDiffSalesmanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<InteriorCompanyEntity> list) {
        List<FieldNameEntity> entities = new ArrayList<>();
        if (list != null) {
            for (InteriorCompanyEntity companyEntity : list) {
                // Each entity keeps only its id and name, in reply order; for example three
                // entities give three FieldNameEntity items.
                entities.add(new FieldNameEntity(companyEntity.getId(), companyEntity.getName()));
            }
        }
        InteriorAddDiffSalesmanFragment.setSalesmen(fragment, entities);
    }
}
