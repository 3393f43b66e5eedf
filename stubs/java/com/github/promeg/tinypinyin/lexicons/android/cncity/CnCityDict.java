// Stand-in for TinyPinyin's Chinese city lexicon (com.github.promeg:tinypinyin-lexicons-android-cncity) CnCityDict: reads the "cncity.txt" asset ("PIN'YIN 词" per line).
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CnCityDict extends PinyinMapDict {

    private static volatile CnCityDict singleton;

    private final Context mContext;
    private volatile Map<String, String[]> mDict;

    private CnCityDict(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static CnCityDict getInstance(Context context) {
        if (singleton == null) {
            synchronized (CnCityDict.class) {
                if (singleton == null) {
                    singleton = new CnCityDict(context);
                }
            }
        }
        return singleton;
    }

    @Override
    public Map<String, String[]> mapping() {
        if (mDict == null) {
            synchronized (this) {
                if (mDict == null) {
                    mDict = load();
                }
            }
        }
        return mDict;
    }

    private Map<String, String[]> load() {
        Map<String, String[]> map = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(mContext.getAssets().open("cncity.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] keyAndValue = line.split("\\s");
                if (keyAndValue.length == 2) {
                    map.put(keyAndValue[1], keyAndValue[0].split("'"));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return Collections.emptyMap();
        }
        return map;
    }
}
