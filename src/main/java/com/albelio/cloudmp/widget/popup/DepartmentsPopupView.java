/*
 * Drop-down panel for picking departments or people from an organization tree, with a search
 * field. Rows are toggled through two position-keyed flag maps, one for departments and one for
 * people, and choosing in one clears the other. Each list pushed through setNewData first saves
 * the shown one in sparseArray under the current level and then raises level, so the cancel button
 * steps back one level at a time and dismisses only at the top. Confirm closes the panel and
 * reports the chosen ids with a type code.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.DepartmentsBean;
import com.albelio.cloudmp.ui.home.adapter.DepartmentsAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.StringUtils;
import app.model.DividerItemDecoration;
import app.contract.TextChangeListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DepartmentsPopupView extends PartShadowPopupView {

    public List<DepartmentsBean> list = new ArrayList<>();
    public Context context;
    public DepartmentsAdapter mAdapter;

    public TextView mTvCancel;
    public EditText mEdtContent;
    public ImageView mIvClose;
    public RecyclerView mRv;
    /**
     * Selection flags for department rows (type 0) and person rows (type 1), keyed by adapter
     * position; a deselect stores false instead of removing the key, so readers must check the
     * value.
     */
    public SparseBooleanArray sub = new SparseBooleanArray();
    public SparseBooleanArray people = new SparseBooleanArray();
    /**
     * Number of lists pushed by setNewData and not yet popped by the cancel button; 0 means the
     * list given at construction is shown.
     */
    public int level = 0;
    /**
     * Lists replaced by setNewData, keyed by the level at which they were shown.
     */
    public SparseArray<List<DepartmentsBean>> sparseArray = new SparseArray<>();

    public OnDepartItemClickedListener listener;

    public DepartmentsPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public DepartmentsPopupView(@NonNull Context context, List<DepartmentsBean> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493530;
    }

    @Override
    public int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(context) * 0.65f);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mEdtContent = findViewById(R.id.content);
        mIvClose = findViewById(2131296849);
        mTvCancel = findViewById(2131297598);
        mRv = findViewById(2131297357);

        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new DividerItemDecoration(context, 2131231012, LinearLayoutManager.VERTICAL));
        mAdapter = new DepartmentsAdapter(list);
        // Counts the department rows and passes the count to the adapter as its header position,
        // e.g. 3 departments and 5 people give 3.
        int i = 0;
        for (DepartmentsBean bean : list) {
            if (bean.getItemType() == 0) {
                i++;
            }
        }
        mAdapter.setHeaderPosition(i);
        mRv.setAdapter(mAdapter);
        mRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // A click on a row's child view asks the listener to open that department,
                    // passing its org id as text; without a listener nothing happens.
                    listener.onNextPartClicked(mAdapter.getItem(position).getOrgId() + "");
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DepartmentsBean bean = mAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // item type 0 is a department, 1 a person; selecting one kind clears the other
                if (bean.getItemType() == 0) {
                    // Example: people {3: true, 5: true} and a tap on department row 0 give sub
                    // {0: true} and people {3: false, 5: false}, with rows 3 and 5 unmarked and
                    // redrawn.
                    if (!sub.get(position)) {
                        sub.put(position, true);
                        bean.setSelected(true);
                        for (int index = 0; index < people.size(); index++) {
                            int pos = people.keyAt(index);
                            people.put(pos, false);
                            if (mAdapter.getItem(pos) != null) {
                                mAdapter.getItem(pos).setSelected(false);
                            }
                            mAdapter.notifyItemChanged(pos);
                        }
                    } else {
                        sub.put(position, false);
                        bean.setSelected(false);
                    }
                } else if (bean.getItemType() == 1) {
                    if (!people.get(position)) {
                        people.put(position, true);
                        bean.setSelected(true);
                        for (int index = 0; index < sub.size(); index++) {
                            int pos = sub.keyAt(index);
                            sub.put(pos, false);
                            Objects.requireNonNull(mAdapter.getItem(pos)).setSelected(false);
                            mAdapter.notifyItemChanged(pos);
                        }
                    } else {
                        people.put(position, false);
                        bean.setSelected(false);
                    }
                }
                // The tapped row is redrawn in every case, including a second tap that deselects
                // it.
                mAdapter.notifyItemChanged(position);

            }
        });

        findViewById(2131297698).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            setPeopleResult();
        });
        mTvCancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Positions in the flag maps belong to the list being left, so they are dropped before
            // another list is shown.
            sub.clear();
            people.clear();
            if (level > 0) {
                level--;
                // Restores the list saved when this level was left, clears its selected marks
                // since the flag maps were just emptied, recomputes the header position and drops
                // the saved copy; e.g. at level 2, two taps show the saved level 1 list and then
                // the level 0 list, and a third tap dismisses.
                List<DepartmentsBean> data = sparseArray.get(level);
                int h = 0;
                for (DepartmentsBean bean : data) {
                    if (bean.getItemType() == 0) {
                        h++;
                    }
                    bean.setSelected(false);
                }
                mAdapter.setHeaderPosition(h);
                mAdapter.setNewData(data);
                sparseArray.remove(level);
                if (level == 0) {
                    // Back at the first list, the button label returns to its cancel text.
                    mTvCancel.setText("取消");
                }
            } else {
                dismiss();
            }

        });
        findViewById(2131297881).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            search();
        });

        mEdtContent.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field has text.
                mIvClose.setVisibility(StringUtils.isEmpty(mEdtContent.getText().toString()) ? View.GONE : View.VISIBLE);
            }
        });
        mEdtContent.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning true consumes every editor action, not only search.
            return true;
        });
        mIvClose.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mEdtContent.setText("");
            mIvClose.setVisibility(View.GONE);
        });

    }

    private void search() {
        if (listener != null) {
            listener.onSearchClicked(mEdtContent.getText().toString());
        }
    }

    public void setNewData(List<DepartmentsBean> list) {
        // Flags are cleared first because their positions belong to the list being replaced; a
        // null list stops here without saving anything or changing level.
        sub.clear();
        people.clear();
        if (list == null) {
            return;
        }
        // Saves the list now shown under the current level, which the cancel button restores after
        // lowering level.
        sparseArray.put(level, mAdapter.getData());
        int count = 0;
        for (DepartmentsBean bean : list) {
            if (bean.getItemType() == 0) {
                count++;
            }
        }
        mAdapter.setHeaderPosition(count);
        mAdapter.setKeyword(mEdtContent.getText().toString());
        mAdapter.setNewData(list);
        if (list.size() == 0) {
            mAdapter.setEmptyView(2131493503, mRv);
        }
        // Any pushed list turns the cancel button into a back button until level returns to 0.
        mTvCancel.setText("返回");


        level++;
    }

    /**
     * 优先提交下级列表中被选中的，无下级或下级列表无选中数据时提交当前列表选中的
     */
    private void setPeopleResult() {
        StringBuilder idBuilder = new StringBuilder();

        // Department rows whose flag is true contribute their org ids, e.g. sub {2: true, 4:
        // false, 7: true} with org ids 11 and 15 on rows 2 and 7 gives "11,15" once the trailing
        // comma is cut, sent with type 4.
        for (int i = 0; i < sub.size(); i++) {
            int key = sub.keyAt(i);
            boolean selected = sub.get(key);
            DepartmentsBean bean = mAdapter.getItem(key);
            if (selected && bean != null) {
                idBuilder.append(bean.getOrgId());
                idBuilder.append(",");
            }
        }
        if (idBuilder.length() > 0) {
            if (listener != null) {
                dismissWith(() -> listener.onDepartItemClicked(idBuilder.substring(0, idBuilder.length() - 1), 4));
            }
        } else {
            // Without department picks, person rows contribute their ids with type 3; with
            // neither, an empty string goes out with type 3. Without a listener the panel stays
            // open.
            for (int i = 0; i < people.size(); i++) {
                int key = people.keyAt(i);
                boolean selected = people.get(key);
                DepartmentsBean bean = mAdapter.getItem(key);
                if (selected && bean != null) {
                    idBuilder.append(bean.getId());
                    idBuilder.append(",");
                }
            }
            if (idBuilder.length() > 0) {
                if (listener != null) {
                    dismissWith(() -> listener.onDepartItemClicked(idBuilder.substring(0, idBuilder.length() - 1), 3));
                }
            } else {
                if (listener != null) {
                    dismissWith(() -> listener.onDepartItemClicked("", 3));
                }
            }
        }
    }

    public void setListener(OnDepartItemClickedListener listener) {
        this.listener = listener;
    }

    public interface OnDepartItemClickedListener {
        void onDepartItemClicked(String ids, int type);

        void onNextPartClicked(String orgId);

        void onSearchClicked(String keyword);
    }
}
