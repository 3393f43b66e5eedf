/*
 * Lists out-of-store SMS rules for one application code and lets the user add rules, open a rule's
 * popup or pick another code. param1 from the arguments chooses the starting applicationCode and
 * whether the station filter text can be tapped; param2 is only passed on to the message popup.
 * The first lazy init loads the field names, which build a bottom selection popup, and the rules
 * for the current code. Choosing an entry in that popup replaces applicationCode and reloads the
 * list. Static methods at the end expose the adapter, code, filter text and popup methods to the
 * callback and click-listener classes that receive this fragment.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.OutStoreMsgEntity;
import com.albelio.cloudmp.ui.mine.adapter.OutStoreMsgAdapter;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.MessageBottomPopupView;
import com.albelio.cloudmp.widget.popup.OutStoreMsgPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.OutStoreMsgClickListener;
import app.mine.callback.OutStoreRuleCallback;
import app.mine.callback.OutStoreRuleInfoCallback;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 离店短信
 */
public class OutStoreMsgFragment extends BaseBarFragment implements BottomSelectPopupView.onConfirmClickedListener {

    public RecyclerView recyclerView;
    public TextView filterText;

    /**
     * Starts with an empty list and is reached from outside this class through getAdapter.
     */
    public OutStoreMsgAdapter adapter;
    public String param1;
    public String param2;
    /**
     * Null until showFieldPopup runs after the field names arrive. Each later call replaces it.
     */
    public BottomSelectPopupView selectPopup;
    /**
     * Selects which rules loadMessages requests. It is set from param1 in initArguments and
     * replaced by onConfirmClicked.
     */
    public String applicationCode;

    /**
     * Stores both values under the same keys that initArguments reads back.
     */
    public static OutStoreMsgFragment newInstance(String param1, String param2) {
        OutStoreMsgFragment fragment = new OutStoreMsgFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_out_store_msg;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("离店短信");
        recyclerView = view.findViewById(R.id.recycler_view);
        filterText = view.findViewById(R.id.tv_station);
        // Only mode "1" makes the filter text tappable. In every other mode the drawables are
        // cleared through TextViewUtils and no listener is set.
        if ("1".equals(param1)) {
            filterText.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // Taps made before the field names have loaded do nothing, because the popup does
                // not exist yet.
                if (selectPopup != null)
                    selectPopup.toggle();
            });
        } else {
            TextViewUtils.clearDrawables(filterText);
        }
        view.findViewById(R.id.btn_add).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // A null entity is passed for the add button. The static overload lets other classes
            // pass an existing entity instead.
            showEntityPopup(null);
        });
    }

    public final void showEntityPopup(OutStoreMsgEntity entity) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // The popup receives the current applicationCode and loadMessages as its reload action.
        BasePopupView popupView = new OutStoreMsgPopupView(_mActivity, entity, applicationCode, this::loadMessages);
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Builds the selection popup without showing it; it is shown later by toggle from the filter
     * text. Setting this fragment as listener routes the choice to onConfirmClicked.
     */
    public final void showFieldPopup(List<FieldNameEntity> entities) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        selectPopup = new BottomSelectPopupView(_mActivity, entities, applicationCode);
        builder.asCustom(selectPopup);
        selectPopup.setListener(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Both requests are sent one after the other without waiting for each other's response.
        loadFieldNames();
        loadMessages();
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        // Bundle.getString returns "1" when the key is absent or mapped to null.
        param1 = args.getString("param1", "1");
        param2 = args.getString("param2");
        // Maps the mode to a code: "3" gives "002", "5" gives "003" and "4" gives "004". Any other
        // value, including the default "1", gives "001".
        applicationCode = "3".equals(param1) ? "002" : "5".equals(param1) ? "003" : "4".equals(param1) ? "004" : "001";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(1));
        adapter = new OutStoreMsgAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OutStoreMsgClickListener(this));
    }

    public final void showMessagePopup(String message) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // The popup receives the message together with param2 and the current applicationCode.
        BasePopupView popupView = new MessageBottomPopupView(_mActivity, message, param2, applicationCode);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public void onConfirmClicked(String code, String name, int pos) {
        filterText.setText(name);
        applicationCode = code;
        loadMessages();
    }

    /**
     * Sends a single parameter, the current applicationCode, so the list always matches the code
     * last set.
     */
    public final void loadMessages() {
        Map<String, Object> params = new HashMap<>(1);
        params.put("applicationCode", applicationCode);
        ApiObserver observer = new ApiObserver<>(_mActivity, new OutStoreRuleCallback(this));
        CloudApi.instance().fetchRule(observer, params);
        addDisposable(observer);
    }

    /**
     * Takes no parameters. The result is handled by OutStoreRuleInfoCallback, which is given this
     * fragment.
     */
    public final void loadFieldNames() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new OutStoreRuleInfoCallback(this));
        CloudApi.instance().fetchRuleInfos(observer);
        addDisposable(observer);
    }

    public static OutStoreMsgAdapter getAdapter(OutStoreMsgFragment fragment) {
        return fragment.adapter;
    }

    public static String getApplicationCode(OutStoreMsgFragment fragment) {
        return fragment.applicationCode;
    }

    public static TextView getFilterText(OutStoreMsgFragment fragment) {
        return fragment.filterText;
    }

    public static void showEntityPopup(OutStoreMsgFragment fragment, OutStoreMsgEntity entity) {
        fragment.showEntityPopup(entity);
    }

    public static void showFieldPopup(OutStoreMsgFragment fragment, List<FieldNameEntity> entities) {
        fragment.showFieldPopup(entities);
    }

    public static void showMessagePopup(OutStoreMsgFragment fragment, String message) {
        fragment.showMessagePopup(message);
    }
}
