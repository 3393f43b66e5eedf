/*
 * Fills the data-collection edit list by parsing the question list, stored as JSON in the
 * fragment's subtitle, and copying each saved answer onto its question by matching question id.
 * The merged list then replaces the adapter data. Questions without an answer keep the values
 * parsed from the JSON.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.DataCollectAnswerBean;
import com.albelio.cloudmp.model.resp.DataCollectDetailBean;
import com.albelio.cloudmp.ui.mine.DataCollectEditFragment;

import com.blankj.utilcode.util.GsonUtils;
import app.network.DefaultResultCallback;

import java.util.List;

// 答案
public class DataCollectAnswerObserver extends DefaultResultCallback<List<DataCollectAnswerBean>> {
    public final DataCollectEditFragment fragment;

    public DataCollectAnswerObserver(DataCollectEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DataCollectAnswerBean> result) {
        // The TypeToken subclass carries the generic List element type to Gson, which plain
        // List.class can't.
        List<DataCollectDetailBean> list = (List<DataCollectDetailBean>) GsonUtils.fromJson(DataCollectEditFragment.getSubtitle(fragment), new DataCollectDetailListToken(this).getType());
        for (DataCollectDetailBean detailBean : list) {
            for (DataCollectAnswerBean answerBean : result) {
                // The first matching answer wins because the inner loop breaks. The same answer
                // value is written to both the display id and the display name.
                if (detailBean.getQuestionId().equals(answerBean.getQuestionId())) {
                    detailBean.setShowValueId(answerBean.getValue());
                    detailBean.setShowValueName(answerBean.getValue());
                    detailBean.setSubmitId(answerBean.getSubmitId());
                    break;
                }
            }
        }
        DataCollectEditFragment.getAdapter(fragment).setNewData(list);
    }
}
