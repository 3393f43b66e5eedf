/*
 * Drives a multi-type list that works as an editable form: each FieldResp row is bound, by the
 * number its getItemType returns, to one of twenty layouts, and user input is written back into
 * the row as fieldValue (the text shown) and fieldValueId (the value submitted). Date pickers,
 * popups, server lookups and location updates all write into the row at a stored adapter position
 * and then call notifyItemChanged so that convert rebinds it. Some choices insert or remove
 * dependent rows (the village row, a lost-order row, a preference note row), so listeners read the
 * holder's position at click time instead of capturing it. setNewData records each row's starting
 * state, which buildSubmitParams later compares against when it validates, maps values and
 * computes a score delta.
 */
package com.albelio.cloudmp.ui.clue.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.model.resp.CityEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.FieldMoreSelectPopupView;
import com.albelio.cloudmp.widget.popup.FieldSelectPopupView;
import com.albelio.cloudmp.widget.popup.ProductSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupStatus;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import app.model.Permissions;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.clue.adapter.callback.AreaOptionsSubscriber;
import app.clue.adapter.callback.ItemEditWatcher;
import app.clue.adapter.callback.ItemTextWatcher;
import app.clue.adapter.callback.OldUserDetailSubscriber;
import app.clue.adapter.callback.OptionPickListener;
import app.clue.adapter.callback.ProvinceSubscriber;
import app.image.EmojiUtils;
import app.image.ImageLoader;
import app.image.TextViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Also acts as the listener for its own selection popups and for location updates, so every
 * selection result arrives here together with the row position the popup was opened for.
 */
