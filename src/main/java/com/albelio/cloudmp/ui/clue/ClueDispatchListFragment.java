/*
 * Lists salesmen so the user can choose a charge or assist user for a clue, and can optionally
 * abandon the clue. Five arguments set its behaviour: canAbandon shows the abandon button,
 * returnResult chooses between an activity result through RouterActivity and a fragment result,
 * and isChargeSelection sets the title and prompts. The list is fetched on lazy init and on each
 * IME search through one NormalReq carrying the typed name, and DispatchItemClickListener receives
 * the fragment to track the chosen row in selectedPosition. Abandoning sends an UpdateChargeReq
 * for the clue with every user field empty.
 */
package com.albelio.cloudmp.ui.clue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.resp.UpdateChargeReq;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.clue.adapter.ClueDispatchListAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.ToastUtils;
import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.clue.listener.DispatchItemClickListener;
import app.clue.listener.SalesmanListSubscriber;
import app.clue.listener.ClueSubmitResultSubscriber;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.SupportActivity;

import java.util.ArrayList;

/**
 * 类描述：线索分配列表
 */
public class ClueDispatchListFragment extends BaseBarFragment {
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public ClueDispatchListAdapter adapter;
    public String clueId;
    /**
     * Id of the user currently assigned, passed in by the caller (or ""); listeners read it
     * through getSelectedUserId.
     */
    public String selectedUserId;
    public boolean canAbandon;
    public boolean returnResult;
    public boolean isChargeSelection;
    /**
     * Created in initData and reused by every search, so the last typed name stays in it for later
     * fetches.
     */
    public NormalReq searchRequest;
    /**
     * Adapter index of the chosen salesman, or -1 while none is chosen.
     */
    public int selectedPosition = -1;

    public static ClueDispatchListFragment newInstance(boolean canAbandon, boolean returnResult,
                                                       String clueId, String selectedUserId, boolean isChargeSelection) {
        ClueDispatchListFragment fragment = new ClueDispatchListFragment();
        Bundle args = new Bundle();
        args.putBoolean("param1", canAbandon);
        args.putBoolean("param2", returnResult);
        args.putString("param3", clueId);
        args.putString("param4", selectedUserId);
        args.putBoolean("param5", isChargeSelection);
        fragment.setArguments(args);
        return fragment;
    }

    // Accessors used by the list listeners
    public static int getSelectedPosition(ClueDispatchListFragment fragment) {
        return fragment.selectedPosition;
    }

    public static int setSelectedPosition(ClueDispatchListFragment fragment, int position) {
        fragment.selectedPosition = position;
        return position;
    }

    public static ClueDispatchListAdapter getAdapter(ClueDispatchListFragment fragment) {
        return fragment.adapter;
    }

    public static String getSelectedUserId(ClueDispatchListFragment fragment) {
        return fragment.selectedUserId;
    }

    public static RecyclerView getRecyclerView(ClueDispatchListFragment fragment) {
        return fragment.recyclerView;
    }

    public static SupportActivity getHostActivity(ClueDispatchListFragment fragment) {
        return fragment._mActivity;
    }

    @Override
    public int getLayoutId() {
        return 2131492990;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View contentView) {
        setTitle(isChargeSelection ? "分配负责人" : "分配协助人");
        // An empty array leaves the search hint as the layout gives it.
        initSearch(new String[0]);
        recyclerView = contentView.findViewById(2131297357);
        searchEdit = contentView.findViewById(R.id.content);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The typed name is written into the shared request before fetching, so an empty
                // box sends an empty name.
                searchRequest.setSalesmanName(searchEdit.getText().toString());
                searchSalesmen();
            }
            return true;
        });
        contentView.findViewById(2131296412).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            confirmSelection();
        });
        // Without the abandon option that button is hidden and the confirm button gets a different
        // background; otherwise the button opens the abandon dialog.
        if (!canAbandon) {
            contentView.findViewById(2131296425).setVisibility(View.GONE);
            contentView.findViewById(2131296412).setBackgroundResource(2131230901);
        } else {
            contentView.findViewById(2131296425).setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                showAbandonDialog();
            });
        }
    }

    @Override
    public void afterViewCreated(View contentView) {
        TextViewUtils.setTextSizeByIds(contentView, 16, new int[]{R.id.content});
        TextViewUtils.setTextSizeByIds(contentView, 18, new int[]{2131296425, 2131296412});
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first list is loaded when the fragment is lazily shown, using the still empty
        // request.
        searchSalesmen();
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        canAbandon = args.getBoolean("param1");
        returnResult = args.getBoolean("param2");
        clueId = args.getString("param3");
        selectedUserId = args.getString("param4");
        isChargeSelection = args.getBoolean("param5");
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, LinearLayoutManager.VERTICAL));
        adapter = new ClueDispatchListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new DispatchItemClickListener(this));
        searchRequest = new NormalReq();
    }

    /**
     * Both paths return the same three values: id as a string in param1 (for example id 42 gives
     * "42"), name in param2 and phone in param3. The activity path only sends them when the host
     * is a RouterActivity; the fragment path sets RESULT_OK and leaves.
     */
    public final void confirmSelection() {
        if (selectedPosition < 0) {
            ToastUtils.showShort(isChargeSelection ? "请选择负责人" : "请选择协助人");
            return;
        }
        if (returnResult) {
            Intent resultData = new Intent();
            resultData.putExtra("param1", adapter.getItem(selectedPosition).getId() + "");
            resultData.putExtra("param2", adapter.getItem(selectedPosition).getName());
            resultData.putExtra("param3", adapter.getItem(selectedPosition).getPhone());
            if (_mActivity instanceof RouterActivity) {
                ((RouterActivity) _mActivity).setResultAndFinish(resultData);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("param1", adapter.getItem(selectedPosition).getId() + "");
            bundle.putString("param2", adapter.getItem(selectedPosition).getName());
            bundle.putString("param3", adapter.getItem(selectedPosition).getPhone());
            setFragmentResult(Activity.RESULT_OK, bundle);
            handleBack();
        }
    }

    /**
     * Fetches salesmen with the shared request; the reply goes to SalesmanListSubscriber, which is
     * given the fragment.
     */
    public final void searchSalesmen() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new SalesmanListSubscriber(this));
        CloudApi.instance().fetchSalesmenByReq(observer, searchRequest);
        addDisposable(observer);
    }

    /**
     * Asks for confirmation first, as the dialog text says the clue goes to the public pool (公海).
     * On confirm the clue id is parsed into a one-element id array, all charge and assist fields
     * are set to "", and the reply is handled by ClueSubmitResultSubscriber with the fragment
     * passed in.
     */
    public final void showAbandonDialog() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView dialog = new CenterHintPopupView(_mActivity, "线索将投入公海，确定放弃这条线索吗？",
                null, () -> {
            UpdateChargeReq request = new UpdateChargeReq();
            String[] strArray = {clueId};
            long[] ids = new long[strArray.length];
            for (int i = 0; i < strArray.length; i++) {
                ids[i] = Long.parseLong(strArray[i]);
            }
            request.setIds(ids);
            request.setAssistUserId("");
            request.setAssistUserName("");
            request.setChargeUserId("");
            request.setChargeUserName("");
            request.setChargePhone("");
            ApiObserver submitObserver = new ApiObserver<>(_mActivity, new ClueSubmitResultSubscriber(this));
            CloudApi.instance().submitUpdateCharge(submitObserver, request);
            addDisposable(submitObserver);
        }, null, null);
        builder.asCustom(dialog);
        dialog.show();
    }
}
