/*
 * Form page that records a community member for the shop passed in its arguments: the views are
 * bound in initContent, then initData, which needs both those views and the shopBean from
 * initArguments, fills the header and starts loading company labels. Taps on the grade, region,
 * village and send-code rows start network or captcha work whose results come back through
 * callback objects built with this fragment; the static accessors at the end give those objects
 * its fields and methods. View tags act as shared state: the grade id, the village id and a
 * comma-joined region string are written by the pickers or by the village page result and read
 * back by submitMember, which checks the form, builds AddMemberBean and posts it.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AddMemberBean;
import com.albelio.cloudmp.bean.CompanyLabelBean;
import com.albelio.cloudmp.bean.SelectShopBean;
import com.albelio.cloudmp.model.req.SendcodeReq;
import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.model.resp.CityEntity;
import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.clue.ClueCummunityListFragment;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.callback.AddMemberNameTextWatcher;
import app.community.callback.AddMemberLayoutManager;
import app.community.callback.AddMemberSuccessObserver;
import app.community.callback.CompanyLabelSubscriber;
import app.community.callback.AddMemberProvinceSubscriber;
import app.community.callback.MemberGradeSubscriber;
import app.community.callback.SendCodeSubscriber;
import app.community.callback.CaptchaValidateListener;
import app.image.TextViewUtils;
import app.model.SpHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * 社区服务添加会员页
 */
public class AddMemberFragment extends BaseBarFragment implements BottomSelectPopupView.onConfirmClickedListener {

    public TextView companyNameView;
    public TextView shopNameView;
    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView sendCodeButton;
    public EditText noteEdit;
    public TextView ownerNameView;
    /**
     * Its tag holds the chosen grade id as a String, written by onConfirmClicked.
     */
    public TextView gradeView;
    /**
     * Its tag holds the village id String returned by the village list page.
     */
    public TextView villageView;
    /**
     * Its tag holds six comma-separated fields (province code and name, city code and name, area
     * code and name), written by the region picker or by the village page result.
     */
    public TextView regionView;
    public EditText addressEdit;
    /**
     * When its tag is set, the tag is the list of CompanyLabelBean that submitMember merges with
     * the adapter's values; this class only reads it.
     */
    public RecyclerView labelRecycler;

    public SelectShopBean shopBean;
    /**
     * Created once in initData, so each submit fills and re-sends the same instance, overwriting
     * the fields set by an earlier attempt.
     */
    public AddMemberBean memberBean;

    /**
     * Stays null until setPopup is called; while it is null, a grade tap loads grades instead of
     * toggling.
     */
    public BottomSelectPopupView popup;
    public ClueAddAdapter labelAdapter;

