/*
 * Builds the home screen's row list from a ToolsEntity response and schedules the data loads for
 * those rows. The list starts with a tools row of type 0 and a message row of type 1, then gets
 * one row per selected page-layout entry, in layout order. Each load is a Message sent to the
 * fragment's handler with a 200 ms delay and told apart by arg1. setNewData is called only after
 * all messages are queued, followed by loadToolsFor.
 */
package app.home.listener;

import android.content.Context;
import android.os.Message;

import com.albelio.cloudmp.bean.HomeBean;
import com.albelio.cloudmp.bean.HomeLayoutBean;
import com.albelio.cloudmp.bean.ToolsBean;
import com.albelio.cloudmp.bean.ToolsItemBean;
import com.albelio.cloudmp.model.resp.ToolsEntity;
import com.albelio.cloudmp.ui.home.HomeFragment;

import app.config.OptionLists;
import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ToolsResponseObserver extends DefaultResultCallback<ToolsEntity> {

    public final HomeFragment fragment;

    public ToolsResponseObserver(HomeFragment context) {
        this.fragment = context;
    }

    @Override
    public void onError(Context context, Throwable e) {
        // Besides the default handling, a pull-to-refresh in an opening state is ended as failed;
        // other refresh states are left alone.
        super.onError(context, e);
        if (HomeFragment.getRefreshLayout(fragment).getState().isOpening) {
            HomeFragment.getRefreshLayout(fragment).finishRefresh(false);
        }

    }

    @Override
    public void onNext(ToolsEntity value) {
        List<HomeLayoutBean> homeLayouts = OptionLists.getHomeLayoutsFromJson(value.getPageLayout());
        List<ToolsBean> toolsBeans = OptionLists.getToolsByPermissions(value.getCommontTools());
        List<HomeBean> beans = new ArrayList<>();
        HomeBean toolsBean = new HomeBean();
        toolsBean.setType(0);
        List<ToolsItemBean> childBeans = new ArrayList<>();
        // With no tools after the permission filter, the tools row holds only the entry added
        // next; otherwise that entry is appended to the list returned by the first ToolsBean's
        // getChildBeans.
        if (toolsBeans.size() > 0) {
            childBeans = toolsBeans.get(0).getChildBeans();
        }
        // The entry with id "-1" always ends up last in the tools row.
        childBeans.add(new ToolsItemBean("-1","更多",2131231198,2131231198,1,false));
        toolsBean.setToolsItemBeans(childBeans);
        beans.add(toolsBean);

        HomeBean messageBean = new HomeBean();
        messageBean.setType(1);
        beans.add(messageBean);

        // 延迟通知加载数据
        Message msgNumber = new Message();
        // arg2 = 1 matches the message row's index, just as arg2 for a schedule row below is that
        // row's index.
        msgNumber.arg1 = 1;
        msgNumber.arg2 = 1;
        HomeFragment.getHandler(fragment).sendMessageDelayed(msgNumber,200);

        StringBuilder numberCodes = new StringBuilder();
        StringBuilder toolNumberCodes = new StringBuilder();
        for (int i = 0; i < homeLayouts.size(); i++) {
            // getId must not be null, or equals throws. A selected "schedule" entry becomes a type
            // 2 row whose index goes in arg2; listed first in the layout, it gets index 2, after
            // the tools and message rows.
            if (homeLayouts.get(i).getId().equals("schedule")) {
                if (homeLayouts.get(i).isSelected()) {
                    HomeBean scheduleBean = new HomeBean(2);
                    scheduleBean.setType(2);
                    beans.add(scheduleBean);
                    Message message = new Message();
                    message.arg1 = 2;
                    message.arg2 = beans.size()-1;
                    HomeFragment.getHandler(fragment).sendMessageDelayed(message,200);
                }

            } else {
                if (homeLayouts.get(i).isSelected()) {
                    // Other selected entries get the type statTypeIndex returns for their id;
                    // codes of types 3, 4, 5 and 7 go into one business-data load, and codes of
                    // all other types go into one tools load.
                    int statType = HomeFragment.statTypeIndex(fragment, homeLayouts.get(i).getId());
                    HomeBean homeBean = new HomeBean(statType);
                    homeBean.setType(statType);
                    beans.add(homeBean);
                    if (statType == 3 || statType == 4 ||
                            statType == 5 || statType == 7) {
                        numberCodes.append(HomeFragment.statTypeCode(fragment, statType)).append(",");
                    } else {
                        toolNumberCodes.append(HomeFragment.statTypeCode(fragment, statType)).append(",");
                    }
                }
            }
        }
        // 业务数据与工具数据分别通知加载
        if (numberCodes.length() > 0) {
            Message msg = new Message();
            msg.arg1 = 3;
            // Each code is followed by a comma, so the last character is cut: codes "a" and "b"
            // build "a,b," and are sent as "a,b". The length check keeps substring from getting -1
            // when nothing was collected.
            msg.obj = numberCodes.substring(0, numberCodes.length() - 1);
            HomeFragment.getHandler(fragment).sendMessageDelayed(msg,200);
        }
        if (toolNumberCodes.length() > 0) {
            Message toolMsg = new Message();
            // arg1 = 8 marks the tools-data load, against 3 for business data.
            toolMsg.arg1 = 8;
            toolMsg.obj = toolNumberCodes.substring(0, toolNumberCodes.length() - 1);
            HomeFragment.getHandler(fragment).sendMessageDelayed(toolMsg,200);
        }

        HomeFragment.getAdapter(fragment).setNewData(beans);
        HomeFragment.loadToolsFor(fragment);
    }

}
