/*
 * Shows a red-envelope detail: a summary line whose wording depends on the status string, then the
 * receive records in the adapter. Counts print as used/total, so 3 of 10 envelopes and 30 of 100
 * points give "已领取3/10个，共30/100积分". Status "0" gets the plain summary. Any status outside "0" to
 * "2" leaves the summary text as it was, but the records still load.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.RedEnvelopeDetailEntity;
import com.albelio.cloudmp.ui.mine.RedEnvelopeDetailFragment;

import com.blankj.utilcode.util.TimeUtils;
import app.network.DefaultResultCallback;

import java.util.Locale;

public class RedEnvelopeDetailObserver extends DefaultResultCallback<RedEnvelopeDetailEntity> {
    public final RedEnvelopeDetailFragment fragment;

    public RedEnvelopeDetailObserver(RedEnvelopeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(RedEnvelopeDetailEntity result) {
        // 1：已领完、2：已过期
        if ("0".equals(result.getStatus())) {
            RedEnvelopeDetailFragment.getEmptyTextView(fragment).setText(String.format("已领取%s/%s个，共%s/%s积分", result.getEnvelopeUsedNum(), result.getEnvelopeNum(), result.getUsedPoint(), result.getPointTotal()));
        } else if ("1".equals(result.getStatus())) {
            // Time from creation to receive end, passed with precision argument 4.
            String endTime = TimeUtils.getFitTimeSpan(result.getReceiveEndTime(), result.getCreatedDate(), 4);
            // The time span is appended after the counts as the time the envelopes took to be
            // fully claimed.
            RedEnvelopeDetailFragment.getEmptyTextView(fragment).setText(String.format(Locale.CHINA, "已领取%s/%s个，共%s/%s积分，%s领完", result.getEnvelopeUsedNum(), result.getEnvelopeNum(), result.getUsedPoint(), result.getPointTotal(), endTime));
        } else if ("2".equals(result.getStatus())) {
            // Expired envelopes get the same counts with an expired prefix.
            RedEnvelopeDetailFragment.getEmptyTextView(fragment).setText(String.format("已过期，已领取%s/%s个，共%s/%s积分", result.getEnvelopeUsedNum(), result.getEnvelopeNum(), result.getUsedPoint(), result.getPointTotal()));
        }
        // The records list is replaced for every status.
        RedEnvelopeDetailFragment.getAdapter(fragment).setNewData(result.getReceiveEnvelopeWXDtos());
    }
}
