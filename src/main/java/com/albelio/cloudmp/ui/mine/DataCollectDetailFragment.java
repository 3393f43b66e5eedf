/*
 * Loads a data-collection form from the server into a RecyclerView and lets the user fill it in.
 * The user can attach documents or photos to items and pick a branch company, customer, store and
 * administrative region from bottom popups, then the answers are checked and submitted.
 * initArguments fills the fields from the Bundle, initContent binds the views, initData creates
 * the empty adapter and the base submit parameters, and onLazyInitView starts the form load. For
 * attachments, the adapter position of an item is used as the activity request code, so picking,
 * the activity result and the upload all map back to that item. Popup picks return through
 * onConfirmClicked with request codes 1 to 7 and are stored in view tags and mFormParams, which
 * submitForm reads.
 */
package com.albelio.cloudmp.ui.mine;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.CompanyEntity;
import com.albelio.cloudmp.model.resp.DataCollectDetailBean;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.OrgEntity;
import com.albelio.cloudmp.ui.mine.adapter.DataCollectDetailAdapter;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.ShowAgainHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.model.Permissions;
import app.model.BottomSpaceDecoration;
import app.model.PopupHelper;
import app.network.CloudApi;
import app.network.LoadingObserver;
import app.mine.callback.DataCollectFormSubscriber;
import app.mine.callback.DataCollectSubmitSubscriber;
import app.mine.callback.CompanyListSubscriber;
import app.mine.callback.DataCollectDetailOrgObserver;
import app.mine.callback.DataCollectDetailOrgPickerObserver;
import app.mine.callback.DataCollectDetailAreaObserver;
import app.mine.callback.DataCollectDetailValueObserver;
import app.image.IntentHelper;
import app.image.MediaPathUtil;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements the nine-photo delegate, the "show again" hint listener and the bottom-select confirm
 * listener, so every attachment layout and every selection popup calls back into this one
 * fragment.
 */
