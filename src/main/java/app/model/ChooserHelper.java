/*
 * Connects TextViews in one Activity to selection UIs: area pickers, sort popups,
 * dictionary-backed bottom selectors, store selectors, date pickers and a sortable photo grid. The
 * bind methods install click listeners. Each listener either toggles a popup already cached in the
 * view's tag under the view's id, or fetches data through CloudApi and passes the result to a
 * callback object built with this helper. Choices return through the listener interfaces this
 * class implements and are reposted on EventBus under a string tag chosen by the integer type
 * given at bind time. The area ids seed the area picker's starting position, and photoLayout must
 * be set before takePhoto runs.
 */
package app.model;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.model.resp.CityEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.albelio.cloudmp.widget.popup.StoreSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import app.network.ApiObserver;
import app.network.CloudApi;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * PopupWindow和Picker的封装辅助
 */
public class ChooserHelper implements BGASortableNinePhotoLayout.Delegate, BottomSelectPopupView.onConfirmClickedListener,
        SortPopupView.OnSortItemClickedListener, StoreSelectPopupView.onStoreSelectedListener {

    /**
     * Area codes that preselect the area picker's wheels. bindAreaSelector fills them from stored
     * user info, and showAreaPicker turns null into "". The picker's confirm handler writes its
     * choice to the TextView tag, not to these fields.
     */
    public String provinceId, cityId, countyId;
    /**
     * Context for every popup builder, API observer and the photo picker intent, and the activity
     * that receives the photo result.
     */
    public Activity activity;
    /**
     * Grid whose max and current item counts size the photo picker, so setPhotoLayout must have
     * been called before takePhoto.
     */
    public BGASortableNinePhotoLayout photoLayout;

    public ChooserHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 绑定一个地区选择器
     */
    public void bindAreaSelector(TextView text) {
        // Without stored user info or a view, it returns before installing a listener, so the view
        // stays inert. The ids come from the user's store location, so the picker opens on the
        // store's area.
        if (SpHelper.getUserInfo() != null && text != null) {
            provinceId = SpHelper.getUserInfo().getStoreProvicenId();
            cityId = SpHelper.getUserInfo().getStoreCityId();
            countyId = SpHelper.getUserInfo().getStoreCountyId();
        } else {
            return;
        }
        // Each click fetches the province list again; nothing is cached between clicks.
        text.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            loadAreaData(text);
        });
    }

    /**
     * 绑定一个字典排序类型的选择器，例如：品牌类型，排序类型，状态类型
     * 传入typeCode时，内部自动使用接口来获取到这个typeCode所处的字典数据
     */
    public void bindSortSelector(final TextView text, final int type, final String typeCode) {
        text.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // showSortPopup stores the popup under the key v.getId(), so later clicks toggle that
            // instance instead of building another one.
            if (v.getTag(v.getId()) instanceof SortPopupView) {
                ((SortPopupView) v.getTag(v.getId())).toggle();
            } else {
                // With no typeCode, the popup is built with null sorts. Otherwise the dictionary
                // for that code is fetched first, and the popup is built from the response.
                if (StringUtils.isEmpty(typeCode)) {
                    showSortPopup(text, type, null);
                } else {
                    showTypeSelector(text, typeCode, type);
                }
            }
        });
    }

    /**
     * 显示一个sort选择popup
     */
    public final void showSortPopup(final TextView text, int type, List<SortBean> sorts) {
        // Anchors the popup at the TextView, shifted down by one pixel.
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.atView(text);
        builder.offsetY(1);
        builder.setPopupCallback(new StatusTextCallbackB(this, text));
        SortPopupView popup = new SortPopupView(activity, type, sorts);
        builder.asCustom(popup);
        // Routes item clicks to onSortItemClicked, which picks the EventBus tag from this popup's
        // type.
        popup.setListener(this);
        // Caches the popup under the id key that bindSortSelector checks.
        text.setTag(text.getId(), popup);
        popup.show();
    }

    /**
     * 获取到一个之前创建的或者新创建的SortPopupView，一定不为空
     */
    public SortPopupView getOrCreateSortPopup(final TextView text, int type, final String typeCode) {
        // Reuses a popup from the plain tag only while it is showing. Otherwise it builds a new
        // one from typeCode, stores it in the plain tag and returns it without showing it, so the
        // caller decides when to show it.
        if (text.getTag() instanceof SortPopupView) {
            if (((SortPopupView) text.getTag()).isShow()) {
                return (SortPopupView) text.getTag();
            }
        }
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.atView(text);
        builder.offsetY(1);
        builder.setPopupCallback(new StatusTextCallbackA(this, text));
        SortPopupView popup = new SortPopupView(activity, type, typeCode);
        builder.asCustom(popup);
        popup.setListener(this);
        text.setTag(popup);
        return popup;
    }

    /**
     * Expects a non-null store, because the click listener reads its orgId.
     */
    public void bindStore(TextView text, StoreEntity store) {
        if (SpHelper.getUserInfo() != null && text != null) {
            // Shows "code/abbreviation", for example code "S01" with abbreviation "Main" gives
            // "S01/Main". If either part is null, the text and tag stay unchanged, but the
            // listener is still installed.
            if (store.getCode() != null && store.getAbbreviation() != null) {
                text.setText(store.getCode()+ "/" + store.getAbbreviation());
                text.setTag(store);
            }
        } else {
            return;
        }
        text.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (v.getTag(v.getId()) instanceof StoreSelectPopupView) {
                ((StoreSelectPopupView) v.getTag(v.getId())).toggle();
            } else {
                // The store's orgId is passed as the popup's search argument.
                showStorePopup(text, store.getOrgId());
            }
        });
    }
    /**
     * Builds the entity from stored user info without a null check, so user info must exist here
     * even though bindStore checks it again.
     */
    public void bindCurrentStore(TextView text) {
        StoreEntity storeEntity = new StoreEntity();
        // Appending "" turns the numeric store id into a string, for example 42 becomes "42".
        storeEntity.setOrgId(SpHelper.getUserInfo().getStoreId() + "");
        storeEntity.setCode(SpHelper.getUserInfo().getStoreCode());
        storeEntity.setName(SpHelper.getUserInfo().getStoreName());
        storeEntity.setAbbreviation(SpHelper.getUserInfo().getAbbreviation());
        bindStore(text, storeEntity);
    }

    /**
     * 显示一个门店选择popup
     */
    public final void showStorePopup(final TextView text, String searchName) {
        XPopup.Builder builder = new XPopup.Builder(activity);
        // This type value is the only one onStoreSelected handles, so a choice from this popup is
        // posted as "tag_choose_store".
        BasePopupView basePopup = new StoreSelectPopupView(activity, 1048578, searchName, 2);
        builder.asCustom(basePopup);
        // show() returns the popup, which is cast back to reach setListener.
        StoreSelectPopupView popup = (StoreSelectPopupView) basePopup.show();
        popup.setListener(this);
        // Cached under the id key so bindStore's listener toggles it on later clicks.
        text.setTag(text.getId(), popup);
        popup.show();
    }



    /**
     * 绑定一个日期选择器
     */
    public void bindDatePicker(final TextView text, final String format) {
        text.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Opens a fresh picker on every click, with no caching in the tag.
            showDatePicker(text, format);
        });
    }

    /**
     * 显示一个时间选择器
     */
    public final void showDatePicker(final TextView view, String format) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 1970 to 31 December
        // 2050, and the default selection is the current time.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerBuilder builder = new TimePickerBuilder(activity,
                (date, v) -> view.setText(TimeUtils.date2String(date, new SimpleDateFormat(format, Locale.CHINA))));
        // Only the year, month and day wheels are shown. Labels are given for all six, but the
        // hour, minute and second wheels stay hidden.
        builder.setType(new boolean[]{true, true, true, false, false, false});//布尔值表示哪几个可以进行滑动
        builder.setCancelText("取消");//取消按钮文字
        builder.setSubmitText("确定");//确认按钮文字
        builder.setContentTextSize(16);//标题文字大小
        builder.setTitleText("");//标题文字内容
        builder.setSubmitColor(0xFF33CCCC);//确定按钮文字颜色
        builder.setCancelColor(0xFF999999);//取消按钮文字颜色
        builder.setTitleBgColor(0xFFFFFFFF);//标题背景颜色
        builder.setBgColor(0xFFFFFFFF);//滚轮背景颜色
        builder.setDate(selectedDate);//默认选中时间
        builder.setRangDate(startDate, endDate);//起始和结束时间范围
        builder.setLabel("年", "月", "日", "时", "分", "秒");//单位
        builder.isCenterLabel(false);
        builder.isDialog(false);
        builder.build().show();
    }

    /**
     * 绑定一个下拉选择器
     */
    public void bindTypeSelector(final TextView text, final String typeCode, final int type, final boolean... factory) {
        // Delegates with an empty preselection, so no entry starts selected.
        bindTypeSelector(text, typeCode, type, "", factory);
    }

    /**
     * 绑定一个下拉选择器
     */
    public void bindTypeSelector(final TextView text, final String typeCode, final int type, final String sel, final boolean... factory) {
        text.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (v.getTag(v.getId()) instanceof BottomSelectPopupView) {
                ((BottomSelectPopupView) v.getTag(v.getId())).toggle();
            } else {
                // Only the first vararg is read: true means multi-select, and omitted means
                // single-select. Any further values are ignored.
                if (factory.length > 0) {
                    showTypeSelectorWithValue(text, typeCode, type, sel, factory[0]);
                } else {
                    showTypeSelectorWithValue(text, typeCode, type, sel, false);
                }
            }
        });
    }

    public final void showTypeSelector(final TextView text, final String typeCode, final int type) {
        // Requests page 1 with size 1000, so at most 1000 dictionary entries for this typeCode
        // come back in one call.
        Map<String, String> map = new HashMap<>(3);
        map.put("typeCode", typeCode);
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        // The response goes to SortListCallback together with the type and the anchor view.
        ApiObserver observer = new ApiObserver<>(activity, new SortListCallback(this, type, text));
        CloudApi.instance().fetchFieldNamesByMap(observer, map);
    }

    /**
     * 显示一个底部选择框
     */
    public final void showTypeSelectorWithValue(final TextView text, final String typeCode, final int type, final String sel, final boolean factory) {
        Map<String, String> map = new HashMap<>(3);
        map.put("typeCode", typeCode);
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        // Same query as showTypeSelector, but FieldListCallback also carries the preselection and
        // the multi-select flag.
        ApiObserver observer = new ApiObserver<>(activity, new FieldListCallback(this, text, type, sel, factory));
        CloudApi.instance().fetchFieldNamesByMap(observer, map);
    }

    /**
     * 绑定一个下拉选择器
     */
    public void bindFieldSelector(final TextView text, final List<FieldNameEntity> fields, final int type, final boolean... factory) {
        // Same as the five-argument overload with an empty preselection.
        bindFieldSelector(text, fields, type, "", factory);
    }

    /**
     * 绑定一个下拉选择器
     */
    public void bindFieldSelector(final TextView text, final List<FieldNameEntity> fields, final int type, final String sel, final boolean... factory) {
        text.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (v.getTag(v.getId()) instanceof BottomSelectPopupView) {
                ((BottomSelectPopupView) v.getTag(v.getId())).toggle();
            } else {
                // Uses the given list directly, with no network call, and only the first vararg
                // chooses multi-select.
                if (factory.length > 0) {
                    showFieldPopup(text, fields, type, sel, factory[0]);
                }else{
                    showFieldPopup(text,fields,type,sel,false);
                }
            }
        });
    }



    /**
     * 显示一个底部选择框
     */
    public final void showFieldPopup(final TextView text, final List<FieldNameEntity> issueType, int type, String select, final boolean factory) {
        // Builds the list of preselected ids. In multi-select mode a non-empty select is split on
        // commas, so "3,7" gives "3" and "7". In single-select mode the whole string is one id, so
        // "3,7" matches only an attribute id equal to "3,7".
        List<String> slections = new ArrayList<>();
        if (select == null) {
            select = "";
        }
        if (factory && !StringUtils.isEmpty(select)) {
            // The list from Arrays.asList has a fixed size, but it is only read below.
            slections = Arrays.asList(select.split(","));
        } else {
            slections.add(select);
        }
        // Marks each entity whose attributeId equals a preselected id. It only sets flags and
        // never clears them, so flags already on the passed list carry over.
        for (FieldNameEntity e : issueType) {
            for (String i : slections) {
                if (i.equals(e.getAttributeId())) {
                    e.setSelected(true);
                }
            }
        }
        FieldResp fieldType = new FieldResp();
        // 5: 多选, 4: 单选
        fieldType.setFieldType(String.valueOf(factory ? 5 : 4));
        fieldType.setAttributeDtoList(issueType);
        XPopup.Builder builder = new XPopup.Builder(activity);
        // The popup reports through onConfirmClicked with this type, and that method picks the
        // EventBus tag.
        BottomSelectPopupView popup = new BottomSelectPopupView(activity, fieldType, type);
        builder.asCustom(popup);
        popup.setListener(this);
        // Cached under the id key that both bind methods check before showing again.
        text.setTag(text.getId(), popup);
        popup.show();
    }

    /**
     * 显示一个地区选择器
     */
    public final void showAreaPicker(List<ProvinceEntity> options, TextView text) {
        // Builds three lists in the same order as the picker's wheels: provinces, each province's
        // cities, and each city's counties nested under its province.
        List<AreaEntity> aProvince = new ArrayList<>(), aCity, aCounty;
        List<List<AreaEntity>> items, countys;
        List<List<List<AreaEntity>>> aCountys = new ArrayList<>();
        items = new ArrayList<>();
        for (ProvinceEntity province : options) {
            aProvince.add(new AreaEntity(province));//所有省的数据
            aCity = new ArrayList<>();
            countys = new ArrayList<>();
            List<CityEntity> cities = province.getSubcollection();
            for (CityEntity cityBeen : cities) {
                //遍历该省份的所有城市
                aCity.add(new AreaEntity(cityBeen));
                // Copies each city's county list into a new list for the third wheel.
                aCounty = new ArrayList<>(cityBeen.getSubcollection());
                countys.add(aCounty);//该省份的所有地区数据
            }
            aCountys.add(countys);
            items.add(aCity);
        }
        int provinceIndex = 0,cityIndex=0,countyIndex=0;
        if(StringUtils.isEmpty(provinceId)){
            provinceId = "";
        }
        if (StringUtils.isEmpty(cityId)) {
            cityId = "";
        }
        if (StringUtils.isEmpty(countyId)) {
            countyId = "";
        }

        // If any one id is blank, all three wheels start at index zero.
        if (StringUtils.isEmpty(provinceId) || StringUtils.isEmpty(cityId) || StringUtils.isEmpty(countyId)) {
            provinceIndex = 0;
            cityIndex = 0;
            countyIndex = 0;
        } else {
            // Each search falls back to index 0 when no code matches. For example, with the
            // province found at index 2 and the city at index 5 of that province's list, the
            // county is searched only in aCountys[2][5].
            for (int i = 0; i < aProvince.size(); i++) {
                if (provinceId.equals(aProvince.get(i).getAreaCode())) {
                    provinceIndex = i;
                    break;
                }
            }
            for (int j = 0; j < items.get(provinceIndex).size(); j++) {
                if (cityId.equals(items.get(provinceIndex).get(j).getAreaCode())) {
                    cityIndex = j;
                    break;
                }
            }
            for (int k = 0; k < aCountys.get(provinceIndex).get(cityIndex).size(); k++) {
                if (countyId.equals(aCountys.get(provinceIndex).get(cityIndex).get(k).getAreaCode())) {
                    countyIndex = k;
                    break;
                }
            }
        }

        // Writes the three names joined with no separator to the text. It also sets the plain tag
        // to "provinceCode,provinceName,cityCode,cityName,countyCode,countyName".
        OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            text.setText(String.format("%s%s%s", aProvince.get(options1).getAreaName(),
                    items.get(options1).get(option2).getAreaName(), aCountys.get(options1).get(option2).get(options3).getAreaName()));
            text.setTag(aProvince.get(options1).getAreaCode() + "," + aProvince.get(options1).getAreaName()
                    + "," + items.get(options1).get(option2).getAreaCode() + "," + items.get(options1).get(option2).getAreaName() + "," +
                    aCountys.get(options1).get(option2).get(options3).getAreaCode() + "," + aCountys.get(options1).get(option2).get(options3).getAreaName());
        });
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setContentTextSize(16);//标题文字大小
        builder.setTitleText("");//标题文字内容
        builder.setSubmitColor(0xFF33CCCC);//确定按钮文字颜色
        builder.setCancelColor(0xFF999999);//取消按钮文字颜色
        builder.setTitleBgColor(0xFFFFFFFF);//标题背景颜色
        builder.setBgColor(0xFFFFFFFF);//滚轮背景颜色
        // Sets the starting indexes before build, so the picker opens on the resolved area.
        builder.setSelectOptions(provinceIndex, cityIndex, countyIndex);
        OptionsPickerView pvOptions = builder.build();
        // Supplies the three nested lists, whose indexes match the confirm handler's options1,
        // option2 and options3.
        pvOptions.setPicker(aProvince, items, aCountys);
        pvOptions.show();
    }



    public final void takePhoto() {
        // Camera shots are saved under a "CloudMp" folder in external storage.
        File picDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(activity);
        builder.cameraFileDir(picDir);
        // Limits the choice to the remaining slots, for example a max of 9 with 4 photos present
        // allows 5.
        builder.maxChooseCount(photoLayout.getMaxItemCount() - photoLayout.getData().size());
        builder.pauseOnScroll(false);
        // The result comes back to the activity's onActivityResult under this request code.
        activity.startActivityForResult(builder.build(), 16678);
    }
    public void setPhotoLayout(BGASortableNinePhotoLayout photoLayout) {
        // A null layout is ignored and the previous one is kept. A non-null one gets this helper
        // as its delegate, so its add, click and delete events arrive here.
        if(photoLayout!=null){
            this.photoLayout = photoLayout;
            this.photoLayout.setDelegate(this);
        }
    }

    public BGASortableNinePhotoLayout getPhotoLayout() {
        return photoLayout;
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int oldPosition, int newPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the gallery from the tapped item's image view at its position, over all models of
        // the grid.
        PopupHelper.showImageGallery(activity, (ImageView) view.findViewById(R.id.iv_item_nine_photo_photo), position, models);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
       // The grid's add button leads to the permission check, which then opens the picker.
       checkPermissionAndTakePhoto();
    }

    public final void checkPermissionAndTakePhoto() {
        // When both permissions are granted, the picker opens at once. Otherwise the request is
        // made, and takePhoto is passed as the callback.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            takePhoto();
        } else {
            Permissions.requestCameraAndStorage(this::takePhoto);
        }
    }


    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the item at the tapped position from the grid.
        sortableNinePhotoLayout.removeItem(position);
    }

    public final void loadAreaData(TextView text) {
        // The province list goes to ProvinceListCallback with this helper and the anchor view.
        ApiObserver observer = new ApiObserver<>(activity, new ProvinceListCallback(this, text));
        CloudApi.instance().fetchProvinces(observer);
    }

    /**
     * 上传图片接口
     */
    public void uploadImages(List<String> list) {
        // Submits the image list, and DataAppendCallback receives the response with this helper.
        ApiObserver observer = new ApiObserver<>(activity, new DataAppendCallback(this));
        CloudApi.instance().submitStringList(observer, list);
    }



    @Override
    public void onConfirmClicked(String id, String value, int type) {
        // Maps the popup's type to an EventBus tag and posts the chosen id and value as a
        // CommonEvent. Types 1048592 and 1048612 both post "tag_add_design_type", and any unlisted
        // type posts nothing.
        if (type == 1048577) {
            EventBus.getDefault().post(new CommonEvent(id, value), "tag_add_diff_store_brand_type");
        } else if (type == 1048581) {
            EventBus.getDefault().post(new CommonEvent(id, value), "tag_add_company_type");
        } else if (type == 1048592) {
            EventBus.getDefault().post(new CommonEvent(id, value), "tag_add_design_type");
        } else if (type == 1048593) {
            EventBus.getDefault().post(new CommonEvent(id, value), "tag_add_design_main_attack");
        } else if (type == 1048594) {
            EventBus.getDefault().post(new CommonEvent(id, value), "tag_add_design_personal_tag");
        } else if (type == 1048595) {
            EventBus.getDefault().post(new CommonEvent(id, value), "tag_choose_sex");
        } else if (type == 1048616) {
            EventBus.getDefault().post(new CommonEvent(id, value), "tag_add_distributor_type");
        } else if (type == 1048615) {
            EventBus.getDefault().post(new CommonEvent(id, value), "tag_choose_station_type");
        } else if (type == 1048613) {
            EventBus.getDefault().post(new CommonEvent(id, value), "tag_choose_rule_level");
        } else if (type == 1048614) {
            EventBus.getDefault().post(new CommonEvent(id, value), "tag_choose_proxy_rule_level");
        } else if (type == 1048612) {
            EventBus.getDefault().post(new CommonEvent(id, value), "tag_add_design_type");
        }
    }

    @Override
    public void onSortItemClicked(String name, int type) {
        // Posts the clicked item's name as a plain String under the tag chosen by the popup's
        // type. Any type not listed posts nothing.
        if (type == 1048579) {
            EventBus.getDefault().post(name, "tag_pop_company_sort");
        } else if (type == 1048580) {
            EventBus.getDefault().post(name, "tag_pop_company_status");
        } else if (type == 1048582) {
            EventBus.getDefault().post(name, "tag_pop_company_detail_design_sort");
        } else if (type == 1048583) {
            EventBus.getDefault().post(name, "tag_pop_company_detail_design_status");
        } else if (type == 1048584) {
            EventBus.getDefault().post(name, "tag_pop_company_detail_order_sort");
        } else if (type == 1048585) {
            EventBus.getDefault().post(name, "tag_pop_company_detail_order_status");
        } else if (type == 1048609) {
            EventBus.getDefault().post(name, "tag_pop_order_company_sort");
        } else if (type == 1048601) {
            EventBus.getDefault().post(name, "tag_pop_design_sort");
        } else if (type == 1048608) {
            EventBus.getDefault().post(name, "tag_pop_design_status");
        } else if (type == 1048611) {
            EventBus.getDefault().post(name, "tag_pop_order_design_sort");
        } else if (type == 1048598) {
            EventBus.getDefault().post(name, "tag_pop_diff_sort");
        } else if (type == 1048610) {
            EventBus.getDefault().post(name, "tag_pop_order_diff_sort");
        } else if (type == 1048599) {
            EventBus.getDefault().post(name, "tag_pop_diff_status");
        }else if (type == 1048596) {
            EventBus.getDefault().post(name, "tag_pop_company_type");
        }else if (type == 1048597) {
            EventBus.getDefault().post(name, "tag_pop_design_type");
        }else if (type == 1048600) {
            EventBus.getDefault().post(name, "tag_pop_diff_type");
        }
    }

    @Override
    public void onStoreSelected(StoreEntity store, int type) {
        // Only the type used by showStorePopup posts the chosen store, and other types are
        // dropped.
        if (type == 1048578) {
            EventBus.getDefault().post(store,"tag_choose_store");
        }
    }

    /**
     * Static pass-throughs to the instance methods with the same behaviour, so code holding only a
     * helper reference can call them.
     */
    public static BGASortableNinePhotoLayout getPhotoLayout(ChooserHelper helper) {
        return helper.getPhotoLayout();
    }

    public static void showFieldPopup(ChooserHelper helper, TextView text, List<FieldNameEntity> issueType, int type, String select, boolean factory) {
        helper.showFieldPopup(text, issueType, type, select, factory);
    }

    public static void showAreaPicker(ChooserHelper helper, List<ProvinceEntity> options, TextView text) {
        helper.showAreaPicker(options, text);
    }

    public static void showSortPopup(ChooserHelper helper, TextView text, int type, List<SortBean> sorts) {
        helper.showSortPopup(text, type, sorts);
    }
}
