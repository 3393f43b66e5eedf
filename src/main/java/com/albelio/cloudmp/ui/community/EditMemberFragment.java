/*
 * Lets staff edit a community member's note name, grade, village, area and address, then submit
 * the edited record. The arguments give a member id and a key. initData fetches the member detail
 * by id, and the first grade tap fetches the grade list with the key. Picks from the grade popup,
 * the village list screen and the three-level area picker are kept in the views' text and tags.
 * saveMember reads those tags back into a CommunityMemberDetailBean, and each request's observer
 * is registered with addDisposable.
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
import com.albelio.cloudmp.bean.CommunityMemberDetailBean;
import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.model.resp.CityEntity;
import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.clue.ClueCummunityListFragment;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;

import app.image.TextViewUtils;
import app.community.callback.EditMemberGradeObserver;
import app.community.callback.EditMemberDetailObserver;
import app.community.callback.EditMemberProvinceObserver;
import app.community.callback.EditMemberSuccessObserver;
import app.network.ApiObserver;
import app.network.CloudApi;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import me.yokeyword.fragmentation.SupportActivity;

public class EditMemberFragment extends BaseBarFragment implements BottomSelectPopupView.onConfirmClickedListener {

    /**
     * Bundle keys shared by newInstance and initArguments; onFragmentResult also reads the
     * returned village id and name under these same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Both come from the arguments. The id fetches the detail and is parsed as an int in
     * saveMember, so it must be a decimal integer string. The key is used only to fetch the grade
     * list.
     */
    public String memberId;
    public String memberKey;

    public TextView nameView;
    public TextView phoneView;
    public TextView genderView;
    public TextView birthdayView;
    public EditText noteNameInput;
    public TextView gradeView;
    public TextView villageView;
    public TextView areaView;
    public EditText addressInput;

    /**
     * Null until setGradePopup stores a popup; while it is null, each grade tap requests the grade
     * list again instead of toggling.
     */
    public BottomSelectPopupView gradePopup;

    public static EditMemberFragment newInstance(String param1, String param2) {
        EditMemberFragment fragment = new EditMemberFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "社区服务-会员详情-编辑会员";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_member;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        memberId = arguments.getString(ARG_PARAM1);
        memberKey = arguments.getString(ARG_PARAM2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs the detail request, so the views must already be bound by initContent.
        requestMemberDetail();
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        setTitle("编辑会员");
        nameView = contentView.findViewById(R.id.name);
        phoneView = contentView.findViewById(R.id.phone);
        genderView = contentView.findViewById(R.id.company);
        birthdayView = contentView.findViewById(R.id.birthday);
        noteNameInput = contentView.findViewById(R.id.note_name_input);
        gradeView = contentView.findViewById(R.id.grade);
        villageView = contentView.findViewById(R.id.village);
        areaView = contentView.findViewById(R.id.area);
        addressInput = contentView.findViewById(R.id.address_input);

        // The village tap opens the list screen with request code 8, and its result lands in
        // onFragmentResult. The area tap fetches provinces again every time, with nothing cached.
        gradeView.setOnClickListener(v -> toggleGradePopup());
        villageView.setOnClickListener(v -> {
            startForResult(ClueCummunityListFragment.newInstance("", ""), 8);
        });
        areaView.setOnClickListener(v -> {
            requestAddressList();
        });
        contentView.findViewById(R.id.save).setOnClickListener(v -> saveMember());
    }

    @Override
    public void afterViewCreated(View contentView) {
        // Fixed sizes: 18 for the section titles and 16 for the field views and inputs.
        TextViewUtils.setTextSizeByIds(contentView, 18,
                new int[]{R.id.member_detail, R.id.basic_info, R.id.complete_info, R.id.payment_info,
                        R.id.contact_info, R.id.modify, R.id.other_info, R.id.store_delivery, R.id.delivery_delivery});
        TextViewUtils.setTextSizeByIds(contentView, 16,
                new int[]{R.id.name, R.id.phone, R.id.company, R.id.birthday,
                        R.id.note_name_input, R.id.grade, R.id.village, R.id.area, R.id.address_input});
    }

    @Override
    public void onConfirmClicked(String id, String content, int position) {
        gradeView.setText(content);
        gradeView.setTag(id);
    }

    /**
     * Checks run in order: an empty note name stops first, then a missing grade tag; the request
     * is sent only after both pass.
     */
    public final void saveMember() {
        if (StringUtils.isEmpty(noteNameInput.getText().toString())) {
            ToastUtils.showShort( "请输入备注名");
            return;
        }

        CommunityMemberDetailBean member = new CommunityMemberDetailBean();
        member.setId(Integer.parseInt(memberId));
        member.setNoteName(noteNameInput.getText().toString());

        if (gradeView.getTag() == null || "".equals(gradeView.getTag())) {
            ToastUtils.showShort("请选择会员等级");
            return;
        }
        // The tag is the String id stored by onConfirmClicked; for example, a tag "3" gives grade
        // id 3.
        member.setGradeId(Integer.parseInt((String) gradeView.getTag()));

        try {
            // The tag from showAreaPicker ends with a comma, which split drops:
            // "P1,Prov,C1,City,A1,Area," gives six parts, indices 0 to 5. With no area picked the
            // tag is null and the split throws. The catch then leaves all six region fields unset
            // and the save goes on. A tag with fewer parts sets only the fields before the missing
            // index.
            String[] tags = ((String) areaView.getTag()).split(",");//provinceCode,provinceName,cityCode,cityName,areaCode,areaName
            member.setProvinceCode(tags[0]);
            member.setProvinceName(tags[1]);
            member.setCityCode(tags[2]);
            member.setCityName(tags[3]);
            member.setAreaCode(tags[4]);
            member.setAreaName(tags[5]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        member.setAddress(addressInput.getText().toString());

        // The village id is set only after a village pick, but the name is always copied from the
        // view text.
        if (villageView.getTag() != null)
            member.setVillageId((String) villageView.getTag());
        member.setVillageName(villageView.getText().toString());

        ApiObserver observer = new ApiObserver<>(_mActivity, new EditMemberSuccessObserver(this));
        CloudApi.instance().submitCommunityMember(observer, member);
        addDisposable(observer);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The request code is not checked, so any OK result is read as a village pick. The
        // returned Bundle carries the village id and name under the param keys, the area text
        // under param5, the comma-joined area tag under param6 (later split by saveMember), and
        // the address under param3.
        if (resultCode == Activity.RESULT_OK) {
            String villageId = data.getString(ARG_PARAM1);
            String villageName = data.getString(ARG_PARAM2);
            villageView.setText(villageName);
            villageView.setTag(villageId);

            areaView.setText(data.getString("param5"));
            areaView.setTag(data.getString("param6"));

            addressInput.setText(data.getString("param3"));
        }
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * The first tap, and every tap until a popup is stored, only starts a grade-list request.
     */
    public final void toggleGradePopup() {
        if (gradePopup == null) {
            requestGradeList();
        } else {
            gradePopup.toggle();
        }
    }

    public final void requestMemberDetail() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new EditMemberDetailObserver(this));
        CloudApi.instance().fetchCommunityMember(observer, memberId);
        addDisposable(observer);
    }

    public final void requestGradeList() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new EditMemberGradeObserver(this));
        CloudApi.instance().fetchMemberGrades(observer, memberKey);
        addDisposable(observer);
    }

    /**
     * The province response goes to EditMemberProvinceObserver with this fragment; because nothing
     * is kept, each area tap makes a new request.
     */
    public final void requestAddressList() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new EditMemberProvinceObserver(this));
        // This observer is passed to addDisposable, like the other requests.
        CloudApi.instance().fetchProvinces(observer);
        addDisposable(observer);
    }

    /**
     * Flattens the province tree into the picker's three parallel lists. options1Items holds
     * provinces, options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the areas of city j in province i. The three selected
     * positions therefore index straight down the tree.
     */
    public final void showAreaPicker(List<ProvinceEntity> provinces) {
        List<AreaEntity> options1Items = new ArrayList();
        List<List<AreaEntity>> options2Items = new ArrayList();
        List<List<List<AreaEntity>>> options3Items = new ArrayList();

        // The confirm callback reads lists that are only filled after build. This works because
        // the callback runs when the user confirms after show, and by then the loop below has
        // filled them. It writes the joined names as the display text and a comma-joined code and
        // name tag for saveMember.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            areaView.setText(String.format("%s%s%s",
                    options1Items.get(options1).getAreaName(),
                    options2Items.get(options1).get(options2).getAreaName(),
                    options3Items.get(options1).get(options2).get(options3).getAreaName()));

            String provinceCode = options1Items.get(options1).getAreaCode();
            String provinceName = options1Items.get(options1).getAreaName();

            String cityCode = options2Items.get(options1).get(options2).getAreaCode();
            String cityName = options2Items.get(options1).get(options2).getAreaName();

            String areaCode = options3Items.get(options1).get(options2).get(options3).getAreaCode();
            String areaName = options3Items.get(options1).get(options2).get(options3).getAreaName();

            areaView.setTag(provinceCode + "," + provinceName + "," + cityCode + "," + cityName + "," + areaCode + "," + areaName + ",");
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleText("")
                .setSubmitColor(0xFF33CCCC)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .build();

        // Each province adds one entry to each of the three outer lists, so index i stays aligned
        // across them; a province with no cities still adds empty inner lists.
        for (ProvinceEntity province : provinces) {
            options1Items.add(new AreaEntity(province));
            List<AreaEntity> options2Items_item = new ArrayList<>();
            List<List<AreaEntity>> options3Items_item = new ArrayList<>();
            for (CityEntity city : province.getSubcollection()) {
                options2Items_item.add(new AreaEntity(city));
                // Areas are copied into a new list from the city's subcollection, while provinces
                // and cities are wrapped in AreaEntity.
                options3Items_item.add(new ArrayList<>(city.getSubcollection()));
            }
            options3Items.add(options3Items_item);
            options2Items.add(options2Items_item);
        }

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    // 供回调类访问
    public TextView getNameView() {
        return nameView;
    }

    public TextView getPhoneView() {
        return phoneView;
    }

    public TextView getGenderView() {
        return genderView;
    }

    public TextView getBirthdayView() {
        return birthdayView;
    }

    public EditText getNoteNameInput() {
        return noteNameInput;
    }

    public TextView getGradeView() {
        return gradeView;
    }

    public TextView getVillageView() {
        return villageView;
    }

    public TextView getAreaView() {
        return areaView;
    }

    public EditText getAddressInput() {
        return addressInput;
    }

    /**
     * Both context getters return the same hosting activity.
     */
    public SupportActivity getBuilderContext() {
        return _mActivity;
    }

    public SupportActivity getPopupContext() {
        return _mActivity;
    }

    public BottomSelectPopupView getGradePopup() {
        return gradePopup;
    }

    /**
     * Once a popup is set, later grade taps toggle it instead of requesting the list.
     */
    public void setGradePopup(BottomSelectPopupView gradePopup) {
        this.gradePopup = gradePopup;
    }
}
