/*
 * Runs a form that creates or edits a kitchen inspection record tied to a customer clue. The
 * factory arguments set the mode: a positive record id loads the stored record and fills the form,
 * and otherwise the form starts blank and can be prefilled from a community-works JSON string or
 * from a clue found by phone number. Each picker writes the chosen display name as its text view's
 * text and the chosen id string as that view's tag, and the matching anchor view keeps the open
 * bottom popup so a later tap can toggle it. Chosen photos are uploaded and shown in a sortable
 * nine-photo grid. submitForm checks the texts and tags in form order, then builds and sends one
 * request. Network replies go to callback objects that are constructed with this fragment.
 */
package com.albelio.cloudmp.ui.clue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.bean.OutPeriodEntity;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.req.AddOrEditKitchenCheckReq;
import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.model.resp.CityEntity;
import com.albelio.cloudmp.model.resp.CulesResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.KitchenCheckDetailResp;
import com.albelio.cloudmp.model.resp.PictureMarketingListEntity;
import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.community.CommunityHomeFragment;
import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.OutPeriodPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.model.Permissions;
import app.model.PopupHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.clue.listener.KitchenCheckAreaCallback;
import app.clue.listener.KitchenCheckCustomerCallback;
import app.clue.listener.KitchenCheckDetailCallback;
import app.clue.listener.KitchenCheckFieldCallback;
import app.clue.listener.KitchenCheckOptionsCallback;
import app.clue.listener.KitchenCheckPeriodCallback;
import app.clue.listener.KitchenCheckPhotoCallback;
import app.clue.listener.KitchenCheckProvinceCallback;
import app.clue.listener.KitchenCheckSubmitCallback;
import app.clue.listener.KitchenCheckTextWatcher;
import app.clue.listener.PriceLimitTextWatcher;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增/编辑厨房体检
 */
