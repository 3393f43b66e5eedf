/*
 * Prepares the follow-up form's field list before it is shown. It records the index of the picture
 * marketing field on the fragment, sets a prompt for the content text field and prefills the clue
 * type from the fragment's clue. It then gives the list to the adapter.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.ClueFollowAddFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class ClueFollowFieldSubscriber extends DefaultResultCallback<List<FieldResp<FieldNameEntity>>> {

    public final ClueFollowAddFragment fragment;

    public ClueFollowFieldSubscriber(ClueFollowAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldResp<FieldNameEntity>> list) {
        for (int i = 0; i < list.size(); i++) {
            // If several "pictureMarketingList" fields exist, the last index found is the one
            // stored.
            if ("pictureMarketingList".equals(list.get(i).getFieldId())) {
                ClueFollowAddFragment.setSelectedPosition(fragment, i);
            } else if ("contentText".equals(list.get(i).getFieldId())) {
                list.get(i).setHintText("交互动作：\n交互结果：");
            } else if (ClueFollowAddFragment.getClue(fragment) != null) {
                if ("cluesType".equals(list.get(i).getFieldId())) {
                    list.get(i).setFieldValueId(ClueFollowAddFragment.getClue(fragment).getCluesType());
                    list.get(i).setFieldValue(ClueFollowAddFragment.getClue(fragment).getCluesTypeName());
                }
            }
        }
        ClueFollowAddFragment.getAdapter(fragment).setNewData(list);
    }
}
