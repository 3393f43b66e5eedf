/*
 * Shows the label fields of one clue as an editable list and sends changes back with an added
 * score. The creator passes six values through newInstance; initArguments reads them back into
 * fields, with the first value becoming sourceId. loadClues asks the server for the fields of
 * sourceId with page type "5", and ClueLabelFieldsCallback handles the reply. The clue_detail and
 * clue_follow events reload the list quietly. updateFieldItem writes a picked company or member
 * into a row, and submitScore sends the adapter's values with the score added. The static
 * accessors expose the fragment's state to the listener classes.
 */
package com.albelio.cloudmp.ui.clue;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.model.resp.SelectMemberEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;

import app.clue.listener.ClueLabelChildClickListener;
import app.clue.listener.ClueLabelFieldsCallback;
import app.clue.listener.ClueLabelResultCallback;
import app.clue.listener.ClueUpdateCallback;
import app.contract.DataListener;
import app.model.DividerItemDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ClueLabelFragment extends BaseFragment implements DataListener {

    /**
     * newInstance and initArguments both use these keys, so they must stay in step. ARG_PARAM2
     * holds a boolean and is read with getBoolean, while the other five keys hold strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";


    /**
     * Taken from ARG_PARAM1. It is the clue id sent when fields are fetched, and it becomes "id"
     * in submitScore when it is not empty.
     */
    public String sourceId;
    public boolean flag;
    public String param3;
    public String param4;
    public String param5;
    public String param6;
    public RecyclerView recyclerView;
    public ClueAddAdapter adapter;


    public ClueLabelFragment() {
        // Required empty public constructor
    }

    public static ClueLabelFragment newInstance(String param1, boolean param2, String param3, String param4, String param5, String param6) {
        ClueLabelFragment fragment = new ClueLabelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putString(ARG_PARAM5, param5);
        args.putString(ARG_PARAM6, param6);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The entity is ignored; any clue_detail event reloads every field without a loading dialog.
     * The handler only fires between registration in initBar and unregistration in onDestroyView.
     */
    @Subscriber(tag = "clue_detail")
    private void updateClueDetail(ClueEntity entity){
        loadClues(false);
    }

    @Subscriber(tag = "clue_follow")
    private void updateClueFollow(ClueEntity entity){
        loadClues(false);
    }

    /**
     * The bundle's "param1" holds a JSON string. Its raw text is stored as the field value id, and
     * the formatted text is stored as the shown value. Only rows of field type "19" or "20"
     * change; any other type returns without a redraw.
     */
    public void updateFieldItem(int position, Bundle bundle) {
        String value;
        if (String.valueOf(19).equals(adapter.getItem(position).getFieldType())) {
            DecOrderDetailEntity entty = GsonUtils.fromJson(bundle.getString("param1"), DecOrderDetailEntity.class);
            // If the text does not parse as a company, the row is left as it was. A member that
            // fails to parse is handled differently below: it clears the row.
            if (entty == null) {
                return;
            }
            // For company type "3" the value has two lines: the company name, then the designer
            // name and masked phone. For example, "Studio A\nLee/" followed by the masked number.
            // Any other type shows the company name alone.
            if ("3".equals(entty.getDecorateCompanyType())){
                String designerPhone = ClueSelectAdapter.maskPhone(entty.getDesignerPhone());
                value = String.format("%s\n%s/%s", entty.getDecorateCompanyName(), entty.getDesignerName(), designerPhone);
            }else {
                value = String.format("%s", entty.getDecorateCompanyName());
            }
            adapter.getItem(position).setFieldValue(value);
            adapter.getItem(position).setFieldValueId(bundle.getString("param1"));
        } else if (String.valueOf(20).equals(adapter.getItem(position).getFieldType())){
            SelectMemberEntity entity = GsonUtils.fromJson(bundle.getString("param1"), SelectMemberEntity.class);
            // A JSON text that parses to null clears both the value and the id, so the row is
            // emptied instead of left stale.
            if (entity == null){
                adapter.getItem(position).setFieldValue("");
                adapter.getItem(position).setFieldValueId("");
                adapter.notifyItemChanged(position);
                return;
            }
            String phone = ClueSelectAdapter.maskPhone(entity.getPhone());
            value = String.format("%s\n%s/%s",
                    entity.getCommunityStoreName(),
                    entity.getNoteName(),
                    phone);
            adapter.getItem(position).setFieldValue(value);
            adapter.getItem(position).setFieldValueId(bundle.getString("param1"));
        }else {
            return;
        }
        // Only the changed row is redrawn, not the whole list.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void initBar(View view, @NonNull Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load shows a loading dialog, while reloads triggered by events pass false.
        loadClues(true);
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        sourceId = bundle.getString(ARG_PARAM1);
        flag = bundle.getBoolean(ARG_PARAM2);
        param3 = bundle.getString(ARG_PARAM3);
        param4 = bundle.getString(ARG_PARAM4);
        param5 = bundle.getString(ARG_PARAM5);
        param6 = bundle.getString(ARG_PARAM6);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        DividerItemDecoration decoration = new DividerItemDecoration(_mActivity, R.drawable.recycler_divider, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        adapter = new ClueAddAdapter(new ArrayList<>());
        // The adapter is bound to the RecyclerView as well as set on it.
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Taps on list items go to ClueLabelChildClickListener, which reaches back into this
        // fragment through the static accessors below.
        recyclerView.addOnItemTouchListener(new ClueLabelChildClickListener(this));
    }

    /**
     * The observer is passed to addDisposable so the request is tied to this fragment. The reply
     * is handled by ClueLabelFieldsCallback.
     */
    public final void loadClues(boolean showLoadingDialog){
        NormalReq req = new NormalReq();
        req.setSourceId(sourceId);
        req.setPageType("5");
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueLabelFieldsCallback(this), showLoadingDialog);
        CloudApi.instance().fetchFieldsByReq(observer, req);
        addDisposable(observer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clue_label;
    }

    @Override
    public String getPageName() {
        return "线索详情-标签";
    }

    /**
     * If buildSubmitParams returns null, nothing is sent. Otherwise the score is added to the
     * adapter's totalScore with BigDecimal, so "2.5" plus "10" gives "12.5" with no rounding. A
     * missing totalScore or a non-numeric value throws instead of sending.
     */
    public void submitScore(String score) {
        Map<String, String> params = adapter.buildSubmitParams();
        if (params == null){
            return;
        }

        String scoreStr = new BigDecimal(score).add(new BigDecimal(params.get("totalScore"))).toString();
        params.put("totalScore", scoreStr);

        // With an empty sourceId the request carries no "id".
        if (!StringUtils.isEmpty(sourceId)){
            params.put("id", sourceId);
        }

        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueUpdateCallback(this));
        CloudApi.instance().insertOrUpdateSalesLeadBusiness(observer, params);
        addDisposable(observer);
    }

    /**
     * A null or empty code sends nothing. Otherwise the code is sent with the fixed source "002",
     * and ClueLabelResultCallback receives the result without a loading dialog.
     */
    public final void queryWithCode(String code){
        if (StringUtils.isEmpty(code)){
            return;
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueLabelResultCallback(this), false);
        CloudApi.instance().submitApplicationSource(observer, "002", code);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register call in initBar. Clearing the adapter
        // detaches the list from the view before the view is destroyed.
        EventBus.getDefault().unregister(this);
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    // Accessors used by the list listeners
    public static ClueAddAdapter getAdapter(ClueLabelFragment fragment) {
        return fragment.adapter;
    }

    public static boolean getFlag(ClueLabelFragment fragment) {
        return fragment.flag;
    }

    public static String getSourceId(ClueLabelFragment fragment) {
        return fragment.sourceId;
    }

    /**
     * param3 to param6 are handed out under channel and name-part getter names; these getters are
     * the only meaning the fragment gives them.
     */
    public static String getActivityChannel(ClueLabelFragment fragment) {
        return fragment.param3;
    }

    public static String getActivitySubChannel(ClueLabelFragment fragment) {
        return fragment.param4;
    }

    public static String getActivityNamePrefix(ClueLabelFragment fragment) {
        return fragment.param5;
    }

    public static String getActivityNameSuffix(ClueLabelFragment fragment) {
        return fragment.param6;
    }

    public static void reloadClues(ClueLabelFragment fragment, boolean showLoadingDialog) {
        fragment.loadClues(showLoadingDialog);
    }

    public static void queryByCode(ClueLabelFragment fragment, String code) {
        fragment.queryWithCode(code);
    }
}
