/*
 * Runs a count of demo units for one store or warehouse. Codes come from a camera scan or a
 * hand-input screen. Each code is checked locally for length and duplicates, then sent to a server
 * check whose callback receives this fragment. The entered rows live in the adapter and can be
 * saved as JSON per storeId, in a store slot when sampleType is "1" and a warehouse slot
 * otherwise, so an unsent count can be resumed or discarded when the screen opens. Submitting asks
 * for confirmation, requires tags on every row when sampleType is "2", and posts the list with the
 * operator's name, while the public static methods give outside code access to the private fields
 * and steps.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.RetailSampleCheckEntity;
import com.albelio.cloudmp.model.resp.RetailSampleUpdateEntity;
import com.albelio.cloudmp.ui.mine.adapter.RetailSampleQueryCheckAdapter;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.model.Permissions;
import app.model.SpHelper;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.RetailSampleItemChildClickListener;
import app.mine.callback.RetailSampleCategoryObserver;
import app.mine.callback.RetailSampleFieldObserver;
import app.mine.callback.RetailSampleCheckObserver;
import app.mine.callback.RetailSampleSubmitObserver;
import app.mine.callback.RetailSampleCheckListObserver;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 录入盘点数据
 */
public class RetailSampleQueryCheckFragment extends BaseBarFragment implements BottomSelectPopupView.onConfirmClickedListener {
    /**
     * Bundle keys shared by newInstance and initArguments; ARG_PARAM1 is also the key under which
     * the hand-input screen's code is read in onFragmentResult.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Only "1" and "2" are compared: the title and the save slot treat anything but "1", null
     * included, as warehouse, while the tag check in submit runs only for "2".
     */
    private String sampleType;//盘点样机类型(1 门店 2 库房)
    private String storeId;
    /**
     * Read from ARG_PARAM3; the detail screen fills it with the JSON of its own list.
     */
    private String extraParam;
    private RecyclerView recyclerView;
    private RetailSampleQueryCheckAdapter adapter;
    /**
     * Stays null until set through setUpdateList; the approve button uses that null to decide
     * whether to run the category-group request first.
     */
    private List<RetailSampleUpdateEntity> updateList;
    /**
     * Tag choices handed to the bottom popup by showSelectPopup; assigned only through
     * setProtoTagList.
     */
    private List<FieldNameEntity> protoTagList;

