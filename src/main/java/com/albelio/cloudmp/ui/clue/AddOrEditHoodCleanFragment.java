/*
 * Runs a form that creates or edits a range hood cleaning check and submits it as a kitchen check
 * request of type "2". A positive check id loads the saved detail. Without one, the form starts
 * blank, may be prefilled from a community work JSON, and watches the phone field to offer linking
 * an existing clue. Each choice row shows the chosen name as its text and keeps the chosen id in
 * its tag. The first tap on a row fetches options, and showOptionsFor caches the popup in the
 * row's hint view tag so later taps only toggle it. Photos pass from picker to cropper to upload
 * through chained activity request codes. Network replies reach listener classes, and the static
 * accessors at the end give those classes their way back into the fragment.
 */
package com.albelio.cloudmp.ui.clue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.req.AddOrEditKitchenCheckReq;
import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.model.resp.CityEntity;
import com.albelio.cloudmp.model.resp.CulesResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.KitchenCheckDetailResp;
import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.community.CommunityHomeFragment;
import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.OutPeriodPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.yalantis.ucrop.UCrop;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.model.Permissions;
import app.model.PopupHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.clue.listener.AddHoodCleanDetailSubscriber;
import app.clue.listener.CustomerPhoneCluesSubscriber;
import app.clue.listener.HoodCleanAttrPopupFallbackSubscriber;
import app.clue.listener.HoodCleanAttrPopupSubscriber;
import app.clue.listener.HoodCleanFieldSubscriber;
import app.clue.listener.HoodCleanPhotoCallback;
import app.clue.listener.HoodCleanTextWatcher;
import app.clue.listener.KitchenCheckSaveSubscriber;
import app.clue.listener.ProvinceListCallback;
import app.image.MediaPathUtil;
import app.image.TextViewUtils;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增or编辑 清洗体检
 */
