/*
 * Toggles selection of department items in a SubDepartmentsFragment list and opens a nested
 * SubDepartmentsFragment on a child click. Two position-keyed maps from the fragment track state
 * beside each item's selected flag: getSelectedIds for type 0 items and getCheckedIds for type 1
 * items. Selecting an item of one type clears every entry of the other type's map and redraws
 * those rows, so the two types stay mutually exclusive. Several items of the same type can be
 * selected at once.
 */
package app.home.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.DepartmentsBean;
import com.albelio.cloudmp.ui.home.SubDepartmentsFragment;


import java.util.Objects;

public class DepartmentItemClickListener extends OnItemClickListener {

    public final SubDepartmentsFragment fragment;

    public DepartmentItemClickListener(SubDepartmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the fragment's adapter, not the adapter passed in; a null item
        // ends the click with no redraw.
        DepartmentsBean data = SubDepartmentsFragment.getAdapter(fragment).getItem(position);
        if (data==null) return;
        // Items whose type is neither 0 nor 1 change no state but are still redrawn at the end.
        if (data.getItemType()==0){
            if (!SubDepartmentsFragment.getSelectedIds(fragment).get(position)){
                SubDepartmentsFragment.getSelectedIds(fragment).put(position,true);
                data.setSelected(true);
                // 取消另一类型中已选中的项
                for (int i = 0; i <SubDepartmentsFragment.getCheckedIds(fragment).size() ; i++) {
                    // Writing false to an existing key keeps the map's size, so the index loop
                    // stays valid; cleared keys remain as false and are revisited on later passes,
                    // and requireNonNull throws a NullPointerException if the adapter has no item
                    // for a stored key.
                    int key = SubDepartmentsFragment.getCheckedIds(fragment).keyAt(i);
                    SubDepartmentsFragment.getCheckedIds(fragment).put(key,false);
                    Objects.requireNonNull(SubDepartmentsFragment.getAdapter(fragment).getItem(key)).setSelected(false);
                    SubDepartmentsFragment.getAdapter(fragment).notifyItemChanged(key);
                }
            }else {
                // A second click on a selected item only clears that item; the other type's
                // entries are left untouched.
                SubDepartmentsFragment.getSelectedIds(fragment).put(position,false);
                data.setSelected(false);
            }
        }else if (data.getItemType()==1){
            if (!SubDepartmentsFragment.getCheckedIds(fragment).get(position)){
                SubDepartmentsFragment.getCheckedIds(fragment).put(position,true);
                data.setSelected(true);
                // Mirror of the type 0 branch: selecting a type 1 item clears all type 0 entries.
                for (int i = 0; i <SubDepartmentsFragment.getSelectedIds(fragment).size() ; i++) {
                    int key = SubDepartmentsFragment.getSelectedIds(fragment).keyAt(i);
                    SubDepartmentsFragment.getSelectedIds(fragment).put(key,false);
                    Objects.requireNonNull(SubDepartmentsFragment.getAdapter(fragment).getItem(key)).setSelected(false);
                    SubDepartmentsFragment.getAdapter(fragment).notifyItemChanged(key);
                }
            }else {
                SubDepartmentsFragment.getCheckedIds(fragment).put(position,false);
                data.setSelected(false);
            }
        }
        // The clicked row is redrawn last so its new selected state shows.
        SubDepartmentsFragment.getAdapter(fragment).notifyItemChanged(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Pushes a new SubDepartmentsFragment for the clicked item's org id, turned into a string
        // by concatenation.
        fragment.start(SubDepartmentsFragment.newInstance(SubDepartmentsFragment.getAdapter(fragment).getItem(position).getOrgId() + ""));
    }
}