    public static AddMemberFragment newInstance(SelectShopBean bean) {
        AddMemberFragment fragment = new AddMemberFragment();
        Bundle args = new Bundle();
        // The key "param1" must match the one initArguments reads.
        args.putParcelable("param1", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("录入会员");

        companyNameView = rootView.findViewById(2131297630);
        shopNameView = rootView.findViewById(2131297927);
        sendCodeButton = rootView.findViewById(2131297884);
        phoneEdit = rootView.findViewById(2131296688);
        codeEdit = rootView.findViewById(2131296646);
        noteEdit = rootView.findViewById(2131296679);
        ownerNameView = rootView.findViewById(2131297613);
        gradeView = rootView.findViewById(2131297763);
        villageView = rootView.findViewById(2131297628);
        regionView = rootView.findViewById(2131297566);
        addressEdit = rootView.findViewById(2131296632);
        labelRecycler = rootView.findViewById(2131297357);

        phoneEdit.addTextChangedListener(new AddMemberNameTextWatcher(this));

        // Starts disabled. Besides the phone text watcher, the end of startCountdown enables it
        // again, and only for a phone number that RegexUtils.isMobileExact accepts.
        sendCodeButton.setEnabled(false);
        sendCodeButton.setOnClickListener(v -> showCaptcha());

        gradeView.setOnClickListener(v -> toggleGradePicker());

        // Request code 8; the chosen village comes back through onFragmentResult, which does not
        // check the request code.
        villageView.setOnClickListener(v -> startForResult(ClueCummunityListFragment.newInstance("", ""), 8));

        // Tapping the region row does not open a picker directly; it first requests the province
        // tree, and the subscriber gets this fragment so it can reach showRegionPicker.
        regionView.setOnClickListener(v -> queryVillages());

        rootView.findViewById(2131296432).setOnClickListener(v -> submitMember());
    }

    @Override
    public void afterViewCreated(View rootView) {
        TextViewUtils.setTextSizeByIds(rootView, 18, new int[]{2131296544, 2131297482, 2131297142,
                2131296537, 2131297061, 2131296513, 2131296982, 2131296542,
                2131296310, 2131296311});

        // These ten ids are the same value views bound in initContent, so every entered or shown
        // value uses 16, the labels use 18 and the send-code button uses 14.
        TextViewUtils.setTextSizeByIds(rootView, 16, new int[]{2131297630, 2131297927, 2131296688,
                2131296646, 2131296679, 2131297613, 2131297763,
                2131297628, 2131297566, 2131296632});

        TextViewUtils.setTextSizeByIds(rootView, 14, new int[]{2131297884});
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        shopBean = bundle.getParcelable("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        memberBean = new AddMemberBean();
        companyNameView.setText(shopBean.getCompanyName());
        shopNameView.setText(shopBean.getName());

        ownerNameView.setText(SpHelper.getUserInfo().getName());

        // Starts empty; the label subscriber can reach it through getLabelAdapter.
        labelAdapter = new ClueAddAdapter(new ArrayList<>());

        labelRecycler.setLayoutManager(new AddMemberLayoutManager(this, _mActivity));
        labelRecycler.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, 1));
        labelRecycler.setNestedScrollingEnabled(false);
        labelRecycler.setAdapter(labelAdapter);

        loadLabels();
    }

    /**
     * Requests the company's labels with type "1"; the observer is registered through
     * addDisposable along with the fragment's other requests.
     */
    public final void loadLabels() {
        Map<String, String> params = new HashMap<>(2);
        params.put("type", "1");
        params.put("companyId", String.valueOf(shopBean.getCompanyId()));
        ApiObserver labelObserver = new ApiObserver<>(_mActivity, new CompanyLabelSubscriber(this));
        CloudApi.instance().fetchCompanyLabels(labelObserver, params);
        addDisposable(labelObserver);
    }

    /**
     * Called only while popup is null, from toggleGradePicker.
     */
    public final void loadGrades() {
        ApiObserver gradeObserver = new ApiObserver<>(_mActivity, new MemberGradeSubscriber(this));
        CloudApi.instance().fetchMemberGrades(gradeObserver, shopBean.getCompanyId() + "");
        addDisposable(gradeObserver);
    }

    public final void queryVillages() {
        ApiObserver villageObserver =
                new ApiObserver<>(_mActivity, new AddMemberProvinceSubscriber(this));
        CloudApi.instance().fetchProvinces(villageObserver);
        addDisposable(villageObserver);
    }

