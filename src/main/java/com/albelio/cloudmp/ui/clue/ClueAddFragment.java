/*
 * Builds a form for creating or editing a sales clue as a list of fields in a RecyclerView, fills
 * those fields from pickers, photos, decoration orders and the device location, and sends the
 * result through CloudApi. The three factories put different sets of arguments in the bundle, and
 * initArguments reads them all back. The mode value then picks the title, the extra submit entries
 * and the submit route. Every network call wraps a callback object that is given this fragment in
 * an ApiObserver and registers it with addDisposable, and the public static helpers forward to
 * instance members. Adapter positions double as request codes for photo picking and fragment
 * results, so each result is written back into the field at that position. storeId and storeName,
 * set by fillFromDecOrder and read by saveClue, and lastPhone, read and written by onPhoneEntered,
 * are the state kept between calls.
 */
package com.albelio.cloudmp.ui.clue;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.resp.CEMWorksListEntity;
import com.albelio.cloudmp.model.resp.CheckPhoneEntity;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.SelectMemberEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;
import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.UserPhoneCheckPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupStatus;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import app.clue.listener.ClueAddCompanyCallback;
import app.clue.listener.ClueAddCreateCallback;
import app.clue.listener.ClueAddFieldOptionCallback;
import app.clue.listener.ClueAddFieldValueCallback;
import app.clue.listener.ClueAddItemChildClickListener;
import app.clue.listener.ClueAddPhoneCheckCallback;
import app.clue.listener.ClueAddStatusSubscriber;
import app.clue.listener.ClueAddSubmitCallback;
import app.clue.listener.ClueFieldsSubscriber;
import app.clue.listener.ClueOrderObserver;
import app.clue.listener.ClueSaveObserver;
import app.clue.listener.CheckPhoneObserver;
import app.clue.listener.CompanyExamineObserver;
import app.model.DividerItemDecoration;
import app.model.Permissions;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.image.UrlUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.SupportActivity;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.simple.eventbus.EventBus;

/**
 * Implements the adapter's validation listener, so onInvalidItem and onPhoneEntered receive
 * adapter events, and the Tencent location listener, so updates registered in requestLocation
 * arrive in onLocationChanged and onStatusUpdate.
 */
public class ClueAddFragment extends BaseBarFragment implements ClueAddAdapter.ValidationListener, TencentLocationListener {

    /**
     * Bundle keys: 1 is the source id, 2 the mode, 3 the clue entity, 4 the works entity, 5 the
     * decorate company type and 6 the order id.
     */
    protected static final String ARG_KEY_1 = "param1";
    protected static final String ARG_KEY_2 = "param2";
    protected static final String ARG_KEY_3 = "param3";
    protected static final String ARG_KEY_4 = "param4";
    protected static final String ARG_KEY_5 = "param5";
    protected static final String ARG_KEY_6 = "param6";

    /**
     * storeId and storeName are not arguments: only fillFromDecOrder sets them, and saveClue adds
     * each to the submit map only when it is non-empty.
     */
    public String sourceId, storeId, storeName, orderId, decorateCompanyType;
    /**
     * Read by initContent for the title, by saveClue for isCustomer, the remark and the submit
     * route, and by showExistingClueDialog for the popup it builds. It is also handed to the
     * adapter.
     */
    public int mode;
    public ClueEntity clueEntity;
    public CEMWorksListEntity worksEntity;

    /**
     * The last number passed to onPhoneEntered, kept so that entering the same number again sends
     * no second check.
     */
    public String lastPhone;
    public RecyclerView recyclerView;
    public Button submitButton;
    public ClueAddAdapter adapter;

    public TencentLocationManager locationManager;
    public RelativeLayout containerView;
    public TextView timeView, dateView, addressView, staffNameView;
    /**
     * Created on first use in showLocationSettingsHint and then reused, so repeated GPS warnings
     * share one popup.
     */
    public CenterHintPopupView locationHintPopup;

