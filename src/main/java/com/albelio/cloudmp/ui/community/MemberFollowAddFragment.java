/*
 * Builds and submits a follow-up entry, either for a community member or for one of several
 * referral-channel record kinds chosen by the integer type in the arguments. That type sets the
 * page name, the field set loaded on lazy init, the content hint and the submit method. There are
 * three possible field sets: the full server field config, server service actions for a pair of
 * columns, or a local list of content, picture and address fields. A shared form adapter shows the
 * fields, and the submit methods read its values with buildSubmitParams using field ids such as
 * contentTextMember. Picture fields report taps to this fragment. Adding opens a photo picker
 * whose request code is the field's adapter position, the picked paths are sent on in
 * onActivityResult, and deleting rewrites the field value as a comma-joined list.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.MemberFollowBean;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import app.model.Permissions;
import app.model.PopupHelper;
import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.callback.MemberFollowFieldSubscriber;
import app.community.callback.MemberFollowFieldReloadSubscriber;
import app.community.callback.MemberFollowAddSubscriber;
import app.community.callback.MemberFollowAddResultSubscriber;
import app.community.callback.MemberFollowLabelSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @Description : 添加会员跟进
 */
public class MemberFollowAddFragment extends BaseBarFragment implements BGASortableNinePhotoLayout.Delegate {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public String memberId;
    /**
     * Values 2 through 9 each name a referral-channel kind in getPageName. The value is -1 when
     * the type is missing from the arguments.
     */
    public int followType;//1 为添加会员跟进，其他为添加公司跟进-状态类型
    public RecyclerView recyclerView;
    public ClueAddAdapter adapter;
    /**
     * onActivityResult ignores any result whose request code equals this value. Every other code
     * is read as the adapter position of a picture field.
     */
    public int requestCode = 38183;

    public MemberFollowAddFragment() {
    }

    /**
     * collectionId becomes memberId and type becomes followType in initArguments.
     */
    public static MemberFollowAddFragment newInstance(String collectionId, int type) {
        MemberFollowAddFragment fragment = new MemberFollowAddFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, collectionId);
        args.putInt(ARG_PARAM2, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return 2131492992;
    }