public class DataCollectDetailFragment extends BaseBarFragment
        implements BGASortableNinePhotoLayout.Delegate, ShowAgainHintPopupView.onRepeatListener, BottomSelectPopupView.onConfirmClickedListener {
    /** 表单ID */
    public String mFormId;
    /** 表单名 */
    public String mDescription;
    /** 问卷标题 */
    public String mTitle;
    /** 表单状态 */
    public String mStatus;
    /** 表单能否重复提交 */
    public boolean mEditable;
    /** 表单渲染列表 */
    public RecyclerView mRecyclerView;
    /** 表单渲染适配器 */
    public DataCollectDetailAdapter mAdapter;
    /** 表单渲染提交参数 */
    public Map<String, Object> mFormParams;
    /** 分公司文本 */
    public TextView mCompanyText;
    /** 经销商/客户文本 */
    public TextView mDistributorText;
    /** 门店文本 */
    public TextView mStoreText;
    /** 行政区域文本 */
    public TextView mRegionText;
    /** 分公司布局 */
    public RelativeLayout mCompanyLayout;
    /** 经销商/客户布局 */
    public RelativeLayout mDistributorLayout;
    /** 门店布局 */
    public RelativeLayout mStoreLayout;
    /** 行政区域布局 */
    public RelativeLayout mRegionLayout;
    /** 分公司列表 */
    public BottomSelectPopupView mCompanyPopup;
    /** 经销商/客户列表 */
    public BottomSelectPopupView mDistributorPopup;
    /** 门店列表 */
    public BottomSelectPopupView mStorePopup;
    /** 是否显示“发起新数据”提示 */
    public boolean mIsShowAgainHint = true;

    /**
     * 参数依次为表单ID、表单名、标题、能否重复提交、表单状态
     */
    public static DataCollectDetailFragment newInstance(String param1, String param2,
                                                        String param3, boolean param4, String param5) {
        // The keys "param1" to "param5" must match the ones read in initArguments; changing one
        // side alone leaves the field null or false.
        DataCollectDetailFragment fragment = new DataCollectDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putBoolean("param4", param4);
        args.putString("param5", param5);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_collect_detail;
    }

    /**
     * Long descriptions are cut for the bar title: a 15-character description shows its first 10
     * characters plus "...". A null, empty or 10-character one is shown as is.
     */
    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // 标题
        setTitle(StringUtils.isEmpty(mDescription) ||  mDescription.length() <= 10 ? mDescription :
                (mDescription.substring(0, 10) + "..."));
        // The history action serialises the adapter's current item list to JSON and passes it,
        // with the form id, to the edit fragment, so it gets whatever items are loaded when
        // tapped.
        setTitleAction("历史数据查看", v -> start(DataCollectEditFragment.newInstance(mFormId, GsonUtils.toJson(mAdapter.getData()))));
        // 初始化控件
        mRecyclerView = rootView.findViewById(R.id.recycle_view);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        // The status button submits normally, which may overwrite earlier data; the redo button
        // submits as a new data entry. Both go through the same required-field check first.
        rootView.findViewById(R.id.bt_status).setOnClickListener(view -> {
            checkAndSubmit(false);
        });
        // The redo button exists only for forms that allow repeated submission.
        rootView.findViewById(R.id.bt_redo).setVisibility(!mEditable ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.bt_redo).setOnClickListener(view -> {
            checkAndSubmit(true);
        });
        // Selections live in these views. The company text's tag holds the orgId. The customer and
        // store texts keep the entity id in the plain tag and the entity code in the tag keyed by
        // the view's own id. The region text's plain tag is read as the region depth "1" to "4",
        // and its id-keyed tag as "codes/names".
        mCompanyText = rootView.findViewById(R.id.company_text);
        mDistributorText = rootView.findViewById(R.id.dealer_client_text);
        mStoreText = rootView.findViewById(R.id.store_text);
        mRegionText = rootView.findViewById(R.id.region_text);
        mCompanyLayout = rootView.findViewById(R.id.company_layout);
        mDistributorLayout = rootView.findViewById(R.id.dealer_client_layout);
        mStoreLayout = rootView.findViewById(R.id.store_layout);
        mRegionLayout = rootView.findViewById(R.id.region_layout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 初始化列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        List<DataCollectDetailBean> datas = new ArrayList<>();
        // The adapter starts empty. getItemTypeAt, the submit loop and the required-field check
        // all read whatever items it holds at the time they run.
        mAdapter = new DataCollectDetailAdapter(datas);
        // Makes the add, click and delete events of the attachment layouts in the rows reach this
        // fragment.
        mAdapter.setDelegate(this);
        mRecyclerView.setAdapter(mAdapter);
        // 初始化提交表单参数
        mFormParams = new HashMap<>();
        // These base keys stay in mFormParams. Region picks later add province, city, county and
        // town keys, and submitForm adds the chosen company, customer and store before the map is
        // sent as "submitInfo".
        mFormParams.put("formId", mFormId);
        mFormParams.put("submitChannelName", "云管理");
        mFormParams.put("submitChannelCode", "s0011");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The form is requested with filling set to true when the view is first lazily
        // initialised.
        super.onLazyInitView(savedInstanceState);
        // 加载表单内容
        loadFormData(true);
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        // Bundle.getString returns null for a missing key and getBoolean returns false, so a
        // missing "param4" makes the form non-repeatable.
        mFormId = bundle.getString("param1");
        mDescription = bundle.getString("param2");
        mTitle = bundle.getString("param3");
        mEditable = bundle.getBoolean("param4");
        mStatus = bundle.getString("param5");
    }

    @Override
    public String getPageName() {
        return "数据信息搜集详情";
    }

    /**
     * 加载表单内容
     */
    public final void loadFormData(boolean filling) {
        // The request carries the form id and a fixed platform value of 1.
        Map<String, Object> params = new HashMap<>(2);
        params.put("id", mFormId);
        params.put("platform", 1);
        // The form subscriber gets this fragment and the filling flag; the wrapped subscriber is
        // then passed to addDisposable.
        LoadingObserver subscriber =
                new LoadingObserver<>(_mActivity, new DataCollectFormSubscriber(this, filling));
        CloudApi.instance().fetchDataCollectDetail(subscriber, params);
        addDisposable(subscriber);
    }

    /**
     * 根据行号获取Item类型
     *
     * @param pos
     *            该行号
     */
    public final int getItemTypeAt(int pos) {
        // The returned type selects the attachment handling throughout: 6 is handled as a document
        // item and 7 as a photo item. pos must be a position in the adapter's current data.
        return mAdapter.getItem(pos).getItemType();
    }

    /**
     * Reordering is not handled; no item value is updated here.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int itemAdd, int itemDele, ArrayList<String> models) {
    }

    /**
     * The layout's tag holds the adapter position of its row, which is used as the request code
     * for the permission, picker and upload steps.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // 申请权限并选择图片或文件
        requestPermissionsAndPick((int) sortableNinePhotoLayout.getTag(), models);
    }

    /**
     * 申请存储权限和相机权限，并响应图片选择或文件选择事件
     *
     * @param requestCode
     *            请求标识
     * @param models
     *            选择的图片或文件列表
     */
    public final void requestPermissionsAndPick(int requestCode, ArrayList<String> models) {
        // When camera and storage are already granted, the picker opens at once; otherwise it
        // opens from the callback passed to the permission request.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            openFilePicker(requestCode, models);
        } else {
            Permissions.requestCameraAndStorage(() -> openFilePicker(requestCode, models));
        }
    }

    /**
     * 打开文件或图片选择器
     *
     * @param requestCode
     *            请求标识
     * @param models
     *            选择的图片或文件列表
     */
    public final void openFilePicker(int requestCode, ArrayList<String> models) {
        Intent intent;
        // Document items open the system content chooser.
        if (6 == getItemTypeAt(requestCode)) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "application/pdf", // pdf
                    "application/vnd.ms-powerpoint", // ppt
                    "application/vnd.openxmlformats-officedocument.presentationml.template", // potx
                    "application/vnd.openxmlformats-officedocument.presentationml.slideshow", // ppsx
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation", // pptx
                    "application/msword", // doc
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // docx
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.template", // dotx
                    "application/vnd.ms-excel", // xls
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // xlsx
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.template", // xltx
            });
            // CATEGORY_OPENABLE asks only for URIs that can be opened as a stream, which the path
            // lookup in onActivityResult relies on.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            // Items of any other type start no picker.
            if (7 != getItemTypeAt(requestCode)) {
                return;
            }
            // Photos taken with the camera are stored in a "CloudMp" folder at the root of
            // external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
            BGAPhotoPickerActivity.IntentBuilder picker = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
            picker.cameraFileDir(takePhotoDir);
            // Caps the total at nine: with 3 photos already attached, up to 6 more can be picked.
            picker.maxChooseCount(9 - models.size());
            picker.pauseOnScroll(false);
            intent = picker.build();
        }
        // The request code is the adapter position, so onActivityResult can find the item again.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Despite the variable name, the tag is the row's adapter position, not a type.
        int itemType = (int) sortableNinePhotoLayout.getTag();
        if (6 == getItemTypeAt(itemType)) {
            // A document item's model string is opened as a URL in the browser.
            openFile(models.get(position));
        } else if (7 == getItemTypeAt(itemType)) {
            // A photo item opens a gallery over all of the row's photos, starting at the tapped
            // one, with the tapped thumbnail passed as the source view.
            PopupHelper.showImageGallery(_mActivity,
                    ((ImageView) view.findViewById(R.id.iv_item_nine_photo_photo)),
                    position,models);
        }
    }

    /**
     * 打开文件
     *
     * @param url
     *            文件地址
     */
    public final void openFile(String url) {
        IntentHelper.openUrlInBrowser(_mActivity, url);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // 移除已选中的媒体文件
        int itemType = (int) sortableNinePhotoLayout.getTag();
        // The item is removed first, so the value is rebuilt from the remaining entries. With a, b
        // and c, deleting b stores "a,c" as both id and name. Deleting the last entry stores "",
        // which makes checkAndSubmit report the item as unfilled.
        sortableNinePhotoLayout.removeItem(position);
        StringBuilder value = new StringBuilder();
        for (String item : sortableNinePhotoLayout.getData()) {
            value.append(item).append(",");
        }
        if (value.length() > 0) {
            Objects.requireNonNull(mAdapter.getItem(itemType)).setShowValueId(value.substring(0, value.length() - 1));
            Objects.requireNonNull(mAdapter.getItem(itemType)).setShowValueName(value.substring(0, value.length() - 1));
        } else {
            Objects.requireNonNull(mAdapter.getItem(itemType)).setShowValueId("");
            Objects.requireNonNull(mAdapter.getItem(itemType)).setShowValueName("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 处理图片或文件选择回调
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> selectedFilePaths;
        // A document pick must carry a URI. Its path is resolved through MediaPathUtil, and when
        // no path is found the toast shows the raw URI and nothing is uploaded.
        if (6 == getItemTypeAt(requestCode)) {
            if (data == null || data.getData() == null) {
                return;
            }
            String filePath = MediaPathUtil.getPathFromUri(_mActivity, data.getData());
            if (StringUtils.isEmpty(filePath)) {
                ToastUtils.showShort("未能识别文件路径，请联系管理员\n原文件路径：" + data.getData());
                return;
            }
            // A document pick always yields exactly one path.
            selectedFilePaths = Collections.singletonList(filePath);
        } else if (7 == getItemTypeAt(requestCode)) {
            // The photo picker returns all photos chosen in that session.
            selectedFilePaths = BGAPhotoPickerActivity.getSelectedPhotos(data);
        } else {
            return;
        }
        // 上传选择的文件或图片
        uploadFiles(selectedFilePaths, requestCode);
    }

    /**
     * 上传文件
     *
     * @param selectedFilePaths
     *            所选文件路径
     */
    public final void uploadFiles(List<String> selectedFilePaths, int requestCode) {
        // The value observer gets the request code, so the upload result is applied to the same
        // row that started the pick.
        LoadingObserver subscriber = new LoadingObserver<>(_mActivity,
                new DataCollectDetailValueObserver(this,  requestCode));
        if (6 == getItemTypeAt(requestCode)) {
            // Documents and photos go to different upload calls; for any other type no request is
            // made.
            CloudApi.instance().submitStringListAlt(subscriber, selectedFilePaths);
        } else if (7 == getItemTypeAt(requestCode)) {
            CloudApi.instance().submitStringList(subscriber, selectedFilePaths);
        }
        addDisposable(subscriber);
    }

    @Override
    public void onConfirmClicked(String code, String text, int requestCode) {
        // Request codes: 1 company, 2 customer, 3 store, 4 province only, 5 last region level, 6
        // and 7 intermediate region levels. For 1 to 3, the popup's tag must hold the loaded
        // entity list; otherwise the pick is ignored. If no entity id matches the code, nothing
        // changes.
        if (requestCode == 1) {
            // 选择分公司
            if (!(mCompanyPopup.getTag() instanceof List)) {
                return;
            }
            for (Object o : (List) mCompanyPopup.getTag()) {
                final CompanyEntity entity = (CompanyEntity) o;
                if (code.equals(entity.getId())) {
                    mCompanyText.setText(entity.getName());
                    // 保存orgId
                    mCompanyText.setTag(entity.getOrgId());
                    // A new company resets the customer, store and region, because they depend on
                    // the company.
                    clearSelectedFields(1);
                    // The province comes from the chosen company; showRegionPicker later reads
                    // these two keys as the root of the region chain.
                    mFormParams.put("provinceId", entity.getProvicenId());
                    mFormParams.put("provinceName", entity.getProvicenName());
                    break;
                }
            }
        } else if (requestCode == 2) {
            // 选择经销商/客户
            if (!(mDistributorPopup.getTag() instanceof List)) {
                return;
            }
            for (Object o : (List) mDistributorPopup.getTag()) {
                final OrgEntity entity = (OrgEntity) o;
                if (code.equals(entity.getId())) {
                    mDistributorText.setText(entity.getName());
                    mDistributorText.setTag(entity.getId());
                    // The plain tag (id) is what loadStores sends, and the keyed tag (code) is
                    // what submitForm sends.
                    mDistributorText.setTag(mDistributorText.getId(), entity.getCode());
                    clearSelectedFields(2);
                    break;
                }
            }
        } else if (requestCode == 3) {
            // 选择门店
            if (!(mStorePopup.getTag() instanceof List)) {
                return;
            }
            for (Object o : (List) mStorePopup.getTag()) {
                final OrgEntity entity = (OrgEntity) o;
                if (code.equals(entity.getId())) {
                    mStoreText.setText(entity.getName());
                    mStoreText.setTag(entity.getId());
                    mStoreText.setTag(mStoreText.getId(), entity.getCode());
                    break;
                }
            }
        } else if (requestCode == 4) {
            // 只选择省
            mRegionText.setText(text);
        } else if (requestCode == 5) {
            // 选择最后一级区域
            String[] tags = ((String) mRegionText.getTag(mRegionText.getId())).split("/");
            // The keyed tag holds comma-joined codes, a slash, then comma-joined names, starting
            // with the province. For depth "3", the tag "P,C/Prov,City" gives codes of length 2,
            // so cityId is C, the picked code becomes countyId, and the text reads ProvCity plus
            // the picked name.
            String[] codes = tags[0].split(",");
            String[] texts = tags[1].split(",");
            // Each branch needs the depth and the number of codes already chosen to match; a
            // mismatched pair leaves everything unchanged.
            if ("2".equals(mRegionText.getTag()) && 1 == codes.length) {
                mFormParams.put("cityId", code);
                mFormParams.put("cityName", text);
                mRegionText.setText(texts[0] + text);
            } else if ("3".equals(mRegionText.getTag()) && 2 == codes.length) {
                mFormParams.put("cityId", codes[1]);
                mFormParams.put("cityName", texts[1]);
                mFormParams.put("countyId", code);
                mFormParams.put("countyName", text);
                mRegionText.setText(texts[0] + texts[1] + text);
            } else if ("4".equals(mRegionText.getTag()) && 3 == codes.length) {
                mFormParams.put("cityId", codes[1]);
                mFormParams.put("cityName", texts[1]);
                mFormParams.put("countyId", codes[2]);
                mFormParams.put("countyName", texts[2]);
                mFormParams.put("townId", code);
                mFormParams.put("townName", text);
                mRegionText.setText(texts[0] + texts[1] + texts[2] + text);
            }
        } else if (requestCode == 6) {
            // 选择中间一级区域，继续加载最后一级
            String[] tags = ((String) mRegionText.getTag(mRegionText.getId())).split("/");
            // Appends the picked code and name to the chain and requests its children as type 5,
            // so the next pick ends the chain.
            requestRegionList(code, 5, tags[0] + "," + code, tags[1] + "," + text);
        } else if (requestCode == 7) {
            // 选择中间一级区域，继续加载下一级
            String[] tags = ((String) mRegionText.getTag(mRegionText.getId())).split("/");
            // Appends the pick and requests the next list as type 6. For depth "4" the flow runs
            // 7, then 6, then 5, and reaches the last branch with three codes: province, city and
            // county.
            requestRegionList(code, 6, tags[0] + "," + code, tags[1] + "," + text);
        }
    }

    /**
     * 清除已选择的表单字段
     *
     * @param companyOrDealer
     *            选择分公司或经销商/客户
     */
    public final void clearSelectedFields(int companyOrDealer) {
        // Setting the popups to null makes the next tap on customer or store reload the list for
        // the new parent instead of showing the stale one.
        if (companyOrDealer == 1) {
            // 选择分公司时，清空经销商/客户、门店、地区
            mDistributorText.setText(null);
            mDistributorText.setTag(null);
            mDistributorText.setTag(mDistributorText.getId(), null);
            mDistributorPopup = null;
            mStoreText.setText(null);
            mStoreText.setTag(null);
            mStoreText.setTag(mStoreText.getId(), null);
            mStorePopup = null;
            mRegionText.setText(null);
        } else if (companyOrDealer == 2) {
            // 选择经销商/客户时，清空门店
            mStoreText.setText(null);
            mStoreText.setTag(null);
            mStoreText.setTag(mStoreText.getId(), null);
            mStorePopup = null;
        }
    }

    /**
     * 请求下级区域列表
     *
     * @param param
     *            区域父编码
     * @param type
     *            区域选择类型
     * @param codes
     *            已选区域编码，用逗号拼接
     * @param texts
     *            已选区域名称，用逗号拼接
     */
    public final void requestRegionList(String param, int type, String codes, String texts) {
        // The observer gets the type and the accumulated codes and names, so the loaded list can
        // carry the chain on to the next pick.
        LoadingObserver subscriber =
                new LoadingObserver<>(_mActivity, new DataCollectDetailAreaObserver(this, type, codes, texts), false);
        CloudApi.instance().fetchAreas(subscriber, param);
        addDisposable(subscriber);
    }

    /**
     * 校验必填项，通过后提交表单
     *
     * @param redo
     *            是否重填
     */
    public final void checkAndSubmit(boolean redo) {
        // The first form item with an empty value stops the scan, and its code and title form the
        // hint. Only when all items are filled are customer, store and region checked, in that
        // order and only if their layouts are visible.
        String hint = null;
        for (DataCollectDetailBean item : mAdapter.getData()) {
            if (StringUtils.isEmpty(item.getShowValueId())) {
                hint = item.getCode() + "：" + item.getTitle() + "未填写";
                break;
            }
        }
        if (hint == null) {
            if (mDistributorLayout.getVisibility() == View.VISIBLE
                    && StringUtils.isEmpty(mDistributorText.getText().toString())) {
                hint = "请选择客户";
            } else if (mStoreLayout.getVisibility() == View.VISIBLE
                    && StringUtils.isEmpty(mStoreText.getText().toString())) {
                hint = "请选择门店";
            } else if (mRegionLayout.getVisibility() == View.VISIBLE
                    && StringUtils.isEmpty(mRegionText.getText().toString())) {
                hint = "请选择行政区域";
            }
        }
        if (hint != null) {
            ToastUtils.showShort(hint);
            return;
        }
        // A redo shows the "new data" hint until the user opts out of it, then submits directly.
        if (redo) {
            if (mIsShowAgainHint) {
                showNewDataHint();
            } else {
                submitForm(true);
            }
        } else if (!StringUtils.isEmpty(mStatus) && !"0".equals(mStatus) && !mEditable) {
            // 已提交过且不能重复提交，提示将覆盖历史数据
            showOverwriteHint();
        } else {
            submitForm(false);
        }
    }

    /**
     * 提交表单
     *
     * @param redo
     *            是否重填
     */
    public final void submitForm(boolean redo) {
        Map<String, Object> params = new HashMap<>(1);
        // 将分公司、客户、门店参数添加进去
        mFormParams.put("choseCompanyId", mCompanyText.getTag());
        mFormParams.put("choseCompanyName", mCompanyText.getText().toString());
        mFormParams.put("choseDistributorCode", mDistributorText.getTag(mDistributorText.getId()));
        mFormParams.put("choseDistributorName", mDistributorText.getText().toString());
        mFormParams.put("choseStoreId", mStoreText.getTag());
        mFormParams.put("choseStoreCode", mStoreText.getTag(mStoreText.getId()));
        mFormParams.put("choseStoreName", mStoreText.getText().toString());
        // mFormParams is placed in the request as is, so it carries every region key added by
        // earlier picks.
        params.put("submitInfo", mFormParams);
        // 构造表单字段答案参数
        List<Map<String, Object>> answerParams = new ArrayList<>();
        for (DataCollectDetailBean item : mAdapter.getData()) {
            Map<String, Object> answer = new HashMap<>(2);
            // Each answer pairs the question id with the stored value id; attachment items send
            // their comma-joined list.
            answer.put("questionId", item.getQuestionId());
            answer.put("value", item.getShowValueId());
            answerParams.add(answer);
        }
        params.put("answerList", answerParams);
        LoadingObserver subscriber =
                new LoadingObserver<>(_mActivity, new DataCollectSubmitSubscriber(this, redo));
        CloudApi.instance().addDataCollectSubmit(subscriber, params);
        addDisposable(subscriber);
    }

    /**
     * 提示提交将覆盖历史数据
     */
    public final void showOverwriteHint() {
        // Submission goes ahead only through the popup's confirm callback.
        BasePopupView popup = new XPopup.Builder(_mActivity)
                    .asCustom(new CenterHintPopupView(_mActivity, "确认提交，将覆盖历史数据",
                            () -> submitForm(false)));
        popup.show();
    }

    /**
     * 提示会创建新的数据
     */
    public final void showNewDataHint() {
        ShowAgainHintPopupView popup =
                (ShowAgainHintPopupView) new XPopup.Builder(_mActivity)
                    .asCustom(new ShowAgainHintPopupView(_mActivity, "您将发起一个新的数据"));
        // The listener is this fragment, so onRepeat continues the submit.
        popup.setListener(this);
        popup.show();
    }

    /**
     * The flag is only held in a field and set from the popup's choice; it applies to later redo
     * submits on this instance only.
     */
    @Override
    public void onRepeat(boolean repeat) {
        // 记录是否再次显示该提示，同时继续提交表单
        mIsShowAgainHint = repeat;
        submitForm(true);
    }

    /**
     * 点击分公司，如果已加载分公司，则显示分公司列表，否则加载
     */
    public final void toggleCompanyPopup() {
        // Until a company popup has been assigned, each tap starts a new load.
        if (null == mCompanyPopup) {
            // 加载分公司
            loadCompanies();
        }  else {
            // 显示分公司列表
            mCompanyPopup.toggle();
        }
    }

    /**
     * 加载分公司
     */
    public final void loadCompanies() {
        Map<String, Object> params = new HashMap<>(2);
        // Only the first page, of up to 1000 companies, is requested.
        params.put("page", 1);
        params.put("size", 1000);
        LoadingObserver subscriber =
                new LoadingObserver<>(_mActivity, new CompanyListSubscriber(this));
        CloudApi.instance().fetchCompanies(subscriber, params);
        addDisposable(subscriber);
    }

    /**
     * 点击经销商/客户，如果已加载经销商/客户，则显示经销商/客户列表，否则加载
     */
    public final void toggleDistributorPopup() {
        // The company tag is the orgId that loadDistributors sends, so a company must be chosen
        // first.
        if (mCompanyText.getTag() == null) {
            ToastUtils.showShort("请先选择分公司");
        } else {
            if (null == mDistributorPopup) {
                // 加载经销商/客户
                loadDistributors();
            }  else {
                // 显示经销商/客户列表
                mDistributorPopup.toggle();
            }
        }
    }

    /**
     * 加载经销商/客户
     */
    public final void loadDistributors() {
        LoadingObserver subscriber =
                new LoadingObserver<>(_mActivity, new DataCollectDetailOrgObserver(this));
        CloudApi.instance().fetchOrgsByString(subscriber, (String) mCompanyText.getTag());
        addDisposable(subscriber);
    }

    /**
     * 点击门店，如果已加载门店，则显示门店列表，否则加载
     */
    public final void toggleStorePopup() {
        // The customer's plain tag is the entity id that loadStores sends.
        if (mDistributorText.getTag() == null) {
            ToastUtils.showShort("请先选择客户");
        } else {
            if (null == mStorePopup) {
                // 加载门店
                loadStores();
            }  else {
                // 显示门店列表
                mStorePopup.toggle();
            }
        }
    }

    /**
     * 加载门店
     */
    public final void loadStores() {
        LoadingObserver subscriber =
                new LoadingObserver<>(_mActivity, new DataCollectDetailOrgPickerObserver(this));
        CloudApi.instance().fetchOrgsByDistributor(subscriber, (String) mDistributorText.getTag());
        addDisposable(subscriber);
    }

    /**
     * 点击行政区域，根据区域层级显示省列表或加载下级区域
     */
    public final void showRegionPicker() {
        // A region tag that is not a String makes the tap do nothing.
        if (mRegionText.getTag() instanceof String) {
            String provinceCode = (String) mFormParams.get("provinceId");
            String provinceName = (String) mFormParams.get("provinceName");
            // Depth "1" offers a one-entry list with the company's province, and its confirm uses
            // code 4, which only sets the text.
            if ("1".equals(mRegionText.getTag())) {
                List<FieldNameEntity> data = new ArrayList<>();
                data.add(new FieldNameEntity(provinceCode, provinceName));
                BottomSelectPopupView entityPopup = (BottomSelectPopupView)
                        new XPopup.Builder(_mActivity)
                                .asCustom(new BottomSelectPopupView(_mActivity, data, 4));
                entityPopup.setListener(this);
                entityPopup.show();
            } else {
                // Deeper regions start a request chain from the province: depth 2 asks for type 5,
                // depth 3 for type 6, and depth 4 for type 7.
                if ("2".equals(mRegionText.getTag())) {
                    requestRegionList(provinceCode, 5, provinceCode, provinceName);
                } else if ("3".equals(mRegionText.getTag())) {
                    requestRegionList(provinceCode, 6, provinceCode, provinceName);
                } else if ("4".equals(mRegionText.getTag())) {
                    requestRegionList(provinceCode, 7, provinceCode, provinceName);
                }
            }
        }
    }

    /**
     * These static helpers give code outside an instance access to the fragment's fields and
     * methods through the instance passed in.
     */
    public static DataCollectDetailAdapter getAdapter(DataCollectDetailFragment fragment) {
        return fragment.mAdapter;
    }

    public static RelativeLayout getCompanyLayout(DataCollectDetailFragment fragment) {
        return fragment.mCompanyLayout;
    }

    public static BottomSelectPopupView getCompanyPopup(DataCollectDetailFragment fragment) {
        return fragment.mCompanyPopup;
    }

    public static TextView getCompanyText(DataCollectDetailFragment fragment) {
        return fragment.mCompanyText;
    }

    public static RelativeLayout getDistributorLayout(DataCollectDetailFragment fragment) {
        return fragment.mDistributorLayout;
    }

    public static BottomSelectPopupView getDistributorPopup(DataCollectDetailFragment fragment) {
        return fragment.mDistributorPopup;
    }

    public static TextView getDistributorText(DataCollectDetailFragment fragment) {
        return fragment.mDistributorText;
    }

    public static Map<String, Object> getFormParams(DataCollectDetailFragment fragment) {
        return fragment.mFormParams;
    }

    /**
     * Returns the host activity the base fragment holds in _mActivity.
     */
    public static Activity getHostActivity(DataCollectDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static RelativeLayout getRegionLayout(DataCollectDetailFragment fragment) {
        return fragment.mRegionLayout;
    }

    public static TextView getRegionText(DataCollectDetailFragment fragment) {
        return fragment.mRegionText;
    }

    public static RelativeLayout getStoreLayout(DataCollectDetailFragment fragment) {
        return fragment.mStoreLayout;
    }

    public static BottomSelectPopupView getStorePopup(DataCollectDetailFragment fragment) {
        return fragment.mStorePopup;
    }

    public static TextView getStoreText(DataCollectDetailFragment fragment) {
        return fragment.mStoreText;
    }

    /**
     * Reloads the form with the given filling flag, the same path onLazyInitView uses.
     */
    public static void loadFormDataFor(DataCollectDetailFragment fragment, boolean filling) {
        fragment.loadFormData(filling);
    }

    /**
     * Once a popup is assigned here, the matching toggle method shows it instead of loading again;
     * clearSelectedFields sets the customer and store popups back to null.
     */
    public static void setCompanyPopup(DataCollectDetailFragment fragment, BottomSelectPopupView popup) {
        fragment.mCompanyPopup = popup;
    }

    public static void setDistributorPopup(DataCollectDetailFragment fragment, BottomSelectPopupView popup) {
        fragment.mDistributorPopup = popup;
    }

    public static void setStorePopup(DataCollectDetailFragment fragment, BottomSelectPopupView popup) {
        fragment.mStorePopup = popup;
    }

    /**
     * These forwarders run the same click handling as the instance methods: region picking and the
     * three list toggles.
     */
    public static void showRegionPickerFor(DataCollectDetailFragment fragment) {
        fragment.showRegionPicker();
    }

    public static void toggleCompanyPopupFor(DataCollectDetailFragment fragment) {
        fragment.toggleCompanyPopup();
    }

    public static void toggleDistributorPopupFor(DataCollectDetailFragment fragment) {
        fragment.toggleDistributorPopup();
    }

    public static void toggleStorePopupFor(DataCollectDetailFragment fragment) {
        fragment.toggleStorePopup();
    }
}
