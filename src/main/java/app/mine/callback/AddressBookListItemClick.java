/*
 * Drills down the department list: tapping a department opens a new list fragment one level deeper
 * for that organization, with a breadcrumb title.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.model.resp.MailListEntity;
import com.albelio.cloudmp.ui.mine.AddressBookListFragment;

import com.blankj.utilcode.util.StringUtils;

public class AddressBookListItemClick extends OnItemClickListener {
    public final AddressBookListFragment fragment;

    public AddressBookListItemClick(AddressBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        MailListEntity.SubStoreList item = AddressBookListFragment.getDepartmentsAdapter(fragment).getItem(position);
        // Rows with an empty org id, such as the header row the list observer inserts, do nothing
        // when tapped.
        if(!StringUtils.isEmpty(item.getOrgId())) {
            // The title extends the current one, so current name "Sales" and item "North" give
            // "Sales>North"; with no current name it is just "North".
            String title = StringUtils.isEmpty(AddressBookListFragment.getOrgName(fragment)) ? item.getName() : AddressBookListFragment.getOrgName(fragment) + ">" + item.getName();
            fragment.start(AddressBookListFragment.newInstance(item.getOrgId(), title, AddressBookListFragment.getLevel(fragment) + 1));
        }
    }
}
