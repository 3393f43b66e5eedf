// Stand-in for TinyPinyin (com.github.promeg:tinypinyin) Pinyin: the words of the user dictionaries first, then the rest read by jpinyin, words in context.
package com.github.promeg.pinyinhelper;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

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

    /** The reading of the text (no tones, other characters kept; all upper case): the longest dictionary word first, the rest read in context; syllables joined by separator. */
    public static String toPinyin(String str, String separator) {
        StringBuilder out = new StringBuilder();
        // start of the text that no dictionary word covers, read in context
        int rest = 0;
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
            if (word != null) {
                append(out, separator, reading(str.substring(rest, i), separator));
                append(out, separator, String.join(separator, word).toUpperCase());
                i = end;
                rest = end;
            } else {
                i++;
            }
        }
        append(out, separator, reading(str.substring(rest), separator));
        return out.toString();
    }

    private static void append(StringBuilder out, String separator, String part) {
        if (!part.isEmpty()) {
            if (out.length() > 0) {
                out.append(separator);
            }
            out.append(part);
        }
    }

    /**
     * Text between dictionary words goes to jpinyin as one piece, so the neighbouring characters
     * can decide a character's reading; TinyPinyin reads each of those characters on its own. A
     * jpinyin failure surfaces here as an IllegalStateException.
     */
    private static String reading(String text, String separator) {
        try {
            return PinyinHelper.convertToPinyinString(text, separator, PinyinFormat.WITHOUT_TONE).toUpperCase();
        } catch (PinyinException e) {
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
