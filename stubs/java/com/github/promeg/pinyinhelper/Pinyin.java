// Stand-in for TinyPinyin (com.github.promeg:tinypinyin) Pinyin: the words of the user dictionaries first, then each Chinese character's reading from pinyin4j.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Pinyin {

    private static volatile List<PinyinDict> sPinyinDicts = Collections.emptyList();
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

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

    /** The reading of each character (upper case, no tones; other characters as they are), the longest dictionary word first, joined by separator. */
    public static String toPinyin(String str, String separator) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < str.length(); ) {
            String[] word = null;
            int end = str.length();
            while (word == null && end > i + 1) {
                String w = str.substring(i, end);
                for (PinyinDict dict : sPinyinDicts) {
                    Set<String> words = dict.words();
                    if (words != null && words.contains(w)) {
                        word = dict.toPinyin(w);
                        break;
                    }
                }
                if (word == null) {
                    end--;
                }
            }
            if (out.length() > 0) {
                out.append(separator);
            }
            if (word != null) {
                out.append(String.join(separator, word).toUpperCase());
                i = end;
            } else {
                out.append(reading(str.charAt(i++)));
            }
        }
        return out.toString();
    }

    private static String reading(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings != null && readings.length > 0 ? readings[0] : String.valueOf(c);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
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
