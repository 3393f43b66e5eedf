/*
 * Numbers every exam across all groups in one running sequence before showing the groups in the
 * adapter.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.TrainBaseListBean;
import com.albelio.cloudmp.bean.TrainListBean;
import com.albelio.cloudmp.ui.mine.CopTrainBaseHomeFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TrainListObserver extends DefaultResultCallback<List<TrainBaseListBean>> {
    public final CopTrainBaseHomeFragment fragment;

    public TrainListObserver(CopTrainBaseHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<TrainBaseListBean> beans) {
        // The counter runs across groups, not per group. Groups with 3 and 2 exams give 01, 02,
        // 03, then 04, 05. Numbers below 10 get a leading zero, so 7 becomes "07" and 12 stays
        // "12".
        int temp = 1;
        for (int i = 0; i < beans.size(); i++) {
            TrainBaseListBean baseListBean = beans.get(i);
            List<TrainListBean> trainListBeans = baseListBean.getExamList();
            // A group with no exam list gets only a local empty list, so it adds no numbers and
            // its own list stays null.
            if (trainListBeans == null)
                trainListBeans = new ArrayList<>();
            for (int j = 0; j < trainListBeans.size(); j++) {
                trainListBeans.get(j).setShowName(temp < 10 ? "0" + temp : String.valueOf(temp));
                temp++;
            }
        }
        CopTrainBaseHomeFragment.getAdapter(fragment).setNewData(beans);
    }
}
