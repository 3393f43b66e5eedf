/*
 * Collects a village, a province/city/county area and a street address, then sends them either as
 * a new address or as an update to an existing one. The village comes back from a list page
 * started for result with request code 2. The area comes either from that same result or from a
 * three-level picker built from the province list that loadProvinces requests. Both choices are
 * kept as view tags: the village tag holds its id, and the area tag holds a six-part comma string
 * that submitAddress and updateAddress split back into ids and names. Leaving through the bar's
 * back button or the system back key first asks for confirmation.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.AddressEntity;
import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.model.resp.CityEntity;
import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.clue.ClueCummunityListFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.network.ApiObserver;
import app.network.CloudApi;
import app.community.callback.AddressAddSubscriber;
import app.community.callback.AddressEditSubscriber;
import app.community.callback.AddressProvinceSubscriber;
import app.image.TextViewUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form for adding a new address or editing an existing one; a non-null editedAddress means edit mode,
 * and phone is the phone number sent with every request.
 */
public class AddressAddFragment extends BaseBarFragment {
    /**
     * Phone number read from the "param1" argument; it is written into every add and update
     * request.
     */
    public String phone;
    /**
     * Address to edit, read from "param3"; when it is null the page is titled for adding and
     * initData prefills nothing.
     */
    public AddressEntity editedAddress;
    /**
     * Shows the village name; its tag holds the village id, and submitAddress refuses to send
     * while the tag is null.
     */
    public TextView villageTextView;
    /**
     * Shows the joined area names; its tag holds
     * "provinceId,provinceName,cityId,cityName,countyId,countyName", which the save methods read
     * back with split(",").
     */
    public TextView areaTextView;
    public EditText addressEditText;

    public AddressAddFragment() {
    }

