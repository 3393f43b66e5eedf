/*
 * Fills both lists of an address book level from one response. Each sub-department gets a display
 * type chosen by the fragment's current level, and deeper levels get a header row naming the
 * current organization. Then the department and people adapters are replaced with the new data.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.MailListEntity;
import com.albelio.cloudmp.ui.mine.AddressBookListFragment;

import app.network.DefaultResultCallback;

public class AddressBookListObserver extends DefaultResultCallback<MailListEntity> {
    public final AddressBookListFragment fragment;

    public AddressBookListObserver(AddressBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(MailListEntity o) {
        //设置下级类别
        for(MailListEntity.SubStoreList subStoreList : o.getSubStoreList()) {
           // Level 1 gives type 0, level 2 gives type 1 and any other level gives type 3, while
           // type 2 marks the header row added below.
           if(1 == AddressBookListFragment.getLevel(fragment)) {
               subStoreList.setType(0);
           }
           else if(2 == AddressBookListFragment.getLevel(fragment)) {
               subStoreList.setType(1);
           } else {
               subStoreList.setType(3);
           }
        }
        if(AddressBookListFragment.getLevel(fragment) > 1) {
            MailListEntity.SubStoreList titleEntity = new MailListEntity.SubStoreList();
            titleEntity.setOrgId("");
            titleEntity.setType(2);
            titleEntity.setName(AddressBookListFragment.getOrgName(fragment));
            o.getSubStoreList().add(0, titleEntity);
        }
        AddressBookListFragment.getDepartmentsAdapter(fragment).setNewData(o.getSubStoreList());
        AddressBookListFragment.getPeopleAdapter(fragment).setNewData(o.getSalesmanList());
    }
}
