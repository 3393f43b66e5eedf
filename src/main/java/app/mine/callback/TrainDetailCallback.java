/*
 * Fills the exam start screen from the exam detail: the name, the date range, an optional time
 * limit and the question count. It also loads the welcome fragment, holding the exam description,
 * into the popup container. Each part is set only when its source is present, so missing sections
 * leave their views as they were.
 */
package app.mine.callback;

import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.TrainDetailBean;
import com.albelio.cloudmp.bean.TrainExamBean;
import com.albelio.cloudmp.bean.TrainSpecialBean;
import com.albelio.cloudmp.ui.mine.CopTrainCommonWelcomeFragment;
import com.albelio.cloudmp.ui.mine.CopTrainSpecialStartFragment;

import com.blankj.utilcode.util.TimeUtils;
import app.network.DefaultResultCallback;

public class TrainDetailCallback extends DefaultResultCallback<TrainDetailBean> {
    private final CopTrainSpecialStartFragment fragment;

    public TrainDetailCallback(CopTrainSpecialStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(TrainDetailBean entity) {
        if (entity != null) {
            TrainExamBean examBean = entity.getExamInfo();
            if (examBean != null) {
                CopTrainSpecialStartFragment.getTitleText(fragment).setText("考试名称：" + examBean.getName());
            }
            TrainSpecialBean specialBean = entity.getRandomInfo();
            if (specialBean != null) {
                // Both dates are parsed with TimeUtils' default pattern and formatted again as
                // yyyy-MM-dd, so only the day part is shown.
                String start = TimeUtils.date2String(TimeUtils.string2Date(specialBean.getTimedStartDate()), "yyyy-MM-dd");
                String end = TimeUtils.date2String(TimeUtils.string2Date(specialBean.getTimedEndDate()), "yyyy-MM-dd");
                CopTrainSpecialStartFragment.getTimeText(fragment).setText("考试时间：" + start + "至" + end);
                // The limit row appears only when the flag is exactly "1". Its tag keeps the raw
                // limit, and its visibility later decides in TrainStartCallback whether a
                // countdown starts.
                if ("1".equals(specialBean.getOpenDurationLimit())) {
                    CopTrainSpecialStartFragment.getDurationText(fragment).setText("考试时长：" + specialBean.getDurationLimit() + "分钟");
                    CopTrainSpecialStartFragment.getDurationText(fragment).setTag(specialBean.getDurationLimit());
                    CopTrainSpecialStartFragment.getDurationText(fragment).setVisibility(View.VISIBLE);
                }
                // This welcome fragment becomes the child that TrainStartCallback later casts and
                // asks to show questions, so it has to be loaded before the exam starts.
                fragment.loadRootFragment(R.id.popup_container, CopTrainCommonWelcomeFragment.newInstance(specialBean.getExamDescription()));
            }
            // The count is shown even when the exam and random info are absent, as long as the
            // detail itself is not null.
            CopTrainSpecialStartFragment.getQuestionCountText(fragment).setText("本次考试共" + entity.getExamQuestionCount() + "题");
        }
    }
}