public class ClueAddAdapter extends BaseMultiItemQuickAdapter<FieldResp<FieldNameEntity>, BaseViewHolder>
        implements BottomSelectPopupView.onConfirmClickedListener, TencentLocationListener, ProductSelectPopupView.onProductSelectedListener,
        FieldSelectPopupView.onConfirmClickedListener, FieldMoreSelectPopupView.onConfirmClickedListener {
    /**
     * Handed to each photo grid row in convert, but only attached when non-null, so it has to be
     * set before those rows bind.
     */
    public BGASortableNinePhotoLayout.Delegate photoDelegate;
    /**
     * Created lazily by requestLocation and set back to null by stopLocationUpdates;
     * onStatusUpdate also uses it to stop updates.
     */
    public TencentLocationManager locationManager;
    /**
     * Built on the first showLocationHint call and reused after that, so repeated failures do not
     * create a new popup each time.
     */
    public CenterHintPopupView locationHintPopup;
    /**
     * Selects how the customerPhone row binds: 1 adds the value watcher and the focus check and
     * shows the code button when the row is enabled, 3 uses the edit watcher plus the focus check,
     * and any other value uses only the edit watcher.
     */
    public int mode;
    /**
     * Last chosen area codes. They set the area picker's first selection and are replaced by
     * onAreaSelected; showPicker turns null or empty values into empty strings before it compares
     * them.
     */
    public String provinceCode, cityCode, countyCode;
    /**
     * The row whose fieldId is villageId, captured in setNewData and kept here so it can be put
     * back into the list after it has been removed.
     */
    public FieldResp<FieldNameEntity> villageField;
    /**
     * Built lazily and reused, so a note typed into it is still there when the row is hidden and
     * then shown again.
     */
    public FieldResp<FieldNameEntity> preferenceField;
    /**
     * Built lazily by addLostOrderField and reused by the type 18 toggle, so the chosen reason is
     * kept across hide and show.
     */
    public FieldResp<FieldNameEntity> lostOrderField;

    /**
     * Gets phone-entry and invalid-row events. It may be null, and each call site checks for that.
     */
    public ValidationListener listener;

    /**
     * The number a row reports through getItemType selects both the layout registered here and the
     * branch taken in convert; types 9 and 16 share the checkbox layout, and type 16 is bound
     * read-only.
     */
    public ClueAddAdapter(List<FieldResp<FieldNameEntity>> data) {
        super(data);
        addItemType(1, R.layout.item_clue_add_text_double);
        addItemType(2, R.layout.item_clue_add_subnumber);
        addItemType(3, R.layout.item_clue_add_address_detial);
        addItemType(4, R.layout.item_clue_add_select);
        addItemType(5, R.layout.item_clue_add_select2);
        addItemType(6, R.layout.item_clue_add_voice);
        addItemType(7, R.layout.item_clue_add_time);
        addItemType(8, R.layout.item_clue_add_datetime);
        addItemType(9, R.layout.item_clue_add_checkbox);
        addItemType(10, R.layout.item_clue_add_location);
        addItemType(11, R.layout.item_clue_add_hint);
        addItemType(12, R.layout.item_clue_add_remarks);
        addItemType(13, R.layout.item_clue_add_photo);
        addItemType(14, R.layout.item_clue_add_text);
        addItemType(15, R.layout.item_clue_add_text_last_time);
        addItemType(16, R.layout.item_clue_add_checkbox);
        addItemType(17, R.layout.item_clue_add_address);
        addItemType(18, R.layout.item_has_jindi);
        addItemType(19, R.layout.item_add_spitting_rate);
        addItemType(20, R.layout.item_add_renovation_rate);
    }

    // Static entry points used by the adapter's callback classes.
    public static Context contextOf(ClueAddAdapter adapter) {
        // Gives callback classes outside the adapter the context that the base adapter holds, for
        // building popups and observers.
        return adapter.mContext;
    }

    public static void openFieldSelect(ClueAddAdapter adapter, TextView view, int pos, List list) {
        adapter.showFieldSelectPopup(view, pos, list);
    }

    /**
     * The list is passed through untyped; showPicker reads its elements as ProvinceEntity.
     */
    public static void openAreaPicker(ClueAddAdapter adapter, List list, int pos) {
        adapter.showPicker(list, pos);
    }

    @Override
    public void setNewData(@Nullable List<FieldResp<FieldNameEntity>> data) {
        // Becomes false as soon as any userAddressType row holds value id "2".
        boolean canResponse = true;
        if (data != null) {
            for (FieldResp<FieldNameEntity> item : data) {
                if ("userAddressType".equals(item.getFieldId())) {
                    if ("2".equals(item.getFieldValueId())) {
                        canResponse = false;
                    }
                } else if ("villageId".equals(item.getFieldId())) {
                    villageField = item;
                }

                // hasFirstValue marks whether the row started out filled: for types 9 and 18 only
                // a value id of "1" counts, and for every other type any non-empty value id
                // counts. buildSubmitParams scores only changes against this flag.
                if (item.getItemType() == 9 || item.getItemType() == 18) {
                    item.setHasFirstValue("1".equals(item.getFieldValueId()));
                } else {
                    item.setHasFirstValue(!StringUtils.isEmpty(item.getFieldValueId()));
                }
            }

            // The removal waits until the loop ends, because removing from the list inside the
            // for-each loop would make its iterator throw ConcurrentModificationException.
            if (!canResponse) {
                data.remove(villageField);
            }
        }
        super.setNewData(data);

    }

    @Override
    public void convert(BaseViewHolder holder, FieldResp<FieldNameEntity> item) {
        // Sizes are applied to a fixed set of view ids on every bind, whatever the item type.
        TextViewUtils.setTextSizeByIds(holder.itemView, 18, R.id.title);
        TextViewUtils.setTextSizeByIds(holder.itemView, 16, R.id.id_add_clue_name, R.id.id_add_clue_code, R.id.value,
                R.id.village_info, R.id.clue_add_text_red_add, R.id.remarks, R.id.tv_code_newaddress,
                R.id.et_code_customServiceId, R.id.et_code_customServiceName);

        TextViewUtils.setTextSizeByIds(holder.itemView, 14, R.id.hint);
        switch (item.getItemType()) {
            case 1:
            case 2:
                // The title gets a "*" prefix only when isMust is exactly "1"; otherwise it gets
                // two \r characters. Every branch below builds its title the same way.
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname());

                // addOnClickListener routes the code button through the base adapter's child-click
                // callback, so the hosting screen handles that tap rather than this adapter.
                holder.setText(R.id.id_add_clue_name, item.getFieldValue()).addOnClickListener(R.id.id_add_clue_code);
                EditText editText = holder.getView(R.id.id_add_clue_name);
                editText.setHint("请输入");
                // Only the customerPhone row varies by mode; every other text row ends up in the
                // else branch with a plain edit watcher.
                if ("customerPhone".equals(item.getFieldId())) {
                    if (mode == 1) {
                        // In mode 1 the code button follows the row's enabled flag; in every other
                        // case it is hidden.
                        holder.getView(R.id.id_add_clue_code).setVisibility(item.isEnabled() ? View.VISIBLE : View.GONE);
                        // Mode 1 binds ItemTextWatcher instead of ItemEditWatcher; both take the
                        // holder, so the watcher can look up the row's position itself.
                        bindValueWatcher(editText, holder, item);
                        bindFocusValidation(editText);
                    } else if (mode == 3) {
                        holder.getView(R.id.id_add_clue_code).setVisibility(View.GONE);
                        bindTextWatcher(editText, holder);
                        bindFocusValidation(editText);
                    } else {
                        holder.getView(R.id.id_add_clue_code).setVisibility(View.GONE);
                        bindTextWatcher(editText, holder);
                    }
                } else {
                    holder.getView(R.id.id_add_clue_code).setVisibility(View.GONE);
                    bindTextWatcher(editText, holder);
                    // The focus listener is cleared because a recycled EditText may have been
                    // bound to the phone row before and still hold its focus check, which would
                    // then run for an unrelated field.
                    editText.setOnFocusChangeListener(null);
                }

                break;
            case 3:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname())
                        .setText(R.id.id_add_clue_name, item.getFieldValue());
                EditText address = holder.getView(R.id.id_add_clue_name);
                // The row's own hint text is used when it has one; otherwise the default hint is
                // shown.
                address.setHint(StringUtils.isEmpty(item.getHintText()) ? "请输入" : item.getHintText());
                bindTextWatcher(address, holder);
                break;
            case 4:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname()).setText(R.id.value, StringUtils.isEmpty(item.getFieldValue()) ? "" : item.getFieldValue());
                TextView etCode = holder.getView(R.id.value);
                // These three field ids fetch their options from the server through
                // fetchFieldOptions; every other select row uses the attribute list already
                // attached to the row, through showBottomSelect.
                if ("decorateProgres".equals(item.getFieldId()) || "lostOrderReason".equals(item.getFieldId()) || "reviewStatus".equals(item.getFieldId())) {
                    etCode.setOnClickListener(v -> {
                        VdsAgent.lambdaOnClick(v);
                        fetchFieldOptions(etCode, holder.getLayoutPosition());
                    });
                    etCode.setHint("请选择");

                } else {
                    etCode.setOnClickListener(v -> {
                        VdsAgent.lambdaOnClick(v);
                        showBottomSelect(holder.getLayoutPosition());
                    });
                    etCode.setHint("请选择");
                }
                break;
            case 5:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname()).setText(R.id.value, StringUtils.isEmpty(item.getFieldValue()) ? "" : item.getFieldValue());
                TextView etCode2 = holder.getView(R.id.value);
                // Three ways to pick: intentionProduct opens the product popup, serviceAction
                // fetches options from the server, and any other field uses the bottom select
                // popup.
                if ("intentionProduct".equals(item.getFieldId())) {
                    etCode2.setOnClickListener(v -> {
                        VdsAgent.lambdaOnClick(v);
                        showProductSelect(holder.getLayoutPosition());
                    });
                    etCode2.setHint("请选择");
                } else if ("serviceAction".equals(item.getFieldId())) {
                    etCode2.setOnClickListener(v -> {
                        VdsAgent.lambdaOnClick(v);
                        fetchFieldOptions(etCode2, holder.getLayoutPosition());
                    });
                    etCode2.setHint("请选择");

                } else {
                    etCode2.setOnClickListener(v -> {
                        VdsAgent.lambdaOnClick(v);
                        showBottomSelect(holder.getLayoutPosition());
                    });
                    etCode2.setHint("请选择");
                }
                break;
            case 6:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname()).addOnClickListener(R.id.voice_iv, R.id.id_clue_add_play)
                        .setVisible(R.id.voice_iv, !StringUtils.isEmpty(item.getFieldValue()));
                if (!StringUtils.isEmpty(item.getFieldValue())) {
                    // A stored value is loaded into the play image with two voice icons passed as
                    // the loader's extra images; an empty row shows a fixed icon instead.
                    ImageLoader.load(mContext, item.getFieldValue(), R.mipmap.voice_play_4, R.mipmap.voice_play_1, (ImageView) holder.getView(R.id.id_clue_add_play));
                } else {
                    holder.setImageResource(R.id.id_clue_add_play, R.mipmap.my_yuyinzhanshi_hong);
                }
                break;
            case 7:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname()).setText(R.id.value, StringUtils.isEmpty(item.getFieldValue()) ? "" : item.getFieldValue());
                TextView etCode3 = holder.getView(R.id.value);

                etCode3.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // The date-only picker is opened for the position the holder has at tap time;
                    // the picker keeps that position until the user confirms.
                    showDatePicker(holder.getLayoutPosition());
                });
                etCode3.setHint("请选择");

                break;
            case 8:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname()).setText(R.id.value, StringUtils.isEmpty(item.getFieldValue()) ? "" : item.getFieldValue());
                TextView etCode4 = holder.getView(R.id.value);

                etCode4.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    showDateTimePicker(holder.getLayoutPosition());
                });
                etCode4.setHint("请选择");

                break;
            case 9:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname()).setOnCheckedChangeListener(R.id.value, null)
                        .setChecked(R.id.value, StringUtils.isEmpty(item.getFieldValue()) ? false : ("1".equals(item.getFieldValue())));

                holder.setOnCheckedChangeListener(R.id.value, (buttonView, isChecked) -> {
                    VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
                    // A checked box stores "1" and an unchecked one stores "0", in both the shown
                    // value and the submitted id.
                    getItem(holder.getLayoutPosition()).setFieldValue(isChecked ? "1" : "0");
                    getItem(holder.getLayoutPosition()).setFieldValueId(isChecked ? "1" : "0");
                    if ("whetherPreference".equals(item.getFieldId())) {//特惠
                        // For whetherPreference, checking inserts the note row directly below and
                        // unchecking removes whatever row is directly below.
                        togglePreferenceNote(holder.getLayoutPosition(), isChecked);
                    }
                });
                break;
            case 10:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname()).setText(R.id.village_info, item.getFieldValue())
                        .setEnabled(R.id.village_info, item.isEnabled());
                TextView etCode5 = holder.getView(R.id.village_info);
                etCode5.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // A tap first fetches the province tree from the server; the picker opens only
                    // after the response arrives.
                    findThreeLevelLink(holder.getLayoutPosition());
                });
                etCode5.setHint("请选择");
                break;
            case 11:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname())
                        .setText(R.id.clue_add_text_red_add, item.getFieldValue()).addOnClickListener(R.id.clue_add_text_red_add);

                TextView code = holder.getView(R.id.clue_add_text_red_add);

                code.setHint("请选择");
                break;
            case 12:
                holder.setText(R.id.remarks, item.getFieldValue());
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname()).setEnabled(R.id.remarks, item.isEnabled());

                EditText etCode6 = holder.getView(R.id.remarks);

                bindTextWatcher(etCode6, holder);
                break;
            case 13:
                BGASortableNinePhotoLayout mPhotosSnpl = holder.getView(R.id.snpl_moment_add_photos);
                // A maximum of zero means not set and falls back to 9 photos.
                mPhotosSnpl.setMaxItemCount(item.getMaxImageChoose() == 0 ? 9 : item.getMaxImageChoose());
                // The tag carries the row position, so the shared delegate can tell which photo
                // row raised an event.
                mPhotosSnpl.setTag(holder.getLayoutPosition());
                if (photoDelegate != null) {
                    mPhotosSnpl.setDelegate(photoDelegate);
                }

                if (!StringUtils.isEmpty(item.getFieldValue())) {
                    String[] arr = item.getFieldValue().split(",");
                    // The length check matters for values made only of commas: ",".split(",")
                    // returns an empty array, because Java drops trailing empty strings.
                    if (arr.length > 0) {
                        ArrayList<String> list = new ArrayList<>(Arrays.asList(arr));
                        mPhotosSnpl.setData(list);
                    }
                }
                break;
            case 14:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname()).setText(R.id.value, item.getFieldValue());
                // A withSingleOldUserId row that holds an id is shown as a link; whether tapping
                // it loads the user's details or only shows a toast depends on the menu flag read
                // at bind time.
                if ("withSingleOldUserId".equals(item.getFieldId()) && !StringUtils.isEmpty(item.getFieldValueId())) {
                    if (SpHelper.getMenu().isTools_diff_industries()) {
                        holder.getView(R.id.value).setOnClickListener(v -> {
                            VdsAgent.lambdaOnClick(v);
                            queryOldUserInfo(item.getFieldValueId());
                        });
                    } else {
                        holder.getView(R.id.value).setOnClickListener(v -> {
                            VdsAgent.lambdaOnClick(v);
                            ToastUtils.showShort("异业三工权限:你没有异业三工权限,无法查看,请联系中台管理员调整角色");
                        });
                    }
                    holder.setTextColor(R.id.value, ContextCompat.getColor(mContext, R.color.colorPhone));
                } else {
                    // Other rows clear the listener and reset the colour, so a recycled view stops
                    // acting as a link.
                    holder.getView(R.id.value).setOnClickListener(null);
                    holder.setTextColor(R.id.value, ContextCompat.getColor(mContext, R.color.normal_text_color));
                }
                break;
            case 15:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname()).setText(R.id.value, item.getFieldValue());
                break;
            case 16:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname())
                        .setChecked(R.id.value, StringUtils.isEmpty(item.getFieldValue()) ? false : ("1".equals(item.getFieldValue())))
                        .setEnabled(R.id.value, false);
                break;
            case 17:
                holder.addOnClickListener(R.id.tv_code_newaddress)
                        .setText(R.id.title, StringUtils.isEmpty(item.getFieldValue()) ? "暂无地址" : item.getFieldValue());

                TextView add = holder.getView(R.id.tv_code_newaddress);
                ImageView code_add_img = holder.getView(R.id.code_add_img);
                // Any spin left on a recycled icon is stopped; a new one starts only when the user
                // taps or when the permission check below starts it.
                code_add_img.clearAnimation();
                add.setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    checkLocationPermission(code_add_img);
                });
                code_add_img.setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    checkLocationPermission(code_add_img);
                });
                // While the row has no value id, each bind starts a location request; once
                // onLocationChanged fills the id, rebinding no longer does.
                if (StringUtils.isEmpty(item.getFieldValueId())) {
                    locateIfPermitted();
                }
                break;
            case 18:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname())
                        .setImageResource(R.id.check, (StringUtils.isEmpty(item.getFieldValue()) || !"1".equals(item.getFieldValue())) ? R.mipmap.checkbox2 : R.mipmap.checkbox);
                // The toggle only reacts when the row started unchecked, so a value that came from
                // the server cannot be changed here.
                holder.getView(R.id.check).setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    if (!item.isHasFirstValue()) {
                        if ("1".equals(item.getFieldValue())) {
                            item.setFieldValue("0");
                            item.setFieldValueId("0");
                            // Turning off assumes the lost-order row sits directly below this one
                            // and removes whatever occupies that position.
                            getData().remove(holder.getLayoutPosition() + 1);
                            notifyItemRemoved(holder.getLayoutPosition() + 1);
                        } else {
                            item.setFieldValue("1");
                            item.setFieldValueId("1");
                            // The first time the box is turned on the lost-order row is built;
                            // later times the stored row object is inserted again.
                            if (lostOrderField == null) {
                                addLostOrderField(holder.getLayoutPosition());
                            } else {
                                addData(holder.getLayoutPosition() + 1, lostOrderField);
                            }
                        }
                        notifyItemChanged(holder.getLayoutPosition());
                    }
                });
                break;
            case 19:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname()).setText(R.id.et_code_customServiceId, StringUtils.isEmpty(item.getFieldValue()) ? "" : item.getFieldValue())
                        .addOnClickListener(R.id.et_code_customServiceId);
                TextView etCode7 = holder.getView(R.id.et_code_customServiceId);

                etCode7.setHint("请选择");
                break;
            case 20:
                holder.setText(R.id.title, (StringUtils.isEmpty(item.getIsMust()) || !"1".equals(item.getIsMust()) ? "\r\r" : "*")
                        + item.getFieldNickname()).setText(R.id.et_code_customServiceName, StringUtils.isEmpty(item.getFieldValue()) ? "" : item.getFieldValue())
                        .addOnClickListener(R.id.et_code_customServiceName);
                TextView etCode8 = holder.getView(R.id.et_code_customServiceName);

                etCode8.setHint("请选择");
                break;
        }
    }

    /**
     * The view's tag holds the watcher attached last, so rebinding swaps it out rather than
     * stacking watchers; without the removal, a recycled EditText would go on updating every row
     * it had shown before. bindTextWatcher uses the same tag, so moving between the two kinds also
     * replaces the old one.
     */
    public final void bindValueWatcher(EditText editText, BaseViewHolder holder, FieldResp<FieldNameEntity> item) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        ItemTextWatcher mTextWatcher = new ItemTextWatcher(this, holder);
        editText.addTextChangedListener(mTextWatcher);
        editText.setTag(mTextWatcher);
    }

    public final void bindTextWatcher(EditText editText, BaseViewHolder holder) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // Same swap as bindValueWatcher, but attaches ItemEditWatcher.
        ItemEditWatcher mTextWatcher = new ItemEditWatcher(this, holder);
        editText.addTextChangedListener(mTextWatcher);
        editText.setTag(mTextWatcher);
    }

    /**
     * Runs when the field loses focus and notifies the listener only if the text is all digits, or
     * starts with a letter or underscore followed by 5 to 19 letters, digits, underscores or
     * hyphens (6 to 20 characters in total). For example "12345" passes as digits, while "a_1"
     * fails both patterns because it is only 3 characters long.
     */
    public final void bindFocusValidation(EditText editText) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                boolean digitOk = RegexUtils.isMatch("^\\d{1,}$", editText.getText().toString());
                boolean accountOk = RegexUtils.isMatch("^[_a-zA-Z][a-zA-Z0-9_-]{5,19}$", editText.getText().toString());
                if (digitOk || accountOk) {
                    if (listener != null) {
                        listener.onPhoneEntered(editText.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Starts a location request, then spins the icon around its own centre at one turn per 1000 ms
     * with no end; onStatusUpdate or the next bind stops the spin.
     */
    public final void startRotateAnimation(View code_add_img) {
        requestLocation();
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(false);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        code_add_img.startAnimation(rotateAnimation);
    }

    public final void showDateTimePicker(int pos) {
        // The picker opens on the current time and is limited to 1 January 1970 through 31
        // December 2050; Calendar months count from zero, so 0 and 11 are January and December.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(1970, 0, 1);
        endDate.set(2050, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            // The picked moment is formatted to minute precision and stored as both id and text;
            // the setType flags below show year to minute and hide seconds to match.
            getItem(pos).setFieldValueId(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)));
            getItem(pos).setFieldValue(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)));
            notifyItemChanged(pos);
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleText("")
                .setSubmitColor(0xff33cccc)
                .setCancelColor(0xff999999)
                .setTitleBgColor(0xffffffff)
                .setBgColor(0xffffffff)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    public final void showDatePicker(int pos) {
        // Same range as showDateTimePicker but date only. For a birthday row it also fills the
        // first cluesAge row: "1992-05-01" gives substring(2, 3) = "9", so the age text is "90后",
        // and the attribute with that exact value is selected.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(1970, 0, 1);
        endDate.set(2050, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            FieldResp<FieldNameEntity> item = getItem(pos);
            // The stored position may no longer hold a row by the time the user confirms, so a
            // null item ends the callback.
            if (item == null) {
                return;
            }
            String strDate = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
            item.setFieldValueId(strDate);
            item.setFieldValue(strDate);
            notifyItemChanged(pos);

            // The birthday row is already updated before this point, so the early return on an
            // empty attribute list below only skips the age update.
            if ("birthday".equals(item.getFieldId())) {
                List<FieldResp<FieldNameEntity>> data = getData();
                for (int i = 0; i < data.size(); i++) {
                    FieldResp<FieldNameEntity> resp = data.get(i);
                    if ("cluesAge".equals(resp.getFieldId())) {
                        // Only years written with at least four characters are used, since the
                        // character at index 2 is taken as the decade.
                        if (strDate.length() > 3) {
                            String age = strDate.substring(2, 3) + "0后";
                            List<FieldNameEntity> list = resp.getAttributeDtoList();
                            if (list == null || list.size() <= 0) {
                                return;
                            }
                            Iterator<FieldNameEntity> iterator = list.iterator();
                            // The age row is cleared first, so a decade with no matching attribute
                            // leaves it empty rather than keeping a stale age.
                            resp.setFieldValueId("");
                            resp.setFieldValue("");
                            while (iterator.hasNext()) {
                                FieldNameEntity next = iterator.next();
                                if (age.equals(next.getAttributeValue())) {
                                    resp.setFieldValueId(next.getAttributeId());
                                    resp.setFieldValue(next.getAttributeValue());
                                    // A matched age also has its fieldType set to "14".
                                    resp.setFieldType(String.valueOf(14));
                                    break;
                                }
                            }
                            notifyItemChanged(i);
                        }
                        // Only the first cluesAge row is handled; the loop stops there whether or
                        // not a match was found.
                        break;
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleText("")
                .setSubmitColor(0xff33cccc)
                .setCancelColor(0xff999999)
                .setTitleBgColor(0xffffffff)
                .setBgColor(0xffffffff)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    public final void showBottomSelect(int pos) {
        // Rows with no attribute list get a toast instead of a popup. The current value id is
        // passed to the popup along with the row and position, and the listener is set on the
        // instance that show returns.
        FieldResp<FieldNameEntity> item = getItem(pos);
        if (item == null || item.getAttributeDtoList() == null || item.getAttributeDtoList().size() == 0) {
            ToastUtils.showShort("暂无选择");
            return;
        }

        XPopup.Builder builder = new XPopup.Builder(mContext);
        BasePopupView popup = new BottomSelectPopupView(mContext, item
                , pos, item.getFieldValueId());
        builder.asCustom(popup);
        ((BottomSelectPopupView) popup.show()).setListener(ClueAddAdapter.this);
    }

    /**
     * Opens the first-level choice popup (level 1) and stores it in the value view's tag, so
     * onFieldClicked and onFieldMoreClicked can find and dismiss it once a choice is made further
     * down.
     */
    public final void showFieldSelectPopup(TextView etCode, int pos, List<FieldNameEntity> fields) {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        BasePopupView popup = new FieldSelectPopupView(mContext, fields, getItem(pos).getFieldId(),
                getItem(pos).getFieldNickname(), 1, pos);
        builder.asCustom(popup);
        ((FieldSelectPopupView) popup).setListener(ClueAddAdapter.this);
        ((FieldSelectPopupView) popup).show();

        etCode.setTag(popup);
    }

    /**
     * Fields without an id do nothing. Otherwise the server is asked for this field's options, and
     * AreaOptionsSubscriber gets the view and position so it can open the choice popup when the
     * response arrives.
     */
    public final void fetchFieldOptions(TextView value, int pos) {
        String id = getItem(pos).getFieldId();
        if (StringUtils.isEmpty(id)) {
            return;
        }
        ApiObserver observer =
                new ApiObserver<>(mContext, new AreaOptionsSubscriber(this, value, pos));
        CloudApi.instance().fetchFieldNames(observer, id);
    }

    @Override
    public void onFieldMoreClicked(String attributeId, String attributeValue, int pos) {
        if (!StringUtils.isEmpty(attributeId)) {
            getItem(pos).setFieldValue(attributeValue);
            getItem(pos).setFieldValueId(attributeId);
            notifyItemChanged(pos);
        }
        View view = getViewByPosition(pos, R.id.value);
        if (view != null && view.getTag() instanceof FieldSelectPopupView) {
            ((FieldSelectPopupView) view.getTag()).dismiss();
        }
    }

    @Override
    public void onNextMoreField(List<FieldNameEntity> list, String nickname, String fieldId, int pos) {

    }

    @Override
    public void onNextField(List<FieldNameEntity> list, String fieldId, String nickname, int pos) {
        BottomPopupView popup;
        if (nickname.contains("成交前-") || nickname.contains("成交后安装前-") || nickname.contains("安装后-")) {
            XPopup.Builder builder = new XPopup.Builder(mContext);
            BasePopupView popupView = new FieldMoreSelectPopupView(mContext, list, fieldId,
                    nickname, 2, pos);
            builder.asCustom(popupView);
            ((FieldMoreSelectPopupView) popupView).setListener(ClueAddAdapter.this);
            popup = (FieldMoreSelectPopupView) popupView;
        } else {
            XPopup.Builder builder = new XPopup.Builder(mContext);
            BasePopupView popupView = new FieldSelectPopupView(mContext, list, fieldId,
                    nickname, 2, pos);
            builder.asCustom(popupView);
            ((FieldSelectPopupView) popupView).setListener(ClueAddAdapter.this);
            popup = (FieldSelectPopupView) popupView;
        }

        popup.show();
    }

    @Override
    public void onFieldClicked(String attributeId, String attributeValue, int pos) {
        if (!StringUtils.isEmpty(attributeId)) {
            getItem(pos).setFieldValue(attributeValue);
            getItem(pos).setFieldValueId(attributeId);
            notifyItemChanged(pos);
        }
        View view = getViewByPosition(pos, R.id.value);
        if (view != null && view.getTag() instanceof FieldSelectPopupView) {
            ((FieldSelectPopupView) view.getTag()).dismiss();
        }
    }

    @Override
    public void onConfirmClicked(String attributeId, String attributeValue, int pos) {
        getItem(pos).setFieldValue(attributeValue);
        getItem(pos).setFieldValueId(attributeId);
        notifyItemChanged(pos);

        if ("userAddressType".equals(getItem(pos).getFieldId())) {
            if ("2".equals(attributeId)) {
                // The village row is removed only when indexOf finds it above position 0.
                int index = getData().indexOf(villageField);
                if (index > 0) {
                    getData().remove(villageField);
                    notifyItemRemoved(index);
                }
                for (int i = 0; i < getData().size(); i++) {
                    FieldResp<FieldNameEntity> item = getData().get(i);
                    if (String.valueOf(10).equals(item.getFieldType())) {
                        item.setEnabled(true);
                        notifyItemChanged(i);
                        break;
                    }
                }
            } else {
                if (villageField != null && !getData().contains(villageField)) {
                    // villageField stays null if setNewData never saw a "villageId" row, and then
                    // nothing is inserted here.
                    getData().add(pos + 1, villageField);
                    notifyItemInserted(pos + 1);
                }
            }

            // After any address-type choice, including picking the same value again, every row
            // whose fieldType is "10", "11" or "12" is cleared, because those values may belong to
            // the previous address type.
            for (int i = 0; i < getData().size(); i++) {
                if (getItem(i).getFieldType().equals("10") ||
                        getItem(i).getFieldType().equals("12") ||
                        getItem(i).getFieldType().equals("11")) {
                    getItem(i).setFieldValue("");
                    getItem(i).setFieldValueId("");

                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Returns the index of the first type-17 (address) row, or -1. Callers test >= 0.
     */
    public final int indexOfAddressField() {
        List<FieldResp<FieldNameEntity>> data = getData();
        for (int i = 0; i < data.size(); i++) {
            FieldResp<FieldNameEntity> item = data.get(i);
            if (String.valueOf(17).equals(item.getFieldType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With permission already granted the spin and the request start at once; otherwise they start
     * from the grant callback of the permission request.
     */
    public final void checkLocationPermission(View view) {
        if (PermissionUtils.isGranted(new String[]{"LOCATION"})) {
            startRotateAnimation(view);
        } else {
            Permissions.requestLocation(() -> {
                startRotateAnimation(view);
            });
        }
    }

    @Instrumented
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        VdsAgent.onLocationChanged(this, tencentLocation, error, reason);
        if (error == TencentLocation.ERROR_OK) {
            int i = indexOfAddressField();
            if (i >= 0) {
                getItem(i).setFieldValue(tencentLocation.getAddress());
                getItem(i).setFieldValueId(tencentLocation.getAddress());
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        if (name.equals("gps")) {
            if (status == 0) {
                int i = indexOfAddressField();
                if (i >= 0) {
                    View view = getViewByPosition(i, R.id.code_add_img);
                    if (view != null) {
                        view.clearAnimation();
                    }
                    if (StringUtils.isEmpty(getItem(i).getFieldValueId())) {
                        showLocationHint();
                        locationManager.removeUpdates(this);
                    }
                }
            }
        }
    }

    /**
     * Does nothing once the manager is null; clearing it makes the next requestLocation fetch the
     * manager again.
     */
    public void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

    /**
     * The popup's button opens the system location settings, and a toast is shown if starting that
     * screen throws.
     */
    public final void showLocationHint() {
        if (locationHintPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(mContext);

            BasePopupView popup = new CenterHintPopupView(mContext, "无法获取您的位置信息\n请尝试开启定位",
                    "开启定位", () -> {
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort("无法找到您的定位设置\n请尝试手动开启");
                }

            }, null, null);
            builder.asCustom(popup);
            locationHintPopup = (CenterHintPopupView) popup;
        }

        // Shown only when the popup is dismissed or being dismissed, so repeated status events do
        // not show it again while it is open.
        if (locationHintPopup.popupStatus.equals(PopupStatus.Dismiss) || locationHintPopup.popupStatus.equals(PopupStatus.Dismissing)) {
            locationHintPopup.show();
        }
    }

    /**
     * Like checkLocationPermission but without the spinning icon; used by convert for the
     * automatic request.
     */
    public final void locateIfPermitted() {
        if (PermissionUtils.isGranted(new String[]{"LOCATION"})) {
            requestLocation();
        } else {
            Permissions.requestLocation(this::requestLocation);
        }
    }

    /**
     * Asks for updates every 5000 ms with GPS allowed. Callbacks are delivered on the main looper,
     * so onLocationChanged can call notifyItemChanged directly.
     */
    public final void requestLocation() {
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(mContext);
        }
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(5 * 1000)
                .setAllowGPS(true)
                .setRequestLevel(1);
        locationManager.requestLocationUpdates(request, this, Looper.getMainLooper());
    }

    /**
     * The listener is set on the instance that show returns; the popup receives only the row
     * position.
     */
    public final void showProductSelect(int pos) {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        BasePopupView popup = new ProductSelectPopupView(mContext, pos);
        builder.asCustom(popup);
        ((ProductSelectPopupView) popup.show()).setListener(ClueAddAdapter.this);
    }

    @Override
    public void onProductSelected(String attributeValue, int pos) {
        getItem(pos).setFieldValue(attributeValue);
        getItem(pos).setFieldValueId(attributeValue);
        notifyItemChanged(pos);
    }

    public void setListener(ValidationListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    /**
     * The province tree is fetched from the server; ProvinceSubscriber keeps the row position so
     * the picker can open for that row when the data arrives.
     */
    public final void findThreeLevelLink(int pos) {
        ApiObserver observer =
                new ApiObserver<>(mContext, new ProvinceSubscriber(this, pos));
        CloudApi.instance().fetchProvinces(observer);
    }

    /**
     * Looks up the old user's details on the server by id; OldUserDetailSubscriber keeps the id
     * for handling the response.
     */
    public final void queryOldUserInfo(String userId) {
        ApiObserver observer = new ApiObserver<>(mContext, new OldUserDetailSubscriber(this, userId));
        CloudApi.instance().findDecorateJurisdictionById(observer, userId);
    }

    /**
     * Builds three lists kept in step by index: provinces, the cities of each province, and the
     * counties of each city. It then works out the first selection from the stored codes and opens
     * the picker. A code with no match leaves that level at index 0.
     */
    public final void showPicker(List<ProvinceEntity> provinceList, int pos) {
        //条件选择器
        OptionsPickerView pvOptions;

        //选项1
        List<AreaEntity> mProvinceItems = new ArrayList<>();//省

        //选项2
        List<List<AreaEntity>> mCityList = new ArrayList<>();//城市
        List<List<List<AreaEntity>>> mVillageList = new ArrayList<>();

        for (int i = 0; i < provinceList.size(); i++) {//遍历省份
            AreaEntity provinceItem = new AreaEntity(provinceList.get(i));
            mProvinceItems.add(provinceItem);

            List<AreaEntity> cityItems = new ArrayList<>(); //该省份的所有城市列表(第二级)
            List<List<AreaEntity>> villageList_AA = new ArrayList<>();

            List<CityEntity> citys = provinceList.get(i).getSubcollection();
            for (int c = 0; c < citys.size(); c++) {//遍历该省份的所有城市

                cityItems.add(new AreaEntity(citys.get(c)));//添加城市

                List<AreaEntity> cityItems_BB = citys.get(c).getSubcollection();
                // The county list is copied, so the picker's nested lists do not share the city
                // entity's own list.
                List<AreaEntity> villageList_BB = new ArrayList(cityItems_BB);

                villageList_AA.add(villageList_BB);
            }
            mCityList.add(cityItems);//该省的城市列表（第二级）
            mVillageList.add(villageList_AA);//该省的所有市区（第三级）
        }

        int provincePos = 0;
        int cityPos = 0;
        int villagePos = 0;
        // The user's store codes are used only when no province code is set; in that case all
        // three codes are replaced, including a city or county code set earlier.
        if (StringUtils.isEmpty(provinceCode) && SpHelper.getUserInfo() != null) {
            provinceCode = SpHelper.getUserInfo().getStoreProvicenId();
            cityCode = SpHelper.getUserInfo().getStoreCityId();
            countyCode = SpHelper.getUserInfo().getStoreCountyId();
        }
        // Null or empty codes become "", so the equals calls below can run on them.
        if (StringUtils.isEmpty(provinceCode)) {
            provinceCode = "";
        }
        if (StringUtils.isEmpty(cityCode)) {
            cityCode = "";
        }
        if (StringUtils.isEmpty(countyCode)) {
            countyCode = "";
        }
        if (!StringUtils.isEmpty(provinceCode)) {

            for (int i = 0; i < mProvinceItems.size(); i++) {//遍历省份
                if (provinceCode.equals(mProvinceItems.get(i).getAreaCode())) {
                    provincePos = i;
                    break;
                }
            }
            // The city and county searches run inside the province found above, or inside index 0
            // when the province code had no match.
            for (int i = 0; i < mCityList.get(provincePos).size(); i++) {//遍历市
                if (cityCode.equals(mCityList.get(provincePos).get(i).getAreaCode())) {
                    cityPos = i;
                    break;
                }
            }
            for (int i = 0; i < mVillageList.get(provincePos).get(cityPos).size(); i++) {//遍历县
                if (countyCode.equals(mVillageList.get(provincePos).get(cityPos).get(i).getAreaCode())) {
                    villagePos = i;
                    break;
                }
            }
        }

        // The listener receives the same three lists and the row position, so the indices the user
        // picks can be turned back into area entities.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OptionPickListener(this, mProvinceItems, mCityList, mVillageList, pos));
        pvOptions = builder.setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleText("")
                .setSubmitColor(0xff33cccc)
                .setCancelColor(0xff999999)
                .setTitleBgColor(0xffffffff)
                .setBgColor(0xffffffff)
                .setSelectOptions(provincePos, cityPos, villagePos)
                .build();
        pvOptions.setPicker(mProvinceItems, mCityList, mVillageList);
        pvOptions.show();
    }

    /**
     * Stores the picked codes so the next picker opens on them. The row's id becomes the county
     * code and its text joins the three names with no separator; for example names "A", "B" and
     * "C" give "ABC".
     */
    public void onAreaSelected(List<AreaEntity> provinceList, List<List<AreaEntity>> cityList, List<List<List<AreaEntity>>> areaList, int pos, int provincePos, int cityPos, int villagePos, View v) {
        provinceCode = provinceList.get(provincePos).getAreaCode();
        cityCode = cityList.get(provincePos).get(cityPos).getAreaCode();
        countyCode = areaList.get(provincePos).get(cityPos).get(villagePos).getAreaCode();

        getItem(pos).setFieldValueId(areaList.get(provincePos).get(cityPos).get(villagePos).getAreaCode());
        getItem(pos).setFieldValue(provinceList.get(provincePos).getAreaName()
                + cityList.get(provincePos).get(cityPos).getAreaName()
                + areaList.get(provincePos).get(cityPos).get(villagePos).getAreaName());
        notifyItemChanged(pos);
    }

    /**
     * Builds a required row with fieldType "4" and id lostOrderReason and inserts it below the
     * toggle. That id is one of those that fetch their options from the server in convert, and
     * buildSubmitParams sends it under its own pair of keys.
     */
    public final void addLostOrderField(int pos) {
        lostOrderField = new FieldResp<>();
        lostOrderField.setFieldId("lostOrderReason");
        lostOrderField.setFieldNickname("丢单原因");
        lostOrderField.setIsMust("1");
        lostOrderField.setFieldType(String.valueOf(4));

        addData(pos + 1, lostOrderField);
    }

    public final void togglePreferenceNote(int pos, boolean display) {
        if (preferenceField == null) {
            preferenceField = new FieldResp<>();
            preferenceField.setFieldId("preferenceNote");
            preferenceField.setFieldNickname("特惠备注");
            preferenceField.setIsMust("0");
            // The trailing comment lists what each fieldType number stands for.
            preferenceField.setFieldType(String.valueOf(1));//1.文本 2.电话 3.详细地址 4.选择 5.多级联动 6.语音 7.日期 8.时间 9.单选 10.中级联动 11.入口 12.长文本 13.图片
        }

        // Inserting puts the note directly below the checkbox; hiding removes whatever row is at
        // that position.
        if (display) {
            addData(pos + 1, preferenceField);
        } else {
            getData().remove(pos + 1);
            notifyItemRemoved(pos + 1);
        }
    }

    /**
     * Maps each fieldId to its shown text rather than its id. If two rows share a fieldId, the
     * later row wins, and a row with a null id ends up under a null key, which HashMap allows.
     */
    public Map<String, String> collectValues() {
        Map<String, String> params = new HashMap<>();
        for (int j = 0; j < getData().size(); j++) {
            FieldResp<FieldNameEntity> item = getItem(j);
            params.put(item.getFieldId(), item.getFieldValue());
        }

        return params;
    }

    /**
     * Returns null at the first row that fails a check, after showing a toast and passing that
     * row's position to onInvalidItem. The checks are: a required row with an empty id, an id
     * containing emoji, and a customerPhone that is neither all digits nor matches the account
     * pattern. Otherwise each fieldId maps to its value id.
     */
    public Map<String, String> buildSubmitParams() {
        Map<String, String> map = new HashMap<>();
        int score = 0;
        for (int j = 0; j < getData().size(); j++) {
            FieldResp item = getItem(j);

            if ("1".equals(item.getIsMust())) {
                if (StringUtils.isEmpty(item.getFieldValueId())) {
                    ToastUtils.showShort(item.getFieldNickname() + "不能为空，请重新输入");
                    if (listener != null) {
                        listener.onInvalidItem(j);
                    }
                    return null;
                }
            }
            if (!StringUtils.isEmpty(item.getFieldValueId())) {
                if (EmojiUtils.containsEmoji(item.getFieldValueId())) {
                    ToastUtils.showShort("不支持表情符号，请去除后再输入");
                    if (listener != null) {
                        listener.onInvalidItem(j);
                    }
                    return null;
                }
            }
            // An empty phone passes here; only a non-empty one is checked against the same two
            // patterns as bindFocusValidation.
            if ("customerPhone".equals(item.getFieldId())) {
                String phone = item.getFieldValueId();
                if (!StringUtils.isEmpty(phone)) {
                    boolean digitOk = RegexUtils.isMatch("^\\d{1,}$", phone);
                    boolean accountOk = RegexUtils.isMatch("^[_a-zA-Z][a-zA-Z0-9_-]{5,19}$", phone);
                    if (!digitOk && !accountOk) {
                        ToastUtils.showShort("手机号或微信号格式错误，请重新输入");
                        if (listener != null) {
                            listener.onInvalidItem(j);
                        }
                        return null;
                    }
                }
            }

            // The lost-order row is sent under lostOrderCode and lostOrderValue, with its text
            // included, instead of under its own fieldId.
            if ("lostOrderReason".equals(item.getFieldId())) {
                map.put("lostOrderCode", item.getFieldValueId());
                map.put("lostOrderValue", item.getFieldValue());
            } else {
                map.put(item.getFieldId(), item.getFieldValueId());
            }

            // The score changes only when a field loses or gains the value it was loaded with.
            if (item.getItemType() == 9 || item.getItemType() == 18) {
                if (item.isHasFirstValue() && "0".equals(item.getFieldValueId())) {
                    score -= item.getScore();
                } else if (!item.isHasFirstValue() && "1".equals(item.getFieldValueId())) {
                    score += item.getScore();
                }
            } else {
                if (item.isHasFirstValue() && StringUtils.isEmpty(item.getFieldValueId())) {
                    score -= item.getScore();
                } else if (!item.isHasFirstValue() && !StringUtils.isEmpty(item.getFieldValueId())) {
                    score += item.getScore();
                }
            }
        }
        map.put("totalScore", score + "");
        return map;
    }

    /**
     * onPhoneEntered is called from the focus check with the text that passed; onInvalidItem gets
     * the adapter position of the row that failed buildSubmitParams.
     */
    public interface ValidationListener {
        void onPhoneEntered(String phone);

        void onInvalidItem(int input);
    }

    /**
     * Typed form of openFieldSelect; both end in showFieldSelectPopup.
     */
    public static void showFieldSelectFor(ClueAddAdapter adapter, TextView view, int pos, List<FieldNameEntity> list) {
        adapter.showFieldSelectPopup(view, pos, list);
    }

    /**
     * Typed form of openAreaPicker; both end in showPicker.
     */
    public static void showPickerFor(ClueAddAdapter adapter, List<ProvinceEntity> list, int pos) {
        adapter.showPicker(list, pos);
    }

    /**
     * Writes the same field as setListener, so whichever of the two is called last wins.
     */
    public void setValidationListener(ValidationListener listener) {
        this.listener = listener;
    }

    public void setPhotoDelegate(BGASortableNinePhotoLayout.Delegate delegate) {
        photoDelegate = delegate;
    }
}
