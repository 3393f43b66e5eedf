/*
 * Opens the order form's pickers. Date pickers write the chosen day into a text view, each within
 * its own range. The area picker takes three linked lists of provinces, cities and counties and
 * opens at the codes chosen before. Codes that are not found fall back to the first entry.
 */
package app.image;

import android.content.Context;
import android.widget.TextView;

import com.albelio.cloudmp.model.resp.AreaEntity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The order form's pickers: dates written into a text view as yyyy-MM-dd, and the
 * province/city/county picker opened at the codes chosen before.
 */
public class PickerHelper {

    /** Delivery is from today on. */
    public static void showDeliveryDatePicker(Context context, TextView target) {
        // The range runs from today to one year ahead, and the picker opens on today.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        showDatePicker(context, target, "送货日期", start, end);
    }

    /** An order is dated today or earlier. */
    public static void showOrderDatePicker(Context context, TextView target) {
        // The range runs from one year back to today, and the picker opens on today.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -1);
        Calendar end = Calendar.getInstance();
        showDatePicker(context, target, "下单日期", start, end);
    }

    public static void showDatePicker(Context context, TextView target, String title, Calendar start, Calendar end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The type array shows year, month and day and hides hour, minute and second. The chosen
        // date is written as yyyy-MM-dd by a format made fresh for each call.
        new TimePickerBuilder(context, (date, v) -> target.setText(format.format(date)))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(title)
                .setRangDate(start, end)
                .setDate(Calendar.getInstance())
                .build()
                .show();
    }

    public static void showAreaPicker(Context context, List<AreaEntity> provinces, List<List<AreaEntity>> cities,
                                      List<List<List<AreaEntity>>> areas, String provinceCode, String cityCode,
                                      String countyCode, OnOptionsSelectListener listener) {
        // Each level falls back to index 0 when its code is not found, since indexOf's -1 is
        // raised to 0. An unknown province code opens on the first province and on that province's
        // first city unless cityCode matches there.
        int op1 = Math.max(indexOf(provinces, provinceCode), 0);
        // The size checks keep get from throwing when the city or county lists are shorter than
        // the level above; an out-of-range level opens at 0.
        int op2 = op1 < cities.size() ? Math.max(indexOf(cities.get(op1), cityCode), 0) : 0;
        int op3 = op1 < areas.size() && op2 < areas.get(op1).size()
                ? Math.max(indexOf(areas.get(op1).get(op2), countyCode), 0) : 0;
        OptionsPickerView<AreaEntity> picker = new OptionsPickerBuilder(context, listener)
                .setTitleText("选择地区")
                .setSelectOptions(op1, op2, op3)
                .build();
        // The lists are linked by index: cities.get(i) holds the cities of province i, and
        // areas.get(i).get(j) holds the counties of city j in that province.
        picker.setPicker(provinces, cities, areas);
        picker.show();
    }

    /**
     * Linear search by area code that returns the first match. It returns -1 for a null list, a
     * null code or no match.
     */
    public static int indexOf(List<AreaEntity> list, String code) {
        if (list == null || code == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (code.equals(list.get(i).getAreaCode())) {
                return i;
            }
        }
        return -1;
    }
}
