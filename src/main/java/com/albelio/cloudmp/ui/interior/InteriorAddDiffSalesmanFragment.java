/*
 * Provides the form for creating or editing a cross-industry salesman record, filling it from a
 * passed-in DiffDetailEntity when editing and leaving it blank when creating. Selections are
 * stored twice on each picker view: the display text as the view's text and the underlying id or
 * StoreEntity as its tag, which submitDiffDetail later reads back into the request map. Pressing
 * submit runs validateInput, then proceedSubmit, which for a new record first queries by the
 * user's company before saving, while edits save directly. Network callbacks are handled by
 * separate observer classes, which reach back into the fragment through the static forwarding
 * methods at the end.
 */
package com.albelio.cloudmp.ui.interior;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.model.resp.DiffDetailEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.config.OptionLists;
import app.interior.callback.AddSalesmanNameObserver;
import app.interior.callback.AddSalesmanResultObserver;
import app.interior.callback.AddSalesmanSaveObserver;
import app.interior.callback.SalesmanListObserver;
import app.model.ChooserHelper;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.image.TextViewUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述：新建\编辑异业导购员工
 */
public class InteriorAddDiffSalesmanFragment extends BaseBarFragment implements BottomSelectPopupView.onConfirmClickedListener {

    /**
     * Bundle key under which newInstance stores the entity and initArguments reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    public EditText etName;
    public EditText etPhoneNumber;
    public EditText etWorkStoreName;
    public EditText etStationType;
    public EditText etRemark;
    public TextView tvBelongToStore;
    public TextView tvSex;
    public TextView tvBirthday;
    public TextView tvPersonalLabel;
    public TextView tvLinkStore;
    public EditText etWechat;
    public BGASortableNinePhotoLayout snplSalesman;

    /**
     * Binds the store, sex, birthday, tag and photo pickers; created in initData and cleared in
     * onDestroyView.
     */
    public ChooserHelper helper;

    //编辑时传入的异业员工信息，新建时为空
    public DiffDetailEntity detailEntity;

    /**
     * Link-store popup cached after its first load, so later taps only toggle it instead of
     * fetching the list again.
     */
    public BottomSelectPopupView popup;

