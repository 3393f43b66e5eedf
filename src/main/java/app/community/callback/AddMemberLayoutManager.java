/*
 * A LinearLayoutManager for the add-member screen that always answers false to
 * canScrollVertically, so a list using it does not scroll vertically itself.
 */
package app.community.callback;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.albelio.cloudmp.ui.community.AddMemberFragment;

public class AddMemberLayoutManager extends LinearLayoutManager {
    public final AddMemberFragment addMemberFragment;

    public AddMemberLayoutManager(AddMemberFragment addMemberFragment, Context context) {
        super(context);
        this.addMemberFragment = addMemberFragment;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false here is the only change to LinearLayoutManager behaviour; the stored
        // fragment reference is not read anywhere in this class.
        return false;
    }
}