    /**
     * orderId, worksEntity and decorateCompanyType stay null with this factory.
     */
    public static ClueAddFragment newInstance(String sourceId, int mode, ClueEntity clueEntity) {
        ClueAddFragment fragment = new ClueAddFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY_1, sourceId);
        args.putInt(ARG_KEY_2, mode);
        args.putParcelable(ARG_KEY_3, clueEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * worksEntity is read by saveClue only when mode is 4, to build the remark entry.
     */
    public static ClueAddFragment newInstanceWithWorks(String sourceId, int mode, String orderId, CEMWorksListEntity worksEntity) {
        ClueAddFragment fragment = new ClueAddFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY_1, sourceId);
        args.putInt(ARG_KEY_2, mode);
        args.putString(ARG_KEY_6, orderId);
        args.putParcelable(ARG_KEY_4, worksEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mode is not set here, so it reads back as 0 and saveClue takes its default branch.
     * queryExistingClues sends both stored values.
     */
    public static ClueAddFragment newInstanceWithOrder(String decorateCompanyType, String orderId) {
        ClueAddFragment fragment = new ClueAddFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_KEY_5, decorateCompanyType);
        args.putString(ARG_KEY_6, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    // 供回调类访问的辅助方法
    public static void popFragment(ClueAddFragment fragment) {
        fragment.pop();
    }

    public static void clearField(ClueAddFragment fragment, int position) {
        fragment.clearFieldAt(position);
    }

    public static void showExistingClue(ClueAddFragment fragment, CheckPhoneEntity entity) {
        fragment.showExistingClueDialog(entity);
    }

    public static void queryCode(ClueAddFragment fragment, String code) {
        fragment.queryByCode(code);
    }

    public static void fillOrder(ClueAddFragment fragment, String entity, int position) {
        fragment.fillFromDecOrder(entity, position);
    }

    public static void checkPhone(ClueAddFragment fragment, String phone, boolean showLoading) {
        fragment.checkPhoneExists(phone, showLoading);
    }

    public static void confirmSave(ClueAddFragment fragment, Map<String, String> params) {
        fragment.showSaveConfirm(params);
    }

    public static void loadConfig(ClueAddFragment fragment, boolean isRetry) {
        fragment.loadClueConfig(isRetry);
    }

    public static CEMWorksListEntity getWorksEntity(ClueAddFragment fragment) {
        return fragment.worksEntity;
    }

    public static void pickPhotoAt(ClueAddFragment fragment, int position) {
        fragment.pickPhoto(position);
    }

    public static void showPhoneCheck(ClueAddFragment fragment, CheckPhoneEntity entity) {
        fragment.showPhoneCheckPopup(entity);
    }

    public static void requestConfig(ClueAddFragment fragment, String pageType) {
        fragment.requestPageConfig(pageType);
    }

    public static void submitClue(ClueAddFragment fragment, Map<String, String> params) {
        fragment.submitNewClue(params);
    }

    public static String getOrderId(ClueAddFragment fragment) {
        return fragment.orderId;
    }

    public static String getDecorateCompanyType(ClueAddFragment fragment) {
        return fragment.decorateCompanyType;
    }

    public static void queryClues(ClueAddFragment fragment) {
        fragment.queryExistingClues();
    }

    public static ClueEntity getClueEntity(ClueAddFragment fragment) {
        return fragment.clueEntity;
    }

    public static ClueAddAdapter getAdapter(ClueAddFragment fragment) {
        return fragment.adapter;
    }

    public static String getSourceId(ClueAddFragment fragment) {
        return fragment.sourceId;
    }

    public static void closeFragment(ClueAddFragment fragment) {
        fragment.pop();
    }

    public static SupportActivity getHostActivity(ClueAddFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Returns the same host activity as getHostActivity and getHostContext.
     */
    public static SupportActivity getActivityOf(ClueAddFragment fragment) {
        return fragment._mActivity;
    }

    public static int getMode(ClueAddFragment fragment) {
        return fragment.mode;
    }

    public static void loadCompany(ClueAddFragment fragment) {
        fragment.loadCompanyFields();
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        sourceId = args.getString(ARG_KEY_1);
        mode = args.getInt(ARG_KEY_2);
        clueEntity = args.getParcelable(ARG_KEY_3);
        // Each factory fills a different subset of keys, so the others read back as null or 0.
        // newInstanceWithWorks and newInstanceWithOrder both put the order id under ARG_KEY_6.
        worksEntity = args.getParcelable(ARG_KEY_4);
        decorateCompanyType = args.getString(ARG_KEY_5);
        orderId = args.getString(ARG_KEY_6);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clue_add;
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // Modes 2 and 5 are also the pair that saveClue treats as edits.
        if (mode == 2 || mode == 5) {
            setTitle("编辑线索");
        } else {
            setTitle("新增线索");
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        containerView = (RelativeLayout) view.findViewById(R.id.container_layout);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        dateView = (TextView) view.findViewById(R.id.tv_date);
        addressView = (TextView) view.findViewById(R.id.tv_address);
        staffNameView = (TextView) view.findViewById(R.id.tv_staff_name);
        // Finds the submit button by the same id as submitButton and routes its clicks to
        // saveClue.
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> saveClue());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requests the field list through fetchMine, with a ClueAddCreateCallback that is given
        // this fragment.
        loadFieldList();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化定位管理
        locationManager = TencentLocationManager.getInstance(_mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, R.drawable.red_divider_vertical, LinearLayoutManager.VERTICAL));
        // The adapter starts with an empty list, so the bounds checks in pickPhoto and
        // clearFieldAt reject every position until fields are added.
        adapter = new ClueAddAdapter(new ArrayList<>());
        adapter.setMode(mode);
        adapter.bindToRecyclerView(recyclerView);
        // Validation failures come back through onInvalidItem and entered phone numbers through
        // onPhoneEntered.
        adapter.setValidationListener(this);
        recyclerView.setAdapter(adapter);
        // The touch listener receives the fragment, so it can reach the public methods and static
        // helpers.
        recyclerView.addOnItemTouchListener(new ClueAddItemChildClickListener(this));
    }

    public final void pickPhoto(int fieldPosition) {
        // Out-of-range positions are ignored. With three fields, -1 and 3 both return before any
        // permission is requested.
        if (fieldPosition < 0 || fieldPosition >= adapter.getItemCount()) return;
        // When both permission groups are already granted, the picker opens at once. Otherwise it
        // opens from the grant callback, and in both cases the field position becomes the request
        // code.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            openPhotoPicker(fieldPosition);
        } else {
            Permissions.requestCameraAndStorage(() -> openPhotoPicker(fieldPosition));
        }
    }

    /**
     * 获取地址信息成功回调
     *
     * @param tencentLocation 腾讯定位信息 {@link TencentLocation}
     * @param error           定位错误码 {@link com.tencent.map.geolocation.TencentLocation}
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Only a successful fix writes the address. On an error the text stays as it was, so
        // onStatusUpdate still sees an empty address until a fix arrives.
        if (error == TencentLocation.ERROR_OK) {
            addressView.setText(tencentLocation.getAddress());
        }
    }

    /**
     * 当gps可用或者不可用时，都会回调这个方法
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        // Fires only when the "gps" provider reports status 0 and no address has been shown yet.
        // Updates are then removed, so the hint is not raised again until requestLocation
        // registers once more.
        if (name.equals("gps") && status == 0 && StringUtils.isEmpty(addressView.getText().toString())) {
            //提示用户需要打开GPS定位
            showLocationSettingsHint();
            locationManager.removeUpdates(this);
        }
    }

    public final void showLocationSettingsHint() {
        if (locationHintPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            CenterHintPopupView popupView = new CenterHintPopupView(_mActivity,
                    "无法获取您的位置信息\n请尝试开启定位", "开启定位", () -> {
                // Starting the settings screen can throw when no activity handles the intent; the
                // exception is caught and a toast is shown instead.
                try {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    _mActivity.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort("无法找到您的定位设置\n请尝试手动开启");
                }
            }, null, null);
            builder.asCustom(popupView);
            locationHintPopup = popupView;
        }
        // Calls show only when the popup is dismissed or dismissing, so a hint that is already
        // open is not shown a second time.
        if (locationHintPopup.popupStatus.equals(PopupStatus.Dismiss) || locationHintPopup.popupStatus.equals(PopupStatus.Dismissing)) {
            locationHintPopup.show();
        }
    }

    // 发起定位请求
    public void requestLocation() {
        // 创建定位请求，定位请求配置类
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(5000L)
                .setAllowGPS(true)
                .setRequestLevel(1);
        // Asks for updates every 5000 ms, delivered on the main looper, so the listener methods
        // can touch views directly. onStatusUpdate and onDestroyView remove the registration.
        locationManager.requestLocationUpdates(request, this, Looper.getMainLooper());
    }

    /**
     * 滚动到校验出错的位置
     */
    @Override
    public void onInvalidItem(int position) {
        // Scrolls the field that failed validation into view.
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // requestCode is the adapter position of the field that opened the picker. Results other
        // than RESULT_OK go straight to super.
        if (resultCode == RESULT_OK) {
            @SuppressWarnings("unchecked")
            FieldResp<FieldNameEntity> item = (FieldResp<FieldNameEntity>) adapter.getItem(requestCode);
            // Returns before the super call when no field exists at that position.
            if (item == null) return;
            // For field type 19, param1 holds decoration order JSON, which fillFromDecOrder parses
            // and writes into this field.
            if (String.valueOf(19).equals(item.getFieldType())) {
                fillFromDecOrder(data.getString("param1"), requestCode);
            } else if (String.valueOf(20).equals(item.getFieldType())) {
                // For type 20, param1 is parsed as a member. The value shown is "store name\nnote
                // name/masked phone", and the raw JSON is kept as the id. If parsing gives null,
                // both value and id are cleared.
                SelectMemberEntity entity = GsonUtils.fromJson(data.getString("param1"), SelectMemberEntity.class);
                String id;
                if (null != entity) {
                    String maskingPhone = ClueSelectAdapter.maskPhone(entity.getPhone());
                    String value = String.format("%s\n%s/%s", entity.getCommunityStoreName(), entity.getNoteName(), maskingPhone);
                    id = data.getString("param1");
                    item.setFieldValue(value);
                } else {
                    id = "";
                    item.setFieldValue("");
                }
                item.setFieldValueId(id);
                adapter.notifyItemChanged(requestCode);
            } else {
                // For any other type, param1 becomes the id and param2 the text. Then every field
                // of type 12 or 10 in the list is overwritten from the same result.
                String id = data.getString("param1");
                item.setFieldValue(data.getString("param2"));
                item.setFieldValueId(id);
                adapter.notifyItemChanged(requestCode);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // A type 12 field takes param3 as both its value and its id.
                    if (String.valueOf(12).equals(adapter.getItem(i).getFieldType())) {
                        adapter.getItem(i).setFieldValue(data.getString("param3"));
                        adapter.getItem(i).setFieldValueId(data.getString("param3"));
                    } else if (String.valueOf(10).equals(adapter.getItem(i).getFieldType())) {
                        try {
                            // param6 is a comma list read at indexes 0, 2 and 4. For example,
                            // "a,b,c,d,e" sets province a, city c and county e. A list with fewer
                            // than five entries, or a null param6, throws; the exception is
                            // caught, and the value, id and disabling below still run.
                            String[] dataIds = data.getString("param6").split(",");
                            adapter.setProvinceCode(dataIds[0]);
                            adapter.setCityCode(dataIds[2]);
                            adapter.setCountyCode(dataIds[4]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.getItem(i).setFieldValue(data.getString("param5"));
                        adapter.getItem(i).setFieldValueId(data.getString("param4"));
                        // The type 10 field is disabled after being filled from the result.
                        adapter.getItem(i).setEnabled(false);
                    } else {
                        // Rows of other types are skipped, so only the rows that were changed get
                        // notifyItemChanged.
                        continue;
                    }
                    adapter.notifyItemChanged(i);

                }
            }
        }
        super.onFragmentResult(requestCode, resultCode, data);
    }

    public final void loadCompanyFields() {
        // Reads the company id from the stored user info and hands the reply to a
        // ClueAddCompanyCallback.
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new ClueAddCompanyCallback(this));
        CloudApi.instance().fetchCompany(apiObserver, String.valueOf(SpHelper.getUserInfo().getCompanyId()));
        addDisposable(apiObserver);
    }

    public final void loadFieldList() {
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new ClueAddCreateCallback(this));
        CloudApi.instance().fetchMine(apiObserver);
        addDisposable(apiObserver);
    }

    /**
     * 打开照片选择器
     *
     * @param requestCode 请求码
     */
    public final void openPhotoPicker(int requestCode) {
        // Photos taken with the camera are saved in a "CloudMp" folder at the root of external
        // storage.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder intent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
        intent.cameraFileDir(takePhotoDir);
        // Allows one photo only, which is why onActivityResult reads only index 0.
        intent.maxChooseCount(1);
        intent.selectedPhotos(null);
        intent.pauseOnScroll(false);
        // The field position travels as the request code and comes back in onActivityResult.
        startActivityForResult(intent.build(), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Takes the single selected photo and hands it on with the field position.
            handlePhotoResult(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0), requestCode);
        }
    }