    /**
     * Passing null yields the create mode, and a non-null entity yields the edit mode, because
     * every later branch tests detailEntity for null.
     */
    public static InteriorAddDiffSalesmanFragment newInstance(DiffDetailEntity detailEntity) {
        InteriorAddDiffSalesmanFragment fragment = new InteriorAddDiffSalesmanFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, detailEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        detailEntity = bundle.getParcelable(ARG_PARAM1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_add_diff_salesman;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        // Must stay paired with the unregister in onDestroyView so the @Subscriber methods below
        // stop receiving events once the view is gone.
        EventBus.getDefault().register(this);

        setTitle(detailEntity == null ? "新建异业员工" : "编辑异业员工");

        etName = contentView.findViewById(R.id.et_activity_system_add_dif_mp_salesman_name);
        etPhoneNumber = contentView.findViewById(R.id.et_activity_system_add_dif_mp_phone_number);
        etWorkStoreName = contentView.findViewById(R.id.et_activity_system_add_dif_mp_work_kit);
        etStationType = contentView.findViewById(R.id.et_activity_system_add_dif_mp_station_type);
        etRemark = contentView.findViewById(R.id.et_activity_system_add_dif_mp_remark);
        tvBelongToStore = contentView.findViewById(R.id.tv_activity_system_add_dif_mp_shop);
        tvSex = contentView.findViewById(R.id.tv_activity_system_add_dif_mp_sex);
        tvBirthday = contentView.findViewById(R.id.tv_activity_system_add_dif_mp_birthday);
        tvPersonalLabel = contentView.findViewById(R.id.tv_activity_system_add_dif_mp_personal_label);
        tvLinkStore = contentView.findViewById(R.id.tv_activity_system_add_dif_mp_link_shop);
        etWechat = contentView.findViewById(R.id.et_activity_system_add_dif_mp_wechat);
        snplSalesman = contentView.findViewById(R.id.snpl_activity_system_add_dif_mp_salesman);
        // Both click handlers report the lambda click to the analytics agent before running the
        // real action.
        contentView.findViewById(R.id.sb_activity_system_add_dif_mp_record_submit).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            validateInput();
        });
        tvLinkStore.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            clickLinkStore();
        });
    }

    @Override
    public void afterViewCreated(View contentView) {
        // Label and title views get size 18, while the input and value views in the next call get
        // size 16.
        TextViewUtils.setTextSizeByIds(contentView, 18, new int[]{
                R.id.tv_fragment_system_add_dif_mp_sub_title,R.id.tv_activity_system_add_dif_mp_link_shop_title,
                R.id.tv_activity_system_add_dif_mp_work_kit,R.id.tv_activity_system_add_dif_mp_shop_title,
                R.id.tv_activity_system_add_dif_mp_sex_title,R.id.tv_activity_system_add_dif_mp_phone_number,
                R.id.tv_system_add_dif_mp_salesman,R.id.tv_activity_system_add_dif_mp_remark_title,
                R.id.tv_activity_system_add_dif_mp_station_type,R.id.tv_activity_system_add_dif_mp_birthday_title,
                R.id.tv_activity_system_add_dif_mp_personal_label_title,R.id.tv_activity_system_add_dif_mp_wechat_title
        });

        TextViewUtils.setTextSizeByIds(contentView, 16, new int[]{
                R.id.tv_fragment_system_add_dif_mp_second_title,R.id.et_activity_system_add_dif_mp_salesman_name,
                R.id.et_activity_system_add_dif_mp_phone_number,R.id.tv_activity_system_add_dif_mp_shop,
                R.id.et_activity_system_add_dif_mp_work_kit, R.id.tv_activity_system_add_dif_mp_sex,
                R.id.et_activity_system_add_dif_mp_station_type,R.id.tv_activity_system_add_dif_mp_birthday,
                R.id.tv_activity_system_add_dif_mp_personal_label,R.id.et_activity_system_add_dif_mp_remark,
                R.id.tv_activity_system_add_dif_mp_link_shop, R.id.et_activity_system_add_dif_mp_wechat,
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each picker writes its choice onto the given view, so the binding must happen after
        // initContent has looked the views up.
        helper = new ChooserHelper(_mActivity);

        helper.bindCurrentStore(tvBelongToStore);

        helper.bindFieldSelector(tvSex, OptionLists.getGenderOptions(), 1048595, new boolean[]{});

        helper.bindDatePicker(tvBirthday, "yyyy-MM-dd");

        helper.bindTypeSelector(tvPersonalLabel, "personal_tags", 1048594, true);

        helper.setPhotoLayout(snplSalesman);

        // Edit mode copies the stored values into the form, setting each id tag next to its
        // display text so that an untouched field is submitted with its original id.
        if (detailEntity != null) {
            etName.setText(detailEntity.getName());
            etPhoneNumber.setText(detailEntity.getPhone());
            etWorkStoreName.setText(detailEntity.getWorkStoreName());
            tvSex.setText(detailEntity.getSexName());
            tvSex.setTag(detailEntity.getSex());
            etStationType.setText(detailEntity.getStationType());
            tvBirthday.setText(detailEntity.getBirthday());
            tvPersonalLabel.setText(detailEntity.getPersonalTagsName());
            tvPersonalLabel.setTag(detailEntity.getPersonalTags());
            tvLinkStore.setText(detailEntity.getLinkDiffStoreName());
            tvLinkStore.setTag(detailEntity.getLinkDiffStore());
            etWechat.setText(detailEntity.getWechat());
            etRemark.setText(detailEntity.getRemark());
            // The stored pictures are one comma-separated string, so "a.jpg,b.jpg" becomes the
            // two-item list [a.jpg, b.jpg]; submitDiffDetail joins them back the same way.
            if (!StringUtils.isEmpty(detailEntity.getDecOrderPics())) {
                String[] partsOfDrawingString = detailEntity.getDecOrderPics().split(",");
                ArrayList<String> partsOfDrawing = new ArrayList<>(Arrays.asList(partsOfDrawingString));
                snplSalesman.setData(partsOfDrawing);
            }

            // The stored store id is numeric and is turned into a string with + "", because the
            // StoreEntity org id is a string.
            StoreEntity storeEntity = new StoreEntity();
            storeEntity.setOrgId(detailEntity.getStoreId() + "");
            storeEntity.setCode(detailEntity.getStoreCode());
            storeEntity.setName(detailEntity.getStoreName());
            storeEntity.setAbbreviation(detailEntity.getAbbreviation());
            helper.bindStore(tvBelongToStore, storeEntity);

            // Both selectors are bound a second time, now passing the stored sex and personal-tag
            // values instead of the empty defaults used above.
            helper.bindFieldSelector(tvSex, OptionLists.getGenderOptions(), 1048595, detailEntity.getSex());

            helper.bindTypeSelector(tvPersonalLabel, "personal_tags", 1048594, detailEntity.getPersonalTags(), true);

        }

    }

    @Override
    public void onDestroyView() {
        helper = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * On the first tap the company list is fetched and the popup is built later in
     * showSelectPopup; until that happens popup stays null, so another tap fetches again.
     */
    public final void clickLinkStore() {
        if (popup == null) loadInteriorCompanyList();
        else popup.toggle();
    }

    /**
     * The observer is registered through addDisposable so the request can be disposed along with
     * the fragment.
     */
    public final void loadInteriorCompanyList() {
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new SalesmanListObserver(this));
        CloudApi.instance().fetchInteriorCompanyList(observer);
        addDisposable(observer);
    }

    /**
     * Each event subscriber is matched by its tag string and copies the chosen name into the text
     * and the chosen id into the tag.
     */
    @Subscriber(tag = "tag_choose_sex")
    public void onSexSelected(CommonEvent commonEvent) {
        tvSex.setText(commonEvent.getName());
        tvSex.setTag(commonEvent.getId());
    }

    @Subscriber(tag = "tag_add_design_personal_tag")
    public void onPersonalTagSelected(CommonEvent commonEvent) {
        tvPersonalLabel.setText(commonEvent.getName());
        tvPersonalLabel.setTag(commonEvent.getId());
    }

    /**
     * The display text is "code/abbreviation", so code S01 with abbreviation Main shows
     * "S01/Main". The whole entity is kept as the tag because submitDiffDetail needs its name and
     * org id.
     */
    @Subscriber(tag = "tag_choose_store")
    public void onStoreSelected(StoreEntity storeEntity) {
        tvBelongToStore.setText(storeEntity.getCode() + "/" + storeEntity.getAbbreviation());
        tvBelongToStore.setTag(storeEntity);
    }

    public void uploadPhotos(List<String> photos) {
        helper.uploadImages(photos);
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Name and phone must not be
     * blank, the phone must match the exact mobile pattern, and both store fields must show text.
     */
    public final void validateInput() {
        if (StringUtils.isTrimEmpty(etName.getText().toString())) {
            ToastUtils.showShort("名称不能为空，请重新输入");
            return;
        }

        if (StringUtils.isTrimEmpty(etPhoneNumber.getText().toString())) {
            ToastUtils.showShort("手机号不能为空，请重新输入");
            return;
        } else if (!StringUtils.isEmpty(etPhoneNumber.getText().toString()))
            if (!RegexUtils.isMobileExact(etPhoneNumber.getText().toString())) {
                ToastUtils.showShort("手机号输入错误，请重新输入");
                return;
            }

        if (StringUtils.isTrimEmpty(tvBelongToStore.getText().toString())) {
            ToastUtils.showShort("所属门店不能为空，请重新输入");
            return;
        }
        if (StringUtils.isTrimEmpty(tvLinkStore.getText().toString())) {
            ToastUtils.showShort("请选择关联异业门店");
            return;
        }

        proceedSubmit();
    }

    /**
     * A new record whose user info is present goes through fetchStoreByCompany first; an edit, or
     * a new record with no user info, is saved at once.
     */
    public final void proceedSubmit() {
        if (detailEntity == null && SpHelper.getUserInfo() != null) {
            fetchStoreByCompany();
        } else {
            submitDiffDetail();
        }
    }

    /**
     * Looks up by the logged-in user's company id. The result goes to AddSalesmanNameObserver, and
     * the actual save happens only after that callback.
     */
    public final void fetchStoreByCompany() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new AddSalesmanNameObserver(this));
        CloudApi.instance().findAuditor(observer, String.valueOf(SpHelper.getUserInfo().getCompanyId()));
        addDisposable(observer);
    }

    /**
     * An empty mobile sends no request at all.
     */
    public final void checkExistingSalesman(String mobile) {
        if (!StringUtils.isEmpty(mobile)) {
            ApiObserver apiObserver = new ApiObserver<>(_mActivity,
                    new AddSalesmanResultObserver(this), false);
            CloudApi.instance().submitApplicationSource(apiObserver, "006", mobile);
            addDisposable(apiObserver);
        }
    }

    /**
     * Builds the request map for both the add and the update calls. Values come from the edit
     * texts and from the tags the pickers left on the views.
     */
    public final void submitDiffDetail() {
        Map<String, Object> params = new HashMap<>(10);

        params.put("isFromApp", 1);
        params.put("category", 7);
        params.put("name", etName.getText().toString());
        params.put("phone", etPhoneNumber.getText().toString());
        // The store fields are sent only when the tag is a StoreEntity, which is what
        // onStoreSelected sets.
        if (tvBelongToStore.getTag() instanceof StoreEntity) {
            params.put("storeName", ((StoreEntity) tvBelongToStore.getTag()).getName());
            params.put("storeId", ((StoreEntity) tvBelongToStore.getTag()).getOrgId());
        }
        params.put("workStoreName", etWorkStoreName.getText().toString());
        params.put("sex", tvSex.getTag());
        params.put("sexName", tvSex.getText().toString());
        params.put("stationType", etStationType.getText().toString());
        params.put("birthday", tvBirthday.getText().toString());
        if (tvPersonalLabel.getTag() != null) {
            params.put("personalTags", tvPersonalLabel.getTag().toString());
        }
        params.put("remark", etRemark.getText().toString());
        // The joined picture string gets a comma after every path, and substring then drops the
        // last one. For example, [a, b] gives "a,b," and then "a,b". The size check keeps the
        // builder from being empty.
        if (snplSalesman.getData().size() > 0) {
            StringBuilder salesmanStr = new StringBuilder();
            for (String s : snplSalesman.getData()) {
                salesmanStr.append(s).append(",");
            }
            params.put("decOrderPics", salesmanStr.substring(0, salesmanStr.length() - 1));
        }
        // Defaults for a new record. In edit mode the put below replaces auditStatus with the
        // stored value, because HashMap keeps only the last value for a key.
        params.put("auditStatus", 1);
        params.put("status", 1);

        // The id is sent only on update, and it identifies the record to change.
        if (detailEntity != null) {
            params.put("id", detailEntity.getId());
            params.put("auditStatus", detailEntity.getAuditStatus());
        }
        params.put("linkDiffStore", tvLinkStore.getTag());
        params.put("linkDiffStoreName", tvLinkStore.getText().toString());
        params.put("wechat", etWechat.getText().toString());

        ApiObserver observer = new ApiObserver<>(_mActivity, new AddSalesmanSaveObserver(this));
        // The endpoint follows the mode: add when there is no entity, update when there is one.
        if (detailEntity == null)
            CloudApi.instance().addDiffIndustry(observer, params);
        else
            CloudApi.instance().updateDiffIndustry(observer, params);
        addDisposable(observer);
    }

    /**
     * The confirm button calls submitDiffDetail, while cancel has no action and only closes the
     * dialog.
     */
    public final void showSubmitConfirm(String companyName) {
        String content = "保存该信息将提交至" + companyName + "审核，\n请确保信息真实、准确\n如有虚假信息，将按门店规定处理";
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        CenterHintPopupView view = new CenterHintPopupView(_mActivity, content, "确认", this::submitDiffDetail, "取消", null);
        builder.asCustom(view);
        view.show();
    }

    /**
     * Handles only the popup created with id 1234 in showSelectPopup. It stores the chosen store
     * name as the text and its id as the tag, and validateInput and submitDiffDetail read both.
     */
    @Override
    public void onConfirmClicked(String id, String content, int popId) {
        if (popId == 1234) {
            tvLinkStore.setText(content);
            tvLinkStore.setTag(id);
        }
    }

    /**
     * Pre-selects the entity's linked store id when editing, or passes an empty string when
     * creating. The fragment listens for the choice through onConfirmClicked.
     */
    public final void showSelectPopup(List<FieldNameEntity> stringList) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BottomSelectPopupView popupView =
                new BottomSelectPopupView(_mActivity, stringList,
                        detailEntity == null ? "" : detailEntity.getLinkDiffStore(), 1234);
        builder.asCustom(popupView);
        popup = ((BottomSelectPopupView) popupView);
        popup.setListener(this);
        popup.show();
    }

    public void setPhotos(List<String> photos) {
        uploadPhotos(photos);
    }

    /**
     * The static methods below take the fragment explicitly and forward to the instance methods
     * with the names shown.
     */
    public static void setSalesmanId(InteriorAddDiffSalesmanFragment fragment, String id) {
        fragment.checkExistingSalesman(id);
    }

    public static DiffDetailEntity getSalesmanId(InteriorAddDiffSalesmanFragment fragment) {
        return fragment.detailEntity;
    }

    public static void closePage(InteriorAddDiffSalesmanFragment fragment) {
        fragment.handleBack();
    }

    public static void setSalesmanName(InteriorAddDiffSalesmanFragment fragment, String companyName) {
        fragment.showSubmitConfirm(companyName);
    }

    public static void clearSalesmanName(InteriorAddDiffSalesmanFragment fragment) {
        fragment.submitDiffDetail();
    }

    public static void setSalesmen(InteriorAddDiffSalesmanFragment fragment, List<FieldNameEntity> stringList) {
        fragment.showSelectPopup(stringList);
    }
}
