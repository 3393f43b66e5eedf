/*
 * Shows the total number of lottery records from a paged response in the fragment's total view; a
 * null response leaves the view unchanged.
 */
package app.community.callback;

import com.albelio.cloudmp.model.PageResult;
import com.albelio.cloudmp.model.resp.LotteryEntity;
import com.albelio.cloudmp.ui.community.CommunityLotteryFragment;

import app.network.DefaultResultCallback;

public class LotteryRecordCountSubscriber
        extends DefaultResultCallback<PageResult<LotteryEntity>> {

    public final CommunityLotteryFragment fragment;

    public LotteryRecordCountSubscriber(CommunityLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageResult<LotteryEntity> result) {
        if (result == null) {
            return;
        }
        // %d formats the total as a whole number, so a total of 12 ends the text with "共12条记录".
        CommunityLotteryFragment.getTotalView(fragment)
                .setText(String.format("实物商品抽奖记录，共%d条记录", result.getTotal()));
    }
}