    /**
     * param1 becomes phone and param3 the address to edit; pass null for param3 to open the form
     * in add mode.
     */
    public static AddressAddFragment newInstance(String param1, AddressEntity param3) {
        AddressAddFragment fragment = new AddressAddFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putParcelable("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_add;
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        phone = bundle.getString("param1");
        editedAddress = bundle.getParcelable("param3");
    }

    @Override
    public String getPageName() {
        return "社区服务-地址簿-新增编辑";
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle(editedAddress == null ? "新增地址" : "编辑地址");
        villageTextView = rootView.findViewById(R.id.width10edittext_tv);
        areaTextView = rootView.findViewById(R.id.width_390edittext_tv);
        addressEditText = rootView.findViewById(R.id.width10edittext_et);

        // Opens the village list for result; onFragmentResult handles request code 2 and fills the
        // village, area and address fields from the reply.
        villageTextView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            startForResult(ClueCummunityListFragment.newInstance("", ""), 2);
        });
        areaTextView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            //获取省信息
            loadProvinces();
        });
        rootView.findViewById(R.id.new_address_add_btb).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // An address whose id is 0 is treated as new, so it goes through submitAddress rather
            // than the update request.
            if (editedAddress != null && editedAddress.getId() != 0) {
                updateAddress();
            } else {
                submitAddress();
            }
        });
        setBackClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showExitDialog();
        });
    }

    @Override
    public void afterViewCreated(View rootView) {
        TextViewUtils.setTextSizeByIds(rootView, 18, new int[]{R.id.width20edittext_tv, R.id.address_add_tv, R.id.submit_btn});
        TextViewUtils.setTextSizeByIds(rootView, 16, new int[]{R.id.width10edittext_tv, R.id.width_390edittext_tv, R.id.width10edittext_et});
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Prefills from the edited address and rebuilds the area tag in the same six-part order
        // the picker writes, so saving without reopening the picker still sends the area.
        if (editedAddress != null) {
            villageTextView.setText(editedAddress.getVillageName());
            villageTextView.setTag(editedAddress.getVillageId());
            areaTextView.setText(editedAddress.getProvinceName() + editedAddress.getCityName() + editedAddress.getCountyName());
            String areaId = editedAddress.getProvinceId() + "," + editedAddress.getProvinceName() +
                    "," + editedAddress.getCityId() + "," + editedAddress.getCityName() +
                    "," + editedAddress.getCountyId() + "," + editedAddress.getCountyName();
            areaTextView.setTag(areaId);
            addressEditText.setText(editedAddress.getAddress());
        }

    }

    @Override
    public void onFragmentResult(int requestCode, int result, Bundle data) {
        // With RESULT_OK only request code 2 is acted on and other codes do nothing; any other
        // result goes to the base class.
        if (result == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Result keys map as: param1 village id, param2 village name, param5 area
                    // text, param6 area tag, param3 street address; the area tag must have the
                    // six-part form that the save methods split.
                    villageTextView.setTag(data.getString("param1"));
                    villageTextView.setText(data.getString("param2"));
                    areaTextView.setText(data.getString("param5"));
                    areaTextView.setTag(data.getString("param6"));
                    addressEditText.setText(data.getString("param3"));
                    break;
            }
        } else {
            super.onFragmentResult(requestCode, result, data);
        }
    }

    /**
     * 保存地址
     */
    public final void submitAddress() {
        // Validation stops at the first missing choice and shows one toast; the village and the
        // area each need both a tag and non-empty text.
        if (villageTextView.getTag() == null || StringUtils.isEmpty(villageTextView.getText().toString())) {
            ToastUtils.showShort("请选择小区");
            return;
        }
        if (areaTextView.getTag() == null || StringUtils.isEmpty(areaTextView.getText().toString())) {
            ToastUtils.showShort("请选择小区地址");
            return;
        }
        // The add request nests the address inside "addressList" as a one-element list, with phone
        // and source also at the top level; the numbers given to HashMap are only initial
        // capacities.
        Map<String, Object> body = new HashMap<>(3);
        body.put("phone", phone);
        body.put("source", 1);
        Map<String, Object> data = new HashMap<>(9);
        String[] areas = ((String) areaTextView.getTag()).split(",");
        // Area keys are sent only when the tag splits into exactly six parts; the picker's tag
        // "11,A,1101,B,110101,C," gives six because split drops trailing empty strings, while a
        // name that contains a comma gives more parts and no area keys are sent.
        if (areas.length == 6) {
            data.put("provinceId", areas[0]);
            data.put("provinceName", areas[1]);
            data.put("cityId", areas[2]);
            data.put("cityName", areas[3]);
            data.put("countyId", areas[4]);
            data.put("countyName", areas[5]);
        }
        data.put("address", addressEditText.getText().toString());
        data.put("villageId", villageTextView.getTag());
        data.put("villageName", villageTextView.getText().toString());
        data.put("phone", phone);
        List<Object> datas = new ArrayList<>();
        datas.add(data);
        body.put("addressList", datas);

        // Registering the observer with addDisposable ties the request to the fragment's other
        // subscriptions; AddressAddSubscriber receives the outcome.
        ApiObserver observer = new ApiObserver<>(_mActivity, new AddressAddSubscriber(this));
        CloudApi.instance().addCustomerAddress(observer, body);
        addDisposable(observer);
    }

    /**
     * 修改地址
     */
    public final void updateAddress() {
        // The update sends one flat map that carries the record id, phone and source together,
        // instead of the nested addressList used for adding.
        Map<String, Object> data = new HashMap<>(9);
        // Same six-part split as in submitAddress; in edit mode the tag was set by initData or by
        // a later pick.
        String[] areas = ((String) areaTextView.getTag()).split(",");
        if (areas.length == 6) {
            data.put("provinceId", areas[0]);
            data.put("provinceName", areas[1]);
            data.put("cityId", areas[2]);
            data.put("cityName", areas[3]);
            data.put("countyId", areas[4]);
            data.put("countyName", areas[5]);
        }
        data.put("address", addressEditText.getText().toString());
        data.put("villageId", villageTextView.getTag());
        data.put("villageName", villageTextView.getText().toString());
        // editedAddress is non-null here because the button only calls this in edit mode.
        data.put("id", editedAddress.getId());
        data.put("phone", phone);
        data.put("source", 1);

        ApiObserver observer = new ApiObserver<>(_mActivity, new AddressEditSubscriber(this));
        CloudApi.instance().updateAddressById(observer, data);
        addDisposable(observer);
    }

    /**
     * 加载省
     */
    public final void loadProvinces() {
        // The result is passed to showAreaPickerDialog through the subscriber. This observer is
        // given to addDisposable, like the other requests.
        ApiObserver observer = new ApiObserver<>(_mActivity, new AddressProvinceSubscriber(this));
        CloudApi.instance().fetchProvinces(observer);
        addDisposable(observer);
    }

    /**
     * 选择地址
     */
    public final void showAreaPickerDialog(List<ProvinceEntity> list) {
        // The three lists run in parallel: pl.get(i) is a province, cityLists.get(i) holds its
        // cities and areaLists.get(i).get(j) holds the counties of city j, matching the three
        // wheel positions the listener receives.
        List<AreaEntity> pl = new ArrayList<>();
        List<List<AreaEntity>> cityLists = new ArrayList<>();
        List<List<List<AreaEntity>>> areaLists = new ArrayList<>();
        // The listener captures the lists while they are still empty; it reads them only after a
        // selection, and by then the loop below has filled them.
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            areaTextView.setText(String.format("%s%s%s", pl.get(options1).getAreaName(), cityLists.get(options1).get(options2).getAreaName(), areaLists.get(options1).get(options2).get(options3).getAreaName()));
            // Builds the same tag shape as initData. Picking province 0, city 1, county 2 takes
            // the code and name pairs from pl[0], cityLists[0][1] and areaLists[0][1][2], and the
            // trailing comma is dropped again by split.
            String areaPickerTag = pl.get(options1).getAreaCode() + "," +
                    pl.get(options1).getAreaName() + "," +
                    cityLists.get(options1).get(options2).getAreaCode() + "," +
                    cityLists.get(options1).get(options2).getAreaName() + "," +
                    areaLists.get(options1).get(options2).get(options3).getAreaCode() + "," +
                    areaLists.get(options1).get(options2).get(options3).getAreaName() + "," +
                    "";
            areaTextView.setTag(areaPickerTag);
        });
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.setContentTextSize(16);
        pickerBuilder.setTitleText("");
        pickerBuilder.setSubmitColor(0xff33cccc);
        pickerBuilder.setCancelColor(0xff999999);
        pickerBuilder.setTitleBgColor(0xffffffff);
        pickerBuilder.setBgColor(0xffffffff);
        final OptionsPickerView pickerView = pickerBuilder.build();
        // Each province carries its cities and each city its counties; a city with an empty
        // subcollection gives an empty county list at that position.
        for (ProvinceEntity province : list) {
            pl.add(new AreaEntity(province));
            List<AreaEntity> cityList = new ArrayList<>();
            List<List<AreaEntity>> areaList = new ArrayList<>();
            for (CityEntity city : province.getSubcollection()) {
                cityList.add(new AreaEntity(city));
                areaList.add(new ArrayList<>(city.getSubcollection()));
            }
            areaLists.add(areaList);
            cityLists.add(cityList);
        }
        // Data is attached after build() and before show(), so the wheels open with the full
        // three-level lists.
        pickerView.setPicker(pl, cityLists, areaLists);
        pickerView.show();
    }

    public final void showExitDialog() {

        // The builder only wraps the popup through asCustom; the popup itself is then shown
        // directly.
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        CenterHintPopupView centerHintPopupView = new CenterHintPopupView(_mActivity,
                "尚未确认保存，是否继续返回",
                "是",
                () -> pop(),
                "否",
                null);
        builder.asCustom(centerHintPopupView);
        centerHintPopupView.show();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the system back press, so the page closes only through the
        // dialog's confirm action, which calls pop().
        showExitDialog();
        return true;
    }

    // 供回调类访问
    public static void showAreaPicker(AddressAddFragment fragment, List<ProvinceEntity> list) {
        // Hands the province list to showAreaPickerDialog unchanged.
        fragment.showAreaPickerDialog(list);
    }
}
