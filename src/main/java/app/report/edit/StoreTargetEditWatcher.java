/*
 * Pushes each edit of one store-target input field into the row's StoreTargetEditStoreEntity
 * through StoreTargetEditDataAdapter.dispatchFieldUpdate, keyed by the EditText's view id. An
 * emptied field sends null, the through-rate and train-rate fields are capped at 100, and every
 * other field is passed on exactly as typed. The before-change and during-change callbacks only
 * forward to TextWatcherHelper with this watcher as the first argument.
 */
package app.report.edit;

import android.text.Editable;
import android.widget.EditText;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.StoreTargetEditStoreEntity;
import com.albelio.cloudmp.ui.report.adapter.StoreTargetEditDataAdapter;

import app.contract.TextWatcherHelper;
import app.contract.TextChangeListener;
import com.blankj.utilcode.util.StringUtils;

/**
 * 编辑文本监听者
 */
public class StoreTargetEditWatcher implements TextChangeListener {

    public final StoreTargetEditStoreEntity entity;
    public final StoreTargetEditDataAdapter adapter;
    public final EditText editText;

    public StoreTargetEditWatcher(StoreTargetEditDataAdapter adapter,
                                  EditText editText,
                                  StoreTargetEditStoreEntity entity) {
        this.adapter = adapter;
        this.editText = editText;
        this.entity = entity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence,
                                  int start,
                                  int count,
                                  int after) {
        TextWatcherHelper.notifyBeforeTextChanged(this, charSequence, start, count, after);
    }



    @Override
    public void onTextChanged(CharSequence charSequence,
                              int start,
                              int before,
                              int count) {
        TextWatcherHelper.notifyTextChanged(this, charSequence, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 修改字段
        if (StringUtils.isEmpty(editable)) {
            // A cleared field is reported as null, not as an empty string.
            StoreTargetEditDataAdapter.dispatchFieldUpdate(adapter, editText.getId(), entity, null);
        } else {
            int viewId = editText.getId();
            // 开关门率和培训率限制100
            if (viewId == R.id.medit_throughRate || viewId == R.id.medit_trainRate) {
                // The whole text is parsed as an int, so these two fields are expected to hold
                // whole numbers.
                int intValue = Integer.parseInt(editText.getText().toString());
                if (intValue > 100) {
                    // 需要设置新的值
                    editText.setText("100");
                    editText.setSelection(editText.length());
                    StoreTargetEditDataAdapter.dispatchFieldUpdate(adapter, editText.getId(), entity, "100");
                } else {
                    StoreTargetEditDataAdapter.dispatchFieldUpdate(adapter, editText.getId(), entity, editable.toString());
                }
            } else {
                // 不是开关门率或培训率,原样保存
                StoreTargetEditDataAdapter.dispatchFieldUpdate(adapter, editText.getId(), entity, editable.toString());
            }
        }
    }
}
