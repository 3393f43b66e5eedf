/*
 * Renders a list of filter fields in one of three ways, chosen by each item's field id: a date
 * pair with a clear button, a province/city/district row with a clear button, or a plain toggle
 * chip. Tapping the area row fetches the province tree from CloudApi and caches it as JSON through
 * SpHelper. It then builds three index-aligned option lists and opens an OptionsPickerView preset
 * to the current selection. The picker's OptionsSelectListener receives this adapter, the same
 * lists and the row position, and onAreaPicked takes picked indices into those lists. The three
 * public id fields carry the last area choice from one picker opening to the next.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.model.resp.CityEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.network.DefaultResultCallback;
import app.image.TextViewUtils;
import shared.app.core.ui.picker.OptionsSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterItemAdapter extends BaseQuickAdapter<FieldNameEntity, BaseViewHolder> {

    /**
     * These fields persist between picker openings: showPicker reads them to preset the wheels,
     * and onAreaPicked overwrites them. They are public, so outside code can seed or read them.
     * showPicker turns null values into "".
     */
    public String mProvinceId;
    public String mCityId;
    public String mAreaId;

    /**
     * Takes the layout id from the caller; the views the binding code looks up by id must exist in
     * that layout.
     */
    public FilterItemAdapter(int layoutResId, @Nullable List<FieldNameEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Fetches the whole province tree on every tap of the area row. Only when onNext fires does it
     * store the list as JSON and open the picker for the tapped position, so a failed request
     * opens nothing.
     */
    private void findThreeLevelLink(int layoutPosition) {
        ApiObserver<List<ProvinceEntity>> observer = new ApiObserver<>(mContext, new DefaultResultCallback<List<ProvinceEntity>>() {
            @Override
            public void onNext(List<ProvinceEntity> result) {
                String ret = GsonUtils.toJson(result);
                SpHelper.setAddressJson(ret);
                showPicker(result, layoutPosition);
            }
        });
        CloudApi.instance().fetchProvinces(observer);
    }

    /**
     * Flattens the province → city → district tree into the parallel shape the picker needs.
     * options2Items.get(p) holds the cities of province p, and options3Items.get(p).get(c) holds
     * the districts of city c in province p. Example: two provinces with 3 and 1 cities give
     * options1Items size 2, options2Items sizes [3, 1] and options3Items outer sizes [3, 1].
     */
    private void showPicker(List<ProvinceEntity> result, int layoutPosition) {
        List<AreaEntity> options1Items = new ArrayList<>();
        List<List<AreaEntity>> options2Items = new ArrayList<>();
        List<List<List<AreaEntity>>> options3Items = new ArrayList<>();
        for (ProvinceEntity entity : result) {
            options1Items.add(new AreaEntity(entity));
            List<AreaEntity> provinceCities = new ArrayList<>();
            List<List<AreaEntity>> provinceDistricts = new ArrayList<>();
            for (CityEntity city : entity.getSubcollection()) {
                AreaEntity cityArea = new AreaEntity(city);
                provinceCities.add(cityArea);
                // Districts are copied from the city's subcollection as they are, while provinces
                // and cities are each wrapped in a new AreaEntity.
                List<AreaEntity> cityDistricts = new ArrayList<>(city.getSubcollection());
                provinceDistricts.add(cityDistricts);
            }
            options3Items.add(provinceDistricts);
            options2Items.add(provinceCities);
        }
        //未选择时默认定位到用户门店所在地区
        if (StringUtils.isEmpty(mProvinceId) && SpHelper.getUserInfo() != null) {
            // Only the province id is tested. When it is empty and user info exists, the city and
            // area ids are also replaced with the store's values, even if they were already set.
            mProvinceId = SpHelper.getUserInfo().getStoreProvicenId();
            mCityId = SpHelper.getUserInfo().getStoreCityId();
            mAreaId = SpHelper.getUserInfo().getStoreCountyId();
        }
        // Null or empty ids become "", so the equals calls below always have a non-null receiver.
        if (StringUtils.isEmpty(mProvinceId)) {
            mProvinceId = "";
        }
        if (StringUtils.isEmpty(mCityId)) {
            mCityId = "";
        }
        if (StringUtils.isEmpty(mAreaId)) {
            mAreaId = "";
        }
        // Each index stays 0 when its id is not found, so that wheel opens on its first entry.
        // Example: province found at index 4 and city not found gives (4, 0, …).
        int op1 = 0;
        int op2 = 0;
        int op3 = 0;
        // The city and district searches are nested under the province search. With an empty
        // province id, all three wheels open at 0 without any lookup.
        if (!StringUtils.isEmpty(mProvinceId) && !options1Items.isEmpty()) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (mProvinceId.equals(options1Items.get(i).getAreaCode())) {
                    op1 = i;
                    break;
                }
            }
            // This indexes options2Items.get(op1) directly; the block only runs when the province
            // list is non-empty.
            for (int i = 0; i < options2Items.get(op1).size(); i++) {
                if (mCityId.equals(options2Items.get(op1).get(i).getAreaCode())) {
                    op2 = i;
                    break;
                }
            }
            // The isEmpty guard skips the district search when the chosen province has no cities,
            // because get(op2) on an empty list would throw.
            for (int i = 0; !options3Items.get(op1).isEmpty() && i < options3Items.get(op1).get(op2).size(); i++) {
                if (mAreaId.equals(options3Items.get(op1).get(op2).get(i).getAreaCode())) {
                    op3 = i;
                    break;
                }
            }
        }
        //条件选择器初始化
        OptionsSelectListener selectListener = new OptionsSelectListener(this, options1Items, options2Items, options3Items, layoutPosition);
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, selectListener);
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setContentTextSize(16);
        builder.setTitleText("");
        builder.setSubmitColor(0xFF33CCCC);
        builder.setCancelColor(0xFF999999);
        builder.setTitleBgColor(0xFFFFFFFF);
        builder.setBgColor(0xFFFFFFFF);
        // Presets the wheels with the indices found above before the picker is built.
        builder.setSelectOptions(op1, op2, op3);
        OptionsPickerView<AreaEntity> pvOptions = builder.build();
        // The picker receives the same three lists that were given to the listener, so the indices
        // reported back point into the same data.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Saves the picked codes into the three id fields, so the next opening starts at this choice.
     * It then gives the row's item the district code as its attribute id and the joined names as
     * its value, for example "A" + "B" + "C" gives "ABC", and marks it selected. The indices must
     * be in range at every level, and requireNonNull throws if the position holds no item.
     */
    public void onAreaPicked(final List<AreaEntity> options1Items,
                             List<List<AreaEntity>> options2Items, List<List<List<AreaEntity>>> options3Items,
                             int layoutPosition, int options1, int option2, int options3, View v) {
        mProvinceId = options1Items.get(options1).getAreaCode();
        mCityId = options2Items.get(options1).get(option2).getAreaCode();
        mAreaId = options3Items.get(options1).get(option2).get(options3).getAreaCode();
        Objects.requireNonNull(getItem(layoutPosition)).setAttributeId(options3Items.get(options1).get(option2).get(options3).getAreaCode());
        Objects.requireNonNull(getItem(layoutPosition)).setAttributeValue(options1Items.get(options1).getAreaName() +
                options2Items.get(options1).get(option2).getAreaName() + options3Items.get(options1).get(option2).get(options3).getAreaName());
        Objects.requireNonNull(getItem(layoutPosition)).setSelected(true);
        notifyItemChanged(layoutPosition);
    }

    @Override
    public void convert(final BaseViewHolder holder, FieldNameEntity item) {
        // The date filter row shows the attribute id and the attribute value in two separate
        // views.
        if ("create_date_filter".equals(item.getFieldId())){
            // Both date views are registered as child-click views, so taps go to the adapter's
            // item-child click listener rather than being handled here. Each view's background
            // switches on whether its own text is empty.
            holder.addOnClickListener(2131297476)
                    .addOnClickListener(2131296723)
                    .setText(2131297476, item.getAttributeId())
                    .setText(2131296723, item.getAttributeValue())
                    .setBackgroundRes(2131297476, StringUtils.isEmpty(item.getAttributeId()) ? 2131231351 : 2131231365)
                    .setBackgroundRes(2131296723, StringUtils.isEmpty(item.getAttributeValue()) ? 2131231351 : 2131231365);

                    // The clear button looks active when either date text is non-empty. Tapping it
                    // empties both texts and redraws the row; the selected flag is left as it is.
                    TextView selected=holder.getView(2131297868);
                    selected.setTextColor(StringUtils.isEmpty(item.getAttributeId()) && StringUtils.isEmpty(item.getAttributeValue()) ?
                            ContextCompat.getColor(mContext, 2131099735) : ContextCompat.getColor(mContext, 2131099890));
                    selected.setBackgroundResource(StringUtils.isEmpty(item.getAttributeId()) && StringUtils.isEmpty(item.getAttributeValue()) ?
                            2131230915 : 2131230901);



                    selected.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                item.setAttributeId("");
                item.setAttributeValue("");
                notifyItemChanged(holder.getLayoutPosition());
                    });


        }
        else {
            // The area row shows attributeValue, which onAreaPicked fills with the joined names.
            // Its background follows isSelected.
            if ("pcd_filter".equals(item.getFieldId())) {
                holder.setText(2131297831, item.getAttributeValue())
                        .setBackgroundRes(2131297831, item.isSelected() ? 2131231365 : 2131231351);

                TextView province = holder.getView(2131297831);
                province.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // The position is read at tap time, not at bind time, so the picker result is
                    // written to the row's current position.
                    findThreeLevelLink(holder.getLayoutPosition());
                });

                TextView selected=holder.getView(2131297868);
                selected.setTextColor(item.isSelected() ?
                        ContextCompat.getColor(mContext, 2131099890) : ContextCompat.getColor(mContext, 2131099735));
                selected.setBackgroundResource(item.isSelected() ?
                        2131230901 : 2131230915);

                // Unlike the date clear button, this one also resets the selected flag, because
                // this row's styling follows isSelected.
                selected.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    item.setAttributeId("");
                    item.setAttributeValue("");
                    item.setSelected(false);
                    notifyItemChanged(holder.getLayoutPosition());
                });
            }
            else {
                holder.setText(R.id.title, item.getAttributeValue())
                        .setTextColor(R.id.title, item.isSelected() ? ContextCompat.getColor(mContext, 2131099722) : ContextCompat.getColor(mContext, 2131099734))
                        .setBackgroundRes(R.id.title, item.isSelected() ? 2131231365 : 2131231351);
                // Any other field id gives a plain chip whose whole row toggles the selected flag.
                holder.itemView.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    item.setSelected(!item.isSelected());
                    notifyItemChanged(holder.getLayoutPosition());
                });
            }
        }

        // Applies size 14 to all four text views for every row type, whichever branch bound the
        // row.
        TextViewUtils.setTextSizeAll(14, holder.getView(R.id.title), holder.getView(2131297476),holder.getView(2131296723),holder.getView(2131297831));
    }
}
