/*
 * Shows a notice on the training home screen listing exams whose questions have changed. An error,
 * an empty list or a null list hides the notice.
 */
package app.mine.callback;

import android.content.Context;
import android.view.View;

import com.albelio.cloudmp.bean.TrainMessageBean;
import com.albelio.cloudmp.ui.mine.CopTrainHomeFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class TrainMessageObserver extends DefaultResultCallback<List<TrainMessageBean>> {
    public final CopTrainHomeFragment fragment;

    public TrainMessageObserver(CopTrainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        super.onError(context, throwable);
        CopTrainHomeFragment.getTitleText(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onNext(List<TrainMessageBean> messageBeans) {
        if (messageBeans == null || messageBeans.size() <= 0) {
            CopTrainHomeFragment.getTitleText(fragment).setVisibility(View.GONE);
            return;
        }
        CopTrainHomeFragment.getTitleText(fragment).setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        // Each name becomes "【name】" followed by a note that its questions changed and the exam
        // must be retaken, ending in "；".
        for (TrainMessageBean message : messageBeans) {
            builder.append("【")
                    .append(message.getName())
                    .append("】中的题目已发生变化，请重新考试；");
        }
        // Dropping the last character removes the final "；". For example, entries A and B read
        // "【A】…；【B】…" with no separator at the end.
        String s = builder.length() > 0
                ? builder.substring(0, builder.length() - 1)
                : "";
        CopTrainHomeFragment.getTitleText(fragment).setText(s);
    }
}
