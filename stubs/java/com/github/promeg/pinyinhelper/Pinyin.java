// Stand-in for TinyPinyin (com.github.promeg:tinypinyin) Pinyin: configuration of the user dictionaries.
package com.github.promeg.pinyinhelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Pinyin {

    private static volatile List<PinyinDict> sPinyinDicts = Collections.emptyList();

    private Pinyin() {
    }

    public static void init(Config config) {
        if (config == null || config.mPinyinDicts == null) {
            sPinyinDicts = Collections.emptyList();
        } else {
            sPinyinDicts = Collections.unmodifiableList(new ArrayList<>(config.mPinyinDicts));
        }
    }

    public static Config newConfig() {
        return new Config(null);
    }

    public static final class Config {

        List<PinyinDict> mPinyinDicts;

        private Config(List<PinyinDict> dicts) {
            if (dicts != null) {
                mPinyinDicts = new ArrayList<>(dicts);
            }
        }

        public Config with(PinyinDict dict) {
            if (dict != null) {
                if (mPinyinDicts == null) {
                    mPinyinDicts = new ArrayList<>();
                    mPinyinDicts.add(dict);
                } else if (!mPinyinDicts.contains(dict)) {
                    mPinyinDicts.add(dict);
                }
            }
            return this;
        }
    }
}
