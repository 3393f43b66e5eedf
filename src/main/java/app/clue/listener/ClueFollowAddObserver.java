/*
 * Runs after the company settings are fetched and decides whether the add-follow screen may open
 * for the clue cached on the detail holder view's tag.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.CompanyEntity;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.ui.clue.ClueFollowAddFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class ClueFollowAddObserver extends DefaultResultCallback<CompanyEntity> {

    public final ClueDetailNewFragment fragment;

    public ClueFollowAddObserver(ClueDetailNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(CompanyEntity companyEntity) {
        Object tag = ClueDetailNewFragment.getClueHolderView(fragment).getTag();
        // Does nothing when the tag holds no clue, e.g. before the tag request has returned.
        if(tag instanceof ClueEntity){
            ClueEntity clue = (ClueEntity) tag;
            // Blocked only when both the company's follow flag and the clue's unapproved flag are
            // "1"; any other value, including null, opens the add screen.
            if("1".equals(companyEntity.getCluesFollow()) && "1".equals(clue.getHasUnApproval())){
                ToastUtils.showShort("当前有跟进未审核通过，无法添加新的跟进内容");
            }else {
                fragment.start(ClueFollowAddFragment.newInstance(ClueDetailNewFragment.getFollowParam(fragment), clue));
            }
        }
    }
}