public class AddOrEditKitchenCheckFragment extends BaseBarFragment
        implements BottomSelectPopupView.onConfirmClickedListener, OutPeriodPopupView.onConfirmClickedListener, BGASortableNinePhotoLayout.Delegate {

    /**
     * Bundle keys. The first factory writes PARAM1 and PARAM2 with the record and clue ids, and
     * the second writes PARAM3 and PARAM4 with the order id and the community JSON. initArguments
     * reads any missing int as -1.
     */
    private static final String PARAM1 = "param1";
    private static final String PARAM2 = "param2";
    private static final String PARAM3 = "param3";
    private static final String PARAM4 = "param4";

    /**
     * Holds -1 when absent. A positive value puts the form in edit mode: onLazyInitView loads the
     * detail and buildSubmitRequest sends the value as the request id. A value below zero adds the
     * phone watcher. A value of 0 does neither, so it loads no detail and adds no watcher.
     */
    public int recordId;
    /**
     * Sent as the request's clue id only when positive. fillFromCulesResp overwrites it whenever a
     * clue found by phone is linked, even when orderId is set.
     */
    public int cluesId;
    /**
     * Set only by the second factory. When positive, it is sent with the request and it stops
     * fillFromCulesResp from overwriting the form fields.
     */
    public int orderId;
    /**
     * Gson text that fillFromCommunity parses as CommunityWorksBean. It is null when the first
     * factory was used.
     */
    public String cluesJson;
    /**
     * Set through the static setters below. onSupportVisible reads this together with
     * returnToDetail to choose where to go when the page becomes visible again.
     */
    public String savedCluesId;
    public boolean returnToDetail;
    /**
     * Goods-type options cached through setFieldNames. While this is null, getSelectedFieldNames
     * rebuilds the id and name pairs by splitting the goods-type text and tag side by side.
     */
    public List<FieldNameEntity> fieldNames;

    public EditText customerNameInput;
    /**
     * Each anchor view holds its BottomSelectPopupView once one has been shown. The matching text
     * view holds the chosen name as text and the chosen id string as tag.
     */
    public TextView genderAnchor, genderText;
    public EditText customerPhoneInput;

    public TextView houseTypeAnchor, houseTypeText, villageText;
    public RelativeLayout villageLayout;
    public TextView areaText;

    public EditText addressInput;
    public TextView clueSourceAnchor, clueSourceText;

    public EditText checkCountInput;
    public CheckBox recheckCheckBox;

    /**
     * Goods type is a multi-select field, so its tag is a comma-joined id list. The out-period,
     * abnormal-goods and range-hood rules all read that list.
     */
    public TextView goodsTypeAnchor, goodsTypeText, outPeriodAnchor, outPeriodText, abnormalGoodsAnchor, abnormalGoodsText;

    /**
     * Both layouts are shown or hidden together, following waterEquipmentCheckBox.
     */
    public RelativeLayout waterEquipmentLayout, waterEquipmentEmptyLayout;
    public CheckBox waterEquipmentCheckBox;
    public EditText waterUseDurationInput;
    public TextView equipmentTypeAnchor, equipmentTypeText;
    public EditText tdsValueInput, formaldehydeValueInput, tvocValueInput;

    public CheckBox meterBlowCheckBox, cookersBlowCheckBox;
    public TextView cookersBlowPointAnchor, cookersBlowPointText, heaterBlowPointAnchor, heaterBlowPointText;
    public CheckBox heaterBlowCheckBox;

    public EditText suggestInput;
    public EditText rangeHoodSpeedInput;
    public RelativeLayout rangeHoodLayout;

    public BGASortableNinePhotoLayout photoLayout;

    /**
     * Entry point for a record or a clue. A positive recordId gives edit mode. PARAM3 and PARAM4
     * stay absent, so orderId reads -1 and cluesJson reads null.
     */
    public static AddOrEditKitchenCheckFragment newInstance(int recordId, int cluesId) {
        AddOrEditKitchenCheckFragment fragment = new AddOrEditKitchenCheckFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM1, recordId);
        args.putInt(PARAM2, cluesId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry point from a community work order. recordId and cluesId read back as -1, so the form
     * starts blank and fillFromCommunity can fill it from the JSON.
     */
    public static AddOrEditKitchenCheckFragment newInstance(int orderId, String cluesJson) {
        AddOrEditKitchenCheckFragment fragment = new AddOrEditKitchenCheckFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM3, orderId);
        args.putString(PARAM4, cluesJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        // The -1 default lets later code tell unset ids apart with its < 0 and > 0 checks.
        recordId = bundle.getInt(PARAM1, -1);
        cluesId = bundle.getInt(PARAM2, -1);
        orderId = bundle.getInt(PARAM3, -1);
        // getString returns null for a missing key, and fillFromCommunity treats that as empty and
        // does nothing.
        cluesJson = bundle.getString(PARAM4);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Request code 1 here is the village list started from villageText. Besides the village id
        // and name, the result bundle also carries the address, the area text and the area tag, so
        // choosing a village replaces those fields as well.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String villageId = data.getString("param1");
            String villageName = data.getString("param2");
            villageText.setText(villageName);
            villageText.setTag(villageId);
            areaText.setText(data.getString("param5"));
            areaText.setTag(data.getString("param6"));
            addressInput.setText(data.getString("param3"));
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        setTitle("新增厨房体检");
        bindViews(contentView);
    }

    /**
     * Looks up every form view, then wires the photo delegate, the numeric input limits and the
     * picker listeners, and finally checks the water checkbox.
     */
    public final void bindViews(View contentView) {
        customerNameInput = contentView.findViewById(R.id.customer_name_input);
        genderAnchor = contentView.findViewById(R.id.gender_anchor_view);
        genderText = contentView.findViewById(R.id.gender_text);
        customerPhoneInput = contentView.findViewById(R.id.customer_phone_input);
        houseTypeAnchor = contentView.findViewById(R.id.house_type_anchor);
        houseTypeText = contentView.findViewById(R.id.house_type_text);
        villageText = contentView.findViewById(R.id.village_text);
        areaText = contentView.findViewById(R.id.area_text);
        addressInput = contentView.findViewById(R.id.address_input);
        clueSourceAnchor = contentView.findViewById(R.id.clue_source_anchor);
        clueSourceText = contentView.findViewById(R.id.clue_source_text);
        checkCountInput = contentView.findViewById(R.id.check_count_input);
        recheckCheckBox = contentView.findViewById(R.id.recheck_check_box);
        goodsTypeAnchor = contentView.findViewById(R.id.goods_type_anchor);
        goodsTypeText = contentView.findViewById(R.id.goods_type_text);
        outPeriodAnchor = contentView.findViewById(R.id.out_period_anchor);
        outPeriodText = contentView.findViewById(R.id.out_period_text);
        // The out-period tag starts as "" rather than null, so validateForm treats "" as not yet
        // chosen, and showFieldPicker type 5 can call toString() on it before anything has
        // been chosen.
        outPeriodText.setTag("");
        abnormalGoodsAnchor = contentView.findViewById(R.id.abnormal_goods_anchor);
        abnormalGoodsText = contentView.findViewById(R.id.abnormal_goods_text);
        waterEquipmentCheckBox = contentView.findViewById(R.id.water_equipment_check_box);
        waterUseDurationInput = contentView.findViewById(R.id.water_use_duration_input);
        equipmentTypeAnchor = contentView.findViewById(R.id.equipment_type_anchor);
        equipmentTypeText = contentView.findViewById(R.id.equipment_type_text);
        tdsValueInput = contentView.findViewById(R.id.tds_value_input);
        formaldehydeValueInput = contentView.findViewById(R.id.formaldehyde_value_input);
        tvocValueInput = contentView.findViewById(R.id.tvoc_value_input);
        meterBlowCheckBox = contentView.findViewById(R.id.meter_blow_check_box);
        cookersBlowCheckBox = contentView.findViewById(R.id.cookers_blow_check_box);
        cookersBlowPointAnchor = contentView.findViewById(R.id.cookers_blow_point_anchor);
        cookersBlowPointText = contentView.findViewById(R.id.cookers_blow_point_text);
        heaterBlowCheckBox = contentView.findViewById(R.id.heater_blow_check_box);
        heaterBlowPointAnchor = contentView.findViewById(R.id.heater_blow_point_anchor);
        heaterBlowPointText = contentView.findViewById(R.id.heater_blow_point_text);
        suggestInput = contentView.findViewById(R.id.suggest_input);
        villageLayout = contentView.findViewById(R.id.village_layout);
        waterEquipmentLayout = contentView.findViewById(R.id.water_equipment_layout);
        waterEquipmentEmptyLayout = contentView.findViewById(R.id.water_equipment_empty_layout);
        rangeHoodLayout = contentView.findViewById(R.id.range_hood_layout);
        rangeHoodSpeedInput = contentView.findViewById(R.id.range_hood_speed_input);
        photoLayout = contentView.findViewById(R.id.photo_layout);
        // This fragment receives the photo grid's add, click, delete and reorder events through
        // the Delegate methods below.
        photoLayout.setDelegate(this);

        // The three measurement inputs each get a PriceLimitTextWatcher and the decimal filter
        // from addDecimalFilter.
        addTextWatchers(formaldehydeValueInput, tdsValueInput, tvocValueInput);
        addDecimalFilter(formaldehydeValueInput, tdsValueInput, tvocValueInput);

        // Lazy popup pattern shared by most pickers. The first tap fetches the options. Once
        // showSelectPopup or showFieldPicker has stored the popup in the anchor's tag, later taps
        // only toggle that popup and send no new request.
        genderText.setOnClickListener(v -> {
            TextView anchor = genderAnchor;
            if (anchor.getTag() instanceof BottomSelectPopupView) {
                BottomSelectPopupView popupView = (BottomSelectPopupView) anchor.getTag();
                popupView.toggle();
            } else {
                loadFieldOptions(genderAnchor, "gender", 1);
            }
        });

        // The phone watcher is added only when recordId is below zero. In edit mode the phone
        // comes from the detail and fillFromDetail disables the field.
        if (recordId < 0) {
            customerPhoneInput.addTextChangedListener(new KitchenCheckTextWatcher(this));
        }

        houseTypeText.setOnClickListener(v -> {
            TextView anchor = houseTypeAnchor;
            if (anchor.getTag() instanceof BottomSelectPopupView) {
                BottomSelectPopupView popupView = (BottomSelectPopupView) anchor.getTag();
                popupView.toggle();
            } else {
                loadFieldOptions(houseTypeAnchor, "house_type", 2);
            }
        });

        // Request code 1 sends the result to onFragmentResult. Both factory arguments are passed
        // as empty strings.
        villageText.setOnClickListener(v -> startForResult(ClueCummunityListFragment.newInstance("", ""), 1));

        // The provinces are fetched again on every tap, and showAreaPicker builds a new picker
        // from each reply.
        areaText.setOnClickListener(v -> loadProvinces());

        clueSourceText.setOnClickListener(v -> {
            TextView anchor = clueSourceAnchor;
            if (anchor.getTag() instanceof BottomSelectPopupView) {
                BottomSelectPopupView popupView = (BottomSelectPopupView) anchor.getTag();
                popupView.toggle();
            } else {
                loadFieldOptions(clueSourceAnchor, "clues_source", 3);
            }
        });

        // Goods type uses loadOptionList with popup type 4. showFieldPicker makes that popup
        // multi-select.
        goodsTypeText.setOnClickListener(v -> {
            TextView anchor = goodsTypeAnchor;
            if (anchor.getTag() instanceof BottomSelectPopupView) {
                BottomSelectPopupView popupView = (BottomSelectPopupView) anchor.getTag();
                popupView.toggle();
            } else {
                loadOptionList(goodsTypeAnchor, "kitchen_goods_type", 4);
            }
        });

        // Out-period options depend on the chosen goods types, so the tap is refused while the
        // goods-type tag is null or empty. Type 5 does not store its popup in the anchor, so every
        // tap here fetches the list again.
        outPeriodText.setOnClickListener(v -> {
            //需要先选择包含哪些电器
            if (goodsTypeText.getTag() == null || "".equals(goodsTypeText.getTag())) {
                ToastUtils.showShort("请先选择厨电类型");
            } else {
                loadOptionList(outPeriodAnchor, "out_period_type", 5);
            }
        });

        // Abnormal goods are offered only from the chosen goods types. getSelectedFieldNames
        // builds that list locally without a request. Only a null goods-type tag is refused here.
        abnormalGoodsText.setOnClickListener(v -> {
            if (goodsTypeText.getTag() == null) {
                ToastUtils.showShort("请先选择厨电类型");
            } else {
                showFieldPicker(abnormalGoodsAnchor, getSelectedFieldNames(), 6);
            }
        });

        equipmentTypeText.setOnClickListener(v -> {
            TextView anchor = equipmentTypeAnchor;
            if (anchor.getTag() instanceof BottomSelectPopupView) {
                BottomSelectPopupView popupView = (BottomSelectPopupView) anchor.getTag();
                popupView.toggle();
            } else {
                loadOptionList(equipmentTypeAnchor, "water_equipment_type", 7);
            }
        });

        cookersBlowPointText.setOnClickListener(v -> {
            TextView anchor = cookersBlowPointAnchor;
            if (anchor.getTag() instanceof BottomSelectPopupView) {
                BottomSelectPopupView popupView = (BottomSelectPopupView) anchor.getTag();
                popupView.toggle();
            } else {
                loadOptionList(cookersBlowPointAnchor, "check_point_type", 8);
            }
        });

        heaterBlowPointText.setOnClickListener(v -> {
            TextView anchor = heaterBlowPointAnchor;
            if (anchor.getTag() instanceof BottomSelectPopupView) {
                BottomSelectPopupView popupView = (BottomSelectPopupView) anchor.getTag();
                popupView.toggle();
            } else {
                loadOptionList(heaterBlowPointAnchor, "check_point_type", 9);
            }
        });

        contentView.findViewById(R.id.btn_submit).setOnClickListener(v -> submitForm());

        // Both water layouts follow the box. Calling setChecked(true) after the listener is
        // attached makes the box start checked, and the listener runs if that changes its state.
        // fillFromDetail may uncheck the box later.
        waterEquipmentCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            waterEquipmentLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            waterEquipmentEmptyLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        waterEquipmentCheckBox.setChecked(true);
    }

    @Override
    public void afterViewCreated(View contentView) {
        // Applies size 16 to the label views here, and the next call applies the same size to the
        // value and input views.
        TextViewUtils.setTextSizeByIds(contentView, 16, new int[]{
                R.id.tv_customer_name,
                R.id.gender_anchor_view,
                R.id.tv_customer_phone,
                R.id.house_type_anchor,
                R.id.tv_village,
                R.id.tv_area,
                R.id.tv_address,
                R.id.clue_source_anchor,
                R.id.tv_check_count,
                R.id.tv_recheck,
                R.id.goods_type_anchor,
                R.id.out_period_anchor,
                R.id.abnormal_goods_anchor,
                R.id.tv_water_equipment,
                R.id.tv_water_use_duration,
                R.id.tv_water_use_unit,
                R.id.equipment_type_anchor,
                R.id.tv_tds_value,
                R.id.tv_formaldehyde_value,
                R.id.tv_tvoc_value,
                R.id.tv_meter_blow,
                R.id.tv_cookers_blow,
                R.id.cookers_blow_point_anchor,
                R.id.tv_heater_blow,
                R.id.heater_blow_point_anchor
        });
        TextViewUtils.setTextSizeByIds(contentView, 16, new int[]{
                R.id.customer_name_input,
                R.id.gender_text,
                R.id.customer_phone_input,
                R.id.house_type_text,
                R.id.village_text,
                R.id.area_text,
                R.id.address_input,
                R.id.clue_source_text,
                R.id.check_count_input,
                R.id.goods_type_text,
                R.id.out_period_text,
                R.id.abnormal_goods_text,
                R.id.range_hood_speed_input,
                R.id.water_use_duration_input,
                R.id.equipment_type_text,
                R.id.tds_value_input,
                R.id.formaldehyde_value_input,
                R.id.tvoc_value_input,
                R.id.cookers_blow_point_text,
                R.id.heater_blow_point_text,
                R.id.suggest_input
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Edit mode loads the stored record. A new record instead fetches the house_type field
        // names, and KitchenCheckAreaCallback handles the reply.
        if (recordId > 0) {
            loadDetail();
        } else {
            ApiObserver observer = new ApiObserver<>(_mActivity, new KitchenCheckAreaCallback(this));
            CloudApi.instance().fetchFieldNames(observer, "house_type");
            addDisposable(observer);
        }
    }

    /**
     * Each request here follows the same three steps: build an ApiObserver around a callback that
     * holds this fragment, start the CloudApi call, and pass the observer to addDisposable. The
     * record id is sent as a string.
     */
    public final void loadDetail() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new KitchenCheckDetailCallback(this));
        CloudApi.instance().fetchKitchenCheckDetail(observer, String.valueOf(recordId));
        addDisposable(observer);
    }

    /**
     * Copies the detail into the form in two independent blocks, the clue block and the
     * examination block. Either block may be null, and its fields are then left as they were.
     * Names go to view text and ids go to tags, so validateForm and buildSubmitRequest read the
     * same state that a user's pick would produce.
     */
    public final void fillFromDetail(KitchenCheckDetailResp checkDetail) {
        KitchenCheckDetailResp.QueryUserCluesByCluesIdOutDTOBean clue =
                checkDetail.getQueryUserCluesByCluesIdOutDTO();
        if (clue != null) {
            customerNameInput.setText(clue.getCustomerName());
            genderText.setText(clue.getGender());
            genderText.setTag(clue.getGenderId());

            customerPhoneInput.setText(clue.getCustomerPhone());
            // Disabled so the phone cannot change in edit mode. No phone watcher was attached in
            // this mode either.
            customerPhoneInput.setEnabled(false);

            houseTypeText.setText(clue.getHouseType());
            houseTypeText.setTag(clue.getHouseTypeId());

            // Only the exact "小区" house type shows a village. Any other type hides the village
            // row, and validateForm asks for a village only when the house-type text is "小区".
            if ("小区".equals(clue.getHouseType())) {
                villageText.setText(clue.getVillageName());
                villageText.setTag(clue.getVillageId());
            } else {
                villageLayout.setVisibility(View.GONE);
            }

            // null2Length0 shows missing names as empty strings. The tag below has six
            // comma-separated parts, id and name for the province, the city and the county, and
            // buildSubmitRequest splits it back by index.
            areaText.setText(StringUtils.null2Length0(clue.getProvinceName()) + StringUtils.null2Length0(clue.getCityName())
                    + StringUtils.null2Length0(clue.getCountyName()));
            areaText.setTag(clue.getProvinceId() + "," + clue.getProvinceName() + "," + clue.getCityId() + "," + clue.getCityName() + "," +
                    clue.getCountyId() + "," + clue.getCountyName());

            addressInput.setText(clue.getAddress());
            clueSourceText.setText(clue.getCluesSource());
            clueSourceText.setTag(clue.getCluesSourceId());
        }

        KitchenCheckDetailResp.CluesExaminationDetailDTOBean cluesExaminationDetailDTO
                = checkDetail.getCluesExaminationDetailDTO();
        if (cluesExaminationDetailDTO != null) {
            // Appending "" turns the numeric count into text. This flag and the others below count
            // as checked only when their stored value is 1.
            checkCountInput.setText(cluesExaminationDetailDTO.getCheckCount() + "");
            recheckCheckBox.setChecked(cluesExaminationDetailDTO.getRecheckFlag() == 1);

            goodsTypeText.setText(cluesExaminationDetailDTO.getGoodsTypeName());
            goodsTypeText.setTag(cluesExaminationDetailDTO.getGoodsType());

            String outPeriod = cluesExaminationDetailDTO.getOutPeriod();
            if (!StringUtils.isEmpty(outPeriod)) {
                // The out-period value is a JSON list. KitchenCheckPeriodCallback is used here
                // only to supply the Type that Gson parses into List<OutPeriodEntity>.
                List<OutPeriodEntity> outPeriodList = (List<OutPeriodEntity>) GsonUtils.fromJson(outPeriod, new KitchenCheckPeriodCallback(this).getType());
                StringBuilder sb = new StringBuilder();
                for (OutPeriodEntity entity : outPeriodList) {
                    sb.append(entity.getKitchenGoodsName()).append(entity.getOutPeriodName()).append(",");
                }
                // Each entry is followed by a comma, and substring drops the last one. For
                // example, two entries give "AB,CD," and display as "AB,CD". If the list is empty,
                // the text is left empty.
                String outPeriodStr = sb.length() > 0 ? sb.substring(0, sb.length() - 1).toString() : "";
                outPeriodText.setText(outPeriodStr);
                // The raw JSON stays in the tag, so submitting without reopening the picker sends
                // it unchanged.
                outPeriodText.setTag(outPeriod);
            }

            abnormalGoodsText.setText(cluesExaminationDetailDTO.getAbnormalGoodsName());
            // Abnormal goods keep the server's id string as the tag, which buildSubmitRequest
            // sends only when it is not null.
            abnormalGoodsText.setTag(cluesExaminationDetailDTO.getAbnormalGoods());

            waterEquipmentCheckBox.setChecked(cluesExaminationDetailDTO.getWaterEquipmentFlag() == 1);

            waterUseDurationInput.setText(cluesExaminationDetailDTO.getUseEquipmentDuration());
            equipmentTypeText.setText(cluesExaminationDetailDTO.getEquipmentTypeName());
            equipmentTypeText.setTag(cluesExaminationDetailDTO.getEquipmentType());
            tdsValueInput.setText(cluesExaminationDetailDTO.getTdsValue());
            formaldehydeValueInput.setText(cluesExaminationDetailDTO.getFormaldehydeValue());
            tvocValueInput.setText(cluesExaminationDetailDTO.getTvocValue());
            meterBlowCheckBox.setChecked(cluesExaminationDetailDTO.getMeterBlowFlag() == 1);
            cookersBlowCheckBox.setChecked(cluesExaminationDetailDTO.getCookersBlowFlag() == 1);
            cookersBlowPointText.setText(cluesExaminationDetailDTO.getCookersBlowPointName());
            cookersBlowPointText.setTag(cluesExaminationDetailDTO.getCookersBlowPoint());
            heaterBlowCheckBox.setChecked(cluesExaminationDetailDTO.getHeaterBlowFlag() == 1);
            heaterBlowPointText.setText(cluesExaminationDetailDTO.getHeaterBlowPointName());
            heaterBlowPointText.setTag(cluesExaminationDetailDTO.getHeaterBlowPoint());
            suggestInput.setText(cluesExaminationDetailDTO.getSuggest());
            rangeHoodSpeedInput.setText(cluesExaminationDetailDTO.getRangeHoodWindSpeed());

            // Only the cover URLs are kept, as plain strings in the photo grid. buildSubmitRequest
            // wraps the same strings back into PictureMarketingListEntity objects.
            if (cluesExaminationDetailDTO.getPictureMarketingList() != null && cluesExaminationDetailDTO.getPictureMarketingList().size() > 0) {
                ArrayList<String> photos = new ArrayList<>();
                for (PictureMarketingListEntity model : cluesExaminationDetailDTO.getPictureMarketingList()) {
                    photos.add(model.getCoverUrl());
                }
                photoLayout.setData(photos);
            }
        }
    }

    /**
     * Fetches the options for a named field type. It is used for popup types 1 to 3, and the
     * callback is constructed with the anchor and the popup type.
     */
    public final void loadFieldOptions(View anchor, String fieldType, int popupType) {
        ApiObserver observer
                    = new ApiObserver<>(_mActivity, new KitchenCheckOptionsCallback(this, anchor, popupType));
        CloudApi.instance().fetchFieldNames(observer, fieldType);
        addDisposable(observer);
    }

    /**
     * Requests page 1 with a page size of 100 for a type code. It is used for popup types 4, 5 and
     * 7 to 9, and the callback also receives the type code. The map starts with capacity 3 for its
     * three entries.
     */
    public final void loadOptionList(View anchor, String typeCode, int popupType) {
        Map<String, String> params = new HashMap<>(3);
        params.put("typeCode", typeCode);
        params.put("pageNum", "1");
        params.put("pageSize", "100");
        ApiObserver observer
                = new ApiObserver<>(_mActivity, new KitchenCheckFieldCallback(this, typeCode, anchor, popupType));
        CloudApi.instance().fetchFieldNamesByMap(observer, params);
        addDisposable(observer);
    }

    public final void loadProvinces() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new KitchenCheckProvinceCallback(this));
        CloudApi.instance().fetchProvinces(observer);
        addDisposable(observer);
    }

    /**
     * Turns the province tree into the three parallel lists the picker expects. options2Items[i]
     * holds the cities of province i, and options3Items[i][j] holds the districts of city j in
     * province i. The lists are filled after build() but before setPicker, and the confirm lambda
     * reads them through the three chosen indexes.
     */
    public final void showAreaPicker(List<ProvinceEntity> areas) {

        List<AreaEntity> options1Items = new ArrayList<>();
        List<List<AreaEntity>> options2Items = new ArrayList<>();
        List<List<List<AreaEntity>>> options3Items = new ArrayList<>();

        // For picked indexes (0, 1, 2), the text joins the name of province 0, the name of its
        // city 1 and the name of that city's district 2. The tag repeats code and name for each
        // level in six comma-separated parts, followed by a trailing comma that String.split
        // drops.
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            areaText.setText(String.format("%s%s%s",
                    options1Items.get(options1).getAreaName(),
                    options2Items.get(options1).get(options2).getAreaName(),
                    options3Items.get(options1).get(options2).get(options3).getAreaName()));
            areaText.setTag(options1Items.get(options1).getAreaCode() + ","
                    + options1Items.get(options1).getAreaName() + ","
                    + options2Items.get(options1).get(options2).getAreaCode() + ","
                    + options2Items.get(options1).get(options2).getAreaName() + ","
                    + options3Items.get(options1).get(options2).get(options3).getAreaCode() + ","
                    + options3Items.get(options1).get(options2).get(options3).getAreaName() + ",");
        });
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setContentTextSize(16);
        builder.setTitleText("");
        // These colours are ARGB ints, and the 0xFF prefix makes each one opaque.
        builder.setSubmitColor(0xFF33CCCC);
        builder.setCancelColor(0xFF999999);
        builder.setTitleBgColor(0xFFFFFFFF);
        builder.setBgColor(0xFFFFFFFF);
        OptionsPickerView pickView = builder.build();

        for (ProvinceEntity province : areas) {
            options1Items.add(new AreaEntity(province));

            List<AreaEntity> cityLevel = new ArrayList<>();
            List<List<AreaEntity>> districtLevels = new ArrayList<>();
            for (CityEntity cityEntity : province.getSubcollection()) {
                cityLevel.add(new AreaEntity(cityEntity));
                // Each city's districts are copied into a new list for the third level.
                districtLevels.add(new ArrayList<>(cityEntity.getSubcollection()));
            }
            options3Items.add(districtLevels);
            options2Items.add(cityLevel);
        }
        pickView.setPicker(options1Items, options2Items, options3Items);
        pickView.show();
    }

    /**
     * Both popup kinds call this with the chosen id string, the display name and the popup type
     * given when the popup was created. Each type writes the name to its field's text and the id
     * to that field's tag.
     */
    @Override
    public void onConfirmClicked(String value, String name, int popupType) {
        if (popupType == 1) {
            genderText.setText(name);
            genderText.setTag(value);
        } else if (popupType == 2) {
            houseTypeText.setText(name);
            houseTypeText.setTag(value);
            // Hiding the village row is a substring test on "自建房". Elsewhere the code uses exact
            // "小区" comparisons.
            villageLayout.setVisibility(name.contains("自建房") ? View.GONE : View.VISIBLE);
        } else if (popupType == 3) {
            clueSourceText.setText(name);
            clueSourceText.setTag(value);
        } else if (popupType == 4) {
            goodsTypeText.setText(name);
            goodsTypeText.setTag(value);
            // 选中项包含 "1" 时显示油烟机风速
            String [] split = value.split(",");
            boolean check = false;
            for (String cur : split) {
                if ("1".equals(cur)) {
                    check = true;
                    break;
                }
            }

            rangeHoodLayout.setVisibility(check ? View.VISIBLE : View.GONE);
        } else if (popupType == 7) {
            equipmentTypeText.setText(name);
            equipmentTypeText.setTag(value);
        } else if (popupType == 8) {
            cookersBlowPointText.setText(name);
            cookersBlowPointText.setTag(value);
        } else if (popupType == 9) {
            heaterBlowPointText.setText(name);
            heaterBlowPointText.setTag(value);
        } else if (popupType == 5) {
            outPeriodText.setText(name);
            outPeriodText.setTag(value);
        } else if (popupType == 6) {
            abnormalGoodsText.setText(name);
            abnormalGoodsText.setTag(value);
        }
    }

    /**
     * Does nothing when the JSON is null or empty, or when the views are not bound yet and
     * customerPhoneInput is still null. Only the contact, the village name, the area and the
     * address come from the bean. Gender, house type, clue source and all examination fields are
     * left for the user to fill.
     */
    public final void fillFromCommunity() {
        if (!StringUtils.isEmpty(cluesJson) && customerPhoneInput != null) {
            CommunityWorksBean community = GsonUtils.fromJson(cluesJson, CommunityWorksBean.class);

            customerNameInput.setText(community.getLinkName());
            customerPhoneInput.setText(community.getLinkPhone());

            villageText.setText(community.getVillageName());
            // An empty village tag is treated as not chosen by validateForm, so a "小区" house
            // type still requires picking a village.
            villageText.setTag("");

            areaText.setText(community.getProvinceName() + community.getCityName() + community.getAreaName());
            areaText.setTag(community.getProvinceCode() + "," + community.getProvinceName() + "," +
                    community.getCityCode() + "," + community.getCityName() + "," +
                    community.getAreaCode() + "," + community.getAreaName());

            addressInput.setText(community.getAddress());
        }
    }

    /**
     * Sends the current phone text as customerPhone to look up an existing clue.
     * KitchenCheckCustomerCallback receives the reply.
     */
    public final void queryClueByPhone() {
        Map<String, Object> map = new HashMap<>(1);
        map.put("customerPhone", customerPhoneInput.getText().toString());
        ApiObserver observer = new ApiObserver<>(_mActivity, new KitchenCheckCustomerCallback(this));
        CloudApi.instance().fetchCulesByMap(observer, map);
        addDisposable(observer);
    }

    /**
     * Links an existing clue. When orderId is below zero, the clue's fields overwrite the form.
     * cluesId is taken in every case, so the submit request carries it.
     */
    public final void fillFromCulesResp(CulesResp culesResp) {
        if (orderId < 0) {
            customerNameInput.setText(culesResp.getCustomerName());
            genderText.setText(culesResp.getGender());
            genderText.setTag(culesResp.getGenderId());
            houseTypeText.setText(culesResp.getHouseType());
            houseTypeText.setTag(culesResp.getHouseTypeId());
            if ("小区".equals(culesResp.getHouseType())) {
                villageText.setText(culesResp.getVillageName());
                // Appending "" stores the village id as a String tag, which the "" comparison in
                // validateForm and the toString call in buildSubmitRequest both read.
                villageText.setTag(culesResp.getVillageId() + "");
            } else {
                villageLayout.setVisibility(View.GONE);
            }
            areaText.setText(culesResp.getProvinceName() + culesResp.getCityName() + culesResp.getCountyName());
            areaText.setTag(culesResp.getProvinceId() + "," + culesResp.getProvinceName() + "," + culesResp.getCityId() + "," + culesResp.getCityName() + ","
                    + culesResp.getCountyId() + "," + culesResp.getCountyName());
            addressInput.setText(culesResp.getAddress());
            clueSourceText.setText(culesResp.getCluesSource());
            clueSourceText.setTag(culesResp.getCluesSourceId());
        }
        cluesId = culesResp.getCluesId();
    }

    @Override
    public String getPageName() {
        return "社区服务-新增厨房体检";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kitchen_check_add_edit;
    }

    /**
     * Camera shots are saved under a CloudMp folder in external storage. The selection limit is 3
     * minus the photos already shown, so one existing photo allows two more. The result comes back
     * to onActivityResult with request code 1.
     */
    public final void pickPhotos(ArrayList<String> photos) {
        File fileCatch = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder intent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
        intent.cameraFileDir(fileCatch);
        intent.maxChooseCount(3 - photoLayout.getData().size());
        intent.pauseOnScroll(false);
        startActivityForResult(intent.build(), 1);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int oldPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        checkPermissionsAndPick(models);
    }

    /**
     * Checks the CAMERA and STORAGE permission groups. If they are not all granted,
     * Permissions.requestCameraAndStorage is given pickPhotos as the action to run.
     */
    public final void checkPermissionsAndPick(ArrayList<String> photos) {
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            pickPhotos(photos);
        } else {
            Permissions.requestCameraAndStorage(() -> pickPhotos(photos));
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the gallery at the tapped position over all current photo URLs and passes in the
        // item's image view.
        ImageView sharedView = view.findViewById(R.id.iv_item_nine_photo_flag);
        PopupHelper.showImageGallery(_mActivity, sharedView, position, models);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo only from the grid. The photo list sent by buildSubmitRequest is read
        // from the grid, so the removed photo is no longer sent.
        photoLayout.removeItem(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 here is the photo picker. The village list also uses code 1, but its
        // result arrives through onFragmentResult instead. The selected local paths go straight to
        // uploadPictures.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            uploadPictures(photos);
        }
    }

    /**
     * Uploads every chosen path in one call. KitchenCheckPhotoCallback is constructed with this
     * fragment.
     */
    public final void uploadPictures(List<String> photos) {
        ApiObserver observer = new ApiObserver<>(_mActivity, new KitchenCheckPhotoCallback(this));
        CloudApi.instance().submitStringList(observer, photos);
        addDisposable(observer);
    }

    public final void submitForm() {
        String validate = validateForm();
        // validateForm returns null when every check passes, and the first failing message is
        // shown otherwise. StringUtils.isEmpty is treated here as an empty-text test.
        if (StringUtils.isEmpty(validate)) {
            AddOrEditKitchenCheckReq request = buildSubmitRequest();
            ApiObserver submitApiObserver = new ApiObserver<>(_mActivity, new KitchenCheckSubmitCallback(this));
            CloudApi.instance().submitKitchenCheck(submitApiObserver, request);
            addDisposable(submitApiObserver);
        } else {
            ToastUtils.showShort(validate);
        }
    }

    /**
     * The checks run in form order and only the first failure is reported. Picker fields are
     * tested through their tags, so any stored tag counts as selected, except an empty village or
     * out-period tag.
     */
    public final String validateForm() {
        if (StringUtils.isEmpty(customerNameInput.getText().toString())) {
            return "请输入姓名";
        }
        if (StringUtils.isEmpty(genderText.getText().toString())) {
            return "请选择性别";
        }
        if (StringUtils.isEmpty(customerPhoneInput.getText().toString())) {
            return "请输入手机";
        }
        if (houseTypeText.getTag() == null) {
            return "请选择房屋类型";
        }
        // Requires a village only when the house-type text is exactly "小区". A null or empty
        // village tag fails this check.
        if ("小区".equals(houseTypeText.getText().toString()) && (villageText.getTag() == null || "".equals(villageText.getTag()))) {
            return "请选择小区";
        }
        // The area is checked by its text, not its tag.
        if (StringUtils.isEmpty(areaText.getText().toString())) {
            return "请选择省市区";
        }
        if (StringUtils.isEmpty(addressInput.getText().toString())) {
            return "请输入详细地址";
        }
        if (clueSourceText.getTag() == null) {
            return "请选择用户来源";
        }
        if (StringUtils.isEmpty(checkCountInput.getText().toString())) {
            return "请输入检测次数";
        }
        if (goodsTypeText.getTag() == null) {
            return "请选择厨电类型";
        }
        if (outPeriodText.getTag() == null || "".equals(outPeriodText.getTag())) {
            return "请选择超出保险年限";
        }
        // The speed is required only while its row is visible, which onConfirmClicked sets after a
        // goods-type choice that includes id "1".
        if (rangeHoodLayout.getVisibility() == View.VISIBLE && StringUtils.isEmpty(rangeHoodSpeedInput.getText().toString())) {
            return "请输入油烟机风速";
        }
        // Duration and equipment type are required only while the water box is checked.
        if (waterEquipmentCheckBox.isChecked()) {
            if(StringUtils.isEmpty(waterUseDurationInput.getText().toString())) {
                return "请输入净水使用时间";
            }
            if (equipmentTypeText.getTag() == null) {
                return "请选择净水设备类型";
            }
        }
        // Of the three measurements, only the TDS value is required.
        if (StringUtils.isEmpty(tdsValueInput.getText().toString())) {
            return "请输入饮用水TDS检测";
        }
        if (cookersBlowPointText.getTag() == null) {
            return "请选择灶具排查泄露点";
        }
        if (heaterBlowPointText.getTag() == null) {
            return "请选择燃热/壁挂炉排查泄露点";
        }
        // At least one photo is required. pickPhotos offers at most three in total.
        if (photoLayout.getData() == null || photoLayout.getData().size() == 0) {
            return "上门检测图片不能为空";
        }
        return null;
    }

    /**
     * Returns the chosen goods types as id and name pairs. Without cached fieldNames, it pairs the
     * comma-split text and tag by position: text "A,B" and tag "1,2" give (1, A) and (2, B), and
     * if the two counts differ the list is empty. With fieldNames, it keeps the cached order and
     * copies each entry whose id appears in the tag.
     */
    public final List<FieldNameEntity> getSelectedFieldNames() {
        List<FieldNameEntity> list = new ArrayList<>();
        if (fieldNames == null) {
            String[] names = goodsTypeText.getText().toString().split(",");
            String[] values = goodsTypeText.getTag().toString().split(",");
            if (names.length == values.length) {
                for (int i=0; i<names.length; i++) {
                    list.add(new FieldNameEntity(values[i], names[i]));
                }
            }
        } else {
            for (FieldNameEntity entity : fieldNames) {
                String[] values = goodsTypeText.getTag().toString().split(",");
                for (String v : values) {
                    if (v.equals(entity.getAttributeId())) {
                        list.add(new FieldNameEntity(entity.getAttributeId(), entity.getAttributeValue()));
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Reads the form once validateForm has passed, so the tags for house type, clue source, goods
     * type, out period and both leak points are set before toString is called on them. The type is
     * always "1".
     */
    public final AddOrEditKitchenCheckReq buildSubmitRequest() {
        AddOrEditKitchenCheckReq request = new AddOrEditKitchenCheckReq();
        request.setType("1");
        request.setCustomerName(customerNameInput.getText().toString());
        request.setCustomerPhone(customerPhoneInput.getText().toString());
        request.setCluesSource(clueSourceText.getTag().toString());
        request.setUserAddressType(houseTypeText.getTag().toString());
        if ("小区".equals(houseTypeText.getText().toString())) {
            request.setVillageId(villageText.getTag().toString());
        }

        // The area tag is split and read by index, so "p,P,c,C,d,D" fills province id and name,
        // then city, then county. A tag with fewer parts stops at the first missing index, the
        // exception is only printed, and the later area fields stay unset.
        try{
            String[] split = areaText.getTag().toString().split(",");
            request.setProvinceId(split[0]);
            request.setProvinceName(split[1]);
            request.setCityId(split[2]);
            request.setCityName(split[3]);
            request.setCountyId(split[4]);
            request.setCountyName(split[5]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        request.setAddress(addressInput.getText().toString());
        request.setGender(genderText.getTag().toString());
        request.setCheckCount(checkCountInput.getText().toString());
        request.setRecheckFlag(recheckCheckBox.isChecked() ? "1" : "0");
        request.setGoodsType(goodsTypeText.getTag().toString());
        request.setOutPeriod(outPeriodText.getTag().toString());
        // Abnormal goods are optional, so they are sent only when a tag exists.
        if (abnormalGoodsText.getTag() != null) {
            request.setAbnormalGoods(abnormalGoodsText.getTag().toString());
        }

        // The speed is sent even while its row is hidden, as whatever text the field still holds.
        request.setRangeHoodWindSpeed(rangeHoodSpeedInput.getText().toString());
        request.setWaterEquipmentFlag(waterEquipmentCheckBox.isChecked() ? "1" : "0");
        // The duration and equipment type are sent only while the water box is checked. Otherwise
        // only the flag "0" goes out.
        if (waterEquipmentCheckBox.isChecked()) {
            request.setUseEquipmentDuration(waterUseDurationInput.getText().toString());
            request.setEquipmentType(equipmentTypeText.getTag().toString());
        }
        request.setTdsValue(tdsValueInput.getText().toString());
        request.setFormaldehydeValue(formaldehydeValueInput.getText().toString());
        request.setMeterBlowFlag(meterBlowCheckBox.isChecked() ? "1" : "0");
        request.setCookersBlowFlag(cookersBlowCheckBox.isChecked() ? "1" : "0");
        request.setCookersBlowPoint(cookersBlowPointText.getTag().toString());
        request.setHeaterBlowFlag(heaterBlowCheckBox.isChecked() ? "1" : "0");
        request.setHeaterBlowPoint(heaterBlowPointText.getTag().toString());
        request.setTvocValue(tvocValueInput.getText().toString());
        request.setSuggest(suggestInput.getText().toString());
        // The ids are added only when positive, so the -1 defaults are never sent.
        if (cluesId > 0) {
            request.setCluesId(String.valueOf(cluesId));
        }
        if (recordId > 0) {
            request.setId(String.valueOf(recordId));
        }

        // Each URL in the grid becomes one PictureMarketingListEntity that carries only its cover
        // URL.
        if (photoLayout.getData() != null) {
            List<PictureMarketingListEntity> list = new ArrayList<>();
            for (String str : photoLayout.getData()) {
                PictureMarketingListEntity entity = new PictureMarketingListEntity();
                entity.setCoverUrl(str);
                list.add(entity);
            }
            request.setPictureMarketingList(list);
        }
        if (orderId > 0) {
            request.setOrderId(String.valueOf(orderId));
        }
        return request;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // When returnToDetail is set, coming back to this page goes back if the previous page is a
        // detail or community page; otherwise it opens the clue detail for savedCluesId.
        if (returnToDetail) {
            // 返回上一个Fragment
            if (getPreFragment() instanceof ClueDetailNewFragment) {
                pop();
            } else if (getPreFragment() instanceof CommunityHomeFragment || getPreFragment() instanceof CommunityWorkDetailFragment) {
                pop();
            } else {
                start(ClueDetailNewFragment.newInstance(savedCluesId, 0));
            }
        }
    }

    /**
     * Asks whether to link the clue created on the shown date. "是" runs fillFromCulesResp, and "否"
     * has no action, so the form and cluesId are left unchanged.
     */
    public final void showLinkClueDialog(CulesResp culesResp) {
        String createdDate = culesResp.getCreatedDate();
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        String message = "本手机号已于" + createdDate + "创建线索数据,\n是否对该线索进行关联";
        CenterHintPopupView popupView = new CenterHintPopupView(_mActivity, message, "是",
                () -> fillFromCulesResp(culesResp),
                "否", null);
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Marks the options that match the field's current tag before opening the popup. Single-select
     * compares the whole tag with each id and clears every other flag. Multi-select splits the tag
     * on commas, so "2,5" marks ids 2 and 5, and it only ever sets flags, never clears them. The
     * field type is "4" for single-select and "5" for multi-select, and the shown popup is stored
     * in the anchor for the toggle in bindViews.
     */
    public final void showSelectPopup(View anchorView, View fieldView, List<FieldNameEntity> list, int popupType, boolean singleSelect) {
        if (fieldView.getTag() != null) {
            String values = fieldView.getTag().toString();
            if (singleSelect) {
                for (int i=0; i<list.size(); i++) {
                    list.get(i).setSelected(values.equals(list.get(i).getAttributeId()));
                }
            } else {
                String[] multiValues = values.split(",");
                for (int i=0; i< list.size(); i++) {
                    for (String value : multiValues) {
                        if (value.equals(list.get(i).getAttributeId())) {
                            list.get(i).setSelected(true);
                        }
                    }
                }
            }
        }

        FieldResp<FieldNameEntity> resp = new FieldResp<>();
        resp.setFieldType(String.valueOf(singleSelect ? 4 : 5));
        resp.setAttributeDtoList(list);

        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BottomSelectPopupView popupView = new BottomSelectPopupView(_mActivity, resp, popupType);
        builder.asCustom(popupView);
        BottomSelectPopupView view = (BottomSelectPopupView) popupView.show();
        view.setListener(this);
        anchorView.setTag(view);
    }

    /**
     * Routes a popup type to its field and select mode. Types 1 and 3 are single-select and types
     * 4 and 6 to 9 are multi-select, all through showSelectPopup. Type 2 builds its own popup,
     * passing the current house-type tag when there is one. Type 5 opens OutPeriodPopupView with
     * the chosen goods types and the current out-period tag, and does not store it in the anchor.
     * Any other type does nothing.
     */
    public final void showFieldPicker(View anchorView, List<FieldNameEntity> list, int popupType) {
        BasePopupView basePopupView;
        boolean singleSelect = true;
        TextView view = null;
        if (popupType == 1) {
            view = genderText;
        } else if (popupType == 2) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            if (houseTypeText.getTag() == null) {
                basePopupView = new BottomSelectPopupView(_mActivity, list, popupType);
            } else {
                basePopupView = new BottomSelectPopupView(_mActivity, list, houseTypeText.getTag().toString(), popupType);
            }
            builder.asCustom(basePopupView);
            BottomSelectPopupView popupView = (BottomSelectPopupView) basePopupView.show();
            popupView.setListener(this);
            anchorView.setTag(popupView);
            return;
        } else if (popupType == 3) {
            view = clueSourceText;
        } else if (popupType == 4) {
            view = goodsTypeText;
            singleSelect = false;
        } else if (popupType == 5) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            basePopupView = new OutPeriodPopupView(_mActivity, getSelectedFieldNames(), list, outPeriodText.getTag().toString(), popupType);
            builder.asCustom(basePopupView);
            OutPeriodPopupView popupView = (OutPeriodPopupView) basePopupView.show();
            popupView.setListener(this);
            return;
        } else if (popupType == 6) {
            view = abnormalGoodsText;
            singleSelect = false;
        } else if (popupType == 7) {
            view = equipmentTypeText;
            singleSelect = false;
        } else if (popupType == 8) {
            view = cookersBlowPointText;
            singleSelect = false;
        } else if (popupType == 9) {
            view = heaterBlowPointText;
            singleSelect = false;
        } else {
            return;
        }

        showSelectPopup(anchorView, view, list, popupType, singleSelect);
    }

    /**
     * Replaces each field's filters with one InputFilter. Returning "" drops the typed text and
     * returning null keeps it. When the field holds "0", anything except "." is dropped, so "05"
     * cannot form. A "." typed into an empty field becomes "0.".
     */
    public final void addDecimalFilter(EditText ...editText) {
        if (editText.length > 0) {
            for (EditText aEditText : editText) {
                aEditText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                    if (dest.toString().length() == 1 && "0".equals(dest.toString()) && !".".equals(source.toString())) {
                        return "";
                    }
                    if (".".equals(source.toString()) && dest.toString().length() == 0) {
                        return "0.";
                    }
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        int mlength = dest.toString().substring(index).length();
                        // substring(index) includes the dot, so a length of 3 means two decimals
                        // already exist. For example, "1.23" blocks further input after the dot;
                        // input typed before the dot is kept.
                        if (mlength == 3 && dstart > index) {
                            return "";
                        }
                    }
                    return null;
                }});
            }
        }

    }

    /**
     * Attaches one PriceLimitTextWatcher per field, each built with this fragment and its own
     * field.
     */
    public final void addTextWatchers(EditText ...editText) {
        if (editText.length > 0) {
            for (EditText aEditText : editText) {
                aEditText.addTextChangedListener(new PriceLimitTextWatcher(this, aEditText));
            }
        }
    }

    /**
     * Same as the (recordId, cluesId) factory, under another name.
     */
    public static AddOrEditKitchenCheckFragment newInstanceForClue(int recordId, int cluesId) {
        return newInstance(recordId, cluesId);
    }

    // Accessors used by the form listeners
    public static TextView getHouseTypeText(AddOrEditKitchenCheckFragment fragment) {
        return fragment.houseTypeText;
    }

    public static EditText getContactInput(AddOrEditKitchenCheckFragment fragment) {
        return fragment.customerPhoneInput;
    }

    public static BGASortableNinePhotoLayout getPhotoLayout(AddOrEditKitchenCheckFragment fragment) {
        return fragment.photoLayout;
    }

    /**
     * Fills the cache that getSelectedFieldNames prefers over splitting the goods-type text.
     */
    public static void setFieldNames(AddOrEditKitchenCheckFragment fragment, List<FieldNameEntity> list) {
        fragment.fieldNames = list;
    }

    /**
     * Together with setSavedCluesId, this sets the state that onSupportVisible acts on the next
     * time the page becomes visible.
     */
    public static void setReturnToDetail(AddOrEditKitchenCheckFragment fragment, boolean returnToDetail) {
        fragment.returnToDetail = returnToDetail;
    }

    public static void setSavedCluesId(AddOrEditKitchenCheckFragment fragment, String savedCluesId) {
        fragment.savedCluesId = savedCluesId;
    }

    public static Activity getActivityRef(AddOrEditKitchenCheckFragment fragment) {
        return fragment._mActivity;
    }

    public static void fillFromCommunity(AddOrEditKitchenCheckFragment fragment) {
        fragment.fillFromCommunity();
    }

    public static void fillFromDetail(AddOrEditKitchenCheckFragment fragment, KitchenCheckDetailResp detail) {
        fragment.fillFromDetail(detail);
    }

    public static void showLinkClueDialog(AddOrEditKitchenCheckFragment fragment, CulesResp culesResp) {
        fragment.showLinkClueDialog(culesResp);
    }

    /**
     * Despite its name, it only starts the phone lookup in queryClueByPhone.
     */
    public static void onContactMatched(AddOrEditKitchenCheckFragment fragment) {
        fragment.queryClueByPhone();
    }

    /**
     * Static entry to showFieldPicker, taking the same anchor, list and popup-type arguments.
     */
    public static void showPopupForField(AddOrEditKitchenCheckFragment fragment, View anchorView, List<FieldNameEntity> list, int popupType) {
        fragment.showFieldPicker(anchorView, list, popupType);
    }

    /**
     * Static entry to showAreaPicker, which builds and shows a new picker from the given province
     * list.
     */
    public static void showAreaPicker(AddOrEditKitchenCheckFragment fragment, List<ProvinceEntity> areas) {
        fragment.showAreaPicker(areas);
    }
}
