/*
 * A partial-shadow popup lets the user pick a month, week, day or date range on up to three wheels
 * and returns the choice as a WeekInfoEntity through onStoreTimeEnsureListener. onCreate fills the
 * wheels from the entity passed in. After that, the checked radio tab decides which wheels are
 * visible, and setCurrentTime resets them to today. Year, month and day lists are built locally,
 * while week and range lists come from CloudApi.fetchWeekInfos and are cached in weekArray. A
 * reply fills a wheel only if isShowing still matches its tab and year. The click handler on the
 * second listened view reads the wheels back into a dashed date string.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioGroup;

import com.contrarywind.view.WheelView;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.WeekInfoEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.impl.PartShadowPopupView;

import app.image.CalendarDays;
import app.image.ScheduleDate;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreEditTimePopupView extends PartShadowPopupView {
    public WheelView wheelview1, wheelview2, wheelview3;
    public RadioGroup mRg;
    public Context context;
    /**
     * Cache of fetched lists: week lists are stored under their year and range lists under
     * DATE_RANGE. Entries last for the popup's life, so a year or the range list is fetched at
     * most once after a reply or a DataException.
     */
    public SparseArray<List<WeekInfoEntity>> weekArray = new SparseArray<>();
    public onStoreTimeEnsureListener listener;
    /**
     * Source of the preselection. When it is null, initWheelView returns at once and no wheel gets
     * items until a tab is checked.
     */
    public WeekInfoEntity mTimeEntity;
    public static final int DATE_RANGE = 999999;//时间范围不需要年份，缓存时用一个最大值作为key


    public StoreEditTimePopupView(@NonNull Context context, WeekInfoEntity timeEntity) {
        super(context);
        this.context = context;
        this.mTimeEntity = timeEntity;
    }

    public StoreEditTimePopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_record_time;
    }

    @Override
    public int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(context) * .65f);
    }

    @Override
    public void onCreate() {
        wheelview1 = (WheelView) findViewById(R.id.wheelview1);
        wheelview2 = (WheelView) findViewById(R.id.wheelview2);
        wheelview3 = (WheelView) findViewById(R.id.wheelview3);

        // Runs before mRg is assigned. It only reads mTimeEntity and sets the wheels, and the
        // radio group is first consulted in fetches posted 200 ms later.
        initWheelView();

        wheelview1.setOnItemSelectedListener((position) -> {
            // Week lists differ per year, so changing the year reloads the week wheel. On the day
            // tab the day wheel is rebuilt, because the day count depends on the year.
            if (mRg.getCheckedRadioButtonId() == mRg.getChildAt(1).getId()) {  //周
                getWeekInfo(false);
            } else if (mRg.getCheckedRadioButtonId() == mRg.getChildAt(2).getId()) {//日
                initWheelView(wheelview3, 0, getDays(), 3);
            }
        });
        // A month change matters only on the day tab, where getDays recounts the days for the new
        // year and month; the day wheel goes back to index 0.
        wheelview2.setOnItemSelectedListener((position) -> {
            if (mRg.getCheckedRadioButtonId() == mRg.getChildAt(2).getId()) {//日

                initWheelView(wheelview3, 0, getDays(), 3);
            }
        });

        mRg = (RadioGroup) findViewById(R.id.rg_date);
        // Date types 1 to 4 map to radio children 0 to 3. The check happens before the change
        // listener is attached, so it does not call setCurrentTime and the preselected wheels are
        // kept.
        if (mTimeEntity != null) mRg.check(mRg.getChildAt(mTimeEntity.getDateType() - 1).getId());
        // Each tab switch resets the wheels to the current date through setCurrentTime and shows
        // only the wheels that type uses: months and weeks use wheels 1 and 2, days use all three,
        // ranges only wheel 1.
        mRg.setOnCheckedChangeListener((group, checkedId) -> {
            VdsAgent.lambdaOnCheckedChangeRadioGroup(group, checkedId);
            if (checkedId == mRg.getChildAt(0).getId()) { //月
                setCurrentTime(1);

                wheelview2.setVisibility(View.VISIBLE);
                wheelview3.setVisibility(View.GONE);

            } else if (checkedId == mRg.getChildAt(1).getId()) {  //周
                setCurrentTime(2);

                wheelview2.setVisibility(View.VISIBLE);
                wheelview3.setVisibility(View.GONE);

            } else if (checkedId == mRg.getChildAt(2).getId()) {//日
                setCurrentTime(3);

                wheelview2.setVisibility(View.VISIBLE);
                wheelview3.setVisibility(View.VISIBLE);

            } else if (checkedId == mRg.getChildAt(3).getId()) {//范围
                setCurrentTime(4);

                wheelview2.setVisibility(View.GONE);
                wheelview3.setVisibility(View.GONE);
            }
        });

        // A click on this view closes the popup without calling the listener.
        findViewById(2131296449).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        // The result is built only after the dismiss finishes, by mapping each wheel's current
        // index back through the same list that filled it.
        findViewById(2131297491).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismissWith(() -> {
                if (listener != null) {
                    WeekInfoEntity entity = new WeekInfoEntity();
                    String date;
                    if (mRg.getCheckedRadioButtonId() == mRg.getChildAt(0).getId()) { //月
                        int year = getYears().get(wheelview1.getCurrentItem());
                        entity.setDateType(1);
                        int month = getMonths().get(wheelview2.getCurrentItem());
                        // Months are zero-padded: month 3 becomes "03", month 11 stays "11".
                        date = year + "-" + (month < 10 ? "0" + month : month);

                    } else if (mRg.getCheckedRadioButtonId() == mRg.getChildAt(1).getId()) {//周
                        int year = getYears().get(wheelview1.getCurrentItem());
                        entity.setDateType(2);
                        // This reads the cached week list for the selected year. Nothing is
                        // returned when that list is not loaded or the item is out of range.
                        List<WeekInfoEntity> weeks = weekArray.get(year);
                        if (weeks == null || wheelview2.getCurrentItem() >= weeks.size()) return;
                        date = weeks.get(wheelview2.getCurrentItem()).getDateValue();

                    } else if (mRg.getCheckedRadioButtonId() == mRg.getChildAt(2).getId()) {//日
                        int year = getYears().get(wheelview1.getCurrentItem());
                        entity.setDateType(3);
                        int month = getMonths().get(wheelview2.getCurrentItem());
                        int day = getDays().get(wheelview3.getCurrentItem());
                        //补零 01-07
                        date = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);

                    } else { //范围
                        entity.setDateType(4);
                        // Range mode indexes the list cached under DATE_RANGE with wheel 1's item.
                        // It returns without calling the listener when that list is not loaded.
                        List<WeekInfoEntity> ranges = weekArray.get(DATE_RANGE);
                        if (ranges == null || wheelview1.getCurrentItem() >= ranges.size()) return;
                        date = ranges.get(wheelview1.getCurrentItem()).getDateValue();
                    }
                    entity.setDateValue(date);
                    listener.onEnsure(entity);
                }
            });
        });
    }

    public void setListener(onStoreTimeEnsureListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化年月日选择器
     */
    private void initWheelView() {
        if (mTimeEntity == null) return;
        if (4 == mTimeEntity.getDateType()) {
            // Range type: wheel 1 starts empty, and 200 ms later the range list is loaded with
            // isInitStatus true, so processDateInfo selects the stored value.
            initWheelView(wheelview1, 0, new ArrayList<>());
            wheelview2.setVisibility(View.GONE);
            wheelview3.setVisibility(View.GONE);
            new Handler().postDelayed(() -> {
                getRangeInfo(true);
            }, 200);
            return;
        }

        // sourceStr[0] must be the year. The month and day branches below also read sourceStr[1]
        // and sourceStr[2].
        String[] sourceStr = mTimeEntity.getDateValue().split("-");
        List<Integer> years = getYears();
        // Index 1, the current year, is kept when the stored year is not in the three-year list.
        int date_year_currentItem = 1;//上中下的中
        for (int y = 0; y < years.size(); y++) {
            if (sourceStr[0].equals(years.get(y) + "")) {
                date_year_currentItem = y;
                break;
            }
        }
        // Week type shows the year and week wheels. The week wheel stays empty until the delayed
        // getWeekInfo fills it for the preselected year.
        if (2 == mTimeEntity.getDateType()) {
            wheelview3.setVisibility(View.GONE);
            initWheelView(wheelview1, date_year_currentItem, years, 1);
            initWheelView(wheelview2, 0, new ArrayList<>());
            new Handler().postDelayed(() -> {
                getWeekInfo(true);
            }, 200);
            return;
        }
        List<Integer> months = getMonths();
        // An unmatched month keeps index 0, which is month 1.
        int date_month_currentItem = 0;
        for (int y = 0; y < months.size(); y++) {
            String monthStr = months.get(y) < 10 ? "0" + months.get(y) : months.get(y) + "";
            if (sourceStr[1].equals(monthStr)) {
                date_month_currentItem = y;
                break;
            }
        }
        initWheelView(wheelview1, date_year_currentItem, years, 1);
        initWheelView(wheelview2, date_month_currentItem, months, 2);

        if (1 == mTimeEntity.getDateType()) {//月
            wheelview3.setVisibility(View.GONE);
        } else if (3 == mTimeEntity.getDateType()) {//日
            // getDays reads wheels 1 and 2, so it must run after they are set above.
            List<Integer> days = getDays();
            int date_day_currentItem = 0;
            for (int y = 0; y < days.size(); y++) {
                String str = days.get(y) < 10 ? "0" + days.get(y) : days.get(y) + "";
                if (sourceStr[2].equals(str)) {
                    date_day_currentItem = y;
                    break;
                }
            }
            initWheelView(wheelview3, date_day_currentItem, days, 3);
        }
    }

    /**
     * Returns three years centred on the current one. Index 1 is always this year, which
     * setCurrentTime and getRangeInfo rely on.
     */
    private List<Integer> getYears() {
        List<Integer> years = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        years.add(currentYear - 1);
        years.add(currentYear);
        years.add(currentYear + 1);
        return years;
    }

    private List<Integer> getMonths() {
        List<Integer> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i);
        }
        return months;
    }

    /**
     * 获取当月的所有天
     */
    private List<Integer> getDays() {
        // Takes the year and month under wheels 1 and 2 and keeps the day number of each
        // ScheduleDate from getMonthDays whose isEmpty is false.
        List<Integer> days = new ArrayList<>();
        int year = getYears().get(wheelview1.getCurrentItem());
        int month = getMonths().get(wheelview2.getCurrentItem());
        List<ScheduleDate> currentMonthDays = new CalendarDays().getMonthDays(year, month);
        for (ScheduleDate date : currentMonthDays) {
            if (!date.isEmpty()) {
                days.add(date.getDay());
            }
        }
        return days;
    }

    /**
     * Receives the chosen type (1 month, 2 week, 3 day, 4 range) together with its date value.
     */
    public interface onStoreTimeEnsureListener {
        void onEnsure(WeekInfoEntity entity);
    }

    /**
     * Styles a wheel and labels each number by unit: 1 appends 年, 2 appends 月, 3 appends 日, and
     * any other unit adds no suffix. For example, 5 with unit 2 becomes "5月".
     */
    private void initWheelView(WheelView wheelview, int currentItem, List<Integer> items, int unit) {
        wheelview.setLineSpacingMultiplier(2);
        wheelview.setCyclic(false);
        wheelview.setTextColorCenter(ContextCompat.getColor(context, R.color.colorPrimary));
        wheelview.setTextColorOut(Color.parseColor("#cccccc"));
        wheelview.setTextSize(16);

        List<String> strList = new ArrayList<>();
        for (Integer item : items) {
            String word = "";
            if (1 == unit) {   //年
                word = "年";
            } else if (2 == unit) {//月
                word = "月";
            } else if (3 == unit) {//日
                word = "日";
            }
            strList.add(item + word);
        }

        wheelview.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(strList));
        wheelview.setCurrentItem(currentItem);
    }

    /**
     * Same styling as above, but for ready-made labels such as week names or range values; an
     * empty list gives an empty wheel.
     */
    private void initWheelView(WheelView wheelview, int currentItem, List<String> strList) {
        wheelview.setLineSpacingMultiplier(2);
        wheelview.setCyclic(false);
        wheelview.setTextColorCenter(ContextCompat.getColor(context, R.color.colorPrimary));
        wheelview.setTextColorOut(Color.parseColor("#cccccc"));
        wheelview.setTextSize(16);
        wheelview.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(strList));
        wheelview.setCurrentItem(currentItem);
    }

    /**
     * 加载周日期
     */
    private void getWeekInfo(boolean isInitStatus) {
        // On a cache hit the week wheel is rendered at once. On a miss the year's weeks are
        // fetched, and the reply renders them only if that tab and year are still shown.
        int year = getYears().get(wheelview1.getCurrentItem());
        List<WeekInfoEntity> strList = weekArray.get(year);
        if (strList == null) {
            findListByTypeYear(year, isInitStatus, 2);
        } else {
            processDateInfo(strList, isInitStatus, 2);
        }
    }

    /**
     * 加载日期范围
     */
    private void getRangeInfo(boolean isInitStatus) {
        List<WeekInfoEntity> strList = weekArray.get(DATE_RANGE);
        if (strList == null) {
            // Ranges are not tied to a year. The current year is passed, but findListByTypeYear
            // leaves it out of the request for type 4.
            findListByTypeYear(getYears().get(1), isInitStatus, 4);
        } else {
            processDateInfo(strList, isInitStatus, 4);
        }
    }

    private void processDateInfo(List<WeekInfoEntity> list, boolean isInitStatus, int type) {
        List<String> strList;
        int currentItem = 0;
        WheelView wheelView;
        if (type == 2) {
            strList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                WeekInfoEntity entity = list.get(i);
                // Each label is the week's name followed by its start and end dates reformatted
                // from yyyy-MM-dd to MM.dd, giving name(MM.dd-MM.dd).
                String startDate = TimeUtils.date2String(TimeUtils.string2Date(entity.getStartTime(), "yyyy-MM-dd"), "MM.dd");
                String endDate = TimeUtils.date2String(TimeUtils.string2Date(entity.getEndTime(), "yyyy-MM-dd"), "MM.dd");
                strList.add(entity.getWeeklyShowName() + "(" + startDate + "-" + endDate + ")");
            }
            if (isInitStatus) {
                for (int i = 0; i < strList.size(); i++) {
                    // On first load, the stored date value is matched against each week's date
                    // value. With no match, index 0 is kept.
                    if (mTimeEntity.getDateValue().equals(list.get(i).getDateValue())) {
                        currentItem = i;
                        break;
                    }
                }
            } else {
                // Without an initial value the wheel is indexed by WEEK_OF_YEAR minus 1, so week
                // 10 selects item 9.
                Calendar cal = Calendar.getInstance();
                currentItem = cal.get(Calendar.WEEK_OF_YEAR) - 1;
            }
            wheelView = wheelview2;
        } else {
            // Ranges are shown by their raw date value on wheel 1. They are matched against the
            // stored value only on first load; otherwise index 0 is used.
            strList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                strList.add(list.get(i).getDateValue());
            }
            if (isInitStatus) {
                for (int i = 0; i < strList.size(); i++) {
                    if (strList.get(i).equals(mTimeEntity.getDateValue())) {
                        currentItem = i;
                        break;
                    }
                }
            }
            wheelView = wheelview1;
        }
        initWheelView(wheelView, currentItem, strList);
    }

    /**
     * 按类型选中当前时间
     *
     * @param dateType
     */
    private void setCurrentTime(int dateType) {
        // Sets the wheels to today. Year index 1 is this year, and the month index is
        // Calendar.MONTH, which is 0-based, so month 3 is index 2. The day index is DATE minus 1,
        // so day 15 is index 14.
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);
        int date = cal.get(Calendar.DATE) - 1;

        initWheelView(wheelview1, 1, getYears(), 1);

        if (dateType == 1) {//月
            initWheelView(wheelview2, month, getMonths(), 2);
        } else if (dateType == 2) {//周
            getWeekInfo(false);
        } else if (dateType == 3) {//日
            initWheelView(wheelview2, month, getMonths(), 2);
            // The day wheel is built after wheel 2 is set, because getDays reads both wheels.
            initWheelView(wheelview3, date, getDays(), 3);
        } else if (dateType == 4) {//范围
            getRangeInfo(false);
        }
    }

    /**
     * 获取周或日期范围列表，范围不传年份
     *
     * @param year
     * @param dateType
     */
    private void findListByTypeYear(int year, boolean isInitStatus, int dateType) {
        // Range requests carry only dateType, while week requests also send yearNum.
        Map<String, Object> dataMap = new HashMap<>(2);
        if (dateType != 4) {
            dataMap.put("yearNum", year);
        }
        dataMap.put("dateType", dateType);
        ApiObserver<List<WeekInfoEntity>> observer = new ApiObserver<>(context, new DefaultResultCallback<List<WeekInfoEntity>>() {
            @Override
            public void onError(Context context, Throwable e) {
                // Only a DataException changes state. For weeks it caches an empty list for that
                // year, so later visits show an empty wheel without fetching again. Other errors
                // leave the cache unset, so the next visit fetches again.
                super.onError(context, e);
                if (e instanceof DataException) {
                    if (dateType == 2) {
                        weekArray.put(year, new ArrayList<>());
                        if (isShowing(year, dateType)) initWheelView(wheelview2, 0, new ArrayList<>());
                    } else if (isShowing(year, dateType)) {
                        initWheelView(wheelview1, 0, new ArrayList<>());
                    }
                }
            }

            @Override
            public void onNext(List<WeekInfoEntity> list) {
                if (dateType == 2) {
                    // The list is cached even if the user has moved on, so returning to that year
                    // or tab renders it from the cache.
                    weekArray.put(year, list);
                } else {
                    weekArray.put(DATE_RANGE, list);
                }
                if (isShowing(year, dateType)) {
                    processDateInfo(list, isInitStatus, dateType);
                }
            }
        });
        CloudApi.instance().fetchWeekInfos(observer, dataMap);
    }

    /**
     * True while the tab, and for weeks the year, that a list was fetched for is still shown, so a
     * late reply does not fill the wheels of another tab or year.
     */
    private boolean isShowing(int year, int dateType) {
        return dateType == 2 ? mRg.getCheckedRadioButtonId() == mRg.getChildAt(1).getId()
                && year == getYears().get(wheelview1.getCurrentItem())
                : mRg.getCheckedRadioButtonId() == mRg.getChildAt(3).getId();
    }
}
