/*
 * Turns one sub-department response into a single list for the departments screen. Sub-departments
 * come first as type-0 beans, then salespeople as type-1 beans, and the adapter is told where the
 * first group ends. An empty result shows the common empty layout instead.
 */
package app.home.listener;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.DepartmentsBean;
import com.albelio.cloudmp.model.resp.SubAndUserEntity;
import com.albelio.cloudmp.ui.home.SubDepartmentsFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class SubDepartmentsObserver extends DefaultResultCallback<SubAndUserEntity> {

    public final SubDepartmentsFragment fragment;

    public SubDepartmentsObserver(SubDepartmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(SubAndUserEntity entity) {
        List<DepartmentsBean> list = new ArrayList<>();
        if (entity.getSubDepList() != null && entity.getSubDepList().size() > 0) {
            for (SubAndUserEntity.SubDepList subDep : entity.getSubDepList()) {
                DepartmentsBean bean = new DepartmentsBean(0);
                bean.setId(subDep.getId());
                bean.setHasNext(subDep.getHasNext());
                bean.setName(subDep.getName());
                bean.setOrgId(subDep.getOrgId());
                list.add(bean);
            }
        }
        // The header position is the number of department rows and is set before salespeople are
        // added; for example, 3 departments and 2 salespeople give position 3 and a list of 5.
        SubDepartmentsFragment.getAdapter(fragment).setHeaderPosition(list.size());
        if (entity.getSalesmanList() != null && entity.getSalesmanList().size() > 0) {
            for (SubAndUserEntity.SalesmanList salesman : entity.getSalesmanList()) {
                // Salesperson beans carry only an id and a name; hasNext and orgId are set on
                // department beans alone.
                DepartmentsBean bean = new DepartmentsBean(1);
                bean.setId(salesman.getId());
                bean.setName(salesman.getName());
                list.add(bean);
            }
        }
        // Only one of the two calls runs: an empty list sets the empty view and leaves the
        // adapter's data untouched.
        if (list.size() == 0) {
            SubDepartmentsFragment.getAdapter(fragment).setEmptyView(R.layout.empty_common, SubDepartmentsFragment.getRecyclerView(fragment));
        } else {
            SubDepartmentsFragment.getAdapter(fragment).setNewData(list);
        }
    }
}