    /**
     * 根据图片路径选择对应的提交方式
     *
     * @param path         文件路径
     * @param requestCode  请求码
     */
    public final void handlePhotoResult(String path, int requestCode) {
        // A local file goes through uploadPhoto with the time, date and staff views filled. Any
        // other path is sent through submitStringList with a callback that holds the position and
        // the path.
        if (UrlUtils.isLocalFile(path)) {
            uploadPhoto(path, requestCode);
        } else {
            checkClueByPhone(path, requestCode);
        }
    }

    public final void checkClueByPhone(String path, int requestCode) {
        List<String> urlList = new ArrayList<>();
        urlList.add(path);
        ApiObserver apiObserver = new ApiObserver<>(_mActivity,
                new ClueAddFieldValueCallback(this, requestCode, path));
        CloudApi.instance().submitStringList(apiObserver, urlList);
        addDisposable(apiObserver);
    }

    public final void uploadPhoto(String filePath, int fieldPosition) {
        String date, time;
        // Uses the HH:mm and yyyy-MM-dd patterns with the China locale, giving text such as
        // "09:30".
        time = TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.CHINA));
        date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        // The staff name is empty when no user info is stored.
        String staffName = SpHelper.getUserInfo() != null ? SpHelper.getUserInfo().getName() : "";
        timeView.setText(time);
        dateView.setText(date);
        staffNameView.setText(staffName);

        //上传图片
        List<String> urlList = new ArrayList<>();
        urlList.add(filePath);
        ApiObserver apiObserver =
                new ApiObserver<>(_mActivity, new ClueAddFieldOptionCallback(this, fieldPosition, filePath));
        // The three text views inside containerView are set above, before containerView is handed
        // to the upload call.
        CloudApi.instance().submitStringListWithView(apiObserver, urlList, containerView);
        addDisposable(apiObserver);
    }

    public final void saveClue() {
        //1、校验字段信息
        submitButton.setEnabled(false);
        // A null map means nothing is sent. The button disabled just above is enabled again at the
        // end in every case.
        Map<String, String> params = adapter.buildSubmitParams();
        if (params != null) {
            if (!StringUtils.isEmpty(storeId)) params.put("storeId", storeId);
            if (!StringUtils.isEmpty(storeName)) params.put("storeName", storeName);
            // Only mode 3 sends isCustomer "0"; every other mode sends "1".
            if (mode == 3) {
                params.put("isCustomer", "0");
            } else {
                params.put("isCustomer", "1");
            }
            if (mode == 4) {//从工单转化线索
                params.put("orderTransformClues", "1");
                // Joins six fields of worksEntity into one labelled remark string.
                params.put("remark", "产品型号：" + worksEntity.getFtproductModel2()
                        + "；服务类型：" + worksEntity.getFtserviceCategory()
                        + "; 保修开始时间：" + worksEntity.getAssetWarrantyStartDate()
                        + "; 预约上门时间：" + worksEntity.getFtappointmentDate()
                        + "; 到达时间：" + worksEntity.getFtarrivalDate()
                        + "; 备注：" + worksEntity.getComments());
            }
            switch (mode) {
                case 2://编辑
                case 5://编辑
                    params.put("id", sourceId);
                    // The score already stored on the clue is added to the newly computed one. For
                    // example, an old "12.5" plus a new "3" gives "15.5", and an empty old score
                    // counts as "0".
                    String oldTotalScore = clueEntity.getScore();
                    if (StringUtils.isEmpty(oldTotalScore)) oldTotalScore = "0";
                    String newScore = params.get("totalScore");
                    String total = new BigDecimal(oldTotalScore).add(new BigDecimal(newScore)).toString();
                    params.put("totalScore", total);
                    // Without stored user info an edit is submitted at once. With it, the company
                    // is fetched first through saveClueForCompany.
                    if (SpHelper.getUserInfo() == null) {
                        submitNewClue(params);
                    } else {
                        saveClueForCompany(params, SpHelper.getUserInfo().getCompanyId() + "");
                    }
                    break;
                case 3:
                case 4://从工单转化线索
                    // Modes 3 and 4 always submit directly, with no confirmation and no company
                    // lookup.
                    submitNewClue(params);
                    break;
                default:
                    // In the default route, the confirm popup is shown only when no user info is
                    // stored.
                    if (SpHelper.getUserInfo() == null) {
                        showSaveConfirm(params);
                    } else {
                        saveClueForCompany(params, SpHelper.getUserInfo().getCompanyId() + "");
                    }
            }
        }
        submitButton.setEnabled(true);
    }

    public final void showPhoneCheckPopup(CheckPhoneEntity entity) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // The popup gets the whole check result to display.
        BasePopupView popup = new UserPhoneCheckPopupView(_mActivity, entity);
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * 输入电话号码后进行校验
     */
    @Override
    public void onPhoneEntered(String phone) {
        //电话号码相同时，不再进行回调
        boolean needRequest = StringUtils.isEmpty(lastPhone) || !lastPhone.equals(phone);
        // For example, a null lastPhone leads to a request, and the same number entered twice
        // leads to none. lastPhone is updated in both cases.
        if (needRequest) {
            checkPhoneAvailability(phone);
        }
        lastPhone = phone;
    }

    public final void checkPhoneExists(String phone, boolean showLoading) {
        Map<String, String> params = new HashMap<>(1);
        params.put("phone", phone);
        // showLoading is passed through to the observer; the reply goes to a
        // ClueAddPhoneCheckCallback.
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new ClueAddPhoneCheckCallback(this), showLoading);
        CloudApi.instance().fetchCheckPhone(apiObserver, params);
        addDisposable(apiObserver);
    }

    /**
     * 按手机号和负责人校验线索
     */
    public final void checkPhoneAvailability(String phone) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("phone", phone);
        // The owner is sent only when user info is stored, as saveClue also allows it to be absent.
        if (SpHelper.getUserInfo() != null) params.put("chargeUserId", SpHelper.getUserInfo().getId());
        // Passes false as the observer's third argument, the same way checkPhoneExists passes
        // showLoading as false.
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new CheckPhoneObserver(this, phone), false);
        CloudApi.instance().getUserCluesByPhone(apiObserver, params);
        addDisposable(apiObserver);
    }

    public final void showSaveConfirm(Map<String, String> params) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Submission happens only from the confirm action; closing the popup any other way sends
        // nothing.
        BasePopupView popup = new CenterHintPopupView(_mActivity,
                "你录入了一条线索\n确定保存并提交店长审核？",
                null,
                () -> submitNewClue(params),
                null,
                null);
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * 先获取公司信息，再根据公司信息保存线索
     */
    public final void saveClueForCompany(Map<String, String> params, String companyId) {
        // Fetches the company by companyId and passes the prepared params to a
        // CompanyExamineObserver along with this fragment.
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new CompanyExamineObserver(this, params));
        CloudApi.instance().fetchCompany(apiObserver, companyId);
        addDisposable(apiObserver);
    }

    public final void loadClueConfig(boolean isRetry) {
        // Sends the fixed string "1" to fetchFieldsByString and hands isRetry to the subscriber.
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new ClueFieldsSubscriber(this, isRetry));
        CloudApi.instance().fetchFieldsByString(apiObserver, "1");
        addDisposable(apiObserver);
    }

    public final void submitNewClue(Map<String, String> params) {
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new ClueSaveObserver(this));
        // New and edited clues both go to the same endpoint; edits differ only by carrying an "id"
        // entry.
        CloudApi.instance().insertOrUpdateSalesLeadBusiness(apiObserver, params);
        addDisposable(apiObserver);
    }

    public final void showExistingClueDialog(CheckPhoneEntity entity) {
        View view = _mActivity.getWindow().getDecorView();
        if (view instanceof ViewGroup) {
            // Removes only the first BasePopupView found among the decor view's children, then
            // builds the new popup.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {//全局遍历移除之前的popup
                View child = ((ViewGroup) view).getChildAt(i);
                if (child instanceof BasePopupView) {
                    ((ViewGroup) view).removeView(child);
                    break;
                }
            }
        }
        XPopup.Builder builder;
        BasePopupView popup;
        // In mode 3, choosing the existing clue pops back to ClueOrderEntryFragment, keeping it,
        // and posts the entity under "tag_check_phone". Other modes open the existing clue's
        // detail page with its id and 0.
        if (mode == 3) {
            builder = new XPopup.Builder(_mActivity);
            popup = new CenterHintPopupView(_mActivity,
                    "线索已存在",
                    "已存在线索：\n名称：" + entity.getCustomerName() + "\n手机/微信号：" + entity.getCluesCheckPhone(),
                    GravityCompat.START,
                    "选择原线索",
                    () -> {
                        popTo(ClueOrderEntryFragment.class, false);
                        EventBus.getDefault().post(entity, "tag_check_phone");
                    },
                    "重复创建",
                    null);
        } else {
            builder = new XPopup.Builder(_mActivity);
            popup = new CenterHintPopupView(_mActivity,
                    "线索已存在",
                    "已存在线索：\n名称：" + entity.getCustomerName() + "\n手机/微信号：" + entity.getCluesCheckPhone(),
                    GravityCompat.START,
                    "跳转至原线索",
                    () -> start(ClueDetailNewFragment.newInstance(entity.getId(), 0)),
                    "重复创建",
                    null);
        }
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * 清空某个字段的值
     *
     * @param fieldPosition 字段的位置信息
     */
    public final void clearFieldAt(int fieldPosition) {
        // Positions outside the adapter range are ignored.
        if (fieldPosition < 0 || fieldPosition >= adapter.getItemCount())
            return;
        // requireNonNull throws if the position holds a null item.
        Objects.requireNonNull(adapter.getItem(fieldPosition)).setFieldValue("");
        Objects.requireNonNull(adapter.getItem(fieldPosition)).setFieldValueId("");
        adapter.notifyItemChanged(fieldPosition);
    }

    @Override
    public void onDestroyView() {
        // Stops updates from both the manager and the adapter, and detaches the adapter before
        // super tears the view down.
        if (locationManager != null) locationManager.removeUpdates(this);
        if (adapter != null) adapter.stopLocationUpdates();
        if (recyclerView != null) recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    public final void queryByCode(String code) {
        // An empty or null code sends no request.
        if (StringUtils.isEmpty(code)) return;
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new ClueAddSubmitCallback(this), false);
        // Like the other requests, this observer is passed to addDisposable.
        CloudApi.instance().submitApplicationSource(apiObserver, "015", code);
        addDisposable(apiObserver);
    }

    public final void requestPageConfig(String pageType) {
        NormalReq normalReq = new NormalReq();
        normalReq.setSourceId(sourceId);
        normalReq.setPageType(pageType);
        // The request carries this fragment's sourceId and the given page type.
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new ClueAddStatusSubscriber(this));
        CloudApi.instance().fetchFieldsByReq(apiObserver, normalReq);
        addDisposable(apiObserver);
    }

    /**
     * 按订单id和装修公司类别查询订单
     */
    public final void queryExistingClues() {
        // With page 1 and size 1, at most one order comes back. The id and the company type are
        // the values stored by newInstanceWithOrder.
        Map<String, String> params = new HashMap<>(5);
        params.put("page", "1");
        params.put("size", "1");
        params.put("isFromApp", "1");
        params.put("id", orderId);
        params.put("decorateCompanyType", decorateCompanyType);
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new ClueOrderObserver(this));
        CloudApi.instance().fetchInteriorOrderSelects(apiObserver, params);
        addDisposable(apiObserver);
    }

    /**
     * 根据装修订单信息填充字段
     */
    public final void fillFromDecOrder(String entity, int code) {
        // If parsing fails, the method returns before storeId, storeName or any field changes.
        DecOrderDetailEntity orderEntity = GsonUtils.fromJson(entity, DecOrderDetailEntity.class);
        if (orderEntity == null) {
            return;
        }
        storeId = orderEntity.getStoreId();
        storeName = orderEntity.getStoreName();
        String value;
        // Type "3" gives "company\ndesigner name/masked phone" and source "3". setClueSource falls
        // through to its last branch for "3", writing id "9".
        if ("3".equals(orderEntity.getDecorateCompanyType())) {//设计师
            String phone = ClueSelectAdapter.maskPhone(orderEntity.getDesignerPhone());
            value = String.format("%s\n%s/%s", orderEntity.getDecorateCompanyName(), orderEntity.getDesignerName(), phone);
            setClueSource("3");
        } else {
            // Without a company phone only the name is shown; with one, the text is "name\nmasked
            // phone".
            if (StringUtils.isEmpty(orderEntity.getDecorateCompanyPhone())) {
                value = String.format("%s", orderEntity.getDecorateCompanyName());
            } else {
                String phone = ClueSelectAdapter.maskPhone(orderEntity.getDecorateCompanyPhone());
                value = String.format("%s\n%s", orderEntity.getDecorateCompanyName(), phone);
            }
            // Type "1" also reaches the last branch of setClueSource, giving id "9". Other types
            // pass the order's category, so category "5" gives id "5".
            if ("1".equals(orderEntity.getDecorateCompanyType())) {
                setClueSource("1");
            } else {
                setClueSource(orderEntity.getCategory());
            }
        }
        adapter.getItem(code).setFieldValue(value);
        // The field keeps the whole order JSON as its id.
        adapter.getItem(code).setFieldValueId(entity);
        adapter.notifyItemChanged(code);
    }

    /**
     * 根据装修公司类别设置线索来源字段
     *
     * @param sourceId 装修公司类别
     */
    public final void setClueSource(String sourceId) {
        // The parameter hides the sourceId field, so the fragment's own source id is never changed
        // here.
        try {
            for (int idx = 0; idx < adapter.getData().size(); idx++) {
                // Only the first field whose id is "cluesSource" is updated, because of the break
                // below.
                if ("cluesSource".equals(adapter.getItem(idx).getFieldId())) {
                    String sourceNameId;
                    // Values map as follows: "4", "7" and "8" give id "3"; "5" gives "5"; "6"
                    // gives "4"; "9" gives "6"; anything else, including null, gives "9". The
                    // field type is also forced to "14".
                    if ("4".equals(sourceId) || "7".equals(sourceId) || "8".equals(sourceId)) {
                        adapter.getItem(idx).setFieldValue("异业引流");
                        sourceNameId = "3";
                    } else if ("5".equals(sourceId)) {
                        adapter.getItem(idx).setFieldValue("三工引流");
                        sourceNameId = "5";
                    } else if ("6".equals(sourceId)) {
                        adapter.getItem(idx).setFieldValue("设计师引流");
                        sourceNameId = "4";
                    } else if ("9".equals(sourceId)) {
                        adapter.getItem(idx).setFieldValue("老介新");
                        sourceNameId = "6";
                    } else {
                        adapter.getItem(idx).setFieldValue("家装定制渠道");
                        sourceNameId = "9";
                    }
                    ((FieldResp<FieldNameEntity>)adapter.getItem(idx)).setFieldValueId(sourceNameId);
                    adapter.getItem(idx).setFieldType(String.valueOf(14));
                    adapter.notifyItemChanged(idx);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This two-argument overload is the same as newInstanceWithOrder. The three-argument
     * newInstance is told apart only by its parameter list.
     */
    public static ClueAddFragment newInstance(String decorateCompanyType, String orderId) {
        return newInstanceWithOrder(decorateCompanyType, orderId);
    }

    /**
     * The static counterpart of the instance clearFieldAt, chosen by its extra fragment parameter.
     */
    public static void clearFieldAt(ClueAddFragment fragment, int position) {
        fragment.clearFieldAt(position);
    }

    public static SupportActivity getHostContext(ClueAddFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * invokeRefresh and invokeRefreshAgain both call handleBack.
     */
    public static void invokeRefresh(ClueAddFragment fragment) {
        fragment.handleBack();
    }

    public static void loadClueConfig(ClueAddFragment fragment, boolean isRetry) {
        fragment.loadClueConfig(isRetry);
    }

    public static void loadCompanyFields(ClueAddFragment fragment) {
        fragment.loadCompanyFields();
    }

    public static void requestPageConfig(ClueAddFragment fragment, String pageType) {
        fragment.requestPageConfig(pageType);
    }

    public static void queryExistingClues(ClueAddFragment fragment) {
        fragment.queryExistingClues();
    }

    public static void queryMemberByPhone(ClueAddFragment fragment, String phone, boolean showLoading) {
        fragment.checkPhoneExists(phone, showLoading);
    }

    public static void showPhoneExistsHint(ClueAddFragment fragment, CheckPhoneEntity entity) {
        fragment.showPhoneCheckPopup(entity);
    }

    public ClueAddAdapter getAdapter() {
        return adapter;
    }

    /**
     * Same as submitNewClue.
     */
    public void saveNewClue(Map<String, String> params) {
        submitNewClue(params);
    }

    public void invokeRefreshAgain() {
        handleBack();
    }
}