public class AddOrEditHoodCleanFragment extends BaseBarFragment
    implements BottomSelectPopupView.onConfirmClickedListener, OutPeriodPopupView.onConfirmClickedListener,
    BGASortableNinePhotoLayout.Delegate {
  /**
   * Set through setFromClueDetail. When true, each onSupportVisible call leaves this screen,
   * either by pop() or by replacing it with the clue detail screen.
   */
  public boolean fromClueDetail;
  /**
   * Passed to ClueDetailNewFragment.newInstance only on the replacement path in onSupportVisible.
   */
  public String clueIdText;

  /**
   * Value views show the chosen name and carry the id that buildRequest sends in their tag. The
   * hint views (tvGenderCheckHint, tvHouseTypeCheckHint, placeholderValue, tvOutPeriodHint)
   * instead hold the cached BottomSelectPopupView for their row in their tag.
   */
  public EditText etCustomerName;
  public TextView tvGenderCheckValue;
  public TextView tvGenderCheckHint;
  public EditText etCustomerPhone;
  public TextView tvHouseTypeCheckValue;
  public TextView tvHouseTypeCheckHint;
  /**
   * The tag holds the village id as a string, and validateForm treats both null and "" as not
   * chosen.
   */
  public TextView tvVillageValue;
  /**
   * The tag holds "provinceId,provinceName,cityId,cityName,countyId,countyName", which
   * buildRequest splits back into six request fields.
   */
  public TextView tvRegionValue;
  public EditText etAddress;
  /**
   * The clue source title view, used only as the anchor and popup cache for the user source row.
   */
  public TextView placeholderValue;
  public TextView tvUserSource;
  public EditText tvCheckHintBeforeValue;
  public EditText tvCheckHintAfterValue;
  public EditText etHoodUsedAge;
  public TextView tvOutPeriodHint;
  public TextView tvOutPeriodValue;

  /**
   * Hidden when the house type name contains "自建房", and by the fill methods when the type is not
   * "小区".
   */
  public RelativeLayout rlVillageRow;
  public BGASortableNinePhotoLayout beforePhotoLayout;//拍照工具的布局(可拖动排序)
  public BGASortableNinePhotoLayout afterPhotoLayout;//拍照工具的布局(可拖动排序)

  /**
   * These ids default to -1 from initArguments, and buildRequest sends each one only when it is
   * positive.
   */
  public int cluesId;
  public int kitchenCheckId;
  public int orderId;
  /**
   * JSON of a CommunityWorksBean, parsed by fillFromCommunityWork to prefill the contact and
   * address.
   */
  public String communityWorkJson;

  public static AddOrEditHoodCleanFragment newInstanceForClue(int kitchenCheckId, int cluesId) {
    // The keys param1 and param2 match initArguments. Because param3 is absent, orderId reads as
    // -1, so fillFromCules will fill the customer fields.
    Bundle args=new Bundle();
    args.putInt("param1", kitchenCheckId);
    args.putInt("param2", cluesId);
    AddOrEditHoodCleanFragment fragment=new AddOrEditHoodCleanFragment();
    fragment.setArguments(args);
    return fragment;
  }
  public static AddOrEditHoodCleanFragment newInstanceFromCommunity(int orderId,String info){
    // Here kitchenCheckId and cluesId read as -1, so the form opens blank and bindViews attaches
    // the phone watcher.
    Bundle args = new Bundle();
    args.putInt("param3",orderId);
    args.putString("param4",info);
    AddOrEditHoodCleanFragment fragment = new AddOrEditHoodCleanFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * 小区列表 返回 携带参数id，地址(省市县), name(小区), 详细地址
   */
  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    // This request code 1 is the fragment-result code from the village list opened in bindViews.
    // It is separate from activity request code 1, which onActivityResult uses for before photos.
    if (resultCode == Activity.RESULT_OK && requestCode == 1) {
      String villageId = data.getString("param1");
      String villageName = data.getString("param2");
      tvVillageValue.setText(villageName);
      tvVillageValue.setTag(villageId);
      String provinces = data.getString("param5");
      String provinceId = data.getString("param6");
      // The region tag from param6 goes straight into the comma-separated tag that buildRequest
      // splits, so the village list must supply that same six-part format.
      tvRegionValue.setText(provinces);
      tvRegionValue.setTag(provinceId);
      etAddress.setText(data.getString("param3"));
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_add_or_edit_hoodclean_check;
  }

  @Override
  public void initArguments(@NonNull Bundle bundle) {
    // Missing keys fall back to -1, which lets the later ">0" and "<0" checks tell the two entry
    // points apart.
    kitchenCheckId = bundle.getInt("param1", -1);
    cluesId = bundle.getInt("param2", -1);
    orderId = bundle.getInt("param3", -1);
    communityWorkJson = bundle.getString("param4");
  }

  @Override
  public void initData(Bundle bundle) {

  }

  @Override
  public void initContent(@Nullable Bundle bundle, View view) {
    setTitle("烟机清洗体检");
    bindViews(view);
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);

    // In edit mode the saved detail fills the form. Otherwise house type field names are fetched
    // and handed to HoodCleanFieldSubscriber.
    if(kitchenCheckId > 0) {
      loadCheckDetail();
    }else {
      ApiObserver observer = new ApiObserver<>(_mActivity, new HoodCleanFieldSubscriber(this));
      CloudApi.instance().fetchFieldNames(observer, "house_type");
      addDisposable(observer);
    }
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Back handling applies only when opened from clue detail. From those three screens it takes
    // the pop() path; from anywhere else it opens the clue detail screen instead.
    if (fromClueDetail) {
      if (getPreFragment() instanceof ClueDetailNewFragment
          || getPreFragment() instanceof CommunityHomeFragment
          || getPreFragment() instanceof CommunityWorkDetailFragment) {
        pop();
      } else {
        // Replaces this fragment with the clue detail screen for clueIdText rather than stacking
        // on top of it.
        startWithPop(ClueDetailNewFragment.newInstance(clueIdText, 5));
      }
    }
  }

  public final void bindViews(View view) {
    etCustomerName = (EditText) view.findViewById(R.id.tv_customer_name_value);
    tvGenderCheckHint = (TextView) view.findViewById(R.id.tv_gender_check_title);
    tvGenderCheckValue = (TextView) view.findViewById(R.id.tv_gender_value);
    etCustomerPhone = (EditText) view.findViewById(R.id.et_customer_phone);
    tvHouseTypeCheckHint = (TextView) view.findViewById(R.id.tv_house_type_check_title);
    tvHouseTypeCheckValue = (TextView) view.findViewById(R.id.tv_house_type_value);
    tvVillageValue = (TextView) view.findViewById(R.id.tv_village_value);
    tvRegionValue = (TextView) view.findViewById(R.id.tv_region_value);
    etAddress = (EditText) view.findViewById(R.id.et_address);
    placeholderValue = (TextView) view.findViewById(R.id.tv_clues_source_check_title);
    tvUserSource = (TextView) view.findViewById(R.id.tv_user_source_value);
    tvCheckHintBeforeValue = (EditText) view.findViewById(R.id.tv_check_hint_before_value);
    tvCheckHintAfterValue = (EditText) view.findViewById(R.id.tv_check_hint_after_value);
    etHoodUsedAge = (EditText) view.findViewById(R.id.et_hood_used_age);
    tvOutPeriodHint = (TextView) view.findViewById(R.id.tv_out_period_title);
    tvOutPeriodValue = (TextView) view.findViewById(R.id.tv_out_period_value);
    rlVillageRow = (RelativeLayout) view.findViewById(R.id.rl_village_row);
    // Both photo layouts delegate to this fragment, so add, preview and delete taps land in the
    // Delegate methods below. They tell the two layouts apart by view id.
    beforePhotoLayout = (BGASortableNinePhotoLayout) view.findViewById(R.id.npl_item_clear_before);
    afterPhotoLayout = (BGASortableNinePhotoLayout) view.findViewById(R.id.npl_item_clear_after);
    beforePhotoLayout.setDelegate(this);
    afterPhotoLayout.setDelegate(this);
    // Both wind speed inputs get the one-decimal filter from setDecimalFilters.
    setDecimalFilters(tvCheckHintBeforeValue, tvCheckHintAfterValue);
    tvGenderCheckValue.setOnClickListener(clicked -> {
      // A cached popup is toggled. Otherwise the gender options are fetched with popType 1, and
      // showOptionsFor later stores the popup in this hint view's tag.
      if (tvGenderCheckHint.getTag() instanceof BottomSelectPopupView) {
        BottomSelectPopupView popup = (BottomSelectPopupView) tvGenderCheckHint.getTag();
        popup.toggle();
      } else {
        loadDictOptions(tvGenderCheckHint, "gender", 1);
      }
    });
    // Only a new check watches the phone number. In edit mode fillFromDetail sets the phone and
    // disables the input.
    if (kitchenCheckId < 0) {
      etCustomerPhone.addTextChangedListener(new HoodCleanTextWatcher(this));
    }
    tvHouseTypeCheckValue.setOnClickListener(clicked -> {
      if (tvHouseTypeCheckHint.getTag() instanceof BottomSelectPopupView) {
        BottomSelectPopupView popup = (BottomSelectPopupView) tvHouseTypeCheckHint.getTag();
        popup.toggle();
      } else {
        loadDictOptions(tvHouseTypeCheckHint, "house_type", 2);
      }
    });
    tvUserSource.setOnClickListener(clicked -> {
      if (placeholderValue.getTag() instanceof BottomSelectPopupView) {
        BottomSelectPopupView popup = (BottomSelectPopupView) placeholderValue.getTag();
        popup.toggle();
      } else {
        loadDictOptions(placeholderValue, "clues_source", 3);
      }
    });
    tvVillageValue.setOnClickListener(clicked -> {
      //调转小区
      startForResult(ClueCummunityListFragment.newInstance("",""), 1);
    });
    tvRegionValue.setOnClickListener(clicked -> {
      //省市县
      loadRegionList();
    });
    tvOutPeriodValue.setOnClickListener(clicked -> {
      if (tvOutPeriodHint.getTag() instanceof BottomSelectPopupView) {
        BottomSelectPopupView popup = (BottomSelectPopupView) tvOutPeriodHint.getTag();
        popup.toggle();
      } else {
        // Unlike the other rows, the out-of-warranty options come from the paged map query, with
        // popType 10.
        loadOptionsByType(tvOutPeriodHint, "hood_out_period_flag", 10);
      }
    });
    view.findViewById(R.id.btn_complete).setOnClickListener(clicked -> submit());
  }

  public final void submit() {
    // validateForm returns the first failing message, or null when every check passes. A failure
    // shows a toast and nothing is sent.
    String text = validateForm();
    if (!StringUtils.isEmpty(text)) {
      ToastUtils.showShort(text);
      return;
    }
    AddOrEditKitchenCheckReq req = buildRequest();
    // The save reply is handled by KitchenCheckSaveSubscriber with this fragment.
    ApiObserver observer = new ApiObserver<>(_mActivity, new KitchenCheckSaveSubscriber(this));
    CloudApi.instance().submitKitchenCheck(observer, req);
    addDisposable(observer);
  }

  public final AddOrEditKitchenCheckReq buildRequest() {
    AddOrEditKitchenCheckReq req = new AddOrEditKitchenCheckReq();
    req.setType("2");
    req.setCustomerName(etCustomerName.getText().toString());
    req.setCustomerPhone(etCustomerPhone.getText().toString());
    // When reached through submit, validateForm has already rejected a null user source, house
    // type or out-of-period tag before they are stringified here.
    req.setCluesSource(tvUserSource.getTag().toString());
    req.setUserAddressType(tvHouseTypeCheckValue.getTag().toString());
    // The village id goes out only for the "小区" house type, which is the same condition
    // validateForm uses to require one.
    if ("小区".equals(tvHouseTypeCheckValue.getText().toString())) {
      req.setVillageId(tvVillageValue.getTag().toString());
    }
    // For example, the tag "11,P,1101,C,110101,D" yields sp[0]="11" through sp[5]="D". The
    // picker's trailing comma is dropped by split, which discards trailing empty strings. A null
    // tag or a short tag throws, which is caught and logged, leaving the region fields from that
    // point on unset.
    try {
      String[] sp = tvRegionValue.getTag().toString().split(",");
      req.setProvinceId(sp[0]);
      req.setProvinceName(sp[1]);
      req.setCityId(sp[2]);
      req.setCityName(sp[3]);
      req.setCountyId(sp[4]);
      req.setCountyName(sp[5]);
    } catch (Exception e) {
      e.printStackTrace();
    }
    req.setAddress(etAddress.getText().toString());
    req.setGender(tvGenderCheckValue.getTag().toString());
    req.setCleanHoodBeforeSpeed(tvCheckHintBeforeValue.getText().toString());
    req.setCleanHoodAfterSpeed(tvCheckHintAfterValue.getText().toString());
    req.setHoodUsedAge(etHoodUsedAge.getText().toString());
    req.setHoodOutPeriodFlag(tvOutPeriodValue.getTag().toString());
    // Only the first photo of each layout is sent. The picker is capped at one photo per pick.
    if (beforePhotoLayout.getData() != null) {
      req.setCleanHoodBeforePic(beforePhotoLayout.getData().get(0));
    }
    if (afterPhotoLayout.getData() != null) {
      req.setCleanHoodAfterPic(afterPhotoLayout.getData().get(0));
    }
    // Only positive ids are attached, so the -1 defaults from initArguments never reach the
    // request.
    if (cluesId > 0) {
      req.setCluesId(String.valueOf(cluesId));
    }
    if (kitchenCheckId > 0) {
      req.setId(String.valueOf(kitchenCheckId));
    }
    if (orderId>0){
      req.setOrderId(String.valueOf(orderId));
    }
    return req;
  }

  public final String validateForm() {
    // The checks run in on-screen order, so the user is told about the topmost missing field
    // first.
    if (StringUtils.isEmpty(etCustomerName.getText().toString())) {
      return "请输入姓名";
    }
    if (StringUtils.isEmpty(tvGenderCheckValue.getText().toString())) {
      return "请选择性别";
    }
    if (StringUtils.isEmpty(etCustomerPhone.getText().toString())) {
      return "请输入手机";
    }
    if (tvHouseTypeCheckValue.getTag() == null) {
      return "请选择房屋类型";
    }
    // The empty tag set by fillFromCommunityWork fails this check, so the user must still pick a
    // village from the list.
    if ("小区".equals(tvHouseTypeCheckValue.getText().toString())
        && (tvVillageValue.getTag() == null || "".equals(tvVillageValue.getTag()))) {
      return "请选择小区";
    }
    if (StringUtils.isEmpty(tvRegionValue.getText().toString())) {
      return "请选择家庭地址";
    }
    if (StringUtils.isEmpty(etAddress.getText().toString())) {
      return "请输入详细地址";
    }
    if (tvUserSource.getTag() == null) {
      return "请选择用户来源";
    }
    if (StringUtils.isEmpty(tvCheckHintBeforeValue.getText().toString())) {
      return "请输入清洗前风速";
    }
    if (StringUtils.isEmpty(tvCheckHintAfterValue.getText().toString())) {
      return "请输入清洗后风速";
    }
    if (StringUtils.isEmpty(etHoodUsedAge.getText().toString())) {
      return "请输入烟机使用年限";
    }
    if (tvOutPeriodValue.getTag() == null) {
      return "请选择超出质保年限";
    }
    // Each photo layout must hold at least one photo before buildRequest reads index 0.
    if (beforePhotoLayout.getData() == null || beforePhotoLayout.getData().size() == 0) {
      return "清洗前照片不能为空";
    }
    if (afterPhotoLayout.getData() == null || afterPhotoLayout.getData().size() == 0) {
      return "清洗后照片不能为空";
    }
    return null;
  }

  @Override
  public void onConfirmClicked(String id, String name, int type) {
    // The type is the popType this fragment gave the popup: 1 gender, 2 house type, 3 user source,
    // 10 out-of-warranty flag.
    TextView view = null;
    if (type == 1) {
      tvGenderCheckValue.setText(name);
      view = tvGenderCheckValue;
    } else if (type == 2) {
      tvHouseTypeCheckValue.setText(name);
      // The house type sets its own tag and village row visibility, then returns early so the
      // shared setTag below, which needs a non-null view, is skipped.
      tvHouseTypeCheckValue.setTag(id);
      rlVillageRow.setVisibility(name.contains("自建房") ? View.GONE : View.VISIBLE);
      return;
    } else if (type == 3) {
      tvUserSource.setText(name);
      view = tvUserSource;
    } else if (type == 10) {
      tvOutPeriodValue.setText(name);
      view = tvOutPeriodValue;
    } else {
      // An unknown type returns here, so view is never null at the shared setTag.
      return;
    }
    view.setTag(id);
  }

  @Override
  public String getPageName() {
    return "社区服务-新增烟机清洗体检";
  }

  /**
   * 获取字典表内容
   */
  public final void loadDictOptions(View anchor, String typeCode, int popType) {
    // The anchor and popType travel with the subscriber so the reply can be routed to
    // showOptionPopup for the right row.
    ApiObserver observer = new ApiObserver<>(_mActivity, new HoodCleanAttrPopupFallbackSubscriber(this, anchor, popType));
    CloudApi.instance().fetchFieldNames(observer, typeCode);
    addDisposable(observer);
  }

  /**
   * 获取字段表内容
   */
  public final void loadOptionsByType(View anchor, String typeCode, int popType) {
    // Asks for page 1 with up to 100 entries, so at most 100 options reach the popup.
    Map<String, String> map = new HashMap<>(3);
    map.put("typeCode",typeCode);
    map.put("pageNum", "1");
    map.put("pageSize", "100");
    ApiObserver observer = new ApiObserver<>(_mActivity, new HoodCleanAttrPopupSubscriber(this, anchor, popType));
    CloudApi.instance().fetchFieldNamesByMap(observer, map);
    addDisposable(observer);
  }

  /**
   * 显示弹出框
   */
  public final void showOptionsFor(View anchor, List<FieldNameEntity> fieldNames,
      int popType) {
    // Gender, user source and out-of-warranty go through showSelectPopup with the matching value
    // view. House type builds its popup from the plain list instead.
    if (popType == 1) {
      this.showSelectPopup(anchor, tvGenderCheckValue, fieldNames, popType,
          true);
    } else if (popType == 2) {
      XPopup.Builder builder;
      BasePopupView popupView;
      // With no house type chosen yet the popup opens with nothing preselected. Otherwise the
      // current id is passed in so that entry starts selected.
      if (tvHouseTypeCheckValue.getTag() == null) {
        builder = new XPopup.Builder(_mActivity);
        popupView = new BottomSelectPopupView(_mActivity, fieldNames, popType);
      } else {
        builder = new XPopup.Builder(_mActivity);
        popupView = new BottomSelectPopupView(_mActivity, fieldNames,
            tvHouseTypeCheckValue.getTag().toString(), popType);
      }
      builder.asCustom(popupView);
      BottomSelectPopupView popup = (BottomSelectPopupView) popupView.show();
      popup.setListener(this);
      // Caching the popup on the anchor makes later taps on the row call toggle() instead of
      // fetching again.
      anchor.setTag(popup);
    } else if (popType == 3) {
      this.showSelectPopup(anchor, tvUserSource, fieldNames, popType, true);
    } else if (popType == 10) {
      this.showSelectPopup(anchor, tvOutPeriodValue, fieldNames, popType, true);
    }
  }

  public final void showSelectPopup(View anchor, View valueView,
      List<FieldNameEntity> fieldNames, int popType, boolean isOne) {
    // Marks the current choice from the value view's tag before showing the popup.
    int counter = 0;

    if (valueView.getTag() != null) {
      String selected = valueView.getTag().toString();
      // In single mode each entry is set to exactly whether its attribute id equals the tag, so
      // tag "2" selects only the entry with id "2" and clears the rest. Multi mode splits on
      // commas and only sets matches to true, without clearing others. Every caller here passes
      // isOne as true.
      if (isOne) {
        while (counter < fieldNames.size()) {
          fieldNames.get(counter).setSelected(selected.equals(fieldNames.get(counter).getAttributeId()));
          ++counter;
        }
      } else {
        String[] selectedIds = selected.split(",");

        int c = 0;
        while (c < fieldNames.size()) {
          for (String i : selectedIds) {
            if (i.equals(fieldNames.get(c).getAttributeId())) {
              fieldNames.get(c).setSelected(true);
            }
          }

          ++c;
        }
      }
    }

    FieldResp resp = new FieldResp();
    // Field type "4" tells the popup to allow a single choice, and "5" allows multiple.
    resp.setFieldType(String.valueOf(isOne ? 4 : 5));
    resp.setAttributeDtoList(fieldNames);

    XPopup.Builder builder = new XPopup.Builder(_mActivity);
    BasePopupView popupView = new BottomSelectPopupView(_mActivity, resp, popType);
    builder.asCustom(popupView);
    BottomSelectPopupView popup = (BottomSelectPopupView) popupView.show();
    popup.setListener(this);
    anchor.setTag(popup);
  }

  /**
   * 拍照 选择
   */
  public final void pickPhotoWithPermission(int requestCode) {
    // When both permission groups are already granted the picker opens at once. Otherwise it opens
    // from the grant callback.
    if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
      openPhotoPicker(requestCode);
    } else {
      Permissions.requestCameraAndStorage(() -> openPhotoPicker(requestCode));
    }
  }

  /**
   * 相册 选择
   */
  public final void openPhotoPicker(int requestCode) {
    // Camera shots go to a "CloudMp" folder under the external storage root, and one photo can be
    // chosen.
    File externalFilesDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
    BGAPhotoPickerActivity.IntentBuilder intentBuilder = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
    intentBuilder.cameraFileDir(externalFilesDir);
    intentBuilder.maxChooseCount(1);
    intentBuilder.pauseOnScroll(false);
    this.startActivityForResult(intentBuilder.build(),
        requestCode);
  }

  /**
   * 选图 / 裁剪 回调
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request codes chain: 1 (before) leads to crop code 17, and 2 (after) leads to crop code 18.
    // Then 17 and 18 upload into the before and after layouts. Results that are not OK, such as a
    // cancel, go to super and end the chain.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1) {
        startCrop(17, data);
      } else if (requestCode == 2) {
        startCrop(18, data);
      } else if (requestCode == 17) {
        this.uploadCroppedPhoto(beforePhotoLayout, data);
      } else if (requestCode == 18) {
        this.uploadCroppedPhoto(afterPhotoLayout, data);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * 上传照片
   */
  public final void uploadCroppedPhoto(BGASortableNinePhotoLayout
      item_edit_photo_layout, Intent data) {
    // The cropped file's Uri is turned into a path and sent as a one-element list.
    // HoodCleanPhotoCallback gets the target layout so the reply can be tied to the right section.
    List<String> paths = new ArrayList<>();
    Uri resultUri = UCrop.getOutput(data);
    paths.add(MediaPathUtil.getPathFromUri(_mActivity, resultUri));
    ApiObserver observer = new ApiObserver<>(_mActivity, new HoodCleanPhotoCallback(this, item_edit_photo_layout));
    CloudApi.instance().submitStringList(observer, paths);
    addDisposable(observer);
  }

  /**
   * 配置裁剪参数
   */
  public void startCrop(int requestCode, Intent data) {
    // Reads the first selected photo, since maxChooseCount limits the picker to one.
    String imagePath = BGAPhotoPickerActivity.getSelectedPhotos(data)
        .get(0);
    Uri sourceUri = Uri.fromFile(new File(imagePath));
    // Gives a fixed square crop, saved as full-quality JPEG, with the bottom controls hidden.
    UCrop.Options options = new UCrop.Options();
    options.setToolbarColor(Color.parseColor("#303D42"));
    options.setStatusBarColor(Color.BLACK);
    options.setHideBottomControls(true);
    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
    options.setCompressionQuality(100);
    options.withAspectRatio(1, 1);
    options.setFreeStyleCropEnabled(false);
    File externalFilesDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
    // Each crop gets its own file name from the current time in milliseconds, so a new crop does
    // not overwrite an earlier one.
    Uri destinationUri = Uri.fromFile(new File(externalFilesDir, System.currentTimeMillis() + ".jpg"));
    UCrop.of(sourceUri, destinationUri)
        .withOptions(options)
        .start(getContext(), this, requestCode);
  }

  /**
   * 添加照片
   */
  @Override
  public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout item_edit_photo_layout, View view, int position,
      ArrayList<String> models) {
    // The layout that fired picks the request code: the before layout maps to 1 and the after
    // layout to 2, which starts the chain in onActivityResult.
    pickPhotoWithPermission(item_edit_photo_layout.getId() == beforePhotoLayout.getId() ? 1 : 2);
  }

  /**
   * 点击照片 预览
   */
  @Override
  public void onClickNinePhotoItem(BGASortableNinePhotoLayout item_edit_photo_layout, View view, int position,
      String model, ArrayList<String> models) {
    // Previews all photos of the tapped layout, opening at the tapped position.
    PopupHelper.showImageGallery(_mActivity, (ImageView) view.findViewById(R.id.iv_item_nine_photo_photo), position, models);
  }

  /**
   * 移除照片
   */
  @Override
  public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout item_edit_photo_layout, View view,
      int position, String model, ArrayList<String> models) {
    // Removes the photo only from the layout. Nothing is sent to the server until submit reads
    // what remains.
    item_edit_photo_layout.removeItem(position);
  }

  /**
   * 拖动 回调
   */
  @Override
  public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout item_edit_photo_layout, int fromPosition, int toPosition,
      ArrayList<String> models) {

  }

  /**
   * 省
   */
  public final void loadRegionList() {
    // The province reply goes to ProvinceListCallback, and showRegionPickerStatic is the route
    // back into showRegionPicker.
    ApiObserver observer = new ApiObserver<>(_mActivity, new ProvinceListCallback(this));
    CloudApi.instance().fetchProvinces(observer);
    addDisposable(observer);
  }

  /**
   * 省市县 选择器
   */
  public final void showRegionPicker(List<ProvinceEntity> provinces) {
    // Three parallel lists: provinceLevel[i], cityLevel[i][j] and districtLevel[i][j][k]. The
    // picker's options1, options2 and options3 index into them. The confirm lambda captures the
    // lists and reads them only on confirm, after the loop below has filled them.
    List<AreaEntity> provinceLevel = new ArrayList<>();
    List<List<AreaEntity>> cityLevel = new ArrayList<>();
    List<List<List<AreaEntity>>> districtLevel = new ArrayList<>();
    com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
      tvRegionValue.setText(
          String.format("%s%s%s", provinceLevel.get(options1).getAreaName(),
              cityLevel.get(options1).get(options2).getAreaName(),
              districtLevel.get(options1).get(options2).get(options3).getAreaName()));
      // Seven placeholders with a final "" leave a trailing comma, for example
      // "11,P,1101,C,110101,D,". buildRequest's split drops it, so the six parts line up.
      tvRegionValue.setTag(String.format("%s,%s,%s,%s,%s,%s,%s",
          provinceLevel.get(options1).getAreaCode(), provinceLevel.get(options1).getAreaName(),
          cityLevel.get(options1).get(options2).getAreaCode(),
          cityLevel.get(options1).get(options2).getAreaName(),
          districtLevel.get(options1).get(options2).get(options3).getAreaCode(),
          districtLevel.get(options1).get(options2).get(options3).getAreaName(), ""));
    });
    pickerBuilder.setCancelText("取消");
    pickerBuilder.setSubmitText("确定");
    pickerBuilder.setContentTextSize(16);
    pickerBuilder.setTitleText("");
    pickerBuilder.setSubmitColor(-13382452);
    pickerBuilder.setCancelColor(-6710887);
    pickerBuilder.setTitleBgColor(-1);
    pickerBuilder.setBgColor(-1);
    OptionsPickerView pickerView = pickerBuilder.build();
    // Each province adds one city list and one list of district lists at the same index, keeping
    // the three levels aligned. District entries are copied from each city's subcollection.
    for (ProvinceEntity province : provinces) {
      provinceLevel.add(new AreaEntity(province));
      List<AreaEntity> cityList = new ArrayList<>();
      List<List<AreaEntity>> districtList = new ArrayList<>();
      for (CityEntity city : province.getSubcollection()) {
        cityList.add(new AreaEntity(city));
        districtList.add(new ArrayList<>(city.getSubcollection()));
      }
      districtLevel.add(districtList);
      cityLevel.add(cityList);
    }
    pickerView.setPicker(provinceLevel, cityLevel, districtLevel);
    pickerView.show();
  }

  public final void fillFromCommunityWork() {
    // Runs only when community JSON was passed and the views are already bound, since it writes
    // into them.
    if (!StringUtils.isEmpty(communityWorkJson) && etCustomerPhone != null) {
      CommunityWorksBean entity = GsonUtils.fromJson(communityWorkJson, CommunityWorksBean.class);
      etCustomerName.setText(entity.getLinkName());
      etCustomerPhone.setText(entity.getLinkPhone());
      tvVillageValue.setText(entity.getVillageName());
      // An empty village tag is treated as not chosen by validateForm, so a "小区" house type
      // still requires picking a village.
      tvVillageValue.setTag("");
      tvRegionValue.setText(entity.getProvinceName() + entity.getCityName() + entity.getAreaName());
      // Builds the same six-part comma tag that buildRequest splits, from the community entity's
      // codes and names.
      tvRegionValue.setTag(entity.getProvinceCode() + "," + entity.getProvinceName() + ","
          + entity.getCityCode() + "," + entity.getCityName() + "," + entity.getAreaCode() + ","
          + entity.getAreaName());
      etAddress.setText(entity.getAddress());
    }

  }

  @Override
  public void afterViewCreated(View view) {
    // The title and value views of every row are set to text size 16.
    TextViewUtils.setTextSizeByIds(view, 16, new int[] {
        R.id.tv_customer_name_check_title,
        R.id.tv_gender_check_title,
        R.id.tv_customer_phone_title,
        R.id.tv_house_type_check_title,
        R.id.tv_clues_title,
        R.id.tv_house_address_title,
        R.id.tv_address_title,
        R.id.tv_clues_source_check_title,
        R.id.tv_check_hint_before_title,
        R.id.tv_check_hint_after_title,
        R.id.tv_hood_used_age_title,
        R.id.tv_out_period_title});

    TextViewUtils.setTextSizeByIds(view, 16, new int[] {
      R.id.tv_customer_name_value,
      R.id.tv_gender_value,
      R.id.et_customer_phone,
      R.id.tv_house_type_value,
      R.id.tv_village_value,
      R.id.tv_region_value,
      R.id.et_address,
      R.id.tv_user_source_value,
      R.id.tv_check_hint_before_value,
      R.id.tv_check_hint_after_value,
      R.id.et_hood_used_age,
      R.id.tv_out_period_value});
  }

  /** 限制最多输入一位小数, 不允许以多个0开头 */
  public final void setDecimalFilters(EditText... editTexts) {
    // The filter returns null to accept the typed text, "" to reject it, or a replacement string.
    if (editTexts.length > 0){
      for (final EditText editText : editTexts) {
        editText.setFilters(new InputFilter[]{
            new InputFilter()  {
              @Override
              public CharSequence filter(CharSequence source, int start,
                  int end, Spanned dest, int dstart, int dend) {
                // Once the field holds just "0", anything but "." is rejected. Typing "5" after
                // "0" is refused, while "." is accepted and gives "0.".
                if (dest.toString().length() == 1 && "0".equals(dest.toString()) && !".".equals(source.toString())){
                  return "";
                }
                // A leading "." is replaced by "0.", so typing "." into an empty field shows "0.".
                if (".".equals(source.toString()) && dest.toString().length()==0){
                  return "0.";
                }
                if (dest.toString().contains(".")){
                  // A second decimal point is refused.
                  if (".".equals(source.toString())) {
                    return "";
                  }
                  int index = dest.toString().indexOf(".");
                  // With "3.5" in the field, index is 1 and ".5" has length 2, so typing at dstart
                  // 3 is refused, keeping one decimal place. Inserting before the point, at dstart
                  // 0, is still allowed, giving "13.5".
                  if (dest.toString().substring(index).length() == 2 && dstart > index){
                    return "";
                  }
                }
                return null;
              }
            }
        });
      }
    }

  }

  public final void fillFromCules(CulesResp cullsResp) {
    // The customer fields are filled only when the form was not opened from a community order. The
    // clue id is always adopted, so buildRequest links the check to this clue. The phone is left
    // as the user typed it.
    if (orderId <0) {
      etCustomerName.setText(cullsResp.getCustomerName());
      tvGenderCheckValue.setText(cullsResp.getGender());
      tvGenderCheckValue.setTag(cullsResp.getGenderId());
      tvHouseTypeCheckValue.setText(cullsResp.getHouseType());
      tvHouseTypeCheckValue.setTag(cullsResp.getHouseTypeId());
      if ("小区".equals(cullsResp.getHouseType())) {
        tvVillageValue.setText(cullsResp.getVillageName());
        // The village id is turned into a string so the tag keeps the string form used elsewhere.
        tvVillageValue.setTag(cullsResp.getVillageId() + "");
      } else {
        rlVillageRow.setVisibility(View.GONE);
      }
      // null2Length0 keeps missing names out of the shown region text. The tag uses plain
      // concatenation.
      tvRegionValue.setText(StringUtils.null2Length0(cullsResp.getProvinceName()) + StringUtils.null2Length0(cullsResp.getCityName())
          + StringUtils.null2Length0(cullsResp.getCountyName()));
      tvRegionValue.setTag(cullsResp.getProvinceId() + "," + cullsResp.getProvinceName() + "," + cullsResp.getCityId()
          + "," + cullsResp.getCityName() + "," + cullsResp.getCountyId() + "," + cullsResp.getCountyName());
      etAddress.setText(cullsResp.getAddress());
      tvUserSource.setText(cullsResp.getCluesSource());
      tvUserSource.setTag(cullsResp.getCluesSourceId());
    }
    cluesId = cullsResp.getCluesId();
  }

  public final void fillFromDetail(KitchenCheckDetailResp resp) {
    // The clue part and the check part of the detail are each applied only when present.
    KitchenCheckDetailResp.QueryUserCluesByCluesIdOutDTOBean cluesDetail = resp.getQueryUserCluesByCluesIdOutDTO();
    if(cluesDetail != null) {
      etCustomerName.setText(cluesDetail.getCustomerName());
      tvGenderCheckValue.setText(cluesDetail.getGender());
      tvGenderCheckValue.setTag(cluesDetail.getGenderId());
      etCustomerPhone.setText(cluesDetail.getCustomerPhone());
      // In edit mode the phone number is locked once it is filled from the saved clue.
      etCustomerPhone.setEnabled(false);
      tvHouseTypeCheckValue.setText(cluesDetail.getHouseType());
      tvHouseTypeCheckValue.setTag(cluesDetail.getHouseTypeId());
      if ("小区".equals(cluesDetail.getHouseType())) {
        tvVillageValue.setText(cluesDetail.getVillageName());
        tvVillageValue.setTag(cluesDetail.getVillageId());
      } else {
        rlVillageRow.setVisibility(View.GONE);
      }
      tvRegionValue.setText(StringUtils.null2Length0(cluesDetail.getProvinceName()) + StringUtils.null2Length0(cluesDetail.getCityName())
          + StringUtils.null2Length0(cluesDetail.getCountyName()));
      tvRegionValue.setTag(
          cluesDetail.getProvinceId() + "," + cluesDetail.getProvinceName() + "," + cluesDetail.getCityId() + ","
              + cluesDetail.getCityName() + "," + cluesDetail.getCountyId() + "," + cluesDetail.getCountyName());
      etAddress.setText(cluesDetail.getAddress());
      tvUserSource.setText(cluesDetail.getCluesSource());
      tvUserSource.setTag(cluesDetail.getCluesSourceId());
    }
    KitchenCheckDetailResp.CluesExaminationDetailDTOBean dto = resp.getCluesExaminationDetailDTO();
    if(dto != null) {
      tvCheckHintBeforeValue.setText(dto.getCleanHoodBeforeSpeed());
      tvCheckHintAfterValue.setText(dto.getCleanHoodAfterSpeed());
      etHoodUsedAge.setText(dto.getHoodUsedAge());
      // Flag "1" shows "是" and any other value shows "否". The tag keeps the raw flag that
      // buildRequest sends back.
      tvOutPeriodValue.setText("1".equals(dto.getHoodOutPeriodFlag()) ? "是":"否");
      tvOutPeriodValue.setTag(dto.getHoodOutPeriodFlag());
      // Each saved picture becomes a one-item list in its layout, matching the one-photo limit of
      // new picks.
      if(!StringUtils.isEmpty(dto.getCleanHoodBeforePic())) {
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(dto.getCleanHoodBeforePic());
        beforePhotoLayout.setData(imgs);
      }
      if(!StringUtils.isEmpty(dto.getCleanHoodAfterPic())) {
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(dto.getCleanHoodAfterPic());
        afterPhotoLayout.setData(imgs);
      }
    }
  }

  /**
   * 加载 单个数据
   */
  public final void loadCheckDetail() {
    ApiObserver observer = new ApiObserver<>(_mActivity, new AddHoodCleanDetailSubscriber(this));
    CloudApi.instance().fetchKitchenCheckDetail(observer, String.valueOf(kitchenCheckId));
    addDisposable(observer);
  }

  /**
   * 电话号码回调
   */
  public final void showCreatedDateHint(CulesResp cullsResp) {
    // A prompt offers to link the existing clue. "是" runs fillFromCules, and "否" has no action,
    // leaving the form unchanged.
    String createdDate = cullsResp.getCreatedDate();
    XPopup.Builder builder = new XPopup.Builder(_mActivity);
    BasePopupView popup = new CenterHintPopupView(_mActivity,
            "本手机号已于" + createdDate + "创建线索数据,\n是否对该线索进行关联",
            "是",
            () -> fillFromCules(cullsResp),
            "否",
            null
        );
    builder.asCustom(popup);
    popup.show();
  }

  /**
   * 根据电话号码查询
   */
  public final void queryCustomerByPhone() {
    Map<String, Object> req = new HashMap<>(1);
    // Sends the phone number currently typed in the field. The reply is handled by
    // CustomerPhoneCluesSubscriber.
    req.put("customerPhone", etCustomerPhone.getText().toString());
    ApiObserver observer = new ApiObserver<>(_mActivity, new CustomerPhoneCluesSubscriber(this));
    CloudApi.instance().fetchCulesByMap(observer, req);
    addDisposable(observer);
  }

  public static AddOrEditHoodCleanFragment newInstance(int orderId, String info) {
    // Same as newInstanceFromCommunity.
    return newInstanceFromCommunity(orderId, info);
  }

  // Accessors used by the form listeners
  public static EditText getCustomerPhoneInput(AddOrEditHoodCleanFragment fragment) {
    return fragment.etCustomerPhone;
  }

  public static TextView getHouseTypeText(AddOrEditHoodCleanFragment fragment) {
    return fragment.tvHouseTypeCheckValue;
  }

  public static void setFromClueDetail(AddOrEditHoodCleanFragment fragment, boolean fromClueDetail) {
    fragment.fromClueDetail = fromClueDetail;
  }

  public static void setClueIdText(AddOrEditHoodCleanFragment fragment, String clueIdText) {
    fragment.clueIdText = clueIdText;
  }

  public static Activity getRequestHelper(AddOrEditHoodCleanFragment fragment) {
    // Returns the host activity held by the base fragment.
    return fragment._mActivity;
  }

  public static void queryCustomerByPhone(AddOrEditHoodCleanFragment fragment) {
    fragment.queryCustomerByPhone();
  }

  public static void fillFromCommunityWork(AddOrEditHoodCleanFragment fragment) {
    fragment.fillFromCommunityWork();
  }

  public static void fillFromDetailStatic(AddOrEditHoodCleanFragment fragment, KitchenCheckDetailResp resp) {
    fragment.fillFromDetail(resp);
  }

  public static void fillFromCulesStatic(AddOrEditHoodCleanFragment fragment, CulesResp culesResp) {
    // Despite the name, this does not fill the form directly. It shows the link prompt, and the
    // fields are filled only if the user picks "是".
    fragment.showCreatedDateHint(culesResp);
  }

  public static void showOptionPopup(AddOrEditHoodCleanFragment fragment, View anchor, List<FieldNameEntity> fieldNames, int popType) {
    fragment.showOptionsFor(anchor, fieldNames, popType);
  }

  public static void showRegionPickerStatic(AddOrEditHoodCleanFragment fragment, List<ProvinceEntity> provinces) {
    fragment.showRegionPicker(provinces);
  }
}
