/*
 * Lets the user pick a clue from a paged list whose query and endpoint depend on the integer type
 * argument. initData builds one ClueReq with a fixed audit status, ordering and personage flag.
 * For type 4 it also adds a follow-up status filter, which five checkboxes edit through
 * updateFollowUpStatus. refresh and loadMore both route that request by type to one of three
 * CloudApi calls; refresh resets the page to 1, and the static accessors let listener classes
 * advance it. A search action, a checkbox toggle or an EventBus post tagged mine_clue_list
 * triggers a refresh, and the fragment registers with EventBus in initContent and unregisters in
 * onDestroyView.
 */
package com.albelio.cloudmp.ui.clue;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.req.ClueReq;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;
import com.tencent.wwapi.R;

import app.model.SpHelper;
import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.clue.listener.ClueSelectSearchWatcher;
import app.clue.listener.ClueSelectItemListener;
import app.clue.listener.ClueSelectLoadObserver;
import app.clue.listener.ClueSelectLoadCallback;
import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ClueSelectFragment extends AbstractLoadMoreFragment {
    public LinearLayout statusContainer;
    public CheckBox checkBoxStatus1;
    public CheckBox checkBoxStatus2;
    public CheckBox checkBoxStatus3;
    public CheckBox checkBoxStatus4;
    public CheckBox checkBoxStatus5;
    public RecyclerView recyclerView;
    public EditText searchInput;

    public ClueSelectAdapter adapter;
    public int page = 1;
    public ClueReq request;

    /**
     * Drives the endpoint, item layout, personage flag, status filter, add-button mode and
     * checkbox visibility; 4 is the only value that turns on the status filter.
     */
    public int type;
    /**
     * Picks the empty-view message. A search action sets it to true, and setSearching can set it
     * either way.
     */
    public boolean searched;

    public static ClueSelectFragment newInstance(int param1) {
        ClueSelectFragment fragment = new ClueSelectFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        type = arguments.getInt("param1");
    }

    @Override
    public int getLayoutId() {
        return 2131493003;
    }

    @Override
    public void initContent(@NonNull Bundle savedState, View view) {
        // Must stay paired with the unregister in onDestroyView, otherwise the bus keeps holding
        // this fragment and delivering to addClue.
        EventBus.getDefault().register(this);
        setTitle("线索列表");
        initSearch(new String[0]);

        statusContainer = view.findViewById(R.id.status_container);
        checkBoxStatus1 = view.findViewById(R.id.checkbox_status1);
        checkBoxStatus2 = view.findViewById(R.id.checkbox_status2);
        checkBoxStatus3 = view.findViewById(R.id.checkbox_status3);
        checkBoxStatus4 = view.findViewById(R.id.checkbox_status4);
        checkBoxStatus5 = view.findViewById(R.id.checkbox_status5);
        recyclerView = view.findViewById(R.id.rv_list);
        searchInput = view.findViewById(R.id.content);

        // The add button is visible only when the menu flag is set and type is 4, yet its click
        // listener is attached in every case.
        if (SpHelper.getMenu().isTools_order_insert() && type == 4) {
            view.findViewById(R.id.add_clue_button).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.add_clue_button).setVisibility(View.GONE);
        }
        // The add screen receives mode 3 for type 4 and mode 1 for every other type.
        view.findViewById(R.id.add_clue_button).setOnClickListener(v -> start(ClueAddFragment.newInstance("", type == 4 ? 3 : 1, null)));

        // Listeners are attached only for type 4, the only type whose request starts with a
        // follow-up status filter for them to edit.
        if (type == 4) {
            statusContainer.setVisibility(View.VISIBLE);

            // Each box maps to one status code from "1" to "5", and every toggle edits the filter
            // and reloads at once.
            checkBoxStatus1.setOnCheckedChangeListener((buttonView, isChecked) -> updateFollowUpStatus("1", isChecked));
            checkBoxStatus2.setOnCheckedChangeListener((buttonView, isChecked) -> updateFollowUpStatus("2", isChecked));
            checkBoxStatus3.setOnCheckedChangeListener((buttonView, isChecked) -> updateFollowUpStatus("3", isChecked));
            checkBoxStatus4.setOnCheckedChangeListener((buttonView, isChecked) -> updateFollowUpStatus("4", isChecked));
            checkBoxStatus5.setOnCheckedChangeListener((buttonView, isChecked) -> updateFollowUpStatus("5", isChecked));
        }
    }

    @Override
    public void setEmptyViewContent(ImageView iv, TextView tv, Button btn) {
        if (searched) {
            iv.setImageResource(2131231210);
            tv.setText("很抱歉，没有找到你要的线索");
        } else {
            iv.setImageResource(2131231209);
            tv.setText("你可通过线索ID，电话，名称，地址来查找你要的线索");
        }
    }

    @Override
    public void afterViewCreated(View view) {
        // Checkbox labels get size 14 and the search input gets size 16.
        TextViewUtils.setTextSizeByIds(view, 14, new int[]{R.id.checkbox_status1, R.id.checkbox_status2, R.id.checkbox_status3, R.id.checkbox_status4, R.id.checkbox_status5});
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.content});
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Consumes every editor action. On search, searched is set before the reload, so an empty
        // result shows the no-match message.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!searched) {
                    searched = true;
                }
                adapter.setKeyword(searchInput.getText().toString());
                request.setSearch(searchInput.getText().toString());
                refresh();
            }
            return true;
        });
        searchInput.addTextChangedListener(new ClueSelectSearchWatcher(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, LinearLayoutManager.VERTICAL));
        // Type 4 rows use a different item layout from every other type.
        if (type == 4) {
            adapter = new ClueSelectAdapter(2131493245, new ArrayList<>());
        } else {
            adapter = new ClueSelectAdapter(2131493244, new ArrayList<>());
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ClueSelectItemListener(this));

        request = new ClueReq();
        // Audit status "2" and newest-first ordering by created date apply to every type and are
        // not changed again in this class.
        request.setAuditStatus("2");
        request.setOrderName("muc.created_date desc");
        // Types 1, 3 and 4 send personage "1"; every other type, including 2, sends "0".
        if (type == 4 || type == 1 || type == 3) {
            request.setIsPersonage("1");
        } else {
            request.setIsPersonage("0");
        }
        if (type == 4) {
            // Starting filter that updateFollowUpStatus edits; statuses 4 and 5 begin excluded.
            request.setFollowUpStatus("1,2,3");
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void loadMore() {
        request.setPage(page);
        ClueSelectLoadCallback callback = new ClueSelectLoadCallback(this);
        // Uses the same type-to-endpoint mapping as refresh. The two must match, or later pages
        // would come from a different list than page 1.
        if (type == 3) {
            CloudApi.instance().selectAllBySelectAllBySearch(callback, request);
        } else if (type == 4) {
            CloudApi.instance().selectSearchByOwn(callback, request);
        } else {
            CloudApi.instance().fetchClues(callback, request);
        }
        addDisposable(callback);
    }

    /**
     * Although private, EventBus invokes it by reflection whenever a ClueEntity is posted with
     * this tag. The entity is ignored and the list reloads from page 1.
     */
    @Subscriber(tag = "mine_clue_list")
    private void addClue(ClueEntity clueEntity) {
        refresh();
    }

    // 勾选或取消跟进状态后更新逗号分隔的筛选条件并刷新
    public final void updateFollowUpStatus(String status, boolean checked) {
        String followUpStatus = request.getFollowUpStatus();
        if (!StringUtils.isEmpty(followUpStatus)) {
            if (!checked) {
                // Drops every entry equal to status; for example, removing "2" from "1,2,3" builds
                // "1,3," and the trim below yields "1,3".
                String[] split = followUpStatus.split(",");
                StringBuilder builder = new StringBuilder();
                for (String s : split) {
                    if (!s.equals(status)) {
                        builder.append(s);
                        builder.append(",");
                    }
                }
                // If nothing is left, the filter becomes an empty string rather than a lone comma.
                if (builder.length() > 0) {
                    followUpStatus = builder.substring(0, builder.length() - 1);
                } else {
                    followUpStatus = "";
                }
            } else {
                // Appends without checking for an existing entry, so "1,3" plus "5" gives "1,3,5".
                followUpStatus = followUpStatus + "," + status;
            }
        } else {
            // An empty filter takes the status alone, for example "4", so no leading comma
            // appears.
            followUpStatus += status;
        }
        request.setFollowUpStatus(followUpStatus);
        // Every filter change reloads from page 1 with the new status list.
        refresh();
    }

    @Override
    public void refresh() {
        page = 1;
        request.setPage(page);
        ClueSelectLoadObserver observer = new ClueSelectLoadObserver(this);
        if (type == 3) {
            CloudApi.instance().selectAllBySelectAllBySearch(observer, request);
        } else if (type == 4) {
            CloudApi.instance().selectSearchByOwn(observer, request);
        } else {
            CloudApi.instance().fetchClues(observer, request);
        }
        addDisposable(observer);
    }

    // Accessors used by the list listeners
    public static ClueSelectAdapter getAdapter(ClueSelectFragment fragment) {
        return fragment.adapter;
    }

    /**
     * onDataLoaded and nextPage both add one to page and have the same effect.
     */
    public static void onDataLoaded(ClueSelectFragment fragment) {
        fragment.page++;
    }

    public static void nextPage(ClueSelectFragment fragment) {
        fragment.page++;
    }

    public static ClueReq getQueryParams(ClueSelectFragment fragment) {
        return fragment.request;
    }

    public static void setSearching(ClueSelectFragment fragment, boolean searching) {
        fragment.searched = searching;
    }

    /**
     * Closes this screen through handleBack.
     */
    public static void onClueSelected(ClueSelectFragment fragment) {
        fragment.handleBack();
    }

    public static android.app.Activity getBuilderContext(ClueSelectFragment fragment) {
        return fragment._mActivity;
    }

    public static android.app.Activity getPopupContext(ClueSelectFragment fragment) {
        return fragment._mActivity;
    }

    public static android.app.Activity getCallContext(ClueSelectFragment fragment) {
        return fragment._mActivity;
    }
}