    /**
     * Builds three parallel lists: options2.get(i) holds the cities of province i, and
     * options3.get(i).get(j) holds the areas of city j in province i. The lists are filled after
     * build() but before setPicker, and the select lambda captures them, so it indexes the filled
     * data. Example: picking (0, 1, 2) sets the text to province 0's name, city 1's name and area
     * 2's name joined with no separator.
     */
    public final void showRegionPicker(List<ProvinceEntity> listBaseResp) {
        List<AreaEntity> options1 = new ArrayList<>();
        List<List<AreaEntity>> options2 = new ArrayList<>();
        List<List<List<AreaEntity>>> options3 = new ArrayList<>();
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(_mActivity, (options1Index, options2Index, options3Index, v) -> {
            //返回的分别是三个级别的选中位置
            regionView.setText(String.format("%s%s%s", options1.get(options1Index).getAreaName(),
                    options2.get(options1Index).get(options2Index).getAreaName(),
                    options3.get(options1Index).get(options2Index).get(options3Index).getAreaName()));

            String provinceCode = options1.get(options1Index).getAreaCode();
            String provinceName = options1.get(options1Index).getAreaName();
            String cityCode = options2.get(options1Index).get(options2Index).getAreaCode();
            String cityName = options2.get(options1Index).get(options2Index).getAreaName();
            String areaCode = options3.get(options1Index).get(options2Index).get(options3Index).getAreaCode();
            String areaName = options3.get(options1Index).get(options2Index).get(options3Index).getAreaName();

            // The trailing comma does no harm: String.split drops trailing empty strings, so
            // submitMember gets exactly six parts unless a code or name itself contains a comma.
            regionView.setTag(provinceCode + "," + provinceName + "," + cityCode + "," + cityName + "," + areaCode + "," + areaName + ",");
        });
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.setContentTextSize(16);
        pickerBuilder.setTitleText("");
        pickerBuilder.setSubmitColor(0xff33cccc);
        pickerBuilder.setCancelColor(0xff999999);
        pickerBuilder.setTitleBgColor(0xffffffff);
        pickerBuilder.setBgColor(0xffffffff);
        OptionsPickerView pickerView = pickerBuilder.build();

        for (ProvinceEntity provinceEntity : listBaseResp) {
            options1.add(new AreaEntity(provinceEntity));
            List<AreaEntity> cities = new ArrayList<>();
            List<List<AreaEntity>> blocks = new ArrayList<>();
            for (CityEntity cityEntity : provinceEntity.getSubcollection()) {
                cities.add(new AreaEntity(cityEntity));
                // Each city's area list is copied into a new ArrayList to form the third picker
                // column.
                blocks.add(new ArrayList<>(cityEntity.getSubcollection()));
            }
            options3.add(blocks);
            options2.add(cities);
        }

        pickerView.setPicker(options1, options2, options3);
        pickerView.show();
    }

    /**
     * Called by BottomSelectPopupView. The id goes into the tag that submitMember parses and the
     * name into the shown text; the index is not used.
     */
    @Override
    public void onConfirmClicked(String id, String name, int index) {
        gradeView.setText(name);
        gradeView.setTag(id);
    }

    /**
     * Checks fields in a fixed order and reports only the first empty one. Example: the phone is
     * filled and the code is empty, so only the code prompt is shown and false is returned. Grade,
     * village and region are checked by their shown text, not their tags, and the address and
     * labels are not checked.
     */
    public final boolean validateForm() {
        String warn = null;
        if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
            warn = "请输入手机号";
        } else if (StringUtils.isEmpty(codeEdit.getText().toString())) {
            warn = "请输入验证码";
        } else if (StringUtils.isEmpty(noteEdit.getText().toString())) {
            warn = "请输入备注名";
        } else if (StringUtils.isEmpty(gradeView.getText().toString())) {
            warn = "请选择会员等级";
        } else if (StringUtils.isEmpty(villageView.getText().toString())) {
            warn = "请选择小区";
        } else if (StringUtils.isEmpty(regionView.getText().toString())) {
            warn = "请选择家庭住址";
        }

        if (warn != null) {
            ToastUtils.showShort(warn);
            return false;
        }