    /**
     * sampleType goes under ARG_PARAM1, storeId under ARG_PARAM2 and param3 under ARG_PARAM3,
     * matching the reads in initArguments.
     */
    public static RetailSampleQueryCheckFragment newInstance(String sampleType, String storeId, String param3) {
        RetailSampleQueryCheckFragment fragment = new RetailSampleQueryCheckFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, sampleType);
        args.putString(ARG_PARAM2, storeId);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Request code 2 is the hand-input screen started from tv_check_input_by_hand. A
        // resultCode of RESULT_OK is the success result, and the entered code is read from the "param1"
        // key of the returned bundle.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                addShapeCode(data.getString(ARG_PARAM1));
            }
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View v) {
        // Needs sampleType from initArguments; a null or unexpected value falls through to the
        // warehouse title.
        setTitle("1".equals(sampleType) ? "门店样机盘点" : "库房样机盘点");
        recyclerView = v.findViewById(R.id.recyclerView);

        v.findViewById(R.id.tv_check_input).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            //判断权限
            if (PermissionUtils.isGranted(new String[]{"CAMERA"})) {
                openScanner();
            } else {
                Permissions.requestCamera(this::openScanner);
            }
        });

        v.findViewById(R.id.tv_check_input_by_hand).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // Request code 2 brings the typed code back through onFragmentResult.
            startForResult(new RetailSampleQueryInputFragment(), 2);
        });

        v.findViewById(R.id.btn_approve).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // With no update list set yet, the category-group request runs with doSubmit true
            // instead of opening the confirm dialog.
            if (updateList == null) {
                loadUpdates(true);
            } else {
                confirmSubmit();
            }
        });
    }

    private void loadProtoTags(int adapterIndex) {
        // Asks for only the first page of up to 100 proto_tags entries; adapterIndex is handed to
        // the callback unchanged, and onLazyInitView passes -1.
        Map<String, String> param = new HashMap<>(3);
        param.put("typeCode", "proto_tags");
        param.put("pageNum", "1");
        param.put("pageSize", "100");
        ApiObserver<List<FieldNameEntity>> observer = new ApiObserver<>(_mActivity, new RetailSampleFieldObserver(this, adapterIndex));
        CloudApi.instance().fetchFieldNamesByMap(observer, param);
        addDisposable(observer);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Both requests start on first lazy load; the category request passes doSubmit false,
        // unlike the approve button.
        loadProtoTags(-1);
        loadUpdates(false);
    }

    private void loadUpdates(boolean doSubmit) {
        ApiObserver observer = new ApiObserver<>(_mActivity, new RetailSampleCategoryObserver(this, doSubmit));
        CloudApi.instance().fetchProductCategoryGroups(observer);
        addDisposable(observer);
    }

    private void showSelectPopup(int index) {
        // index goes into the popup and returns as adapterIndex in onConfirmClicked, so it must be
        // a valid adapter position.
        BasePopupView popupView = new XPopup.Builder(_mActivity).asCustom(new BottomSelectPopupView(_mActivity, protoTagList, index));
        ((BottomSelectPopupView) popupView).setListener(this);
        popupView.show();
    }


    private void openScanner() {
        Intent intent = new Intent(_mActivity, CaptureActivity.class);
        // Request code 1 is the one matched in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        sampleType = arguments.getString(ARG_PARAM1);//门店样机/库房样机
        storeId = arguments.getString(ARG_PARAM2);
        extraParam = arguments.getString(ARG_PARAM3);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));

        // Starts empty; its data list is the record of entered rows read by addShapeCode,
        // persistSamples and submit, so code results must not arrive before this runs.
        adapter = new RetailSampleQueryCheckAdapter(new ArrayList<>());
        adapter.setFilterType(sampleType);
        recyclerView.setAdapter(adapter);
        // Row child clicks go to a listener that is given this fragment.
        recyclerView.addOnItemTouchListener(new RetailSampleItemChildClickListener(this));
        //提示恢复条码数据

        String samples;
        // The saved slot follows the same "1" rule as persistSamples, so a store count and a
        // warehouse count for one storeId stay apart.
        if ("1".equals(sampleType)) {
            samples = SpHelper.getStore(storeId);
        } else {
            samples = SpHelper.getRoom(storeId);
        }
        // An empty string, as written by clearSavedSamples, means nothing to resume; otherwise the
        // user either restores the saved list or wipes it.
        if (!StringUtils.isEmpty(samples)) {

            BasePopupView popupView = new XPopup.Builder(_mActivity).asCustom(new CenterHintPopupView(_mActivity, "您上次盘点未提交\n是否继续盘点？", "继续盘点", () -> restoreSamples(samples), "重新盘点", this::clearSavedSamples));
            popupView.show();
        }
    }


    private void addShapeCode(String barcode) {
        // Codes shorter than 8 characters are rejected: "1234567" fails here, "12345678" goes on
        // to the duplicate check.
        if (StringUtils.isEmpty(barcode) || barcode.length() < 8) {
            ToastUtils.showShort("条形码错误,请重新输入");
            return;
        }

        // Exact, case-sensitive match against every row already in the adapter, done before any
        // network call.
        for (RetailSampleCheckEntity item : adapter.getData()) {
            if (barcode.equals(item.getShapeCode())) {
                ToastUtils.showShort("条码重复，录入失败");
                return;
            }
        }
        // The server check is keyed by code, sample type and store; its reply is handled by the
        // check callback, which receives this fragment.
        Map<String, String> param = new HashMap<>(3);
        param.put("shapeCode", barcode);
        param.put("protoType", sampleType);
        param.put("storeId", storeId);
        ApiObserver<RetailSampleCheckEntity> observer = new ApiObserver<>(_mActivity, new RetailSampleCheckObserver(this));
        CloudApi.instance().fetchRetailSampleCheck(observer, param);
        addDisposable(observer);
    }

    private void persistSamples() {
        if ("1".equals(sampleType)) {
            // The whole adapter list is written as JSON, replacing any earlier save for this
            // storeId in that slot.
            SpHelper.setStore(storeId, GsonUtils.toJson(adapter.getData()));
        } else {
            SpHelper.setRoom(storeId, GsonUtils.toJson(adapter.getData()));
        }
    }

    private void clearSavedSamples() {
        if ("1".equals(sampleType)) {
            // An empty string is enough to clear, because initData treats an empty value as no
            // saved count.
            SpHelper.setStore(storeId, "");
        } else {
            SpHelper.setRoom(storeId, "");
        }
    }

    private void restoreSamples(String data) {
        // GsonUtils.fromJson needs a generic list Type, taken from getType() of a new
        // RetailSampleCheckListObserver; setNewData then replaces the adapter contents.
        List<RetailSampleCheckEntity> samples = GsonUtils.fromJson(data, new RetailSampleCheckListObserver(this).getType());
        adapter.setNewData(samples);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_retail_sample_query_check;
    }

    /**
     * 扫二维码回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理扫描结果
        if (requestCode == 1 && data != null) {
            // An Intent can come back without extras, so a null bundle is ignored.
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text under result_string, 2 reports a decode
            // failure, and any other value is ignored without a message.
            if (bundle.getInt("result_type") == 1) {
                String code = bundle.getString("result_string");
                addShapeCode(code);
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShort("解析二维码失败");
            }
        }
    }

    private void submit() {
        // For warehouse counts every row needs both a tag code and a tag name; the first row
        // missing either stops the submit with a toast.
        if ("2".equals(sampleType)) {
            for (RetailSampleCheckEntity item : adapter.getData()) {
                if (StringUtils.isEmpty(item.getProtoTags()) || StringUtils.isEmpty(item.getProtoTagsName())) {
                    ToastUtils.showShort("请选择样机标签");
                    return;
                }
            }
        }
        // Rows are sent with whatever tags onConfirmClicked has set on them; operator is read from
        // the stored user info.
        Map<String, Object> param = new HashMap<>(5);
        param.put("ptotoType", sampleType);
        param.put("operator", SpHelper.getUserInfo().getName());
        param.put("storeId", storeId);
        param.put("goods", adapter.getData());
        ApiObserver observer = new ApiObserver<>(_mActivity, new RetailSampleSubmitObserver(this));
        // The reply goes to the submit callback, which receives this fragment.
        CloudApi.instance().square(observer, param);
        addDisposable(observer);
    }

    private void confirmSubmit() {
        // An empty list stops here with a toast, so the confirm dialog never opens for zero rows.
        if (adapter.getData().size() == 0) {
            ToastUtils.showShort("请录入样机");
            return;
        }
        BasePopupView basePopupView = new XPopup.Builder(_mActivity).asCustom(new CenterHintPopupView(_mActivity, "盘点结束,确认提交?", this::submit));
        basePopupView.show();
    }

    @Override
    public void onConfirmClicked(String selectCode, String selectValue, int adapterIndex) {
        // Only the row at adapterIndex is changed and redrawn; the saved JSON is not updated here.
        adapter.getItem(adapterIndex).setProtoTags(selectCode);
        adapter.getItem(adapterIndex).setProtoTagsName(selectValue);
        adapter.notifyItemChanged(adapterIndex);
    }

    /**
     * These static methods let code holding a fragment reference reach its private fields and
     * steps; they add no checks of their own.
     */
    public static void clearSavedSamplesOf(RetailSampleQueryCheckFragment fragment) {
        fragment.clearSavedSamples();
    }

    public static void confirmSubmitOf(RetailSampleQueryCheckFragment fragment) {
        fragment.confirmSubmit();
    }

    /**
     * Returns null until initData has created the adapter.
     */
    public static RetailSampleQueryCheckAdapter getAdapter(RetailSampleQueryCheckFragment fragment) {
        return fragment.adapter;
    }

    public static List<FieldNameEntity> getProtoTagList(RetailSampleQueryCheckFragment fragment) {
        return fragment.protoTagList;
    }

    public static RecyclerView getRecyclerView(RetailSampleQueryCheckFragment fragment) {
        return fragment.recyclerView;
    }

    public static String getSampleType(RetailSampleQueryCheckFragment fragment) {
        return fragment.sampleType;
    }

    /**
     * Returns null until setUpdateList has been called.
     */
    public static List<RetailSampleUpdateEntity> getUpdateList(RetailSampleQueryCheckFragment fragment) {
        return fragment.updateList;
    }

    public static void loadProtoTagsOf(RetailSampleQueryCheckFragment fragment, int adapterIndex) {
        fragment.loadProtoTags(adapterIndex);
    }

    /**
     * Writes the current adapter list to the store or warehouse slot chosen by sampleType.
     */
    public static void saveSamples(RetailSampleQueryCheckFragment fragment) {
        fragment.persistSamples();
    }

    public static void setProtoTagList(RetailSampleQueryCheckFragment fragment, List<FieldNameEntity> protoTagList) {
        fragment.protoTagList = protoTagList;
    }

    public static void setUpdateList(RetailSampleQueryCheckFragment fragment, List<RetailSampleUpdateEntity> updateList) {
        fragment.updateList = updateList;
    }

    public static void showSelectPopupOf(RetailSampleQueryCheckFragment fragment, int index) {
        fragment.showSelectPopup(index);
    }
}
