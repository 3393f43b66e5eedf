/*
 * Shows a form for creating or editing a designer record and sends it to the server. The creation
 * arguments carry a company id, a text shown in the company view and an optional existing request.
 * When that request is present, the form opens pre-filled through fillForm. Otherwise a phone
 * lookup runs when the phone field loses focus. ChooserHelper binds the category, main-attack and
 * tag pickers, and the fragment listens on EventBus for tagged events whose name and id it writes
 * into those views. submit validates the fields, builds an AddDesignReq from view texts and tags,
 * and posts it through CloudApi, with DesignSaveSubscriber receiving the reply.
 */
package com.albelio.cloudmp.ui.interior;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AddDesignReq;
import com.albelio.cloudmp.bean.CommonEvent;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.model.ChooserHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.interior.callback.AddDesignSubscriber;
import app.interior.callback.DesignSaveSubscriber;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InteriorAddDesignFragment extends BaseBarFragment {
    /**
     * Bundle keys written by newInstance and read back in initArguments, so both sides must use
     * the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Created in initData and set to null in onDestroyView, so anything that uses it works only
     * between those two calls.
     */
    public ChooserHelper formHelper;

    public String companyId;
    public String designerId;
    public AddDesignReq addDesignReq;

    public BGASortableNinePhotoLayout photoLayout;

    public EditText phoneEdit;
    public TextView designerCategoryView;
    public TextView decorateCompanyView;
    public EditText nameEdit;
    public EditText remarkEdit;
    public TextView mainAttackView;
    public TextView personalTagsView;
    public EditText employedAgeEdit;
    public EditText idNumberEdit;
    public EditText bankAccountEdit;
    public EditText wechatEdit;
    public Button submitButton;

    /**
     * Set only by fillForm. When it is not empty, submit uses it as the id of the request it
     * sends.
     */
    public String designerIdValue;

    /**
     * Returns the request given to newInstance. A null result means the form is in create mode.
     */
    public static AddDesignReq getAddDesignReq(InteriorAddDesignFragment fragment) {
        return fragment.addDesignReq;
    }

    /**
     * Packs the company id, the text later shown in the company view and an optional existing
     * request into the arguments Bundle. Passing null as param3 opens the form for creation.
     */
    public static InteriorAddDesignFragment newInstance(String param1, String param2, AddDesignReq param3) {
        InteriorAddDesignFragment fragment = new InteriorAddDesignFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putParcelable(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static pass-through to the instance fillForm that takes the fragment explicitly.
     */
    public static void fillForm(InteriorAddDesignFragment fragment, AddDesignReq designer, boolean freeze) {
        fragment.fillForm(designer, freeze);
    }

    public static Button getSubmitButton(InteriorAddDesignFragment fragment) {
        return fragment.submitButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_add_design;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // Paired with the unregister call in onDestroyView. It lets the @Subscriber methods below
        // receive picker choices.
        EventBus.getDefault().register(this);
        // Both the title and whether the phone lookup is attached depend on addDesignReq as read
        // by initArguments, where null means a new designer.
        setTitle(addDesignReq == null ? "新建设计师" : "编辑设计师");
        photoLayout = rootView.findViewById(R.id.innerPhotoLayout);
        phoneEdit = rootView.findViewById(R.id.editPhone);
        nameEdit = rootView.findViewById(R.id.editDesignName);
        idNumberEdit = rootView.findViewById(R.id.editCardId);
        employedAgeEdit = rootView.findViewById(R.id.editWorkAge);
        designerCategoryView = rootView.findViewById(R.id.designerOccupationView);
        decorateCompanyView = rootView.findViewById(R.id.companyView);
        mainAttackView = rootView.findViewById(R.id.tvMainCanvas);
        personalTagsView = rootView.findViewById(R.id.tvPersonalTags);
        remarkEdit = rootView.findViewById(R.id.editRemark);
        bankAccountEdit = rootView.findViewById(R.id.editBank);
        submitButton = rootView.findViewById(R.id.submitBtn);

        wechatEdit = rootView.findViewById(R.id.editWechatNumber);

        // Hide the submit button while the soft keyboard takes up more than a third of the screen
        KeyboardUtils.registerSoftInputChangedListener(_mActivity, height -> {
            // Example: on a screen 1920 pixels high the threshold is 640, so a keyboard height of
            // 700 hides the button and a height of 0 shows it again.
            submitButton.setVisibility((height < ScreenUtils.getScreenHeight() / 3) ? View.VISIBLE : View.GONE);
        });

        // The focus listener is attached only in create mode, so editing an existing record never
        // triggers a phone lookup.
        if(addDesignReq == null){
            phoneEdit.setOnFocusChangeListener((v, hasFocus) -> {
                // The lookup fires only when focus leaves the field, the phone text passes the StringUtils.isEmpty
                // check, and it also passes RegexUtils.isMobileExact. This is the same pair of checks submit() applies,
                // so a lookup never runs for a number submit() would reject.
                if (!hasFocus && !StringUtils.isEmpty(phoneEdit.getText().toString())
                        && RegexUtils.isMobileExact(phoneEdit.getText().toString())) {
                    queryDesignerByPhone();
                }
            });
        }

        // VdsAgent is told about the click before submit runs its validation.
        rootView.findViewById(R.id.submitBtn).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submit();
        });

        // Shows the second creation argument in the company view. submit rejects an empty company
        // view, so a null or empty value here blocks saving until the view gets text, for example
        // from fillForm with freeze set.
        decorateCompanyView.setText(designerId);
    }

    @Override
    public void afterViewCreated(View view) {
        // Sets size 18 on the label views and size 16 on the input views listed in the second
        // call.
        TextViewUtils.setTextSizeByIds(view, 18, new int[] {
                R.id.lblDesigner,
                R.id.lblMainCanvas,
                R.id.lblBank,
                R.id.lblBankCardId,
                R.id.lblDesignName,
                R.id.lblCardId,
                R.id.tvPhoto,
                R.id.lblDesignOccupation,
                R.id.lblCompany,
                R.id.lblWorkAge,
                R.id.lblRemark
        });

        TextViewUtils.setTextSizeByIds(view, 16, new int[] {
                R.id.editPhone,
                R.id.editDesignName,
                R.id.editCardId,
                R.id.designerOccupationView,
                R.id.companyView,
                R.id.editWorkAge,
                R.id.tvMainCanvas,
                R.id.tvPersonalTags,
                R.id.editRemark,
                R.id.editBank,
                R.id.editWechatNumber
        });
    }


    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // A missing key yields null, and a null addDesignReq puts the form in create mode.
        companyId = arguments.getString(ARG_PARAM1);
        designerId = arguments.getString(ARG_PARAM2);
        addDesignReq = arguments.getParcelable(ARG_PARAM3);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the views found in initContent, so those views must be assigned first. The
        // trailing true on the last two selectors passes an extra flag to ChooserHelper that the
        // category selector does not get.
        formHelper = new ChooserHelper(_mActivity);
        formHelper.bindTypeSelector(designerCategoryView, "designer_class", 1048592);
        formHelper.bindTypeSelector(mainAttackView, "main_attack", 1048593, true);
        formHelper.bindTypeSelector(personalTagsView, "personal_tags", 1048594, true);
        formHelper.setPhotoLayout(photoLayout);

        // Edit mode fills the form from the passed request with freeze set, so the company name
        // and the designer id also come from that request.
        if(addDesignReq != null) {
            fillForm(addDesignReq, true);
        }
    }

    /**
     * Hands picked photo paths to formHelper. A call before initData or after onDestroyView
     * throws, because formHelper is null then.
     */
    public void uploadPictures(List<String> photos) {
        formHelper.uploadImages(photos);
    }

    /**
     * Copies a designer's fields into the views and their tags, then rebinds the three selectors
     * with the current values. freeze decides where the id comes from. With true it takes
     * getDesignerId and also shows getDecorateName in the company view. With false it takes getId
     * and leaves the company view unchanged.
     */
    public final void fillForm(AddDesignReq designer, boolean freeze) {
        phoneEdit.setText(designer.getPhone());
        nameEdit.setText(designer.getName());
        idNumberEdit.setText(designer.getIdNumber());
        designerCategoryView.setText(designer.getDesignerCategoryName());
        designerCategoryView.setTag(designer.getDesignerCategory());

        String id;
        if (freeze) {
            decorateCompanyView.setText(designer.getDecorateName());
            id = designer.getDesignerId();
        } else {
            id = designer.getId();
        }

        // submit() sends this as the request id whenever it passes the StringUtils.isEmpty check, overriding any
        // id carried in the name field's tag.
        designerIdValue = id;

        employedAgeEdit.setText(designer.getEmployedAge());
        mainAttackView.setText(designer.getMainAttackName());
        mainAttackView.setTag(designer.getMainAttack());

        personalTagsView.setText(designer.getPersonalTagsName());
        personalTagsView.setTag(designer.getPersonalTags());

        remarkEdit.setText(designer.getRemark());
        bankAccountEdit.setText(designer.getBankAccountNumber());

        // getPictures must return an ArrayList at runtime, or this cast throws ClassCastException.
        photoLayout.setData((ArrayList<String>) designer.getPictures());

        wechatEdit.setText(designer.getWechat());

        formHelper.bindTypeSelector(designerCategoryView, "designer_class", 1048592, designer.getDesignerCategory());
        formHelper.bindTypeSelector(mainAttackView, "main_attack", 1048593, designer.getMainAttack(), true);
        formHelper.bindTypeSelector(personalTagsView, "personal_tags", 1048594, designer.getPersonalTags(), true);
    }

    @Override
    public void onDestroyView() {
        // Releases the helper, the EventBus registration and the keyboard listener set up in
        // initContent, then lets the base class tear down the view.
        formHelper = null;
        EventBus.getDefault().unregister(this);
        KeyboardUtils.unregisterSoftInputChangedListener(_mActivity.getWindow());
        super.onDestroyView();
    }

    /**
     * Each handler's tag must match the tag used when the event is posted. The handler shows the
     * event's name in the view and stores its id in the view's tag, which is what submit reads.
     */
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

    @Subscriber(tag = "tag_add_design_type")
    public void onTypeSelected(CommonEvent event) {
        designerCategoryView.setText(event.getName());
        designerCategoryView.setTag(event.getId());
    }

    /**
     * Checks run in this order: phone present, phone a valid mobile number, name present, company
     * view not empty, then the optional ID number. The first failure shows a toast and returns
     * without sending anything.
     */
    public final void submit(){
        //校验
        if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils.showShort("请输入设计师手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(phoneEdit.getText().toString())) {
            ToastUtils.showShort("手机号输入错误，请重新输入");
            return;
        }
        if (StringUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtils.showShort("请输入设计师名称");
            return;
        }

        if (StringUtils.isEmpty(decorateCompanyView.getText().toString())) {
            ToastUtils.showShort("请选择所属公司");
            return;
        }
        // The ID number is optional. A non-empty value is rejected only when it fails both RegexUtils.isIDCard18 and
        // RegexUtils.isIDCard15, so passing either check is enough.
        if (!StringUtils.isEmpty(idNumberEdit.getText().toString())
                && !RegexUtils.isIDCard18( idNumberEdit.getText().toString())
                && !RegexUtils.isIDCard15(idNumberEdit.getText().toString())) {
            ToastUtils.showShort("请输入正确的身份证号码");
            return;
        }
        // Disabled before the request is built, so further taps on the button do nothing while
        // this request is being prepared and sent.
        submitButton.setEnabled(false);
        AddDesignReq req = new AddDesignReq();
        // The id comes from the name field's tag when present. A designerIdValue that passes the
        // StringUtils.isEmpty check then replaces it.
        if (nameEdit.getTag() != null) {
            req.setId((String)nameEdit.getTag());
        }
        if (!StringUtils.isEmpty(designerIdValue)) {
            req.setId(designerIdValue);
        }
        // The company list always holds exactly one entry, the first creation argument, even when
        // that argument is null.
        List<String> ids = new ArrayList<>();
        ids.add(companyId);
        req.setDecorateCompanyIds(ids);
        req.setPhone(phoneEdit.getText().toString());
        req.setName(nameEdit.getText().toString());
        req.setIdNumber(idNumberEdit.getText().toString());
        // Tags hold ids set by the picker events or by fillForm. A tag that was never set leaves
        // that field unset in the request.
        if (designerCategoryView.getTag() != null) {
            req.setDesignerCategory(designerCategoryView.getTag().toString());
        }
        req.setEmployedAge(employedAgeEdit.getText().toString());
        if (mainAttackView.getTag() != null) {
            req.setMainAttack(mainAttackView.getTag().toString());
        }
        if (personalTagsView.getTag() != null) {
            req.setPersonalTags(personalTagsView.getTag().toString());
        }
        req.setRemark(remarkEdit.getText().toString());
        req.setPictures(photoLayout.getData());
        req.setBankAccountNumber(bankAccountEdit.getText().toString());
        // This form always sends the audit status as the string "2".
        req.setAuditStatus("2");
        req.setWechat(wechatEdit.getText().toString());

        // DesignSaveSubscriber receives the reply, and the observer is handed to addDisposable
        // after the call starts.
        ApiObserver observer = new ApiObserver<>(_mActivity, new DesignSaveSubscriber(this));
        CloudApi.instance().submitAddDesign(observer, req);
        addDisposable(observer);
    }

    /**
     * Sends the current phone text to fetchDesignInfo, and AddDesignSubscriber receives the
     * result. In this file it is called only from the focus listener, after the number has passed
     * the mobile check.
     */
    public final void queryDesignerByPhone() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new AddDesignSubscriber(this));
        CloudApi.instance().fetchDesignInfo(observer, phoneEdit.getText().toString());
        addDisposable(observer);
    }

    /**
     * Leaves the screen through the base class's back handling.
     */
    public void close() {
        handleBack();
    }
}
