// Stand-in for Android-PickerView 4.1.x com.bigkoo.pickerview.view.OptionsPickerView: up to three linked wheels of options.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private WheelView wv_option1, wv_option2, wv_option3;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        wv_option1 = addWheel();
        wv_option2 = addWheel();
        wv_option3 = addWheel();
        wv_option1.setCyclic(pickerOptions.cyclic1);
        wv_option2.setCyclic(pickerOptions.cyclic2);
        wv_option3.setCyclic(pickerOptions.cyclic3);
        wv_option1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOptions2Items == null) return;
                setOption2(index, wv_option2.getCurrentItem());
                if (mOptions3Items != null) setOption3(index, wv_option2.getCurrentItem(), wv_option3.getCurrentItem());
            }
        });
        wv_option2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOptions3Items == null) return;
                setOption3(wv_option1.getCurrentItem(), index, wv_option3.getCurrentItem());
            }
        });
    }

    private void setOption2(int o1, int o2) {
        List<T> items = mOptions2Items != null && o1 < mOptions2Items.size() ? mOptions2Items.get(o1) : null;
        if (items == null) {
            wv_option2.setAdapter(new ArrayWheelAdapter<T>(new java.util.ArrayList<T>()));
            return;
        }
        wv_option2.setAdapter(new ArrayWheelAdapter<>(items));
        wv_option2.setCurrentItem(Math.min(o2, Math.max(0, items.size() - 1)));
    }

    private void setOption3(int o1, int o2, int o3) {
        List<T> items = null;
        if (mOptions3Items != null && o1 < mOptions3Items.size()) {
            List<List<T>> second = mOptions3Items.get(o1);
            if (second != null && o2 < second.size()) items = second.get(o2);
        }
        if (items == null) {
            wv_option3.setAdapter(new ArrayWheelAdapter<T>(new java.util.ArrayList<T>()));
            return;
        }
        wv_option3.setAdapter(new ArrayWheelAdapter<>(items));
        wv_option3.setCurrentItem(Math.min(o3, Math.max(0, items.size() - 1)));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wv_option1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wv_option2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv_option3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        if (mOptions1Items == null) return;
        wv_option1.setCurrentItem(option1);
        int o1 = wv_option1.getCurrentItem();
        if (mOptions2Items != null) setOption2(o1, option2);
        if (mOptions3Items != null) setOption3(o1, wv_option2.getCurrentItem(), option3);
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wv_option1.getCurrentItem(),
                    mOptions2Items != null ? wv_option2.getCurrentItem() : 0,
                    mOptions3Items != null ? wv_option3.getCurrentItem() : 0, v);
        }
    }
}