    @Override
    public String getPageName() {
        // Each type from 1 to 9 has its own page name. Any other value, including the default -1,
        // returns an empty string.
        if (1 == followType) {
            return "社区服务-会员详情-写跟进";
        }
        if (2 == followType) {
            return "引流渠道-设计师详情-写跟进";
        }
        if (3 == followType) {
            return "引流渠道-家装公司详情-写跟进";
        }
        if (4 == followType) {
            return "引流渠道-异业门店详情-写跟进";
        }
        if (5 == followType) {
            return "引流渠道-三工师傅详情-写跟进";
        }
        if (6 == followType) {
            return "引流渠道-私人设计师详情-写跟进";
        }
        if (7 == followType) {
            return "引流渠道-异业门店员工详情-写跟进";
        }
        if (8 == followType) {
            return "引流渠道-异业小伙伴详情-写跟进";
        }
        if (9 == followType) {
            return "引流渠道-带单老用户详情-写跟进";
        }
        return "";
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("写跟进");
        recyclerView = view.findViewById(2131297357);
        view.findViewById(2131296396).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Type 1 submits a member follow-up and type 2 uses the designer table name. Types 3
            // and above share one table name. Zero or a negative type, including -1, sends
            // nothing.
            if (followType==1){
                submitMember();
            } else {
                if (followType==2){//引流渠道设计师详情
                    submitFollow("t_designer");
                } else if (followType>=3){//引流渠道其他类型详情
                    submitFollow("t_decorate_company");
                }
            }


        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Types 2 and 3 load the full field config. Types 4 and 7 share one column pair, and 5, 6,
        // 8 and 9 each have their own pair. Type 1 and any other value fall back to the local
        // three-field list.
        if (followType ==2||followType ==3){
            requestFieldConfig();
        } else if (followType ==4||followType ==7){
            loadServiceActions("follow_type_diff","company_service_action_diff");
        }else if (followType ==5){
            loadServiceActions("follow_type_three","company_service_action_three");
        }else if (followType ==6){
            loadServiceActions("follow_type_private","company_service_action_private");
        }else if (followType ==8){
            loadServiceActions("follow_type_friend","company_service_action_friend");
        }else if (followType ==9){
            loadServiceActions("follow_type_old_user","company_service_action_old_user");
        }else {
            adapter.setNewData(buildFieldList());
        }
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        String param1 = arguments.getString(ARG_PARAM1);
        // The type defaults to -1 when the argument is absent, and that value submits nothing in
        // the click handler.
        int param2 = arguments.getInt(ARG_PARAM2,-1);

        memberId = param1;
        followType = param2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012,  1));
        adapter = new ClueAddAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        // Setting the photo delegate sends nine-photo events from the picture fields to the
        // delegate methods of this fragment.
        adapter.setPhotoDelegate(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests the follow types and service actions stored under the two given column names. The
     * answer goes to a subscriber that holds this fragment.
     */
    public final void loadServiceActions(String followTypeColumn, String column){
        ApiObserver observer = new ApiObserver(_mActivity, new MemberFollowFieldReloadSubscriber(this));
        CloudApi.instance().fetchFollowTypeFields(observer,followTypeColumn,column);
        addDisposable(observer);
    }

    /**
     * Submits a referral-channel follow-up as a log entry with a fixed type, event code and event
     * text. The member id goes in as sourceId and the given table name as sourceTableName.
     */
    public final void submitFollow(String sourceTableName){
        Map<String, Object> params = new HashMap<>(10);
        Map<String, String> map = adapter.buildSubmitParams();
        // When buildSubmitParams returns null, the method returns and no request is sent.
        if (map == null) {
            return;
        }
        params.put("sourceId", memberId);
        params.put("sourceTableName", sourceTableName);
        params.put("type", 4);
        params.put("eventDescriptionCode", 305);
        params.put("eventDescription", "跟进");
        params.put("description", map.get("contentTextMember"));
        params.put("address", map.get("addressMember"));
        params.put("serviceAction", map.get("serviceActionMember"));
        params.put("followStatus", map.get("followStatusMember"));
        params.put("followType", map.get("followTypeMember"));

        // Picture paths are stored as a single comma-joined string. For example, "a.jpg,b.jpg"
        // becomes the list [a.jpg, b.jpg]. A null or empty string adds no picture key.
        String images = map.get("pictureListMember");
        if (!StringUtils.isEmpty(images)) {
            String[] imageList = images.split(",");
            params.put("pictureEntityList", new ArrayList<>(Arrays.asList(imageList)));
        }

        ApiObserver observer = new ApiObserver(_mActivity, new MemberFollowAddResultSubscriber(this));
        CloudApi.instance().insertOperatorOrgLog(observer,params);
        addDisposable(observer);
    }

    /**
     * Member variant: it sends only the member id, the content, the address and an optional
     * picture list.
     */
    public final void submitMember(){
        //提交会员跟进
        Map<String, Object> params = new HashMap<>(4);
        Map<String, String> map = adapter.buildSubmitParams();
        if (map == null) {
            return;
        }
        params.put("communityMemberId", memberId);
        params.put("contentText", map.get("contentTextMember"));
        params.put("address", map.get("addressMember"));
        String images = map.get("pictureListMember");
        if (!StringUtils.isEmpty(images)) {
            String[] imageList = images.split(",");
            List<MemberFollowBean.PictureList> list = new ArrayList<>();
            for (String entity : imageList) {
                // Each path is wrapped in a PictureList with an empty first argument.
                list.add(new MemberFollowBean.PictureList("", entity));
            }
            params.put("pictureList", list);
        }

        ApiObserver observer = new ApiObserver(_mActivity, new MemberFollowAddSubscriber(this));
        CloudApi.instance().submitMemberFollow(observer,params);
        addDisposable(observer);
    }

    /**
     * The fields are built fresh on each call, and their ids match the keys that the submit
     * methods read from buildSubmitParams.
     */
    public final List<FieldResp<FieldNameEntity>> buildFieldList() {
        List<FieldResp<FieldNameEntity>> fieldList = new ArrayList<>();
        //内容
        fieldList.add(createContentField());
        //图片
        fieldList.add(createPictureField());
        //定位
        fieldList.add(createAddressField());

        return fieldList;
    }

    public final FieldResp<FieldNameEntity> createContentField() {
        FieldResp<FieldNameEntity> content = new FieldResp<>();
        // This id must stay in sync with the key contentTextMember that submitFollow and
        // submitMember read.
        content.setFieldId("contentTextMember"); //特定字段id，指定显示
        content.setFieldType(String.valueOf(3));
        content.setFieldNickname("跟进内容");  //输入框左边的标题
        content.setIsMust("0");
        // Types 2, 3 and 6 share one multi-line hint, type 9 has its own hint, and every other
        // type uses a generic prompt.
        if (followType ==2||followType ==3||followType ==6){
            content.setHintText("建议录入\n拜访人名称\n拜访人联系方式\n参与活动名称\n下次拜访时间");
        } else if (followType ==9){
            content.setHintText("建议填写\n服务涉及产品\n下次回访时间\n是否有意向购买Acme产品\n是否有意向转介绍客户");
        }else {
            content.setHintText("请输入");
        }
        return content;
    }

    public final FieldResp<FieldNameEntity> createPictureField() {
        FieldResp<FieldNameEntity> picture = new FieldResp<>();
        picture.setFieldId("pictureListMember"); //特定字段id，指定显示
        picture.setFieldType(String.valueOf(13));
        picture.setFieldNickname("图片");  //输入框左边的标题
        picture.setIsMust("0");
        // The limit of 9 here matches the 9 that openPhotoPicker subtracts the current count from.
        picture.setMaxImageChoose(9);
        return picture;
    }

    public final FieldResp<FieldNameEntity> createAddressField() {
        FieldResp<FieldNameEntity> address = new FieldResp<>();
        address.setFieldId("addressMember"); //特定字段id，指定显示
        address.setFieldType(String.valueOf(17));
        address.setFieldNickname("定位");  //输入框左边的标题
        address.setIsMust("0");
        return address;
    }

    public final void requestFieldConfig(){
        ApiObserver observer = new ApiObserver(_mActivity, new MemberFollowFieldSubscriber(this));
        CloudApi.instance().fetchFollowFieldsAll(observer);
        addDisposable(observer);
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        PopupHelper.showImageGallery(_mActivity, (ImageView) view.findViewById(2131296921), position, models);

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The layout's tag holds its adapter position when one is set. Without a tag, the code
        // falls back to the last adapter item. The position then serves as the picker's request
        // code.
        Object picker = sortableNinePhotoLayout.getTag();
        int adapterPosition;
        if (picker==null){
            adapterPosition = adapter.getData().size() - 1;
        } else {
            adapterPosition =  (int)picker;
        }
        checkPermissionAndPick(adapterPosition, models);
    }

    public final void checkPermissionAndPick(int position, ArrayList<String> models) {
        // The picker opens at once when both permissions are granted. Otherwise it opens from the
        // callback after the permission request.
        if (PermissionUtils.isGranted("CAMERA","STORAGE")){
            openPhotoPicker(position,models);
        }else {
            Permissions.requestCameraAndStorage(()->openPhotoPicker(position,models));
        }
    }

    public final void openPhotoPicker(int position, ArrayList<String> models) {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder intent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
        // Only the remaining slots can be chosen. For example, 4 photos already present allow 9 -
        // 4 = 5 more.
        intent.cameraFileDir(takePhotoDir)
                .maxChooseCount(9-models.size())
                .pauseOnScroll(false);

        // Using the field position as the request code lets onActivityResult know which field the
        // picked photos belong to.
        startActivityForResult(intent.build(), position);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Object picker = sortableNinePhotoLayout.getTag();
        int adapterPosition;
        if (picker==null){
            adapterPosition = adapter.getData().size() - 1;
        } else {
            adapterPosition =  (int)picker;
        }
        // The item is removed only when the position is inside the layout's current data.
        if (sortableNinePhotoLayout.getData().size()>position){
            sortableNinePhotoLayout.removeItem(position);
        }
        // Rebuilds the value from the remaining photos and trims the trailing comma. For example,
        // [a, b] gives "a,b," and then "a,b". When no photos remain, both value and value id are
        // set to "".
        StringBuilder imageList = new StringBuilder();
        for (String variable : sortableNinePhotoLayout.getData()) {
            imageList.append(variable).append(",");
        }
        if (imageList.length() > 0) {
            // requireNonNull throws a NullPointerException when the adapter has no item at that
            // position.
            Objects.requireNonNull(adapter.getItem(adapterPosition)).setFieldValue(imageList.substring(0, imageList.length() - 1));
            Objects.requireNonNull(adapter.getItem(adapterPosition)).setFieldValueId(imageList.substring(0, imageList.length() - 1));
        } else {
            Objects.requireNonNull(adapter.getItem(adapterPosition)).setFieldValue("");
            Objects.requireNonNull(adapter.getItem(adapterPosition)).setFieldValueId("");
        }
    }

    public final void uploadPictures(List<String> models, int adapterPosition){
        // The subscriber receives the field position and the paths along with this fragment, so
        // the result can be matched to the field.
        ApiObserver observer = new ApiObserver(_mActivity, new MemberFollowLabelSubscriber(this, adapterPosition, models));
        CloudApi.instance().submitStringList(observer,models);
        addDisposable(observer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picker results are handled, and the request code is passed on as the
        // field's adapter position.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != this.requestCode) {
                uploadPictures(BGAPhotoPickerActivity.getSelectedPhotos(data), requestCode);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Location updates in the adapter are stopped before the list drops its adapter. Both are
        // null-checked in case the view setup never ran.
        if (adapter != null) {
            adapter.stopLocationUpdates();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    // 供回调类访问
    public static int getFollowType(MemberFollowAddFragment fragment) {
        return fragment.followType;
    }

    /**
     * This returns a newly built list on each call, not the list the adapter holds.
     */
    public static List<FieldResp<FieldNameEntity>> getFieldList(MemberFollowAddFragment fragment) {
        return fragment.buildFieldList();
    }

    public static ClueAddAdapter getAdapter(MemberFollowAddFragment fragment) {
        return fragment.adapter;
    }
}
