/*
 * Routes child-view clicks in the home list to other screens: the message view opens the message
 * list, the more-schedule view opens the manager schedule screen, and clicks on any other view are
 * ignored. The clicked position is not used.
 */
package app.home.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.home.HomeFragment;
import com.tencent.wwapi.R;

public class HomeItemClickListener extends OnItemChildClickListener {

    public final HomeFragment fragment;

    public HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.message:
                RouterActivity.startFragment(HomeFragment.getPresenter(fragment), "MessageListFragment");
                break;
            case com.albelio.cloudmp.R.id.more_schedule:
                RouterActivity.startFragment(HomeFragment.getScheduleActivity(fragment), "ManagerScheduleFragment");
                break;
        }
    }
}
