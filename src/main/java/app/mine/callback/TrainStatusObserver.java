/*
 * Fills the training home screen from a status response: star rating, pass and completion
 * counters, and an optional random exam entry. The entry is hidden unless a random exam id is
 * present. When shown, clicking it starts the random exam unless its attempts are used up. Its
 * text is rebuilt as a styled title plus a date range.
 */
package app.mine.callback;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.albelio.cloudmp.bean.TrainStatusBean;
import com.albelio.cloudmp.ui.mine.CopTrainHomeFragment;
import com.albelio.cloudmp.ui.mine.CopTrainSpecialStartFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class TrainStatusObserver extends DefaultResultCallback<TrainStatusBean> {
    public final CopTrainHomeFragment fragment;

    public TrainStatusObserver(CopTrainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(TrainStatusBean statusBean) {
        CopTrainHomeFragment.getRatingBar(fragment).setNumStars(statusBean.getStars());
        // A star count of zero hides the rating bar.
        CopTrainHomeFragment.getRatingBar(fragment).setVisibility(statusBean.getStars() > 0 ? View.VISIBLE : View.GONE);
        // Counters read as passed/total; for example, "基础闯关：3/10" means 3 of 10 basic levels.
        CopTrainHomeFragment.getNormalExamText(fragment).setText("基础闯关：" + statusBean.getNormalExamPassedCount() + "/" + statusBean.getNormalExamTotalCount());
        CopTrainHomeFragment.getChallengeExamText(fragment).setText("顾客挑战：" + statusBean.getChallengeExamPassedCount() + "/" + statusBean.getChallengeExamTotalCount());
        CopTrainHomeFragment.getNormalCompletedText(fragment).setText("完成基础闯关：" + statusBean.getNormalExamCompletedCount() + "次");
        CopTrainHomeFragment.getChallengeCompletedText(fragment).setText("完成挑战次数：" + statusBean.getChallengeExamCompletedCount() + "次");

        // The id is compared as a string. "" and "0" hide the entry, and "-1" sorts below "0" and
        // hides it too, while "5" or "12" sort above and show it. Returning here also means this
        // call sets no click listener.
        if (StringUtils.isEmpty(statusBean.getRandomExamId()) || statusBean.getRandomExamId().compareTo("0") <= 0) {
            CopTrainHomeFragment.getRandomExamText(fragment).setVisibility(View.GONE);
            return;
        }
        CopTrainHomeFragment.getRandomExamText(fragment).setVisibility(View.VISIBLE);
        // The listener reads the limit and count from this statusBean at click time. Each onNext
        // replaces the listener set before.
        CopTrainHomeFragment.getRandomExamText(fragment).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // Values that fail to parse stay 0. With limit "3", counts "0" to "2" start the exam
            // and "3" shows the toast. If the limit fails to parse, any count of 0 or more shows
            // the toast.
            int count = 0;
            int limit = 0;
            try {
                limit = Integer.parseInt(statusBean.getRandomExamLimitTimes());
            } catch (Exception ignored) {
            }
            try {
                count = Integer.parseInt(statusBean.getRandomExamCount());
            } catch (Exception ignored) {
            }
            if (count >= limit) {
                ToastUtils.showShort("考试次数已用完");
                return;
            }
            // The random exam id goes to the new fragment, which is pushed with start.
            CopTrainSpecialStartFragment startFragment = CopTrainSpecialStartFragment.newInstance(statusBean.getRandomExamId());
            fragment.start(startFragment);
        });

        // Both dates are parsed with TimeUtils' default pattern and reformatted as yyyy-MM-dd for
        // display.
        String s1 = TimeUtils.date2String(TimeUtils.string2Date(statusBean.getRandomStartDate()), "yyyy-MM-dd");
        String s2 = TimeUtils.date2String(TimeUtils.string2Date(statusBean.getRandomEndDate()), "yyyy-MM-dd");
        // Each setter applies to the segment appended just before it. The exam name gets size 18,
        // bold and the colour resource; the date line gets size 14 and the same colour. create
        // builds the text and sets it on the random exam view, replacing that view's earlier text.
        SpanUtils spanUtils = SpanUtils.with(CopTrainHomeFragment.getRandomExamText(fragment));
        spanUtils.append(statusBean.getRandomExamName());
        spanUtils.setFontSize(18, true);
        spanUtils.setBold();
        spanUtils.setForegroundColor(ContextCompat.getColor(CopTrainHomeFragment.getHostActivity(fragment), 2131099733));
        spanUtils.append("\n考试时间：" + s1 + "至" + s2);
        spanUtils.setFontSize(14, true);
        spanUtils.setForegroundColor(ContextCompat.getColor(CopTrainHomeFragment.getHostActivity(fragment), 2131099733));
        spanUtils.create();

    }
}
