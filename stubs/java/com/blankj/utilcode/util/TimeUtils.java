// Stand-in for AndroidUtilCode (com.blankj:utilcode) TimeUtils: formats, parses and compares times.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class TimeUtils {

    private static final ThreadLocal<Map<String, SimpleDateFormat>> SDF_THREAD_LOCAL
            = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    private static final String[] FIT_UNITS = {"天", "小时", "分钟", "秒", "毫秒"};
    private static final int[] FIT_UNIT_LEN = {86400000, 3600000, 60000, 1000, 1};

    private TimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static SimpleDateFormat getDefaultFormat() {
        return getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public static SimpleDateFormat getSafeDateFormat(String pattern) {
        Map<String, SimpleDateFormat> sdfMap = SDF_THREAD_LOCAL.get();
        SimpleDateFormat simpleDateFormat = sdfMap.get(pattern);
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat(pattern);
            sdfMap.put(pattern, simpleDateFormat);
        }
        return simpleDateFormat;
    }

    public static String millis2String(final long millis, final String pattern) {
        return millis2String(millis, getSafeDateFormat(pattern));
    }

    public static String millis2String(final long millis, final DateFormat format) {
        return format.format(new Date(millis));
    }

    public static long string2Millis(final String time) {
        return string2Millis(time, getDefaultFormat());
    }

    public static long string2Millis(final String time, final String pattern) {
        return string2Millis(time, getSafeDateFormat(pattern));
    }

    public static long string2Millis(final String time, final DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static Date string2Date(final String time) {
        return string2Date(time, getDefaultFormat());
    }

    public static Date string2Date(final String time, final String pattern) {
        return string2Date(time, getSafeDateFormat(pattern));
    }

    public static Date string2Date(final String time, final DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String date2String(final Date date, final String pattern) {
        return getSafeDateFormat(pattern).format(date);
    }

    public static String date2String(final Date date, final DateFormat format) {
        return format.format(date);
    }

    public static long getTimeSpan(final String time1,
                                   final String time2,
                                   final DateFormat format,
                                   final int unit) {
        return millis2TimeSpan(string2Millis(time1, format) - string2Millis(time2, format), unit);
    }

    public static String getFitTimeSpan(final String time1,
                                        final String time2,
                                        final int precision) {
        long delta = string2Millis(time1, getDefaultFormat()) - string2Millis(time2, getDefaultFormat());
        return millis2FitTimeSpan(delta, precision);
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis(), getDefaultFormat());
    }

    public static String getNowString(final DateFormat format) {
        return millis2String(System.currentTimeMillis(), format);
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static long getTimeSpanByNow(final String time, final int unit) {
        return getTimeSpan(time, getNowString(), getDefaultFormat(), unit);
    }

    public static long getMillis(final String timeString,
                                 final DateFormat format,
                                 final long timeSpan,
                                 final int unit) {
        return string2Millis(timeString, format) + timeSpan2Millis(timeSpan, unit);
    }

    public static Date getDate(final Date date, final long timeSpan, final int unit) {
        return new Date(date.getTime() + timeSpan2Millis(timeSpan, unit));
    }

    public static Date getDateByNow(final long timeSpan, final int unit) {
        return new Date(getNowMills() + timeSpan2Millis(timeSpan, unit));
    }

    public static String getStringByNow(final long timeSpan, final DateFormat format, final int unit) {
        return millis2String(getNowMills() + timeSpan2Millis(timeSpan, unit), format);
    }

    public static String getChineseWeek(final String time, final DateFormat format) {
        return getChineseWeek(string2Date(time, format));
    }

    public static String getChineseWeek(final Date date) {
        return new SimpleDateFormat("E", Locale.CHINA).format(date);
    }

    private static long timeSpan2Millis(final long timeSpan, final int unit) {
        return timeSpan * unit;
    }

    private static long millis2TimeSpan(final long millis, final int unit) {
        return millis / unit;
    }

    private static String millis2FitTimeSpan(long millis, int precision) {
        if (precision <= 0) return null;
        precision = Math.min(precision, 5);
        if (millis == 0) return 0 + FIT_UNITS[precision - 1];
        StringBuilder sb = new StringBuilder();
        if (millis < 0) {
            sb.append("-");
            millis = -millis;
        }
        for (int i = 0; i < precision; i++) {
            if (millis >= FIT_UNIT_LEN[i]) {
                long mode = millis / FIT_UNIT_LEN[i];
                millis -= mode * FIT_UNIT_LEN[i];
                sb.append(mode).append(FIT_UNITS[i]);
            }
        }
        return sb.toString();
    }
}