        return true;
    }

    public final void submitMember() {
        if (!validateForm()) return;

        memberBean.setPhone(phoneEdit.getText().toString());
        memberBean.setCode(codeEdit.getText().toString());

        AddMemberBean.CommunityMemberInfoBean memberInfo = new AddMemberBean.CommunityMemberInfoBean();
        memberInfo.setCompanyId(shopBean.getCompanyId());
        memberInfo.setCompanyName(shopBean.getCompanyName());
        memberInfo.setCommunityStoreId(shopBean.getOrgId());
        memberInfo.setCommunityStoreName(shopBean.getName());
        memberInfo.setNoteName(noteEdit.getText().toString());
        memberInfo.setChargeUserId(SpHelper.getUserInfo().getId());
        memberInfo.setChargeUserName(SpHelper.getUserInfo().getName());
        memberInfo.setChargeCode(SpHelper.getUserInfo().getCode());
        memberInfo.setChargePhone(SpHelper.getUserInfo().getPhone());
        if (gradeView.getTag() != null) {
            // The tag must be a numeric String; a non-numeric tag would make parseInt throw here,
            // outside any catch.
            memberInfo.setGradeId(Integer.parseInt((String) gradeView.getTag()));
        }

        if (villageView.getTag() != null) {
            memberInfo.setVillageId(Integer.parseInt((String) villageView.getTag()));
        }

        memberInfo.setVillageName(villageView.getText().toString());

        // A null tag (NullPointerException) or one with fewer than six parts
        // (ArrayIndexOutOfBoundsException) is caught and printed. Submission goes on with
        // whichever region fields were set before the failure.
        try {
            String regionString = (String) regionView.getTag();
            String[] strings = regionString.split(",");
            memberInfo.setProvinceCode(strings[0]);
            memberInfo.setProvinceName(strings[1]);
            memberInfo.setCityCode(strings[2]);
            memberInfo.setCityName(strings[3]);
            memberInfo.setAreaCode(strings[4]);
            memberInfo.setAreaName(strings[5]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        memberInfo.setAddress(addressEdit.getText().toString());
        // Every member sent from this page gets status 1.
        memberInfo.setStatus(1);

        memberBean.setCommunityMemberInfo(memberInfo);

        // Each label takes its value and its value name from the adapter maps whose key equals its
        // labelEname. Example: a label "x" with maps {"x":"2"} and {"x":"Big"} gets value "2" and
        // name "Big". A label missing from a map keeps its previous value. The tag's list is
        // changed in place.
        if (labelRecycler.getTag() != null) {
            List<CompanyLabelBean> data = (List<CompanyLabelBean>) labelRecycler.getTag();
            Map<String, String> labelValues = labelAdapter.buildSubmitParams();
            Map<String, String> labelValueNames = labelAdapter.collectValues();
            for (CompanyLabelBean item : data) {
                for (Map.Entry<String, String> entry : labelValues.entrySet()) {
                    if (entry.getKey().equals(item.getLabelEname())) {
                        item.setLabelValue(entry.getValue());
                    }
                }
                for (Map.Entry<String, String> entry : labelValueNames.entrySet()) {
                    if (entry.getKey().equals(item.getLabelEname())) {
                        item.setLabelValueName(entry.getValue());
                    }
                }
            }
            memberBean.setMemberLabels(CompanyLabelBean.getAddList(data));
        }

        // The response is handled by AddMemberSuccessObserver, which is given this fragment.
        ApiObserver addObserver = new ApiObserver<>(_mActivity, new AddMemberSuccessObserver(this));
        CloudApi.instance().submitAddMember(addObserver, memberBean);
        addDisposable(addObserver);
    }

    /**
     * Each tap builds a new configuration and re-initialises the Captcha singleton with it; the
     * validation result goes to a CaptchaValidateListener built with this fragment.
     */
    public final void showCaptcha() {
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .mode(CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(new CaptchaValidateListener(this))
                .languageType(CaptchaConfiguration.LangType.LANG_ZH_CN)
                .debug(true)
                .build(_mActivity);
        Captcha captcha = Captcha.getInstance().init(configuration);
        captcha.validate();
    }

    public final void toggleGradePicker() {
        if (popup == null) {
            loadGrades();
        } else {
            popup.toggle();
        }
    }

    /**
     * Making the button focusable and requesting focus moves focus off the text fields while the
     * countdown starts.
     */
    public final void focusCodeButton() {
        sendCodeButton.setFocusable(true);
        sendCodeButton.setFocusableInTouchMode(true);
        sendCodeButton.requestFocus();
    }

    public final void startCountdown() {
        // intervalRange(0, 61, 0, 1, SECONDS) emits 0 to 60, the first value at once, so the label
        // runs from "60秒" down to "0秒" over sixty seconds and then completes. doOnSubscribe runs
        // on the subscribing thread, and observeOn moves the text updates to the main thread.
        addDisposable(Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(subscription -> {
                    focusCodeButton();
                    sendCodeButton.setEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> sendCodeButton.setText(String.format(Locale.CHINA, "%d秒", 60 - aLong)))
                .doOnComplete(() -> {
                    // Re-enabled only if the current phone text passes RegexUtils.isMobileExact, so editing to an
                    // invalid number during the countdown leaves it disabled.
                    sendCodeButton.setEnabled(RegexUtils.isMobileExact(phoneEdit.getText().toString()));
                    sendCodeButton.setText("重新获取");
                }).subscribe());
    }

    /**
     * codeValidate is the captcha validation value, passed on as the request's validate field
     * together with the phone text as it is at call time.
     */
    public final void sendVerifyCode(String codeValidate) {
        SendcodeReq codeReq = new SendcodeReq();
        codeReq.setTemplateid(9744005);
        codeReq.setMobile(phoneEdit.getText().toString());
        codeReq.setValidate(codeValidate);

        ApiObserver sendCodeObserver = new ApiObserver<>(_mActivity,
                new SendCodeSubscriber(this));
        CloudApi.instance().sendCode(sendCodeObserver, codeReq);
        addDisposable(sendCodeObserver);
    }

    @Override
    public int getLayoutId() {
        return 2131492961;
    }

    @Override
    public String getPageName() {
        return "社区服务-录入会员";
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // On cancel the village, region and address stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            // The result bundle carries the village id in "param1", its name in "param2", the
            // address in "param3", the region text in "param5" and the region tag in "param6". The
            // tag must use the same six-part comma format that submitMember splits.
            String villageId = data.getString("param1");
            String villageName = data.getString("param2");
            villageView.setText(villageName);
            villageView.setTag(villageId);

            // A village result overwrites the region and address, including a region chosen
            // earlier in the picker.
            regionView.setText(data.getString("param5"));
            regionView.setTag(data.getString("param6"));
            addressEdit.setText(data.getString("param3"));
        }
        super.onFragmentResult(requestCode, resultCode, data);
    }

    // 供回调类访问
    public static TextView getSendCodeButton(AddMemberFragment fragment) {
        return fragment.sendCodeButton;
    }

    public static EditText getPhoneEdit(AddMemberFragment fragment) {
        return fragment.phoneEdit;
    }

    public static void invokeShowRegionPicker(AddMemberFragment fragment, List<ProvinceEntity> provinces) {
        fragment.showRegionPicker(provinces);
    }

    public static void invokeSendCode(AddMemberFragment fragment, String validate) {
        fragment.sendVerifyCode(validate);
    }

    public static void invokeStartCountdown(AddMemberFragment fragment) {
        fragment.startCountdown();
    }

    public static ClueAddAdapter getLabelAdapter(AddMemberFragment fragment) {
        return fragment.labelAdapter;
    }

    public static RecyclerView getLabelRecycler(AddMemberFragment fragment) {
        return fragment.labelRecycler;
    }

    public static SupportActivity getHostContext(AddMemberFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Returns the same activity as getHostContext.
     */
    public static SupportActivity getBaseContext(AddMemberFragment fragment) {
        return fragment._mActivity;
    }

    public static BottomSelectPopupView getPopup(AddMemberFragment fragment) {
        return fragment.popup;
    }

    /**
     * Once a popup is set, later grade taps toggle it instead of loading grades again.
     */
    public static void setPopup(AddMemberFragment fragment, BottomSelectPopupView popup) {
        fragment.popup = popup;
    }
}
