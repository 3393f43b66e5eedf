/*
 * Lists the saved addresses for one phone number and lets the user add or delete entries. initData
 * sets up the list with an adapter that starts empty and has the selected id, then loadAddresses
 * requests the addresses and AddressSearchSubscriber handles the reply. Adding opens
 * AddressAddFragment for result, and a RESULT_OK reply reloads the list. Deleting first shows a
 * confirmation popup and only then sends the delete request. The static helpers give callback
 * classes the adapter, the phone, the empty-text view, the delete dialog and the reload.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.ui.community.adapter.AddressBookAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.network.ApiObserver;
import app.network.CloudApi;
import app.community.callback.AddressBookItemClickListener;
import app.community.callback.AddressSaveSubscriber;
import app.community.callback.AddressSearchSubscriber;
import app.model.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Address list for one phone number. selectedId is the id of the entry to show as selected.
 */
public class AddressBookFragment extends BaseBarFragment {
    public String phone;
    public String selectedId;
    public AddressBookAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyTextView;

    public AddressBookFragment() {
    }

    /**
     * param1 becomes the phone used in every list request, and param2 the selected id passed to
     * the adapter.
     */
    public static AddressBookFragment newInstance(String param1, String param2) {
        AddressBookFragment fragment = new AddressBookFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_book;
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        phone = bundle.getString("param1");
        selectedId = bundle.getString("param2");
    }

    @Override
    public String getPageName() {
        return "社区服务-地址簿列表";
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("地址簿");
        emptyTextView = rootView.findViewById(R.id.empty_tv);
        recyclerView = rootView.findViewById(R.id.recycleView);
        rootView.findViewById(R.id.new_address_add_btb).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Passing null opens the form in add mode; request code 1 is what onFragmentResult
            // checks before it reloads.
            startForResult(AddressAddFragment.newInstance(phone, null), 1);
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter gets the selected id before it is attached, and the item listener and the
        // first load are added only after it is in place.
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        adapter = new AddressBookAdapter(new ArrayList<>());
        adapter.setSelectedId(selectedId);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new AddressBookItemClickListener(this));
        loadAddresses();
    }

    /**
     * 加载地址
     */
    public final void loadAddresses() {
        // The list request sends phone with source 1, the same pair the add form sends.
        Map<String, Object> body = new HashMap<>(2);
        body.put("phone", phone);
        body.put("source", 1);
        ApiObserver observer = new ApiObserver<>(_mActivity, new AddressSearchSubscriber(this));
        CloudApi.instance().fetchAddresses(observer, body);
        addDisposable(observer);
    }

    @Override
    public void onFragmentResult(int requestCode, int result, Bundle data) {
        // Only a successful return from the add form triggers a reload; every other result goes to
        // the base class.
        if (requestCode == 1 && result == Activity.RESULT_OK) {
            loadAddresses();
        } else {
            super.onFragmentResult(requestCode, result, data);
        }
    }

    /**
     * 删除地址
     */
    public final void deleteAddress(String datas) {
        // The argument is passed unchanged to deleteAddressById, and AddressSaveSubscriber handles
        // the reply.
        ApiObserver observer = new ApiObserver<>(_mActivity, new AddressSaveSubscriber(this));
        CloudApi.instance().deleteAddressById(observer, datas);
        addDisposable(observer);
    }

    /**
     * Deletion runs only when the user taps the delete button; the cancel button is given no
     * action.
     */
    public final void showDeleteDialog(String datas) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        CenterHintPopupView centerHintPopupView = new CenterHintPopupView(_mActivity,
                "确认要删除改地址吗",
                "删除",
                () -> deleteAddress(datas),
                "取消",
                null);
        builder.asCustom(centerHintPopupView);
        centerHintPopupView.show();
    }

    // 供回调类访问
    public static AddressBookAdapter getAdapter(AddressBookFragment fragment) {
        return fragment.adapter;
    }

    public static String getPhone(AddressBookFragment fragment) {
        return fragment.phone;
    }

    public static void showDeleteDialogFor(AddressBookFragment fragment, String id) {
        fragment.showDeleteDialog(id);
    }

    public static void refreshAddressesFor(AddressBookFragment fragment) {
        fragment.loadAddresses();
    }

    public static TextView getEmptyTextView(AddressBookFragment fragment) {
        return fragment.emptyTextView;
    }
}
