/*
 * Fills the customer-challenge start screen from a training-detail response. The exam name goes to
 * showMessage. The challenge part supplies the role image, name, description and difficulty stars,
 * plus a welcome fragment loaded into the container. A null response does nothing, and a null
 * challenge part skips everything after the exam name.
 */
package app.mine.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.TrainDetailBean;
import com.albelio.cloudmp.bean.TrainListBean;
import com.albelio.cloudmp.ui.mine.CopTrainCommonWelcomeFragment;
import com.albelio.cloudmp.ui.mine.CopTrainCustomerStartFragment;

import app.image.ImageLoader;
import app.network.DefaultResultCallback;

public class CustomerTrainDetailObserver extends DefaultResultCallback<TrainDetailBean> {
    public final CopTrainCustomerStartFragment fragment;

    public CustomerTrainDetailObserver(CopTrainCustomerStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(TrainDetailBean detailBean) {
        if (detailBean != null) {
            if (detailBean.getExamInfo() != null) {
                CopTrainCustomerStartFragment.showMessage(fragment, detailBean.getExamInfo().getName());
            }
            TrainListBean challengeInfo = detailBean.getChallengeInfo();
            if (challengeInfo != null) {
                ImageLoader.load(CopTrainCustomerStartFragment.getHostContext(fragment), challengeInfo.getRoleImg(), CopTrainCustomerStartFragment.getIconView(fragment));
                CopTrainCustomerStartFragment.getTitleView(fragment).setText(challengeInfo.getRoleName());
                // The prefix reads "Role description:" ahead of the server text.
                CopTrainCustomerStartFragment.getContentView(fragment).setText("角色描述：" + challengeInfo.getRoleDescription());
                // Difficulty arrives as a string. "3" gives 3 stars, while null, empty or
                // non-numeric text fails to parse and keeps the default of 1.
                int level = 1;
                try {
                    level = Integer.parseInt(challengeInfo.getDifficultyStars());
                } catch (Exception ignored) {
                }
                CopTrainCustomerStartFragment.getRatingBar(fragment).setNumStars(level);
                // The welcome fragment gets the exam description and is loaded into
                // R.id.flContainer after the header views are set.
                CopTrainCommonWelcomeFragment fragment1 = CopTrainCommonWelcomeFragment.newInstance(challengeInfo.getExamDescription());
                fragment.loadRootFragment(R.id.flContainer, fragment1);

            }
        }
    }
}
