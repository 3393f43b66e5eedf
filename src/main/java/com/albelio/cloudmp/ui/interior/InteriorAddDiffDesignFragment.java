/*
 * Shows a form for creating or editing a private designer and sends it as a key-value map. A
 * DiffDetailEntity in the arguments puts the form in edit mode and pre-fills the views. Otherwise
 * the form starts empty with the store view bound to the current store. The confirm control runs
 * queryDesignerByPhone, which checks name, phone and store, then submitOrQuery either calls
 * findAuditor through loadCompanyStore or calls submit directly. showConfirm shows a dialog naming
 * a store whose confirm button runs submit. submit reads view texts plus the tags left by initData
 * and the @Subscriber handlers, then calls addDiffIndustry or updateDiffIndustry depending on the
 * mode.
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
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.config.OptionLists;
import app.model.SpHelper;
import app.model.ChooserHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.interior.callback.DiffDesignSaveSubscriber;
import app.interior.callback.DiffDesignKeywordSubscriber;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InteriorAddDiffDesignFragment extends BaseBarFragment {
    /**
     * Bundle key shared by newInstance and initArguments.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Null in create mode. Otherwise it is the record being edited, and on submit it supplies the
     * id and audit status.
     */
    public DiffDetailEntity diffDetailEntity;
    /**
     * Created in initData and set to null in onDestroyView.
     */
    public ChooserHelper formHelper;

    public EditText nameEdit;
    public EditText phoneEdit;
    public TextView storeView;
    public TextView designerCategoryView;
    public EditText workStoreNameEdit;
    public EditText employYearEdit;
    public TextView mainAttackView;
    public TextView personalTagsView;
    public EditText remarkEdit;
    public EditText bankAccountEdit;
    public BGASortableNinePhotoLayout photoLayout;
    public EditText wechatEdit;
    public TextView sexView;
    public TextView birthdayView;


    /**
     * Stores the record to edit, or null for a new one, in the arguments Bundle.
     */
    public static InteriorAddDiffDesignFragment newInstance(DiffDetailEntity param1) {
        InteriorAddDiffDesignFragment fragment = new InteriorAddDiffDesignFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_add_diff_design;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        // The title depends on diffDetailEntity as read by initArguments.
        setTitle(diffDetailEntity == null ? "新建私人设计师" : "编辑私人设计师");
        nameEdit = rootView.findViewById(R.id.editDesignName);
        phoneEdit = rootView.findViewById(R.id.editPhone);
        workStoreNameEdit = rootView.findViewById(R.id.editWorkCompany);
        employYearEdit = rootView.findViewById(R.id.editWorkAge);
        remarkEdit = rootView.findViewById(R.id.editRemark);
        storeView = rootView.findViewById(R.id.tvConfirmStore);
        designerCategoryView = rootView.findViewById(R.id.designerOccupationView);
        sexView = rootView.findViewById(R.id.sexView);
        birthdayView = rootView.findViewById(R.id.dateView);
        mainAttackView = rootView.findViewById(R.id.tvMainCanvas);
        personalTagsView = rootView.findViewById(R.id.tvPersonalTags);
        bankAccountEdit = rootView.findViewById(R.id.editBank);
        wechatEdit = rootView.findViewById(R.id.editWechatNumber);
        photoLayout = rootView.findViewById(R.id.innerPhotoLayout);

        // The confirm control starts validation, and nothing is sent unless every check in
        // queryDesignerByPhone passes.
        rootView.findViewById(R.id.autoConfirm).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            queryDesignerByPhone();
        });
    }

    @Override
    public void afterViewCreated(View view) {
        // Sets size 18 on the label views and size 16 on the value and input views listed in the
        // second call.
        TextViewUtils.setTextSizeByIds(view, 18, new int[] {
                R.id.lblPhone,
                R.id.lblMainCanvas,
                R.id.lblDesigner,
                R.id.lblConfirmStore,
                R.id.lblWorkCompany,
                R.id.lblBankCardId,
                R.id.lblCardId,
                R.id.tvPhoto,
                R.id.lblWechat,
                R.id.lblPersonalTags,
                R.id.lblDesignOccupation,
                R.id.lblCompany,
                R.id.lblWorkAge,
                R.id.lblRemark
        });

        TextViewUtils.setTextSizeByIds(view, 16, new int[] {
                R.id.tvHint,
                R.id.editDesignName,
                R.id.editPhone,
                R.id.tvConfirmStore,
                R.id.editWorkCompany,
                R.id.designerOccupationView,
                R.id.editWorkAge,
                R.id.editWechatNumber,
                R.id.tvMainCanvas,
                R.id.sexView,
                R.id.dateView,
                R.id.tvPersonalTags,
                R.id.editRemark,
                R.id.editBank
        });
    }


    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // A missing key yields null, which means create mode.
        diffDetailEntity = arguments.getParcelable(ARG_PARAM1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the views found in initContent, so those views must be assigned first. The store
        // view is bound to the current store here, and in edit mode it is bound again below to the
        // record's own store.
        formHelper = new ChooserHelper(_mActivity);
        formHelper.bindCurrentStore(storeView);
        formHelper.bindTypeSelector(designerCategoryView, "designer_class", 1048592);
        formHelper.bindFieldSelector(sexView, OptionLists.getGenderOptions(), 1048595);
        formHelper.bindDatePicker(birthdayView, "yyyy-MM-dd");
        formHelper.bindTypeSelector(mainAttackView, "main_attack", 1048593, true);
        formHelper.bindTypeSelector(personalTagsView, "personal_tags", 1048594, true);
        formHelper.setPhotoLayout(photoLayout);

        if (diffDetailEntity != null) {
            // Each picker view gets the display name as text and the id as tag, the same way the
            // @Subscriber handlers set them.
            nameEdit.setText(diffDetailEntity.getName());
            phoneEdit.setText(diffDetailEntity.getPhone());
            workStoreNameEdit.setText(diffDetailEntity.getWorkStoreName());
            designerCategoryView.setText(diffDetailEntity.getDesignerCategoryName());
            designerCategoryView.setTag(diffDetailEntity.getDesignerCategory());
            employYearEdit.setText(diffDetailEntity.getEmployYear());
            sexView.setText(diffDetailEntity.getSexName());
            sexView.setTag(diffDetailEntity.getSex());
            birthdayView.setText(diffDetailEntity.getBirthday());
            mainAttackView.setText(diffDetailEntity.getMainAttackName());
            mainAttackView.setTag(diffDetailEntity.getMainAttack());

            personalTagsView.setText(diffDetailEntity.getPersonalTagsName());
            personalTagsView.setTag(diffDetailEntity.getPersonalTags());

            remarkEdit.setText(diffDetailEntity.getRemark());
            bankAccountEdit.setText(diffDetailEntity.getBankAccountNumber());
            wechatEdit.setText(diffDetailEntity.getWechat());
            // Saved pictures arrive as one comma-separated string. For example, "a.jpg,b.jpg"
            // becomes a two-item list. A value that fails the StringUtils.isEmpty check leaves the photo grid
            // untouched.
            if (!StringUtils.isEmpty(diffDetailEntity.getDecOrderPics())) {
                String[] pics = diffDetailEntity.getDecOrderPics().split(",");
                List<String> picList = new ArrayList<>(Arrays.asList(pics));
                photoLayout.setData(new ArrayList<>(picList));
            }

            // Rebuilds a StoreEntity from the record's store fields and passes it to bindStore.
            // submit takes the store name and org id only from a StoreEntity tag on the store
            // view.
            StoreEntity item = new StoreEntity();
            item.setOrgId(diffDetailEntity.getStoreId() + "");
            item.setCode(diffDetailEntity.getStoreCode());
            item.setName(diffDetailEntity.getStoreName());
            item.setAbbreviation(diffDetailEntity.getAbbreviation());

            formHelper.bindStore(storeView, item);
            // The selectors are rebound with the saved values so that each picker starts from the
            // record's choice.
            formHelper.bindTypeSelector(designerCategoryView, "designer_class", 1048592, diffDetailEntity.getDesignerCategory());
            formHelper.bindFieldSelector(sexView, OptionLists.getGenderOptions(), 1048595, diffDetailEntity.getSex());
            formHelper.bindTypeSelector(mainAttackView, "main_attack", 1048593, diffDetailEntity.getMainAttack(), true);
            formHelper.bindTypeSelector(personalTagsView, "personal_tags", 1048594, diffDetailEntity.getPersonalTags(), true);
        }
    }

    /**
     * Works only between initData and onDestroyView, while formHelper is not null.
     */
    public void uploadPictures(List<String> picture){
        formHelper.uploadImages(picture);
    }

    public static DiffDetailEntity getDiffDetailEntity(InteriorAddDiffDesignFragment fragment) {
        return fragment.diffDetailEntity;
    }

    public static void showConfirmDialog(InteriorAddDiffDesignFragment fragment, String mStoreName) {
        fragment.showConfirm(mStoreName);
    }

    /**
     * Builds a centered popup whose text names the given store. The confirm button runs submit,
     * and the cancel button is given no action.
     */
    public final void showConfirm(String mCompanyStore) {

        String content = "保存该信息将提交至" + mCompanyStore + "审核，\n请确保信息真实、准确\n如有虚假信息，将按门店规定处理";
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView basePopupView = new CenterHintPopupView(_mActivity, content, "确认", this::submit, "取消", null);
        builder.asCustom(basePopupView);
        basePopupView.show();
    }

    /**
     * Static pass-throughs that take the fragment explicitly. submit and clearConfirm both end in
     * submit, and handleBack and finishSave both end in handleBack.
     */
    public static void handleBack(InteriorAddDiffDesignFragment fragment) {
        fragment.handleBack();
    }

    public static void submit(InteriorAddDiffDesignFragment fragment) {
        fragment.submit();
    }

    @Override
    public void onDestroyView() {
        // Clears the helper and unregisters from EventBus before the base class tears down the
        // view.
        formHelper = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscriber(tag = "tag_add_design_type")
    public void onTypeSelected(CommonEvent event) {
        designerCategoryView.setText(event.getName());
        designerCategoryView.setTag(event.getId());
    }

    @Subscriber(tag = "tag_add_design_main_attack")
    public void onMainAttackSelected(CommonEvent event) {
        mainAttackView.setText(event.getName());
        mainAttackView.setTag(event.getId());
    }

    @Subscriber(tag = "tag_add_design_personal_tag")
    public void onPersonalTagSelected(CommonEvent event) {
        personalTagsView.setText(event.getName());
        personalTagsView.setTag(event.getId());
    }

    /**
     * Each handler writes the event's name as text and its id as tag. The tag strings must match
     * the ones used when the events are posted.
     */
    @Subscriber(tag = "tag_choose_sex")
    public void onSexSelected(CommonEvent event) {
        sexView.setText(event.getName());
        sexView.setTag(event.getId());
    }

    /**
     * A store choice keeps the whole StoreEntity in the tag. The view shows code/abbreviation, so
     * code 012 with abbreviation East shows 012/East.
     */
    @Subscriber(tag = "tag_choose_store")
    public void onStoreSelected(StoreEntity event) {
        storeView.setText(event.getCode() + "/" + event.getAbbreviation());
        storeView.setTag(event);
    }

    /**
     * A new record with stored user info first goes through loadCompanyStore. An edit, or a new
     * record without stored user info, is submitted at once.
     */
    public final void submitOrQuery(){
        if (diffDetailEntity == null && SpHelper.getUserInfo() != null) {
            loadCompanyStore();
        } else {
            submit();
        }
    }

    /**
     * submit itself checks no field. isFromApp, category and status are always sent as fixed
     * values, and every other value comes from the views.
     */
    public final void submit(){
        Map<String, Object> map = new HashMap<>(10);
        map.put("isFromApp", 1);
        map.put("category", 6);
        map.put("name", nameEdit.getText().toString());
        map.put("phone", phoneEdit.getText().toString());
        // Store fields are sent only when the tag is a StoreEntity. A missing tag or a tag of
        // another type leaves them out.
        if (storeView.getTag() instanceof StoreEntity) {
            map.put("storeName", ((StoreEntity) storeView.getTag()).getName());
            map.put("storeId", ((StoreEntity) storeView.getTag()).getOrgId());
        }
        map.put("workStoreName", workStoreNameEdit.getText().toString());
        if (designerCategoryView.getTag() != null) {
            map.put("designerCategory", designerCategoryView.getTag().toString());
            map.put("designerCategoryName", designerCategoryView.getText().toString());
        }
        // sex is sent as the raw tag object, so it is null if no sex was ever picked or filled in.
        map.put("sex", sexView.getTag());
        map.put("sexName", sexView.getText().toString());
        map.put("employYear", employYearEdit.getText().toString());
        map.put("birthday", birthdayView.getText().toString());
        if (mainAttackView.getTag() != null) {
            map.put("mainAttack", mainAttackView.getTag().toString());
        }
        if (personalTagsView.getTag() != null) {
            map.put("personalTags", personalTagsView.getTag().toString());
        }

        map.put("remark", remarkEdit.getText().toString());
        map.put("bankAccountNumber", bankAccountEdit.getText().toString());
        map.put("wechat", wechatEdit.getText().toString());

        // Joins the photo paths with commas and drops the trailing one. For example, [a.jpg,
        // b.jpg] builds "a.jpg,b.jpg," and is cut to "a.jpg,b.jpg". With no photos the key is left
        // out, which also keeps substring from receiving an end index of -1.
        if (photoLayout.getData().size() > 0) {
            //添加逗号拼接
            StringBuilder decOrderPics = new StringBuilder();
            for (String mPic : photoLayout.getData()) {
                mPic += ",";
                decOrderPics.append(mPic);
            }
            map.put("decOrderPics", decOrderPics.substring(0, decOrderPics.length() - 1));
        }
        // These are the values for a new record. In edit mode a second put on auditStatus replaces
        // the value with the record's own status.
        map.put("auditStatus", 1);
        map.put("status", 1);

        if(diffDetailEntity != null) {
            map.put("id", diffDetailEntity.getId());
            map.put("auditStatus", diffDetailEntity.getAuditStatus());
        }

        // One observer serves both calls, and the mode decides between add and update.
        ApiObserver observer = new ApiObserver<>(_mActivity, new DiffDesignSaveSubscriber(this));
        if (diffDetailEntity == null) {
            CloudApi.instance().addDiffIndustry(observer, map);
        } else {
            CloudApi.instance().updateDiffIndustry(observer, map);
        }
        addDisposable(observer);
    }

    /**
     * Sends no request by itself. It picks the toast for the first failing check in this order:
     * name blank, phone blank, phone not a valid mobile number, store text blank. Blank means
     * empty after trimming, so a name made only of spaces fails. Only when every check passes does
     * it call submitOrQuery and return without a toast.
     */
    public final void queryDesignerByPhone() {

        String message;

        if (StringUtils.isTrimEmpty(nameEdit.getText().toString())) {
            message = "名称不能为空，请重新输入";
        } else if (StringUtils.isTrimEmpty(phoneEdit.getText().toString())) {
            message = "手机号不能为空，请重新输入";
        } else if (!StringUtils.isEmpty(phoneEdit.getText().toString())
                && !RegexUtils.isMobileExact(phoneEdit.getText().toString())) {
            message = "手机号输入错误，请重新输入";
        } else {
            if (!StringUtils.isTrimEmpty(storeView.getText().toString())) {
                submitOrQuery();
                return;
            }
            message = "所属门店不能为空，请重新输入";
        }
        ToastUtils.showShort(message);
    }

    /**
     * Needs stored user info, which submitOrQuery checks before calling. It sends the user's
     * company id as text to findAuditor, and DiffDesignKeywordSubscriber receives the reply.
     */
    public final void loadCompanyStore() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new DiffDesignKeywordSubscriber(this));
        CloudApi.instance().findAuditor(observer, String.valueOf(SpHelper.getUserInfo().getCompanyId()));
        addDisposable(observer);
    }

    public static void finishSave(InteriorAddDiffDesignFragment fragment) {
        fragment.handleBack();
    }

    public static void clearConfirm(InteriorAddDiffDesignFragment fragment) {
        fragment.submit();
    }
}
